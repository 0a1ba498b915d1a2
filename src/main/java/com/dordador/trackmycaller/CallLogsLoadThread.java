/*
 * Background thread that loads the call logs and then messages the handler, even if loadCallLogs
 * throws an Exception, so the loading dialog can close.
 */
package com.dordador.trackmycaller;

class CallLogsLoadThread extends Thread {
    final MyCallLogs callLogs;

    CallLogsLoadThread(MyCallLogs callLogs) {
        this.callLogs = callLogs;
    }

    public void run() {
        try {
            callLogs.loadCallLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callLogs.handler.sendEmptyMessage(0);
    }
}
