/*
 * Clear button of SearchActivity. A loaded interstitial is shown in place of clearing, and
 * SearchAdListener resets the screen once it closes. Otherwise the input, result and logo are
 * reset immediately.
 */
package com.dordador.trackmycaller;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener{

    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {

			activity.numberInput.setText("");
			activity.detailView.setText("");
			activity.operatorLogo.setVisibility(View.GONE);

		}
	}

}
