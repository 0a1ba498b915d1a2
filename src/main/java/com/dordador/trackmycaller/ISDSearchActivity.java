/*
 * Lets the user look up ISD dialling codes in the isdcodes table, either by country name or by
 * code, and suggests country names while typing. Each query method creates a fresh
 * CallerDatabaseHelper, prepares and opens the database, and runs one parameterised query. It then
 * writes the outcome into resultText and closes the cursor and helper before returning. onCreate
 * connects the views to listener objects that receive this activity, and the package-visible query
 * methods can be called from them. It also loads a banner and an interstitial ad, and the
 * lifecycle overrides pass pause, resume and destroy on to the banner.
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

public class ISDSearchActivity extends Activity
{

	TextView hintText;
	AutoCompleteTextView countryInput; // country name input
	TextView resultText;
	String lastQuery;
	RadioGroup isdRadioGroup;
	InterstitialAd interstitialAd;
     
	
	private CallerDatabaseHelper myDbHelper;
	private AdView adView;
	
	/**
	 * Suggestion source for countryInput; cleared and refilled by each searchCountries call.
	 */
	ArrayList countryNames = new ArrayList();

	
	/**
	 * Needs interstitialAd to exist already, so onCreate calls it only after constructing the ad
	 * object.
	 */
	final void loadInterstitialAd(){
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
	}

	/**
	 * Matches the country column exactly. If several rows match, only the first is shown; a miss
	 * writes "Not Found..." instead.
	 */
	final void showIsdByCountry(String enteredCountry){
		
		resultText.setText("");

		myDbHelper = new CallerDatabaseHelper(this); 

		  // prepareDatabase must precede openDatabase. An IOException is turned into an Error,
		  // which ends the calling handler.
		  try {
	 		myDbHelper.prepareDatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
			}

		try {
			myDbHelper.openDatabase();
			} catch(SQLException sqle){
			throw sqle;
			}
		SQLiteDatabase sdb = myDbHelper.getWritableDatabase();
		Cursor c = sdb.rawQuery("SELECT isdcode FROM isdcodes  where  country = ?", new String[] { enteredCountry });
		
		
		
			 if (c.moveToFirst() == true && c.getCount() != 0){

					c.moveToFirst();
					String isdCode = c.getString(0).trim();
					
					  resultText.setText("ISD Code: "+ isdCode +"\nCountry Name: "+ enteredCountry);
						c.close();
						myDbHelper.close();
			  
			 }	else {

					 resultText.setText("Not Found...");
					 c.close();
						myDbHelper.close();
					 
				 }
				 
	}

	
	/**
	 * Refreshes the autocomplete suggestions from a substring match: typing "ind" returns every
	 * country containing "ind", and SQLite's LIKE ignores ASCII letter case. A % or _ in the input
	 * also acts as a wildcard. On no match, resultText reads "Not Found..." and no new adapter is
	 * set.
	 */
	final void searchCountries(String enteredCountry) {
		
				resultText.setText("");

				
				countryNames.clear();
				myDbHelper = new CallerDatabaseHelper(this); 

				  try {
			 		myDbHelper.prepareDatabase();
				} catch (IOException ioe) {
					throw new Error("Unable to create database");
					}

				try {
					myDbHelper.openDatabase();
					} catch(SQLException sqle){
					throw sqle;
					}
				SQLiteDatabase sdb = myDbHelper.getWritableDatabase();
				Cursor c = sdb.rawQuery("SELECT country FROM isdcodes  where  country LIKE ?", new String[] { "%" + enteredCountry + "%" });
				
				
				
					 if (c.moveToFirst() == true && c.getCount() != 0){

				
						c.moveToFirst();
						
			while (c.isAfterLast() == false) 
			{
				countryNames.add(c.getString(0).trim());
				  c.moveToNext();
			}
				
				 c.close();  
				 myDbHelper.close();
			
			// A new adapter on each call, built from the refilled list so the dropdown offers only
			// the latest matches.
			ArrayAdapter<String> adapterNameList = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, countryNames);
			countryInput.setThreshold(1); //will start working from first character
			countryInput.setAdapter(adapterNameList);
			countryInput.setTextColor(Color.RED);
			
			
				 }else {

					 resultText.setText("Not Found...");
					 c.close();
						myDbHelper.close();
					 
				 }
				 

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	

/**
 * Reverse of showIsdByCountry: matches isdcode exactly and reports the first country found. A code
 * shared by several countries shows only one of them.
 */
final void showCountryByIsd(String enteredIsdCode){
		
		resultText.setText("");

		myDbHelper = new CallerDatabaseHelper(this); 

		  try {
	 		myDbHelper.prepareDatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
			}

		try {
			myDbHelper.openDatabase();
			} catch(SQLException sqle){
			throw sqle;
			}
		SQLiteDatabase sdb = myDbHelper.getWritableDatabase();
		Cursor c = sdb.rawQuery("SELECT country FROM isdcodes  where isdcode = ?", new String[] { enteredIsdCode });
		
		
		
			 if (c.moveToFirst() == true && c.getCount() != 0){

					c.moveToFirst();
					String countryName = c.getString(0).trim();
					
					  resultText.setText("ISD Code: "+ enteredIsdCode +"\nCountry Name: "+ countryName);
						c.close();
						myDbHelper.close();
			  
			 }	else {

					 resultText.setText("Not Found...");
					 c.close();
						myDbHelper.close();
					 
				 }
				 
	}

   
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws at runtime.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.isd_search);

		countryInput = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		resultText = (TextView) findViewById(R.id.tv_callerdetail);
		hintText = (TextView) findViewById(R.id.tv_searchcp);
		isdRadioGroup = (RadioGroup) findViewById(R.id.rdogrp_std);
		
		// Listeners get the activity itself so they can reach its views and query methods.
		isdRadioGroup.setOnCheckedChangeListener(new IsdSearchRadioListener(this));
		
       	hintText.setText(getString(R.string.ecountryname));
		
       	resultText.setMovementMethod(new ScrollingMovementMethod());
       	
		findViewById(R.id.btn_clear).setOnClickListener(new IsdSearchClickListener(this));

         // Create the interstitial.
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Begin loading your interstitial.
		loadInterstitialAd();
		
		// Set the adListener
		
		   interstitialAd.setAdListener(new IsdSearchAdListener(this));
		
		
		// enable auto complete observer
		countryInput.addTextChangedListener(new IsdSearchTextWatcher(this));
		
		// instantiate adview and load ad
		adView = (AdView)this.findViewById(R.id.adView);
	       // The banner must be found here because onPause, onResume and onDestroy call it
	       // unconditionally.
	       AdRequest adRequest = new AdRequest.Builder()
          .build();
	    
	    adView.loadAd(adRequest);

		// create click listener
		countryInput.setOnItemClickListener(new IsdSearchItemClickListener(this));
		
		
		
	}

	/**
	 * The banner is destroyed before the activity's own teardown in super.
	 */
	@Override
	protected void onDestroy()
	{

		// Destroy the AdView.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		adView.resume();
		super.onResume();
	}

	
}
