/*
 * Yes-button handler for the rating prompt that the home screen shows on back. It gets both the
 * home activity and that prompt when it is built, and uses both in one click.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateDialogYesListener implements View.OnClickListener{

    final StartActivity activity;
	private final Dialog dialog;

    RateDialogYesListener(StartActivity activity, Dialog dialog){
        this.activity = activity;
		this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		// Closes the prompt, opens the app's own store page to rate it and closes the home screen.
		dialog.cancel();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}

}
