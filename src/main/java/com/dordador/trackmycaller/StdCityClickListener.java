/*
 * When a city suggestion in STDSearchActivity is picked, looks up its STD code from cityInput's
 * current text rather than from the adapter item at position.
 */
package com.dordador.trackmycaller;

import android.view.View;
import android.widget.AdapterView;

class StdCityClickListener implements AdapterView.OnItemClickListener{

    final STDSearchActivity activity;

    StdCityClickListener(STDSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.lookupStdCode(activity.cityInput.getText().toString());
    }

}
