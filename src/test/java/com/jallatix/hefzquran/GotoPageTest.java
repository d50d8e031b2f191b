/*
 * Drives the go-to-page form through its two fields and its button, then builds the reader from
 * the started intent to see where the pager lands. Wrong input must start nothing and show a toast
 * that names the problem.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.jallatix.hefzquran.activity.GotoPageActivity;
import com.jallatix.hefzquran.activity.SuraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;

/** Go to page: a page alone, a para and a page within it, and the toasts for wrong input. */
@RunWith(RobolectricTestRunner.class)
public class GotoPageTest {

    private static Intent go(GotoPageActivity form, String para, String page) {
        ((EditText) form.findViewById(R.id.paraNo)).setText(para);
        ((EditText) form.findViewById(R.id.PageNo)).setText(page);
        form.findViewById(R.id.gotoPageButton).performClick();
        // Returns null when the click started no activity.
        return shadowOf(form).getNextStartedActivity();
    }

    private static int pagerPosition(Intent opened) {
        SuraView reader = Robolectric.buildActivity(SuraView.class, opened).setup().get();
        return ((ViewPager) reader.findViewById(R.id.vpSuraView)).getCurrentItem();
    }

    @Test
    public void pageAloneOrParaAndPageOpenTheReaderThere() {
        GotoPageActivity form = Robolectric.buildActivity(GotoPageActivity.class).setup().get();
        Intent opened = go(form, "", "10");
        // A page given alone is saved with 2 added, so 10 becomes 12 and the reader opens at 612 -
        // 12 = 600.
        assertEquals(12, PreferenceStore.getInt(form, "PREVIOUS_PAGE_NUMBER"));
        assertEquals(612 - 12, pagerPosition(opened));

        opened = go(form, "2", "5");
        // Para 2, page 5 sends "26" in the intent, and the reader lands two pages further on, at
        // 612 - 28 = 584.
        assertEquals("26", opened.getStringExtra("pageNumber"));
        assertEquals(612 - 28, pagerPosition(opened));

        // Page 21, the last page of para 1, is accepted and sent as it is.
        opened = go(form, "1", "21");
        assertEquals("21", opened.getStringExtra("pageNumber"));
        assertEquals(612 - 23, pagerPosition(opened));
    }

    @Test
    public void eachWrongInputGetsItsOwnToast() {
        GotoPageActivity form = Robolectric.buildActivity(GotoPageActivity.class).setup().get();
        // Each row holds a para, a page and the expected toast. The limits covered are an empty
        // form, a missing page, a page over 610, a para over 30 and a page past the para's own
        // count (21 for para 1, 20 for para 2).
        String[][] cases = {
                {"", "", "Sorry! Insert para and page number"},
                {"3", "", "Sorry! Insert page number"},
                {"", "611", "Sorry! Page number less than 610"},
                {"31", "1", "Check activity_paralist number. Enter 1-30."},
                {"1", "26", "Check page number. Enter 1-21"},
                {"1", "22", "Check page number. Enter 1-21"},
                {"2", "21", "Check page number. Enter 1-20"},
        };
        for (String[] wrong : cases) {
            // The same form is reused for every case, and no click may start an activity.
            assertNull(go(form, wrong[0], wrong[1]));
            assertEquals(wrong[2], ShadowToast.getTextOfLatestToast());
        }
    }
}
