/*
 * Click handler for the home screen's more button: each click starts a market: search intent
 * through the stored StartActivity, which the launch test expects to stay open.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the maker's listing in the store. The publisher name is a placeholder.
 */
class OpenMoreListener implements View.OnClickListener{

    final StartActivity activity;

    OpenMoreListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example")));
	}

}
