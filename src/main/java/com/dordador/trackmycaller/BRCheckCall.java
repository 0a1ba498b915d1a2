/*
 * Shows a caller-information popup when a phone broadcast arrives. onReceive reads the call state
 * and number from the intent extras. When the caller-description preference is "true", it reduces
 * the number to a four-digit prefix and calls displayCallerDetails. That method looks the prefix
 * up in the callerdetail table through CallerDatabaseHelper. On a match it builds a custom toast
 * with the raw number, operator and location, plus an optional logo from setOperatorLogo and a
 * screen position from preferences. The fields incommingNo, callType and number carry state from
 * onReceive into displayCallerDetails, so they must be set before it runs.
 */
package com.dordador.trackmycaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class BRCheckCall extends BroadcastReceiver
{
	
	/**
	 * Raw number as taken from the intent; shown unchanged in the popup header.
	 */
	String incommingNo=null;
	String status ="";
	private Context _context;
	
	private CallerDatabaseHelper myDbHelper;
	
	/**
	 * Four-digit prefix from normalizeNumber, used as the key for the mno column of callerdetail.
	 */
	private String number;
	
	/**
	 * Header label placed before the number; onReceive sets it for the call direction before each
	 * lookup.
	 */
	private String callType="Call from";
	private String popupPosition="";
	
	// keeps the last ten digits and returns their four-digit prefix
	private String normalizeNumber (String enteredNumber) {
		
		// Longer input keeps only its last ten characters, dropping a country code:
		// "+919876543210" becomes "9876543210" and yields prefix "9876". Input of ten or fewer
		// characters reaches getNumberPrefix unchanged.
		if (enteredNumber.length() > 10) 
			enteredNumber = enteredNumber.substring(enteredNumber.length() - 10);
		
		else if (enteredNumber.length() == 10)
			enteredNumber = enteredNumber;
		
		else if (enteredNumber.length() >= 10)
			enteredNumber = "";
		
		return getNumberPrefix(enteredNumber);
	}	
	
	private void displayCallerDetails (){
		
		// A new helper is made on each call. prepareDatabase must run before openDatabase, and an
		// IOException there is rethrown as an Error that escapes onReceive.
		myDbHelper = new CallerDatabaseHelper(_context); 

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
		// Only the first matching row is read. With no match nothing is shown, and the cursor and
		// helper are closed at the end of the method.
		Cursor c = sdb.rawQuery("SELECT op, location, lt, lg FROM callerdetail  where  mno = ?", new String[] { number });
		
		
		int i=0;
			 if (c.moveToFirst() == true && c.getCount() != 0){

				 c.moveToFirst();
					String operator = c.getString(0).trim();
					String location = c.getString(1).trim();
					c.getString(2).trim();
					c.getString(3).trim();
						c.close();
						myDbHelper.close();
			 
			 
			 
			 // Position and logo preferences are read only on a match, after the database has been
			 // closed.
			 popupPosition =AppPrefs.getPreference(_context,"NotificationPosition"); 
			 String opLogo =	AppPrefs.getPreference(_context,"ChkTMOperatorLogo");

			// Shows four separate long-duration toasts with the same content, one after another;
			// each pass inflates a fresh layout for its toast.
			for(i=0;i<4;i++){
	LayoutInflater inflater = LayoutInflater.from(_context);
	View layout = inflater.inflate(R.layout.custome_toast, null);
	 
	ImageView image = (ImageView) layout.findViewById(R.id.image1);
	 
	TextView text = (TextView) layout.findViewById(R.id.text1);
	TextView text1 = (TextView) layout.findViewById(R.id.text2);

	
	// The logo appears only when the preference equals "true" in any letter case. Otherwise GONE
	// removes the image from the layout, so the text takes its space.
	if(opLogo.equalsIgnoreCase("true"))
	{
		image.setVisibility(View.VISIBLE);
		setOperatorLogo(image,operator);

	}
	else
	{
		image.setVisibility(View.GONE);
	}
	
		text.setText(callType +" "+ incommingNo);
		text1.setText("Operator: "+operator + "\nLocation: "+location);
		
		Toast toast = new Toast(_context);
		// An empty position falls back to top-centre. A non-empty value other than Top, Middle or
		// Bottom leaves the toast at its default gravity.
		if(!popupPosition.equalsIgnoreCase("") && popupPosition != null)
		{	
			if(popupPosition.equalsIgnoreCase("Top"))
		 toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			
		else if(popupPosition.equalsIgnoreCase("Middle"))
			 toast.setGravity(Gravity.CENTER, 0, 0);

		else if(popupPosition.equalsIgnoreCase("Bottom"))
			 toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		else
		{
			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		 
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
			}
			myDbHelper.close();
			        return;
			   }        
			
			c.close();
			myDbHelper.close();
	
                } 
	

	/**
	 * Matches the operator name to a bundled drawable, ignoring case. CDMA and GSM variants of one
	 * brand share an image, and an unlisted name leaves the background as inflated.
	 */
	private void setOperatorLogo(ImageView image, String operator) {
		
		if (operator.equalsIgnoreCase("AIRCEL"))
			image.setBackgroundResource(R.drawable.aircel);
		
		else if (operator.equalsIgnoreCase("AIRTEL"))
			image.setBackgroundResource(R.drawable.airtel);
		
		else if (operator.equalsIgnoreCase("CELLONE CDMA"))
			image.setBackgroundResource(R.drawable.cellone);
		
		else if (operator.equalsIgnoreCase("CELLONE GSM"))
			image.setBackgroundResource(R.drawable.cellone);
		
		else if (operator.equalsIgnoreCase("DATACOM"))
			image.setBackgroundResource(R.drawable.datacom);

		else if (operator.equalsIgnoreCase("DOLPHIN"))
			image.setBackgroundResource(R.drawable.dolphin);

		else if (operator.equalsIgnoreCase("ETISALAT"))
			image.setBackgroundResource(R.drawable.elislat);
		
		else if (operator.equalsIgnoreCase("IDEA"))
			image.setBackgroundResource(R.drawable.idea);
		
		else if (operator.equalsIgnoreCase("LOOP MOBILE"))
			image.setBackgroundResource(R.drawable.loopmobile);

		else if (operator.equalsIgnoreCase("MTS CDMA"))
			image.setBackgroundResource(R.drawable.mts);

		else if (operator.equalsIgnoreCase("PING CDMA"))
			image.setBackgroundResource(R.drawable.ping);

		else if (operator.equalsIgnoreCase("RELIANCE CDMA"))
			image.setBackgroundResource(R.drawable.reliance);

		else if (operator.equalsIgnoreCase("RELIANCE GSM"))
			image.setBackgroundResource(R.drawable.reliance);

		else if (operator.equalsIgnoreCase("SPICE"))
			image.setBackgroundResource(R.drawable.spice);

		else if (operator.equalsIgnoreCase("S TEL"))
			image.setBackgroundResource(R.drawable.stel);

		 else if (operator.equalsIgnoreCase("TATA DOCOMO"))
				  image.setBackgroundResource(R.drawable.docomo);

		else if (operator.equalsIgnoreCase("TATA INDICOM"))
			image.setBackgroundResource(R.drawable.indicom);
		
		else if (operator.equalsIgnoreCase("UNINOR"))
			image.setBackgroundResource(R.drawable.uninor);
		
		else if (operator.equalsIgnoreCase("VIRGIN MOBILE CDMA"))
			image.setBackgroundResource(R.drawable.virgin);
		
		else if (operator.equalsIgnoreCase("VIRGIN MOBILE GSM"))
			image.setBackgroundResource(R.drawable.virgin);
		
		else if (operator.equalsIgnoreCase("VODAFONE"))
			image.setBackgroundResource(R.drawable.vodafone);
	}
	
	/**
	 * Input with fewer than four characters is returned whole, so it matches no prefix.
	 */
	private String getNumberPrefix (String enteredNumber){
			
		return enteredNumber.length() < 4 ? enteredNumber : enteredNumber.substring(0, 4);
		
	}
	
	
	
	/**
	 * A ringing state is handled as an incoming call. An intent with extras but no state extra is
	 * handled as an outgoing call and reads the phone-number extra. Idle and off-hook states do
	 * nothing, and an intent without extras is ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		
		_context = context;
		
		 Bundle extras = intent.getExtras();
		 
		 if(extras != null) 	 
		 {
			 String showDetails = AppPrefs.getPreference(_context,"ChkTMCallerDsc"); 	
			 String state = extras.getString(TelephonyManager.EXTRA_STATE); 	 
			 
			 
			 if((state!=null) && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) 	 
			 { 	 
				 incommingNo = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
				 callType = "Call from";
				 
				 // The lookup runs only when the caller-description preference is "true" and the
				 // number is non-null and non-empty; otherwise no popup appears.
				 if(showDetails.equalsIgnoreCase("true")){

				 if(incommingNo != null && incommingNo.length() > 0){
				 number = normalizeNumber(incommingNo);
				 displayCallerDetails ();
				 
				 }
			 }
				 
			 }
			 
			 else if(state==null)
			 {
				 incommingNo = extras.getString("android.intent.extra.PHONE_NUMBER");
				  // The outgoing label must be set before displayCallerDetails, which reads
				  // callType for the header.
				  callType = "Calliing to";
				 if(showDetails.equalsIgnoreCase("true")){

					 if(incommingNo != null && incommingNo.length() > 0){
					 number = normalizeNumber(incommingNo);
					 displayCallerDetails ();
					 
					 }
				 }
			  }

			 
			 else if((state!=null) && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) 
			 { 
				 // no action when the call ends
			 }
			 
			 else if((state!=null) && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) 
			 { 	
				 // no action when the call is answered
			 }
		 	}
		         
	}

}
