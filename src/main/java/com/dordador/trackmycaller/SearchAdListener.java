/*
 * When the search screen's interstitial closes, requests the next one and performs the reset that
 * SearchClearClickListener skipped: it empties the input and result and hides the logo.
 */
package com.dordador.trackmycaller;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SearchAdListener extends AdListener{

    final SearchActivity activity;

    SearchAdListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
		activity.numberInput.setText("");
		activity.detailView.setText("");
		activity.operatorLogo.setVisibility(View.GONE);
	}

}
