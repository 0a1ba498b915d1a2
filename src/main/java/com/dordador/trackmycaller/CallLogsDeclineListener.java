/*
 * Decline-button handler for a dialog on the call-log screen. It saves isFirstLog as "true",
 * closes the dialog and finishes the activity.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class CallLogsDeclineListener implements View.OnClickListener {
    final MyCallLogs callLogs;
    private final Dialog dialog;

    CallLogsDeclineListener(MyCallLogs callLogs, Dialog dialog) {
        this.callLogs = callLogs;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = callLogs.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("isFirstLog", "true");
        editor.commit();
        dialog.dismiss();
        // Finishing leaves the call-log screen without loading anything.
        callLogs.finish();
    }
}
