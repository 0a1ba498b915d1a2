package com.dordador.trackmycaller;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on the country list by showing the ISD code of the country the tap put in the
 * input.
 */
class IsdSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ISDSearchActivity activity;

    IsdSearchItemClickListener(ISDSearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.showIsdByCountry(activity.countryInput.getText().toString());
    }
}
