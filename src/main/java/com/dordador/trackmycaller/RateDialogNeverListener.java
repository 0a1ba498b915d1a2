/*
 * Handles the rate dialog's never button. It cancels the dialog and stores "Never" under
 * Rate_Dialog, so later showRateDialog calls finish without showing the dialog. It then finishes
 * StartActivity.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNeverListener implements View.OnClickListener{

    final StartActivity activity;
	private final Dialog dialog;

    RateDialogNeverListener(StartActivity activity, Dialog dialog){
        this.activity = activity;
		this.dialog=dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.cancel();
		
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				StartActivity.prefsName,
				StartActivity.MODE_PRIVATE).edit();
		editor.putString("Rate_Dialog", "Never");
		// commit writes synchronously, so the value is saved before finish runs.
		editor.commit();
		
		activity.finish();
		
	}

}
