/*
 * Click handler on the start screen that opens STDSearchActivity as a new activity on top of it.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class StartStdSearchListener implements View.OnClickListener {
    final StartActivity activity;

    StartStdSearchListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, STDSearchActivity.class));
    }
}
