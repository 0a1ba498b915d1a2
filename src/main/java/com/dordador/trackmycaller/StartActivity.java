/*
 * Home screen that opens other screens through one click listener per view, hosts a banner ad and
 * handles back presses. With a connected network, back goes through showRateDialog; without one,
 * the activity finishes straight away.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {

	private AdView adView;
	/**
	 * Name of the shared preferences file that the settings, rate-dialog and listener classes open
	 * with MODE_PRIVATE.
	 */
	public static String prefsName = "com.dordador.trackmycaller";

	/**
	 * True only when an active network exists and reports itself connected. No active network
	 * gives null, and so false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/**
	 * A stored Rate_Dialog of "Never", in any case, finishes the activity without a dialog; a
	 * missing key reads as "" and the dialog is shown. Its no and never buttons cancel it and
	 * finish the activity, and never also saves "Never".
	 */
	public void showRateDialog(){
		
		
		SharedPreferences prefs1 =getSharedPreferences(prefsName,Activity.MODE_PRIVATE);
		
		String checkNever=prefs1.getString("Rate_Dialog","");
		
		if(checkNever.equalsIgnoreCase("Never")){
			finish();
		}else{
			
		final Dialog dialog = new RateDialog(this, StartActivity.this, android.R.style.Theme_Dialog);

		dialog.setTitle(""); 

		// Window features have to be requested before setContentView on the dialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// set the custom dialog components
		dialog.setContentView(R.layout.rdscreen);

		Button btnyes = (Button) dialog.findViewById(R.id.ok);
		Button btnno = (Button) dialog.findViewById(R.id.no);
		Button btnnever = (Button) dialog.findViewById(R.id.never);
		btnyes.setOnClickListener(new RateDialogYesListener (this, dialog));

		btnno.setOnClickListener(new RateDialogOkListener (this, dialog));
		btnnever.setOnClickListener(new RateDialogNeverListener (this, dialog));
		dialog.show();

	}
	
}
	
	@Override
	public void onBackPressed() {
		// The rating dialog is offered only when a network is connected.
		if(isNetworkAvailable())
		{
		showRateDialog();
		}
		else
		finish();
	
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start);

		findViewById(R.id.app1).setOnClickListener(new OpenApp1Listener (this));
		findViewById(R.id.app2).setOnClickListener(new OpenApp2Listener (this));
		findViewById(R.id.options).setOnClickListener(new OpenSettingsListener (this));
		
		
		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
 		adView.loadAd(adRequest);

		
		/*******************************Calling Activities*******************************/

		findViewById(R.id.log).setOnClickListener(new OpenCallLogsListener (this));
		findViewById(R.id.search).setOnClickListener(new OpenSearchListener (this));
		findViewById(R.id.searchisd).setOnClickListener(new StartIsdSearchListener (this));
		findViewById(R.id.searchstd).setOnClickListener(new StartStdSearchListener (this));		
		findViewById(R.id.contacts).setOnClickListener(new StartContactsListener (this));
		findViewById(R.id.more).setOnClickListener(new OpenMoreListener (this));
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
