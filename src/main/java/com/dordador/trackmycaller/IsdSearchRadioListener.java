/*
 * Responds to switching the ISD search between country-name and ISD-code modes by clearing the
 * input and result and setting the hint text to match.
 */
package com.dordador.trackmycaller;

import android.widget.RadioGroup;

class IsdSearchRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final ISDSearchActivity activity;

    IsdSearchRadioListener(ISDSearchActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection; bycity selects country-name mode, and any other
        // unmatched id changes nothing.
        if (activity.isdRadioGroup.getCheckedRadioButtonId() == R.id.bycity) {
            activity.countryInput.setText("");
            activity.resultText.setText("");
            activity.hintText.setText(activity.getString(R.string.ecountryname));
        } else if (activity.isdRadioGroup.getCheckedRadioButtonId() == R.id.bystdcode) {
            activity.countryInput.setText("");
            activity.resultText.setText("");
            activity.hintText.setText(activity.getString(R.string.eisdcode));
        }
    }
}
