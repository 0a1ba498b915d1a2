/*
 * Per-row cache of the six TextViews of a call-log row, stored as the row view's tag by
 * CallLogAdapter so recycled rows need no lookups.
 */
package com.dordador.trackmycaller;

import android.widget.TextView;

public class CallLogViewHolder {
    public TextView numberView;
    public TextView dateView;
    public TextView locationView;
    public TextView timeView;
    public TextView operatorView;
    public TextView durationView;
    final CallLogAdapter adapter;

    public CallLogViewHolder(CallLogAdapter adapter) {
        this.adapter = adapter;
    }

}
