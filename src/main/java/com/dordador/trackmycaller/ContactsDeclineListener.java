/*
 * Decline-button handler for a dialog on the contacts screen. It saves isFirstContacts as "true",
 * closes the dialog and finishes MyContactsInfo without loading contacts.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ContactsDeclineListener implements View.OnClickListener {
    private final Dialog dialog;
    final MyContactsInfo contactsInfo;

    ContactsDeclineListener(MyContactsInfo contactsInfo, Dialog dialog) {
        this.contactsInfo = contactsInfo;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = this.contactsInfo.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("isFirstContacts", "true");
        // commit writes synchronously, so the flag is stored before the screen closes.
        editor.commit();
        this.dialog.dismiss();
        this.contactsInfo.finish();
    }
}
