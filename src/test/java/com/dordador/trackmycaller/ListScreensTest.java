/*
 * Robolectric tests for the call-log and contacts screens. Each test registers a provider that
 * serves fixed rows and starts the screen, then answers its first-visit dialog. It then waits for
 * the background load and checks how each row is shown, including the operator and location that
 * the app derives from the number. Preferences that one screen writes stay in place for a later
 * screen started in the same test, and the last test checks that a decline finishes the screen
 * without loading anything.
 */
package com.dordador.trackmycaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** The host's provider rows: answers every query with a fresh cursor over the given rows. */
    static class RowsProvider extends ContentProvider {
        /**
         * Column names must match the app's cursor reads, since MatrixCursor looks columns up by
         * these names.
         */
        final String[] columns;
        final Object[][] rows;

        RowsProvider(String[] columns, Object[]... rows) {
            this.columns = columns;
            this.rows = rows;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored, so any filtering or ordering the tests
         * see is done by the app itself. A new cursor is built on each call, so a second screen in
         * the same test reads the rows from the start.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Lets the background load finish and its result reach the main thread, then checks that its rows are laid out. */
    private static ListAdapter awaitList(ListView list) throws InterruptedException {
        // Polls for at most 500 × 10 ms, about five seconds. The sleep gives the loading thread
        // time to run, and idle runs whatever it posted to the main looper; the loop ends as soon
        // as an adapter is set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the list was loaded", list.getAdapter());
        // One more idle lets the ListView lay out its children. Child count equals adapter count
        // only while every row fits on screen, which holds for the one or two rows used here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rows on screen", list.getAdapter().getCount(), list.getChildCount());
        return list.getAdapter();
    }

    private static String row(ListAdapter adapter, int position, ListView list, int id) {
        // A null convertView makes the adapter inflate a fresh row, so the check does not depend
        // on which children are on screen.
        View row = adapter.getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clickDialog(int id) {
        // The latest dialog is the first-visit prompt the screen just showed; its buttons are
        // button_ok and button_can.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    private static String pref(Activity activity, String key) {
        // Mode 0 is MODE_PRIVATE. A missing key gives null, so an assertion against "true" or
        // "false" fails clearly.
        return activity.getSharedPreferences(StartActivity.prefsName, 0).getString(key, null);
    }

    @Test
    public void callLogListsCallsWithOperatorAndLocation() throws Exception {
        // The expected date and time below are formatted from this same instant with the app's
        // patterns, so they match whatever time zone the tests run in.
        long when = 1700000000000L;
        // CallLog types 1, 2 and 3 are incoming, outgoing and missed. The names cover the three
        // cases: set, null and empty.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new RowsProvider(
                new String[] { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                        CallLog.Calls.DATE, CallLog.Calls.DURATION },
                new Object[] { "+919810012345", "Asha", 1, when, 65 },
                new Object[] { "12345", null, 1, when, 5 },
                new Object[] { "9820012345", null, 2, when, 10 },
                new Object[] { "09811012345", "", 3, when, 0 }));

        MyCallLogs screen = Robolectric.buildActivity(MyCallLogs.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lview_calltype);
        // Accepting the prompt must store isFirstLog as "false" before any rows are checked.
        clickDialog(R.id.button_ok);
        assertEquals("false", pref(screen, "isFirstLog"));

        ListAdapter incoming = awaitList(list);
        // Two rows are incoming, but only the one with a ten-digit number is expected; the
        // five-digit 12345 row is left out.
        assertEquals(1, incoming.getCount());
        // A cached name gives "name( number )". The missed row's empty name gives the bare number.
        assertEquals("Asha( +919810012345 )", row(incoming, 0, list, R.id.CallNumber));
        assertEquals(new SimpleDateFormat("MMM dd").format(new Date(when)), row(incoming, 0, list, R.id.CallDate));
        assertEquals(new SimpleDateFormat("H:mm").format(new Date(when)), row(incoming, 0, list, R.id.CallTime));
        // Duration 65 stays in seconds as "65s" and is not split into minutes.
        assertEquals("65s", row(incoming, 0, list, R.id.CallDuration));
        // +919810012345 is expected to match the same 9810 prefix as the number search, which
        // gives Bharti Airtel and Delhi.
        assertEquals("Bharti Airtel", row(incoming, 0, list, R.id.CallOperator));
        assertEquals("Delhi", row(incoming, 0, list, R.id.CallLocation));

        // The filter buttons are read right after the click without waiting, so switching tabs
        // must not start another background load.
        screen.findViewById(R.id.missed).performClick();
        ListAdapter missed = list.getAdapter();
        assertEquals(1, missed.getCount());
        assertEquals("09811012345", row(missed, 0, list, R.id.CallNumber));
        // 09811012345 keeps its leading 0 on screen yet is expected to resolve through 9811 to
        // Vodafone.
        assertEquals("Vodafone", row(missed, 0, list, R.id.CallOperator));
        screen.findViewById(R.id.outgoing).performClick();
        assertEquals("Mumbai", row(list.getAdapter(), 0, list, R.id.CallLocation));

        // A later visit loads at once, without the dialog.
        MyCallLogs again = Robolectric.buildActivity(MyCallLogs.class).setup().get();
        // isFirstLog is already "false", so the second screen loads without the dialog and again
        // starts on the single incoming row.
        assertEquals(1, awaitList((ListView) again.findViewById(R.id.lview_calltype)).getCount());
    }

    @Test
    public void contactsListSortedByNameWithOperatorAndLocation() throws Exception {
        // The rows come in the order Zed, Office, Asha. The expected list is sorted Asha, Zed, and
        // Office's 12345 is dropped.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new RowsProvider(
                new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
                new Object[] { "Zed", "9845012345" },
                new Object[] { "Office", "12345" },
                new Object[] { "Asha", "+91 98200 12345" }));

        MyContactsInfo screen = Robolectric.buildActivity(MyContactsInfo.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        clickDialog(R.id.button_ok);
        assertEquals("false", pref(screen, "isFirstContacts"));

        ListAdapter contacts = awaitList(list);
        assertEquals(2, contacts.getCount());
        // The number is shown with its spaces and +91, yet it still resolves through 9820 to
        // Vodafone and Mumbai.
        assertEquals("Asha( +91 98200 12345 )", row(contacts, 0, list, R.id.CallNumber));
        assertEquals("Vodafone", row(contacts, 0, list, R.id.CallOperator));
        assertEquals("Mumbai", row(contacts, 0, list, R.id.CallLocation));
        assertEquals("Zed( 9845012345 )", row(contacts, 1, list, R.id.CallNumber));
        assertEquals("Karnataka", row(contacts, 1, list, R.id.CallLocation));
    }

    @Test
    public void declineClosesWithoutLoading() {
        // The decline path: button_can must finish the screen and leave the first-visit flag at
        // "true".
        MyCallLogs log = Robolectric.buildActivity(MyCallLogs.class).setup().get();
        clickDialog(R.id.button_can);
        assertTrue(log.isFinishing());
        assertEquals("true", pref(log, "isFirstLog"));
        // A null adapter shows that no load was started.
        assertNull(((ListView) log.findViewById(R.id.lview_calltype)).getAdapter());

        MyContactsInfo contacts = Robolectric.buildActivity(MyContactsInfo.class).setup().get();
        clickDialog(R.id.button_can);
        assertTrue(contacts.isFinishing());
        assertEquals("true", pref(contacts, "isFirstContacts"));
    }
}
