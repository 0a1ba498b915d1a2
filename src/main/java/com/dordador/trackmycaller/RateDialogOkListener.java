/*
 * Registered on the rate dialog's no button. It cancels the dialog and finishes StartActivity
 * without saving anything, so the dialog can appear again on a later back press.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.view.View;

class RateDialogOkListener implements View.OnClickListener{

    final StartActivity activity;
	private final Dialog dialog;

    RateDialogOkListener(StartActivity activity, Dialog dialog){
        this.activity = activity;
		this.dialog= dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.finish();
		
	}

}
