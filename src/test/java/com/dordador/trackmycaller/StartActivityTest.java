/*
 * Robolectric tests for the home screen, started through the launcher intent that the manifest
 * declares. One test checks which screen or store intent each button starts. The others drive the
 * back key: with a network the rating prompt appears, and ok, no and never each finish the home
 * screen; never is remembered, so a later launch skips the prompt. Without a network, back
 * finishes the screen at once.
 */
package com.dordador.trackmycaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the activity that the manifest names as the launcher, the way Android does. */
    private StartActivity launch() throws Exception {
        // Fails here if the manifest's launcher is not StartActivity, before any screen is built.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (StartActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent this click started, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Dialog back(StartActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a prompt from an earlier launch, so only a dialog still
        // showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void homeScreenOpensEveryScreenAndStorePage() throws Exception {
        StartActivity home = launch();
        // The banner must inflate from the layout as the ads AdView class.
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        // ids and screens are matched by index and must stay in the same order.
        int[] ids = { R.id.log, R.id.search, R.id.searchisd, R.id.searchstd, R.id.contacts, R.id.options };
        Class<?>[] screens = { MyCallLogs.class, SearchActivity.class, ISDSearchActivity.class,
                STDSearchActivity.class, MyContactsInfo.class, SettingActivity.class };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(home, ids[i]).getComponent().getClassName());
        }
        for (int id : new int[] { R.id.app1, R.id.app2, R.id.more }) {
            Intent store = click(home, id);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market", store.getData().getScheme());
        }
        // None of these clicks may finish the home screen.
        assertFalse(home.isFinishing());
    }

    @Test
    public void backWithNetworkAsksForRating() throws Exception {
        StartActivity home = launch();
        // Robolectric starts with an active network, so back shows the prompt; ok opens this app's
        // own store page.
        back(home).findViewById(R.id.ok).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.dordador.trackmycaller", rate.getDataString());
        assertTrue(home.isFinishing());

        home = launch();
        // No finishes the screen but leaves the prompt enabled, as the next launch proves.
        back(home).findViewById(R.id.no).performClick();
        assertTrue(home.isFinishing());

        home = launch();
        Dialog dialog = back(home);
        assertNotNull("no asks again next time", dialog);
        dialog.findViewById(R.id.never).performClick();
        assertTrue(home.isFinishing());

        home = launch();
        // Never must have been stored, so back now finishes the screen with no dialog.
        assertNull("after never, no prompt", back(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithoutNetworkCloses() throws Exception {
        StartActivity home = launch();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes back skip the prompt.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(back(home));
        assertTrue(home.isFinishing());
    }
}
