/*
 * Builds the sura and para list screens and checks the row counts and some row texts. It then taps
 * a row with real touch events and follows the started intent into the reader to see which page
 * opens.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallatix.hefzquran.activity.ParaListActivity;
import com.jallatix.hefzquran.activity.SuraListActivity;
import com.jallatix.hefzquran.activity.SuraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sura and para lists: their rows, and a tap that opens the reader. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void suraListShowsEverySuraAndATapOpensItsFirstPage() {
        SuraListActivity list = Robolectric.buildActivity(SuraListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(114, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Al-Fatihah (الفاتحة)", text(first, R.id.tvName));
        assertEquals("1", text(first, R.id.tvNumber));
        assertEquals("Meccan : 7 verses", text(first, R.id.tvTotal));
        assertEquals("50", text(rows.getLayoutManager().findViewByPosition(2), R.id.tvAmount));

        // Tapping adapter position 2 sends suraNumber "2", and the reader opens at 612 - 52 = 560.
        Intent opened = tap(list, rows, 2);
        assertEquals("2", opened.getStringExtra("suraNumber"));
        assertEquals(612 - 52, pagerPosition(opened));
    }

    @Test
    public void paraListShowsThirtyParasAndATapOpensItsFirstPage() {
        ParaListActivity list = Robolectric.buildActivity(ParaListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(30, rows.getAdapter().getItemCount());
        View second = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("Sayaqul (سيقول)", text(second, R.id.tvName));
        assertEquals("22", text(second, R.id.tvAmount));
        // Para rows hide the total line that sura rows fill in.
        assertEquals(View.GONE, second.findViewById(R.id.tvTotal).getVisibility());

        Intent opened = tap(list, rows, 1);
        // The tap sends pageNumber "24", and the reader opens at exactly 612 - 24 = 588.
        assertEquals("24", opened.getStringExtra("pageNumber"));
        assertEquals(612 - 24, pagerPosition(opened));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity list, RecyclerView rows, int position) {
        View row = rows.getLayoutManager().findViewByPosition(position);
        // The tap lands on the row's centre. getX and getY are relative to the RecyclerView, the
        // same frame that its dispatchTouchEvent expects.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, well under the long-press timeout, so a tap detector reads
        // the pair as a single tap.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(list).getNextStartedActivity();
    }

    private static int pagerPosition(Intent opened) {
        SuraView reader = Robolectric.buildActivity(SuraView.class, opened).setup().get();
        return ((ViewPager) reader.findViewById(R.id.vpSuraView)).getCurrentItem();
    }
}
