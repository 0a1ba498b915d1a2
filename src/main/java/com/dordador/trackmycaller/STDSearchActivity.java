/*
 * Looks up the stdcodes table in both directions, from a city name to its STD code and from an STD
 * code to its city. It writes the result, or "Not Found...", into detailView. suggestCities
 * collects every city containing the given text into cityNames and installs them as the dropdown
 * adapter of cityInput. Choosing an entry goes through StdCityClickListener to lookupStdCode. Each
 * lookup builds a fresh CallerDatabaseHelper, prepares and opens it, runs one parameterised query,
 * and closes the cursor and helper on both outcomes.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class STDSearchActivity extends Activity {

	AutoCompleteTextView cityInput;
	TextView detailView;
	TextView titleView;
	RadioGroup stdRadioGroup;
	String cityQuery;
	/**
	 * Holds the suggestions from the last suggestCities call, the dropdown's list. It is cleared
	 * before each new search.
	 */
	ArrayList cityNames = new ArrayList();
	/**
	 * Reassigned by every lookup and closed before that lookup returns normally, so no connection
	 * stays open between calls.
	 */
	private CallerDatabaseHelper dbHelper;
	
	// AdMob
	private AdView adView;
	InterstitialAd interstitialAd;

	
	/*****************************AdMob**************************************/

		final void loadInterstitialAd() {
			// Each call requests a new interstitial. The ad unit id has to be set first, which
			// onCreate does before its own call.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}

	
	/*****************************************lookUp STD Code with City Name***********************************/
	
    final void lookupStdCode(final String cityName) {
    	
    	// Clear the old view
    	detailView.setText("");
    	
		// prepareDatabase runs before openDatabase, and both run before the query. An IOException
		// while preparing is rethrown as an Error, and a SQLException from opening propagates
		// unchanged, so neither failure is shown in the view.
		dbHelper = new CallerDatabaseHelper(STDSearchActivity.this);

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
		String searchQuery = "SELECT stdcode FROM stdcodes ";
		searchQuery += " where  city =?";

		Cursor c = db.rawQuery(searchQuery, new String[] { cityName });
		// moveToFirst is false for an empty cursor, so this branch is the no-match case. Both
		// branches close the cursor and the helper.
		if (!((c.moveToFirst()) && (c.getCount() != 0))) {
			detailView.setText("Not Found...");
			c.close();
			dbHelper.close();

		} else {

			// When several rows share the city, only the first row's code is shown.
			c.moveToFirst();

			String stdCode = c.getString(0).trim();

			String info = "STD Code: " + stdCode + "\nCity Name: " + cityName;
			detailView.setText(info);
			c.close();
			dbHelper.close();

		}

	}


	final void suggestCities(final String cityName) {
		
		detailView.setText("");
		// Clearing first keeps an earlier query's suggestions out of the new list. When nothing
		// matches, the list stays empty.
		cityNames.clear();

		dbHelper = new CallerDatabaseHelper(this);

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
		String searchQuery = "SELECT city FROM stdcodes ";
		searchQuery += " where  city LIKE ?";

		// The text is wrapped in % on both sides, so typing "pur" matches any city containing it,
		// such as "Jaipur" or "Nagpur". A % or _ typed by the user also acts as a LIKE wildcard.
		Cursor c = db.rawQuery(searchQuery, new String[] { "%" + cityName + "%" });
		if (!((c.moveToFirst()) && (c.getCount() != 0))) {
			detailView.setText("Not Found...");
			c.close();
			dbHelper.close();

		} else {

			c.moveToFirst();
			
			// Every matching row is added, trimmed, in cursor order.
			while(!c.isAfterLast()){
			cityNames.add(c.getString(0).trim());
			c.moveToNext();
			}
			c.close();
			dbHelper.close();

			ArrayAdapter cityList = new ArrayAdapter(
					this,
                android.R.layout.select_dialog_item, cityNames);
			
			// A threshold of 1 lets the dropdown open after one typed character. A new adapter is
			// built from cityNames on each call that finds a match.
			cityInput.setThreshold(1);
			cityInput.setAdapter(cityList);
			cityInput.setTextColor(Color.RED);

		}

	}

	/******************************Lookup City name with STD code*************************/
	
	final void lookupCityByStdCode(final String stdCode) {

		// Clear the old view
		detailView.setText("");
		
		dbHelper = new CallerDatabaseHelper(STDSearchActivity.this);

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
		String searchQuery = "SELECT city FROM stdcodes ";
		searchQuery += " where stdcode =?";

		Cursor c = db.rawQuery(searchQuery, new String[] { stdCode });
		if (!((c.moveToFirst()) && (c.getCount() != 0))) {
			detailView.setText("Not Found...");
			c.close();
			dbHelper.close();

		} else {

			// If several rows share the code, only the first city is shown.
			c.moveToFirst();

			String cityName = c.getString(0).trim();

			String info = "STD Code: " + stdCode + "\nCity Name: " + cityName;
			detailView.setText(info);
			c.close();
			dbHelper.close();

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which is why it is called first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.std_search);
		
		cityInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		detailView = (TextView) findViewById(R.id.tv_callerdetail);
		titleView = (TextView) findViewById(R.id.tv_searchcp);
		
		stdRadioGroup = (RadioGroup) findViewById(R.id.rdogrp_std);
		stdRadioGroup.setOnCheckedChangeListener(new StdSearchRadioListener (this));

		titleView.setText(getString(R.string.ecityname));
		// Lets detailView scroll when its text is taller than the view.
		detailView.setMovementMethod(new ScrollingMovementMethod());

		findViewById(R.id.btn_clear).setOnClickListener(new StdSearchClickListener (this));

		// google ad
		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		/**************************** Interstitial Ad ***********************************/

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadInterstitialAd();

		interstitialAd.setAdListener(new StdSearchAdListener (this));

		cityInput.addTextChangedListener(new StdSearchTextWatcher (this));
		cityInput.setOnItemClickListener(new StdCityClickListener (this));
		
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed, paused and resumed together with the activity, each time before
		// the superclass call.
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
