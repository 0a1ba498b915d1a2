/*
 * Per-row cache of a contact row's three TextViews, kept as the row view's tag by ContactsAdapter.
 */
package com.dordador.trackmycaller;

import android.widget.TextView;

public class ContactsViewHolder {
    public TextView numberView;
    public TextView locationView;
    public TextView operatorView;
    final ContactsAdapter adapter;

    public ContactsViewHolder(ContactsAdapter adapter) {
        this.adapter = adapter;
    }
}
