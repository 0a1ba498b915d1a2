/*
 * Click handler on the start screen that opens MyContactsInfo as a new activity on top of it.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class StartContactsListener implements View.OnClickListener {
    final StartActivity activity;

    StartContactsListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyContactsInfo.class));
    }
}
