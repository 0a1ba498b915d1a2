/*
 * Click handler for the home screen's app2 button: each click starts a market: details intent
 * through the stored StartActivity and leaves that screen open.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of another app of the maker. The store id is a placeholder.
 */
class OpenApp2Listener implements View.OnClickListener{

    final StartActivity activity;

    OpenApp2Listener(StartActivity activity){
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app2")));
	}

}
