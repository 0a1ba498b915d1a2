/*
 * Handler that, on any message, shows the incomingCalls list in the call-log ListView and cancels
 * the loading dialog if one exists.
 */
package com.dordador.trackmycaller;

import android.os.Handler;
import android.os.Message;

class CallLogsHandler extends Handler {
    final MyCallLogs callLogs;

    CallLogsHandler(MyCallLogs callLogs) {
        this.callLogs = callLogs;
    }

    public void handleMessage(Message msg) {
        callLogs.callLogList.setAdapter(new CallLogAdapter(callLogs, callLogs, callLogs.incomingCalls));
        if (callLogs.progressDialog != null) {
            callLogs.progressDialog.cancel();
        }
    }
}
