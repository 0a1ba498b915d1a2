/*
 * Click handler on the STD search screen that shows the interstitial when one is loaded. Otherwise
 * it clears the city input and detail text at once, as closing the ad would.
 */
package com.dordador.trackmycaller;

import android.view.View;

class StdSearchClickListener implements View.OnClickListener {
    final STDSearchActivity activity;

    StdSearchClickListener(STDSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.cityInput.setText("");
            activity.detailView.setText("");
        }
    }
}
