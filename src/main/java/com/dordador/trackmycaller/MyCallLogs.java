/*
 * Builds three lists of call-log entries (incoming, outgoing and missed), each tagged with the
 * operator and location found for the number's four-digit prefix. onCreate first checks the
 * isFirstLog preference. On first use it shows a non-cancelable information dialog; otherwise it
 * shows a progress dialog and starts a CallLogsLoadThread for this activity. loadCallLogs reads
 * the system call log newest first and, for each row, calls lookupCallerDetails. That method
 * leaves its result in the operator and location fields, which the loop copies at once.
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
import android.os.Handler;
import android.provider.CallLog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCallLogs extends Activity
{

	private AdView adView;
	/**
	 * Replaced with a new list by each loadCallLogs call.
	 */
	ArrayList incomingCalls;
	ArrayList outgoingCalls;
	ArrayList missedCalls;

	private RadioButton incoming;
	private RadioButton outgoing;
	private RadioButton missed;
	ProgressDialog progressDialog;
	ListView callLogList;
	RadioGroup callTypeGroup;
	Handler handler = new CallLogsHandler(this);
	private CallerDatabaseHelper myDbHelper;

	private String latitude;
	private String longitude;

	/**
	 * Output of the latest lookupCallerDetails call; loadCallLogs reads it straight after each
	 * call, so no other lookup may run in between.
	 */
	private String location;

	// keeps the last ten digits and returns their four-digit prefix
	private String normalizeNumber(String enteredNumber)
	{

		// Callers pass at least ten characters, so getNumberPrefix has four to take: "09876543210"
		// keeps "9876543210" and yields "9876".
		if (enteredNumber.length() > 10)
			enteredNumber = enteredNumber.substring(enteredNumber.length() - 10);

		else if (enteredNumber.length() == 10)
			enteredNumber = enteredNumber;

		else if (enteredNumber.length() >= 10)
			enteredNumber = "";

		return getNumberPrefix(enteredNumber);
	}

	/**
	 * Throws StringIndexOutOfBoundsException for input shorter than four characters; the
	 * ten-character check in loadCallLogs keeps such input out.
	 */
	private String getNumberPrefix(String enteredNumber)
	{

		return enteredNumber.substring(0, 4);

	}

	private String operator;

	/**
	 * Starts a CallLogsLoadThread for this activity and returns at once.
	 */
	final void loadCallLogsInBackground()
	{

		new CallLogsLoadThread(this).start();
	}

	final void loadCallLogs()
	{

		incomingCalls = new ArrayList();
		outgoingCalls = new ArrayList();
		missedCalls = new ArrayList();

		incomingCalls.clear();
		outgoingCalls.clear();
		missedCalls.clear();

		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
		// "H" gives hours 0 to 23, so five past midnight shows as "0:05".
		SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");

		// A null projection returns every column. The indices below are looked up once and reused
		// for each row, and the descending date order leaves each list newest first.
		Cursor cursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");

		int number_colno = cursor.getColumnIndex(CallLog.Calls.NUMBER);
		int name_colno = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
		int type_colno = cursor.getColumnIndex(CallLog.Calls.TYPE);
		int date_colno = cursor.getColumnIndex(CallLog.Calls.DATE);
		int duration_colno = cursor.getColumnIndex(CallLog.Calls.DURATION);

		cursor.moveToFirst();

		String number;
		String name;
		String type;
		String date;
		String duration;
		Date calldate;
		String dateString;
		String timeString;


		while (cursor.isAfterLast() == false)
		{

			number = cursor.getString(number_colno);
			name = cursor.getString(name_colno);
			type = cursor.getString(type_colno);
			date = cursor.getString(date_colno);
			// DATE holds epoch milliseconds as text, parsed back into a Date for both formats.
			calldate = new Date(Long.valueOf(date));
			// Duration is in seconds, so 42 becomes "42s".
			duration = cursor.getString(duration_colno) + "s";

			dateString = dateFormat.format(calldate);
			timeString = timeFormat.format(calldate);
			CallerDetail callerDetail = new CallerDetail();

			// A cached contact name puts the number in brackets, as "Name( 9876543210 )";
			// otherwise only the number is shown.
			if (name != null && name.length() > 0){
				callerDetail.operator = name + "( " + number + " )";
			}
			else {
				callerDetail.operator = number;
			}

			// CallerDetail fields hold values other than their names. location carries the date,
			// latitude the time and status the duration; further down, type gets the operator and
			// longitude the location.
			callerDetail.location = dateString;
			callerDetail.latitude = timeString;
			callerDetail.status = duration;

			// Numbers under ten characters, empty ones included, are skipped before the lookup and
			// join no list.
			if(number.length()<10)
			{
				cursor.moveToNext();
				continue;
			}
			
			// database lookup for number details
			
			lookupCallerDetails(normalizeNumber(number));

			// A missing row leaves both values as the empty strings the lookup resets them to,
			// which show as "not found".
			if (operator.length() == 0)
				operator = "not found";

			if (location.length() == 0)
				location = "not found";

			callerDetail.type = operator;
			callerDetail.longitude = location;
			// Other call types are dropped. A type that is not numeric throws.
			switch (Integer.parseInt(type))
			{
				case CallLog.Calls.INCOMING_TYPE:
							 incomingCalls.add(callerDetail);
					break;
				case CallLog.Calls.OUTGOING_TYPE:
							outgoingCalls.add(callerDetail);
					break;
				case CallLog.Calls.MISSED_TYPE:
							missedCalls.add(callerDetail);
					break;

			}

			cursor.moveToNext();
		}
		cursor.close();
	}
		
		/**
		 * Queries callerdetail by prefix and, on a hit, stores op, location, lt and lg in fields.
		 * It runs once per qualifying call-log row, so each row creates, opens and closes its own
		 * helper.
		 */
		private void lookupCallerDetails(String myNumber)
		{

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
		 * The dialog is non-cancelable, so back and outside taps leave it up. Its two buttons get
		 * listeners holding this activity and the dialog.
		 */
		void showImportantInfoDialog()
	{
		final Dialog d = new Dialog(this);
		d.setContentView(R.layout.dialog);
		d.setTitle("Important Information");
		d.setCancelable(false);

		Button b1 = (Button) d.findViewById(R.id.button_ok);
		Button b2 = (Button) d.findViewById(R.id.button_can);
		b1.setOnClickListener(new CallLogsAcceptListener(this,d));

		b2.setOnClickListener(new CallLogsDeclineListener(this,d));

		d.show();

	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

		setContentView(R.layout.calllogs);

		adView = (AdView) this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		callLogList = (ListView) findViewById(R.id.lview_calltype);
		callTypeGroup = (RadioGroup) findViewById(R.id.rdogrp_calltype);
		incoming = (RadioButton) findViewById(R.id.incomming);
		outgoing = (RadioButton) findViewById(R.id.outgoing);
		missed = (RadioButton) findViewById(R.id.missed);

		callTypeGroup.setOnCheckedChangeListener(new CallLogsRadioListener(this));
		// A missing preference defaults to "true", so a first launch shows the dialog instead of
		// loading.
		SharedPreferences prfs = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE);
		String chkFirstLog = prfs.getString("isFirstLog", "true");

		if (chkFirstLog.equalsIgnoreCase("true"))
		{

			showImportantInfoDialog();

		}

		else
		{
			// An indeterminate progress dialog is shown before the background load starts and kept
			// in progressDialog.
			progressDialog = ProgressDialog.show(this, "", "Loading...", true);
			loadCallLogsInBackground();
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
}
