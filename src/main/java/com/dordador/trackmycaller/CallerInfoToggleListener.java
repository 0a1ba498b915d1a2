/*
 * Saves the caller-information toggle of SettingActivity as ChkTMCallerDsc in the prefsName
 * preferences. Switching on stores "true" at once. Switching off shows the activity's interstitial
 * if one is loaded, and leaves the toast and the "false" write to SettingAdListener.onAdClosed.
 * With no ad loaded, it shows the toast and stores "false" directly.
 */
package com.dordador.trackmycaller;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

class CallerInfoToggleListener implements CompoundButton.OnCheckedChangeListener{

    final SettingActivity activity ;

    CallerInfoToggleListener(SettingActivity activity){
        this.activity =activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					StartActivity.prefsName,
					Context.MODE_PRIVATE).edit();
			editor.putString("ChkTMCallerDsc", "true");
			editor.commit();
			Toast.makeText(activity, "Caller Information activated",
					Toast.LENGTH_SHORT).show();
		} else {
			/************* Interstitial Ad show *******************/
			if (activity.interstitialAd.isLoaded()) {
				// On this path nothing is saved until the ad is closed.
				activity.interstitialAd.show();

			} else {

				Toast.makeText(activity, "Caller Information deactivated",
						Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor editor = activity.getSharedPreferences(
						StartActivity.prefsName,
						Context.MODE_PRIVATE).edit();
				editor.putString("ChkTMCallerDsc", "false");
				editor.commit();
			}

		}

	}
	
	

}
