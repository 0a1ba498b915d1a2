/*
 * Static first-shown flags, plus a reader for the app's private preferences file that returns an
 * empty string for a missing key.
 */
package com.dordador.trackmycaller;

import android.content.Context;

public class AppPrefs {
    public static boolean firstContactsShown = false;
    public static boolean firstLogShown = false;

    public static String getPreference(Context context, String preference) {
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getString(preference, "");
    }
}
