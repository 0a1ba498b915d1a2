/*
 * Switches the STD search between city-name and STD-code modes, clearing the input and details and
 * retitling the prompt for the chosen mode.
 */
package com.dordador.trackmycaller;

import android.widget.RadioGroup;

class StdSearchRadioListener implements RadioGroup.OnCheckedChangeListener {
    final STDSearchActivity activity;

    StdSearchRadioListener(STDSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the group's current selection; an id other than bycity or bystdcode leaves
        // everything unchanged.
        if (activity.stdRadioGroup.getCheckedRadioButtonId() == R.id.bycity) {
            activity.cityInput.setText("");
            activity.detailView.setText("");
            activity.titleView.setText(activity.getString(R.string.ecityname));
        } else if (activity.stdRadioGroup.getCheckedRadioButtonId() == R.id.bystdcode) {
            activity.cityInput.setText("");
            activity.detailView.setText("");
            activity.titleView.setText(activity.getString(R.string.estdcode));
        }
    }
}
