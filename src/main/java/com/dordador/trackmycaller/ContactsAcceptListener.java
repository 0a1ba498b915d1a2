/*
 * Accept-button handler for a dialog on the contacts screen. It saves isFirstContacts as "false",
 * closes the dialog and starts a ContactsLoadTask that fills the contacts list.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ContactsAcceptListener implements View.OnClickListener {
    private final Dialog dialog;
    final MyContactsInfo contactsInfo;

    ContactsAcceptListener(MyContactsInfo contactsInfo, Dialog dialog) {
        this.contactsInfo = contactsInfo;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = this.contactsInfo.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("isFirstContacts", "false");
        editor.commit();
        this.dialog.dismiss();
        // A new task is built each time because an AsyncTask instance can run only once.
        new ContactsLoadTask(this.contactsInfo).execute();
    }
}
