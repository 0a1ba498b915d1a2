/*
 * Dialog that only holds the StartActivity it belongs to; the context and theme style pass
 * unchanged to Dialog.
 */
package com.dordador.trackmycaller;

import android.app.Dialog;
import android.content.Context;

class RateDialog extends Dialog {

    final StartActivity activity;

    RateDialog(final StartActivity activity, final Context context, final int style){
        super(context, style);
        this.activity = activity;
    }


}
