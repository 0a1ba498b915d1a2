package com.dordador.trackmycaller;

import android.widget.RadioGroup;

class CallLogsRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MyCallLogs callLogs;

    CallLogsRadioListener(MyCallLogs callLogs) {
        this.callLogs = callLogs;
    }

    /**
     * Builds a new adapter from the list that matches the checked button. Each list must already
     * be filled by loadCallLogs. An unknown id keeps the current adapter.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CallLogAdapter calllogAdapter;
        if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.incomming) {
            calllogAdapter = new CallLogAdapter(callLogs, callLogs, callLogs.incomingCalls);
            callLogs.callLogList.setAdapter(calllogAdapter);
        } else if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.outgoing) {
            calllogAdapter = new CallLogAdapter(callLogs, callLogs, callLogs.outgoingCalls);
            callLogs.callLogList.setAdapter(calllogAdapter);
        } else if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.missed) {
            calllogAdapter = new CallLogAdapter(callLogs, callLogs, callLogs.missedCalls);
            callLogs.callLogList.setAdapter(calllogAdapter);
        }
    }
}
