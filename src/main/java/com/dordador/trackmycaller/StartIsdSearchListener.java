/*
 * Click handler on the start screen that opens ISDSearchActivity as a new activity on top of it.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class StartIsdSearchListener implements View.OnClickListener {
    final StartActivity activity;

    StartIsdSearchListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ISDSearchActivity.class));
    }
}
