/*
 * Opens SuraView from hand-built intents and checks where the pager starts. It checks that the
 * page on screen is saved on back and on stop, and that a long press bookmarks that page. It then
 * checks the bookmark list's labels, order, reopening, back navigation and delete confirmation,
 * all through PreferenceStore.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallatix.hefzquran.activity.BookMarkActivity;
import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.SuraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;

/** The reader, adding a bookmark from it, and the bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * All tests read and seed preferences through the application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static Intent open(String sura, String para, String page) {
        // Each test fills one of the three extras and sets the others to "-1" or "0".
        return new Intent(RuntimeEnvironment.getApplication(), SuraView.class)
                .putExtra("suraNumber", sura).putExtra("paraNumber", para).putExtra("pageNumber", page);
    }

    @Test
    public void readerOpensAtSuraPageAndSavesThePageOnScreenOnBack() {
        SuraView reader = Robolectric.buildActivity(SuraView.class, open("2", "-1", "0")).setup().get();
        ViewPager pages = reader.findViewById(R.id.vpSuraView);
        // Sura 2 opens at position 612 - 52 = 560, and the adapter holds 610 pages.
        assertEquals(612 - 52, pages.getCurrentItem());
        assertEquals(610, pages.getAdapter().getCount());
        // Opening the reader already marks that a session can be resumed.
        assertTrue(PreferenceStore.getBoolean(app, "BACK_PREVIOUS"));

        pages.setCurrentItem(612 - 53);
        // On back, position 559 saves page 612 - 559 = 53.
        reader.onBackPressed();
        assertEquals(53, PreferenceStore.getInt(app, "PREVIOUS_PAGE_NUMBER"));
    }

    @Test
    public void readerSavesThePageOnScreenWhenStopped() {
        ActivityController<SuraView> reader = Robolectric.buildActivity(SuraView.class, open("-1", "-1", "10")).setup();
        ViewPager pages = reader.get().findViewById(R.id.vpSuraView);
        // A page given alone opens two pages further on: page 10 opens at 612 - 12.
        assertEquals(612 - 12, pages.getCurrentItem());
        pages.setCurrentItem(612 - 14);
        // Stopping without pressing back also saves the page: position 598 gives page 14.
        reader.pause().stop();
        assertEquals(14, PreferenceStore.getInt(app, "PREVIOUS_PAGE_NUMBER"));
    }

    @Test
    public void longPressAddsThePageOnScreenAndTheBookmarkListReopensAndDeletesIt() {
        SuraView reader = Robolectric.buildActivity(SuraView.class, open("2", "-1", "0")).setup().get();
        ViewPager pages = reader.findViewById(R.id.vpSuraView);
        // Jumps without animation, then idles so the pager lays out the pages around 559 before
        // the long press.
        pages.setCurrentItem(612 - 53, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The pager lays its pages side by side and scrolls them, so the page on screen is the
            // child whose left edge equals the scroll offset.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performLongClick();
            }
        }
        // Item 0 is the only menu entry, "Add to bookmark". Its handler stores the entry, and
        // SuraView then shows the toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Page:53 Successfully added to bookmark list.", ShadowToast.getTextOfLatestToast());
        String stored = PreferenceStore.getBookmarks(app);
        // The new entry starts with page 53, the page on screen, followed by an underscore and the
        // date.
        assertTrue(stored, stored.startsWith("[\"53_"));

        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TextView row = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvPageNumber);
        // Page 53 shows as sura Aal-E-Imran, para 3, page 10, followed by a newline and the date.
        assertTrue(row.getText().toString(), row.getText().toString().startsWith("Aal-E-Imran Para: 3, Page: 10\n"));

        row.performClick();
        Intent reopened = shadowOf(list).getNextStartedActivity();
        SuraView again = Robolectric.buildActivity(SuraView.class, reopened).setup().get();
        // Clicking the row reopens the reader at the same position, 559.
        assertEquals(612 - 53, ((ViewPager) again.findViewById(R.id.vpSuraView)).getCurrentItem());

        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.imvIconDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the delete empties the adapter and the stored list, which is written back as
        // an empty JSON array.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("[]", PreferenceStore.getBookmarks(app));
    }

    @Test
    public void bookmarkListShowsNewestFirstWithSuraParaAndPage() {
        // Entries are stored oldest first, and the list must show them newest first.
        PreferenceStore.setStringValue(app, "DATE_PAGE_BOOKMARK_LIST", "[\"12_D1\",\"52_D2\"]");
        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Page 52 shows as page 9 of para 3 and page 12 as page 9 of para 1, each with its date
        // text after a newline.
        assertEquals("Aal-E-Imran Para: 3, Page: 9\nD2", label(rows, 0));
        assertEquals("Al-Baqarah Para: 1, Page: 9\nD1", label(rows, 1));

        list.onBackPressed();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared as a whole, so no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void deleteAsksAndNoKeepsTheBookmark() {
        PreferenceStore.setStringValue(app, "DATE_PAGE_BOOKMARK_LIST", "[\"12_D1\"]");
        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.imvIconDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you sure to delete this bookmark?", shadowOf(ask).getMessage().toString());
        // No must leave both the row and the stored JSON unchanged.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("[\"12_D1\"]", PreferenceStore.getBookmarks(app));
    }

    private static String label(RecyclerView rows, int position) {
        View row = rows.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tvPageNumber)).getText().toString();
    }
}
