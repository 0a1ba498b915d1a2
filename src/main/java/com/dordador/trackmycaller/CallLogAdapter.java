/*
 * Adapter that feeds a ListView one row per CallerDetail from a list supplied by the call-log
 * screen. Each row is inflated once and then reused. A CallLogViewHolder stored as the view's tag
 * keeps the six TextViews, so reused rows skip findViewById.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CallLogAdapter extends BaseAdapter {
    /**
     * Raw list whose elements must be CallerDetail objects, because getView casts each one.
     */
    ArrayList calls;
    final MyCallLogs callLogs;
    private LayoutInflater inflater = null;

    public CallLogAdapter(MyCallLogs callLogs, Activity activity, ArrayList callArray) {
        this.callLogs = callLogs;
        // The inflater comes from the MyCallLogs context; the separate activity argument is never
        // stored.
        inflater = (LayoutInflater) callLogs.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        calls = callArray;
    }

    public int getCount() {
        return calls.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        CallLogViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // is built; otherwise the holder saved on the recycled row is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.call_inflateviews, null);
            holder = new CallLogViewHolder(this);
            holder.numberView = (TextView) view.findViewById(R.id.CallNumber);
            holder.dateView = (TextView) view.findViewById(R.id.CallDate);
            holder.locationView = (TextView) view.findViewById(R.id.CallLocation);
            holder.timeView = (TextView) view.findViewById(R.id.CallTime);
            holder.operatorView = (TextView) view.findViewById(R.id.CallOperator);
            holder.durationView = (TextView) view.findViewById(R.id.CallDuration);

            view.setTag(holder);
        } else {
            holder = (CallLogViewHolder) view.getTag();
        }
        CallerDetail details = (CallerDetail) calls.get(position);
        // Appending an empty string turns each field into text, so a null field shows as the word
        // null.
        holder.numberView.setText(details.operator + "");
        holder.dateView.setText(details.location + "");
        holder.locationView.setText(details.longitude + "");
        holder.timeView.setText(details.latitude + "");
        holder.operatorView.setText(details.type + "");
        holder.durationView.setText(details.status + "");

        return view;
    }
}
