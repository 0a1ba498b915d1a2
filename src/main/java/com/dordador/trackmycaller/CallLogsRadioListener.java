/*
 * Switches the call-log list between incoming, outgoing and missed calls when the radio selection
 * changes. Each switch builds a fresh CallLogAdapter over the matching list held by MyCallLogs.
 */
package com.dordador.trackmycaller;

import android.widget.RadioGroup;

class CallLogsRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MyCallLogs callLogs;

    CallLogsRadioListener(MyCallLogs callLogs) {
        this.callLogs = callLogs;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection rather than checkedId. An id matching none of the
        // three buttons leaves the current adapter in place.
        if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.incomming) {
            callLogs.callLogList.setAdapter(new CallLogAdapter(callLogs, callLogs, callLogs.incomingCalls));
        } else if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.outgoing) {
            callLogs.callLogList.setAdapter(new CallLogAdapter(callLogs, callLogs, callLogs.outgoingCalls));
        } else if (callLogs.callTypeGroup.getCheckedRadioButtonId() == R.id.missed) {
            callLogs.callLogList.setAdapter(new CallLogAdapter(callLogs, callLogs, callLogs.missedCalls));
        }
    }
}
