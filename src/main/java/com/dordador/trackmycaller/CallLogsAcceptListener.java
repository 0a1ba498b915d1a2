/*
 * Accept-button handler for a dialog on the call-log screen. It saves isFirstLog as "false",
 * closes the dialog and starts loading the logs behind a progress dialog.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class CallLogsAcceptListener implements View.OnClickListener {
    final MyCallLogs callLogs;
    private final Dialog dialog;

    CallLogsAcceptListener(MyCallLogs callLogs, Dialog dialog) {
        this.callLogs = callLogs;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = callLogs.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("isFirstLog", "false");
        // commit writes synchronously, so the flag is saved before loading starts.
        editor.commit();
        dialog.dismiss();
        // Stored on the activity so CallLogsHandler can cancel it when loading ends.
        callLogs.progressDialog = ProgressDialog.show(callLogs, "", "Loading...", true);
        callLogs.loadCallLogsInBackground();
    }
}
