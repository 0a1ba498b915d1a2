/*
 * AsyncTask that shows a progress dialog, loads contacts through MyContactsInfo.loadContacts, then
 * binds a ContactsAdapter over its contacts list and dismisses the dialog. onPreExecute and
 * onPostExecute run on the UI thread, while doInBackground does only the load.
 */
package com.dordador.trackmycaller;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ContactsLoadTask extends AsyncTask<Void, Void, Void> {
    final MyContactsInfo contactsInfo;

    ContactsLoadTask(MyContactsInfo contactsInfo) {
        this.contactsInfo = contactsInfo;
    }

    /**
     * Called from doInBackground; it returns null because the Void result carries nothing.
     */
    protected Void loadContacts(Void... arg0) {
        this.contactsInfo.loadContacts();
        return null;
    }

    protected void showContacts(Void dummy) {
        this.contactsInfo.lv.setAdapter(new ContactsAdapter(this.contactsInfo, R.layout.alluser_row, this.contactsInfo.contacts));
        if (this.contactsInfo.progressDialog != null) {
            this.contactsInfo.progressDialog.dismiss();
            this.contactsInfo.progressDialog.cancel();
        }
    }

    protected Void doInBackground(Void... arg0) {
        return loadContacts(arg0);
    }

    protected void onPostExecute(Void result) {
        showContacts(result);
    }

    protected void onPreExecute() {
        this.contactsInfo.progressDialog = ProgressDialog.show(this.contactsInfo, "", "Loading...", true);
    }
}
