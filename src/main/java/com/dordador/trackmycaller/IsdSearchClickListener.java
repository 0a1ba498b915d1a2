/*
 * Click handler on the ISD search screen that shows the interstitial if one is loaded. Otherwise
 * it clears the input and result at once, as closing the ad would.
 */
package com.dordador.trackmycaller;

import android.view.View;

class IsdSearchClickListener implements View.OnClickListener {
    final ISDSearchActivity activity;

    IsdSearchClickListener(ISDSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.countryInput.setText("");
            activity.resultText.setText("");
        }
    }
}
