/*
 * When the interstitial ad closes, loads the next one and clears the ISD search input and result.
 */
package com.dordador.trackmycaller;

import com.google.android.gms.ads.AdListener;

class IsdSearchAdListener extends AdListener {
    final ISDSearchActivity activity;

    IsdSearchAdListener(ISDSearchActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.countryInput.setText("");
        activity.resultText.setText("");
    }
}
