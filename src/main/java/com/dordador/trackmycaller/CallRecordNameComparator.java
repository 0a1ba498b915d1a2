/*
 * Orders CallRecords by their number strings after upper-casing both. Both numbers must be
 * non-null, or a NullPointerException follows.
 */
package com.dordador.trackmycaller;

import java.util.Comparator;

class CallRecordNameComparator implements Comparator {
    public int compareRecords(CallRecord callrec, CallRecord callrecobj) {
        return callrec.getNumber().toUpperCase().compareTo(callrecobj.getNumber().toUpperCase());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRecords((CallRecord) lhs, (CallRecord) rhs);
    }
}
