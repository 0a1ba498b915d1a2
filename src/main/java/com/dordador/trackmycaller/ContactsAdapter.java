/*
 * ArrayAdapter that shows each CallRecord as a row from the given layout, with its number and
 * name, operator and location. Each row is inflated once and tagged with a ContactsViewHolder for
 * reuse. The three TextViews are looked up again on every bind, and any of them missing from the
 * layout is skipped.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ContactsAdapter extends ArrayAdapter {
    private Activity activity;
    /**
     * Holds the record of the row most recently bound; getView reuses it as scratch.
     */
    private CallRecord call;
    private int layoutResourceId;
    private List<CallRecord> records;

    public ContactsAdapter(Activity activity, int layoutResourceId, List records) {
        super(activity, layoutResourceId, records);
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.records = records;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ContactsViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResourceId, null);
            holder = new ContactsViewHolder(this);
            view.setTag(holder);
        } else {
            holder = (ContactsViewHolder) view.getTag();
        }
        // Guards against a null list or a position past its end. With 3 records, position 3 gives
        // 4 <= 3, which is false, so the row is returned unfilled.
        if (this.records != null && position + 1 <= this.records.size()) {
            this.call = this.records.get(position);
            holder.numberView = (TextView) view.findViewById(R.id.CallNumber);
            holder.operatorView = (TextView) view.findViewById(R.id.CallOperator);
            holder.locationView = (TextView) view.findViewById(R.id.CallLocation);
            // Each field is written only when both its view and a non-blank value exist; otherwise
            // a recycled row keeps the text from its previous record.
            if (!(holder.numberView == null || this.call.getNumber() == null || this.call.getNumber().trim().length() <= 0)) {
                // For example, number 555 and name Ann give "555( Ann )", and a null name shows as
                // null.
                holder.numberView.setText(this.call.getNumber() + "( " + this.call.getName() + " )");
            }
            if (!(holder.operatorView == null || this.call.getOperator() == null || this.call.getOperator().trim().length() <= 0)) {
                holder.operatorView.setText(this.call.getOperator());
            }
            if (!(holder.locationView == null || this.call.getLocation() == null || this.call.getLocation().trim().length() <= 0)) {
                holder.locationView.setText(this.call.getLocation());
            }
        }
        return view;
    }
}
