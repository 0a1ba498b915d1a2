/*
 * Starts a caller lookup in SearchActivity as the number is typed; only onTextChanged does any
 * work.
 */
package com.dordador.trackmycaller;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher{

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		/******************* check caller detail From Database ***********************************/

		int numLength = activity.numberInput.getText().toString().length();
		// Only an input of exactly four characters queries, e.g. "9876". A fifth character neither
		// queries nor clears. Going below four clears the result text but leaves the logo as it
		// was.
		if (numLength == 4) {
			activity.mobileNumber = activity.numberInput.getText().toString();
			activity.lookupCallerDetail();
		}else if(numLength<4){
			activity.detailView.setText("");
		}

	}

}
