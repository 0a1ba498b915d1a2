/*
 * Robolectric tests for the three search screens. Setting text on an input runs the screen's
 * lookup at once, so each assertion reads the detail text right after setText. The number search
 * needs a four-digit prefix and also shows an operator logo. The ISD and STD screens each search
 * in two modes: a name mode with suggestions, and a code mode that the bystdcode button switches
 * to. The clear button must empty both the input and the result.
 */
package com.dordador.trackmycaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void numberSearchShowsOperatorLocationAndLogo() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.ev_search);
        ImageView logo = (ImageView) screen.findViewById(R.id.image1);

        // Four digits are enough for a lookup; 9810 gives this operator and location.
        input.setText("9810");
        assertEquals("Operator: Bharti Airtel\nLocation: Delhi", text(screen, R.id.tv_callerdetail));
        assertEquals(View.VISIBLE, logo.getVisibility());
        // getCreatedFromResId proves which drawable became the logo background.
        assertEquals(R.drawable.airtel, shadowOf(logo.getBackground()).getCreatedFromResId());

        // Three digits give an empty result, not "Detail Not Available". That message appears only
        // for four unknown digits, as with 1234.
        input.setText("981");
        assertEquals("", text(screen, R.id.tv_callerdetail));
        input.setText("1234");
        assertEquals("Detail Not Available", text(screen, R.id.tv_callerdetail));

        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", text(screen, R.id.tv_callerdetail));
        // Clearing also hides the logo with GONE, so it takes no space.
        assertEquals(View.GONE, logo.getVisibility());
    }

    @Test
    public void isdSearchByCountryAndByCode() {
        ISDSearchActivity screen = Robolectric.buildActivity(ISDSearchActivity.class).setup().get();
        AutoCompleteTextView input = (AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1);
        // The screen opens in country-name mode, shown by the ecountryname caption.
        assertEquals(screen.getString(R.string.ecountryname), text(screen, R.id.tv_searchcp));

        input.setText("Ja");
        // The prefix "Ja" must give exactly two suggestions, with Jamaica first.
        assertEquals(2, input.getAdapter().getCount());
        assertEquals("Jamaica", input.getAdapter().getItem(0));
        input.setText("Japan");
        // The click is faked with a null parent and view, so the listener must work from the
        // position and the text, not from the clicked row.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("ISD Code: 81\nCountry Name: Japan", text(screen, R.id.tv_callerdetail));
        // Picking the second suggestion, Guinea, shows Guinea's code.
        input.setText("Guinea");
        // performCompletion takes the selected row of a shown drop-down, so the popup is opened
        // and the looper idled before row 1 is selected.
        input.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        input.setListSelection(1);
        input.performCompletion();
        assertEquals("ISD Code: 224\nCountry Name: Guinea", text(screen, R.id.tv_callerdetail));
        input.setText("Atlantis");
        assertEquals("Not Found...", text(screen, R.id.tv_callerdetail));

        // In this screen bystdcode switches to code mode: the input is cleared and the caption
        // becomes eisdcode.
        screen.findViewById(R.id.bystdcode).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(screen.getString(R.string.eisdcode), text(screen, R.id.tv_searchcp));
        input.setText("91");
        assertEquals("ISD Code: 91\nCountry Name: India", text(screen, R.id.tv_callerdetail));
        // An unknown code gives the same "Not Found..." as an unknown name.
        input.setText("9999");
        assertEquals("Not Found...", text(screen, R.id.tv_callerdetail));

        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void stdSearchByCityAndByCode() {
        STDSearchActivity screen = Robolectric.buildActivity(STDSearchActivity.class).setup().get();
        AutoCompleteTextView input = (AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1);
        assertEquals(screen.getString(R.string.ecityname), text(screen, R.id.tv_searchcp));

        input.setText("Ahm");
        // With "Ahm", Ahmednagar must be the second of two suggestions.
        assertEquals(2, input.getAdapter().getCount());
        assertEquals("Ahmednagar", input.getAdapter().getItem(1));
        input.setText("Ahmedabad");
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The code is shown without a leading zero, as 79.
        assertEquals("STD Code: 79\nCity Name: Ahmedabad", text(screen, R.id.tv_callerdetail));
        input.setText("Atlantis");
        assertEquals("Not Found...", text(screen, R.id.tv_callerdetail));

        screen.findViewById(R.id.bystdcode).performClick();
        assertEquals(screen.getString(R.string.estdcode), text(screen, R.id.tv_searchcp));
        input.setText("80");
        assertEquals("STD Code: 80\nCity Name: Bengaluru", text(screen, R.id.tv_callerdetail));
        // "0" alone matches no city, so it gives "Not Found...".
        input.setText("0");
        assertEquals("Not Found...", text(screen, R.id.tv_callerdetail));

        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals("", text(screen, R.id.tv_callerdetail));
        assertTrue(input.getText().length() == 0);
    }
}
