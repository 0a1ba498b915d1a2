/*
 * Click handler that starts MyCallLogs from StartActivity, which attaches it to its log view in
 * onCreate.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class OpenCallLogsListener implements View.OnClickListener{

    final StartActivity activity;

    OpenCallLogsListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyCallLogs.class));
	}

}
