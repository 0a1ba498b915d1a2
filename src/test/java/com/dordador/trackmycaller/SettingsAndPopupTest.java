/*
 * Robolectric tests for the settings screen and the call popup. The settings screen writes through
 * AppPrefs, which the tests read back and which a new settings screen restores. The popup is a
 * custom Toast shown by a receiver when a phone-state or outgoing-call broadcast arrives. It
 * appears only after the caller-display toggle is turned on, and it uses the saved position and
 * the operator and location found from the number.
 */
package com.dordador.trackmycaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPopupTest {

    private static SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String pref(String key) {
        // Reads the same application-wide store that the settings screen writes, so values stay
        // until the test ends.
        return AppPrefs.getPreference(RuntimeEnvironment.getApplication(), key);
    }

    private static CompoundButton toggle(Activity settings) {
        return (CompoundButton) settings.findViewById(R.id.toggleButton1);
    }

    private static void broadcast(Intent intent) {
        // sendBroadcast only queues delivery; idling the main looper runs the receiver, so the
        // toast exists before the assertions.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent ringing(String number) {
        // RINGING plus an incoming number is the only phone state expected to show a popup.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreSavedAndRestored() {
        SettingActivity settings = openSettings();
        // Opening the settings stores the logo option as "true", while caller display starts off.
        assertEquals("true", pref("ChkTMOperatorLogo"));
        assertFalse(toggle(settings).isChecked());

        toggle(settings).performClick();
        assertEquals("true", pref("ChkTMCallerDsc"));
        settings.findViewById(R.id.middle).performClick();
        assertEquals("Middle", pref("NotificationPosition"));

        // A new settings screen must show the saved toggle and position again.
        settings = openSettings();
        assertTrue(toggle(settings).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.middle)).isChecked());

        toggle(settings).performClick();
        assertEquals("false", pref("ChkTMCallerDsc"));
        // Turning the toggle off also shows this toast.
        assertEquals("Caller Information deactivated", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle(openSettings()).isChecked());
    }

    @Test
    public void popupShowsCallerDetailsOnIncomingAndOutgoingCalls() {
        SettingActivity settings = openSettings();
        toggle(settings).performClick();
        // Bottom is chosen so that gravity can be checked below.
        settings.findViewById(R.id.bottom).performClick();

        broadcast(ringing("+919811012345"));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Call from +919811012345", text(toast.getView(), R.id.text1));
        assertEquals("Operator: Vodafone\nLocation: Delhi", text(toast.getView(), R.id.text2));
        // The bottom position maps to BOTTOM | CENTER_HORIZONTAL.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        ImageView logo = (ImageView) toast.getView().findViewById(R.id.image1);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(R.drawable.vodafone, shadowOf(logo.getBackground()).getCreatedFromResId());

        // Outgoing calls come from ACTION_NEW_OUTGOING_CALL with EXTRA_PHONE_NUMBER, not from the
        // phone-state extras.
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9848012345"));
        toast = ShadowToast.getLatestToast();
        assertEquals("Calliing to 9848012345", text(toast.getView(), R.id.text1));
        // The 9848 prefix is expected to give IDEA in Andhra Pradesh.
        assertEquals("Operator: IDEA\nLocation: Andhra Pradesh", text(toast.getView(), R.id.text2));
    }

    @Test
    public void popupShowsNothingWhenOffOrUnknown() {
        // With caller display at its default, off, a known number shows no popup.
        broadcast(ringing("9811012345"));
        assertEquals(0, ShadowToast.shownToastCount());

        toggle(openSettings()).performClick();
        // Turning the toggle on may show its own toast, so the count is reset to cover only the
        // broadcasts.
        ShadowToast.reset();
        // An unknown prefix, a three-digit number and the IDLE state each must show nothing.
        broadcast(ringing("1234567890"));
        broadcast(ringing("100"));
        broadcast(ringing("9811012345").putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
