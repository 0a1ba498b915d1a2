/*
 * Finishes turning caller information off once the settings interstitial shown by
 * CallerInfoToggleListener is closed. It requests a new ad, shows the deactivation toast and saves
 * ChkTMCallerDsc as "false".
 */
package com.dordador.trackmycaller;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener{
    final SettingActivity activity;

    SettingAdListener(SettingActivity activity){
        this.activity = activity;
    }

	@Override
	public void onAdClosed() {

		activity.loadInterstitialAd();
		Toast.makeText(activity, "Caller Information deactivated",
				Toast.LENGTH_SHORT).show();

		SharedPreferences.Editor editor = activity.getSharedPreferences(
				StartActivity.prefsName,
				activity.MODE_PRIVATE).edit();
		editor.putString("ChkTMCallerDsc", "false");
		editor.commit();
	}

}
