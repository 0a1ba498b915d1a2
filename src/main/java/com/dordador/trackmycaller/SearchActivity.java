/*
 * Finds the operator and location stored for a typed number in the callerdetail table and shows
 * them, with an operator logo, under the input field. SearchTextWatcher copies the input into
 * mobileNumber once it is four characters long, then calls lookupCallerDetail, which reads only
 * that field. If an interstitial is loaded, the clear button shows it, and SearchAdListener clears
 * the screen and requests a new ad when it closes. With no ad loaded, the button clears at once. A
 * banner ad follows the activity lifecycle.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class SearchActivity extends Activity {

EditText numberInput;
	
	TextView detailView;
	ImageView operatorLogo;
	/**
	 * Must be set before lookupCallerDetail runs, since that method takes no argument and binds
	 * this value as the query parameter.
	 */
	String mobileNumber;
	
	// AdMob
	private AdView adView;
	InterstitialAd interstitialAd;
	/**
	 * Replaced on each lookup and closed on both result paths before the lookup returns.
	 */
	private CallerDatabaseHelper dbHelper;
	
	/*****************************Look For Caller Detail*********************************/

    final void lookupCallerDetail() {

    // prepareDatabase and openDatabase run in that order before the query. A failed prepare
    // becomes an Error, and a SQLException from opening is rethrown, so neither failure reaches
    // the view.
    dbHelper = new CallerDatabaseHelper(SearchActivity.this);

    // Check the database
    try {
    dbHelper.prepareDatabase();
    } catch (IOException e1) {
    throw new Error("Unable to create database");
    }

    // Open the database
    try {
    dbHelper.openDatabase();
    } catch (SQLException sqle) {
    throw sqle;
    }

    // get the writable database
    SQLiteDatabase db = dbHelper.getWritableDatabase();

    // build the search query
    String searchQuery = "SELECT op, location, lt, lg FROM callerdetail ";
    // The bound text is cast to an integer before it is compared with mno, so leading zeros are
    // dropped: "0987" is matched as 987.
    searchQuery += " where  mno = CAST(? AS INTEGER)";

    Cursor c = db.rawQuery(searchQuery, new String[] { mobileNumber });
    // On an empty result the logo is hidden.
    if (!((c.moveToFirst()) && (c.getCount() != 0))) {

    detailView.setText("Detail Not Available");
    operatorLogo.setVisibility(View.GONE);
    c.close();
    dbHelper.close();
    } else {

    // Only the first matching row is used.
    c.moveToFirst();

    String operator = c.getString(0).trim();
    String location = c.getString(1).trim();
    // The cursor is closed once both strings are read; the helper stays open until the logo is
    // set.
    c.close();
    String info = "Operator: " + operator + "\nLocation: " + location;
    detailView.setText(info);
    setOperatorLogo(operatorLogo, operator);
    dbHelper.close();

    }

    }


    /**
     * Makes the view visible, then sets the background for the first operator name that matches
     * the whole string, ignoring case, so "airtel" does not match "Bharti Airtel". Some names
     * share a drawable, such as the two Reliance entries and the two Virgin entries. A name
     * outside the list leaves the view visible with its previous background.
     */
    private void setOperatorLogo(ImageView img, String oprt) {
    img.setVisibility(View.VISIBLE);
    if (oprt.equalsIgnoreCase("AIRCEL"))
    img.setBackgroundResource(R.drawable.aircel);
    else if (oprt.equalsIgnoreCase("Bharti Airtel"))
    img.setBackgroundResource(R.drawable.airtel);
    else if (oprt.equalsIgnoreCase("BSNL - CellOne CDMA"))
    img.setBackgroundResource(R.drawable.cellone);
    else if (oprt.equalsIgnoreCase("BSNL - CellOne GSM"))
    img.setBackgroundResource(R.drawable.cellone);
    else if (oprt.equalsIgnoreCase("DATACOM"))
    img.setBackgroundResource(R.drawable.datacom);
    else if (oprt.equalsIgnoreCase("MTNL - DOLPHIN"))
    img.setBackgroundResource(R.drawable.dolphin);
    else if (oprt.equalsIgnoreCase("Etisalat India"))
    img.setBackgroundResource(R.drawable.elislat);
    else if (oprt.equalsIgnoreCase("IDEA"))
    img.setBackgroundResource(R.drawable.idea);
    else if (oprt.equalsIgnoreCase("Loop Mobile"))
    img.setBackgroundResource(R.drawable.loopmobile);
    else if (oprt.equalsIgnoreCase("MTS India"))
    img.setBackgroundResource(R.drawable.mts);
    else if (oprt.equalsIgnoreCase("MTS"))
    img.setBackgroundResource(R.drawable.mts);
    else if (oprt.equalsIgnoreCase("PING CDMA"))
    img.setBackgroundResource(R.drawable.ping);
    else if (oprt.equalsIgnoreCase("Reliance Mobile CDMA"))
    img.setBackgroundResource(R.drawable.reliance);
    else if (oprt.equalsIgnoreCase("Reliance Mobile GSM"))
    img.setBackgroundResource(R.drawable.reliance);
    else if (oprt.equalsIgnoreCase("SPICE"))
    img.setBackgroundResource(R.drawable.spice);
    else if (oprt.equalsIgnoreCase("S Tel"))
    img.setBackgroundResource(R.drawable.stel);
    else if (oprt.equalsIgnoreCase("TATA DOCOMO"))
    img.setBackgroundResource(R.drawable.docomo);
    else if (oprt.equalsIgnoreCase("TATA INDICOM"))
    img.setBackgroundResource(R.drawable.indicom);
    else if (oprt.equalsIgnoreCase("Uninor"))
    img.setBackgroundResource(R.drawable.uninor);
    else if (oprt.equalsIgnoreCase("VIRGIN MOBILE CDMA"))
    img.setBackgroundResource(R.drawable.virgin);
    else if (oprt.equalsIgnoreCase("Virgin Mobile GSM"))
    img.setBackgroundResource(R.drawable.virgin);
    else if (oprt.equalsIgnoreCase("Vodafone"))
    img.setBackgroundResource(R.drawable.vodafone);
    else if (oprt.equalsIgnoreCase("T24 (BIG BAZAAR)"))
    img.setBackgroundResource(R.drawable.tfour);
    else if (oprt.equalsIgnoreCase("Videocon"))
    img.setBackgroundResource(R.drawable.videocon);
    else if (oprt.equalsIgnoreCase("Videocon Mobile Services"))
    img.setBackgroundResource(R.drawable.videocon);

    }

	
	/******************************Ad Mob*****************************************/

		final void loadInterstitialAd() {
			// Called from onCreate and again by SearchAdListener after each close, so every shown
			// ad is followed by a new request.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because the title bar is removed from the window
		// before the layout is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		
		numberInput = (EditText) findViewById(R.id.ev_search);
		detailView = (TextView) findViewById(R.id.tv_callerdetail);
		operatorLogo = (ImageView) findViewById(R.id.image1);

		detailView.setMovementMethod(new ScrollingMovementMethod());

		findViewById(R.id.btn_clear).setOnClickListener(new SearchClearClickListener (this));

		/****************************** google ad***********************************/

		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		/******************************* Interstitial ad ***************************************/

		interstitialAd = new InterstitialAd(this);
		// The ad unit id is set before loadInterstitialAd, as loading needs it.
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadInterstitialAd();

		interstitialAd.setAdListener(new SearchAdListener (this));

		// Installed last, after every view the watcher touches has been found.
		numberInput.addTextChangedListener(new SearchTextWatcher (this));
	}

	@Override
	protected void onDestroy() {
		// The banner lifecycle calls come before the superclass calls.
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
