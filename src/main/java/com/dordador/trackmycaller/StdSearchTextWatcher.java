/*
 * Looks up STD data on each edit of the city input, in the mode the radio group selects. The text
 * is first saved as cityQuery on the activity.
 */
package com.dordador.trackmycaller;

import android.text.Editable;
import android.text.TextWatcher;

class StdSearchTextWatcher implements TextWatcher {
    final STDSearchActivity activity;

    StdSearchTextWatcher(STDSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * afterTextChanged and beforeTextChanged do nothing; all work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.cityQuery = activity.cityInput.getText().toString();
        if (activity.stdRadioGroup.getCheckedRadioButtonId() == R.id.bycity) {
            activity.titleView.setText(activity.getString(R.string.ecityname));
            // City suggestions start at two characters, so "D" is ignored and "De" calls
            // suggestCities.
            if (activity.cityQuery.length() >= 2) {
                activity.suggestCities(activity.cityQuery);
            }
        } else if (activity.stdRadioGroup.getCheckedRadioButtonId() == R.id.bystdcode) {
            activity.titleView.setText(activity.getString(R.string.estdcode));
            activity.lookupCityByStdCode(activity.cityQuery);
        }
    }
}
