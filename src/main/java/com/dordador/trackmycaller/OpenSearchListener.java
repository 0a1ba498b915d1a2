/*
 * Click handler that starts SearchActivity from StartActivity, which attaches it to its search
 * view in onCreate.
 */
package com.dordador.trackmycaller;

import android.content.Intent;
import android.view.View;

class OpenSearchListener implements View.OnClickListener{

    final StartActivity activity ;

    OpenSearchListener(StartActivity activity){
        this.activity =activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}

}
