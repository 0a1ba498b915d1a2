/*
 * When the interstitial ad closes, requests the next one and clears the STD search city input and
 * detail text.
 */
package com.dordador.trackmycaller;

import com.google.android.gms.ads.AdListener;

class StdSearchAdListener extends AdListener {
    final STDSearchActivity activity;

    StdSearchAdListener(STDSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.cityInput.setText("");
        activity.detailView.setText("");
    }
}
