/*
 * Runs an ISD lookup on each edit of the country input, in whichever mode the radio group selects.
 * The current text is first saved on the activity as lastQuery.
 */
package com.dordador.trackmycaller;

import android.text.Editable;
import android.text.TextWatcher;

class IsdSearchTextWatcher implements TextWatcher {
    final ISDSearchActivity activity;

    IsdSearchTextWatcher(ISDSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does work; the other two callbacks exist because TextWatcher requires
     * them.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.lastQuery = activity.countryInput.getText().toString();
        if (activity.isdRadioGroup.getCheckedRadioButtonId() == R.id.bycity) {
            activity.hintText.setText(activity.getString(R.string.ecountryname));
            // Country search waits for two characters, so "I" does nothing and "In" calls
            // searchCountries.
            if (activity.lastQuery.length() >= 2) {
                activity.searchCountries(activity.lastQuery);
            }
        } else if (activity.isdRadioGroup.getCheckedRadioButtonId() == R.id.bystdcode) {
            activity.hintText.setText(activity.getString(R.string.eisdcode));
            // Code mode looks up on every change, even when the input is empty.
            activity.showCountryByIsd(activity.lastQuery);
        }
    }
}
