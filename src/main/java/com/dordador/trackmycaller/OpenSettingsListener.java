/*
 * Click handler that opens SettingActivity from StartActivity, which attaches it to its options
 * view in onCreate.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener{

    final StartActivity activity;

    OpenSettingsListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {

		activity.startActivity(new Intent(activity, SettingActivity.class));
	}

}
