/*
 * Lists phone contacts with the operator and location found for each number's four-digit prefix,
 * sorted by CallRecord.nameComparator. onCreate checks the isFirstContacts preference. On first
 * use a non-cancelable information dialog appears; otherwise a ContactsLoadTask for this activity
 * is executed. loadContacts walks every phone row, and lookupCallerDetails leaves its result in
 * four fields that the loop copies into a CallRecord right after each call.
 */
package com.dordador.trackmycaller;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyContactsInfo extends Activity
{

	private AdView adView;
	ProgressDialog progressDialog;

	private CallerDatabaseHelper myDbHelper;

	ListView lv;

	private String latitude;
	private String longitude;
	private String operator;
	private String location;

	// keeps the last ten digits and returns their four-digit prefix
	private String normalizeNumber(String enteredNumber)
	{

		if (enteredNumber.length() > 10)
			enteredNumber = enteredNumber.substring(enteredNumber.length() - 10);

		else if (enteredNumber.length() == 10)
			enteredNumber = enteredNumber;

		else if (enteredNumber.length() >= 10)
			enteredNumber = "";

		return getNumberPrefix(enteredNumber);
	}

	/**
	 * Throws for input shorter than four characters; loadContacts only passes numbers of ten or
	 * more raw characters.
	 */
	private String getNumberPrefix(String enteredNumber)
	{

		return enteredNumber.substring(0, 4);

	}

	/**
	 * All four outputs are reset first. A prefix with no row therefore leaves them empty, and the
	 * loop turns operator and location into "not found" while latitude and longitude stay empty.
	 */
	private void lookupCallerDetails(String myNumber)
	{

		latitude = "";
		longitude = "";
		operator = "";
		location = "";

		myDbHelper = new CallerDatabaseHelper(this);

		try
		{
			myDbHelper.prepareDatabase();
		}
		catch (IOException ioe)
		{
			throw new Error("Unable to create database");
		}

		try
		{
			myDbHelper.openDatabase();
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		SQLiteDatabase sdb = myDbHelper.getWritableDatabase();
		Cursor c = sdb.rawQuery("SELECT op, location, lt, lg FROM callerdetail  where  mno = ?", new String[] { myNumber });

		if (c.moveToFirst() == true && c.getCount() != 0)
		{

			c.moveToFirst();
			operator = c.getString(0).trim();
			location = c.getString(1).trim();
			latitude = c.getString(2).trim();
			longitude = c.getString(3).trim();
			c.close();
			myDbHelper.close();
		}
		else
		{

			c.close();
			myDbHelper.close();

		}
	}

	/**
	 * Uses the dialogcontact layout. Its two buttons get listeners holding this activity and the
	 * dialog.
	 */
	void showImportantInfoDialog()
	{
		final Dialog d = new Dialog(this);
		d.setContentView(R.layout.dialogcontact);
		d.setTitle("Important Information");
		d.setCancelable(false);

		Button b1 = (Button) d.findViewById(R.id.button_ok);
		Button b2 = (Button) d.findViewById(R.id.button_can);
		b1.setOnClickListener(new ContactsAcceptListener(this, d));

		b2.setOnClickListener(new ContactsDeclineListener(this, d));

		d.show();

	}

	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contacts);

		lv = (ListView) findViewById(R.id.list);

		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// A missing preference defaults to "true", so the first visit shows the dialog before any
		// contacts load.
		SharedPreferences prfs = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE);
		String chkFirstContact = prfs.getString("isFirstContacts", "true");

		if (chkFirstContact.equalsIgnoreCase("true"))
		{

			showImportantInfoDialog();

		}
		else
		{

			new ContactsLoadTask(this).execute();
		}

	}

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

	/**
	 * Filled by loadContacts and sorted in place once all rows are added.
	 */
	List contacts = new ArrayList();

	void loadContacts()
	{

		String cName = "";
		Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

		while (cur.moveToNext())
		{

			cName = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String phoneNo = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

			// The length check runs on the raw number, spaces included: "98765 43210" passes with
			// 11 characters, becomes "9876543210" and looks up "9876".
			if (phoneNo.length() >= 10)
			{
				String myNumber = normalizeNumber(phoneNo.replace(" ", ""));

				lookupCallerDetails(myNumber);
				if (operator.length() == 0)
					operator = "not found";

				if (location.length() == 0)
					location = "not found";

				// CallRecord setters receive values other than their names: number gets the
				// contact name, name the phone number, duration the latitude and time the
				// longitude.
				CallRecord call = new CallRecord();
				call.setNumber(cName);
				call.setName(phoneNo);
				call.setOperator(operator);
				call.setLocation(location);
				call.setDuration(latitude);
				call.setTime(longitude);
				contacts.add(call);

			}

		}

		// Sorting happens once after the walk, before the cursor is closed.
		Collections.sort(contacts, CallRecord.nameComparator);
		cur.close();
	}

}
