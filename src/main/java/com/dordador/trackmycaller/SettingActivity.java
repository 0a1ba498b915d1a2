/*
 * Settings screen that restores two saved choices into its widgets and attaches listeners that
 * write changes back to the prefsName preferences. These are the caller-information toggle
 * (ChkTMCallerDsc, via CallerInfoToggleListener) and the notification position group
 * (NotificationPosition, via NotificationPositionListener). When isFirst is absent or "true", it
 * stores ChkTMOperatorLogo as "true" and sets isFirst to "false". It also hosts a banner ad and an
 * interstitial; the toggle's off path shows the interstitial, and SettingAdListener completes the
 * deactivation.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends Activity {
	RadioGroup positionGroup;
	private RadioButton topButton;
	private RadioButton middleButton;
	private RadioButton bottomButton;
	ToggleButton callerInfoToggle;
	// AdMob
	private AdView adView;
	/**
	 * Shown by CallerInfoToggleListener when the toggle is switched off; SettingAdListener
	 * requests a new one after it closes.
	 */
	InterstitialAd interstitialAd;
	

		/*****************************Ad Mob**************************************/

		final void loadInterstitialAd() {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options);
		callerInfoToggle = (ToggleButton) findViewById(R.id.toggleButton1);
		// The listener is attached before the saved state is restored below. So setChecked runs it
		// whenever the restored state differs from the layout's initial one.
		callerInfoToggle.setOnCheckedChangeListener(new CallerInfoToggleListener (this));
		
		/******************* Google Ad*****************************/
		
		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		/********************Interstitial Ad************************/
		
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				loadInterstitialAd();

				interstitialAd.setAdListener(new SettingAdListener (this));
				
	       positionGroup=(RadioGroup)findViewById(R.id.rdogrpcall);
		   topButton=(RadioButton) findViewById(R.id.top);
	       middleButton=(RadioButton) findViewById(R.id.middle);
	       bottomButton=(RadioButton) findViewById(R.id.bottom);
		
			
			if(AppPrefs.getPreference(this, "ChkTMCallerDsc").equalsIgnoreCase("true"))
		    {
				callerInfoToggle.setChecked(true);
			}
		    else
		    {
		    	callerInfoToggle.setChecked(false);
		    }
			
			
			SharedPreferences prefs =getSharedPreferences(StartActivity.prefsName,Activity.MODE_PRIVATE);
            // A missing isFirst reads as "true", so the first opening of this screen takes the
            // first-run branch.
            String restoredText = prefs.getString("isFirst", "true");
          
             
          if(restoredText.equalsIgnoreCase("true"))
          {
        	  
        	SharedPreferences.Editor editor1 = getSharedPreferences(
      				StartActivity.prefsName,
      				this.MODE_PRIVATE).edit();
      		
      		editor1.putString("ChkTMOperatorLogo", "true");
      		editor1.putString("isFirst", "false");
      		
      		editor1.commit();
      		
      		
            
          }
          String pos = AppPrefs.getPreference(this, "NotificationPosition");
         
			 if(pos.equalsIgnoreCase("Top"))
			 {
				 
				 topButton.setChecked(true);
			 }
			 else if(pos.equalsIgnoreCase("Middle"))
			 {
				 middleButton.setChecked(true);
			 }
			 else if (pos.equalsIgnoreCase("Bottom"))
			 {
				 bottomButton.setChecked(true);
			 }
		     
			 // Attached only after the saved position is restored, so restoring checks a button
			 // without rewriting the preference. A value other than Top, Middle or Bottom leaves
			 // the layout's default selection.
			 positionGroup.setOnCheckedChangeListener (new NotificationPositionListener (this));
			 
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adView.resume();
		super.onResume();
	}
		
}
