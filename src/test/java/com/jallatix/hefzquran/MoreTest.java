/*
 * Clicks each row of the More screen and checks the intent it starts, including the fallbacks when
 * no app can handle a market or email intent. It also checks that the featured-app screen moves to
 * a new slot on each visit and opens the store from its image.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatix.hefzquran.activity.FeaturedAppsActivity;
import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.PreferenceStore;

/** The More screen and the featured app it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static Intent click(MoreActivity more, int id) {
        more.findViewById(id).performClick();
        // Returns null when nothing was started.
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsTarget() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Intent feedback = click(more, R.id.llFeedback);
        // Feedback is a send-to intent that carries a mail address as its data.
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@developer.example", feedback.getDataString());
        // Rate opens the store entry for the app's own package, and more apps opens a store
        // search.
        assertEquals("market://details?id=com.jallatix.hefzquran", click(more, R.id.llRate).getDataString());
        assertEquals("market://search?q=pub:Example Developer", click(more, R.id.llMoreApps).getDataString());
        assertEquals(FeaturedAppsActivity.class.getName(),
                click(more, R.id.llFeatureApps).getComponent().getClassName());
        Intent home = click(more, R.id.imvBack);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAMarketApp() {
        String web = "https://play.google.com/store/apps/details?id=com.jallatix.hefzquran";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web address resolves, and it resolves to a made-up browser entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that no activity resolves throws. The
        // market intent therefore fails, and the screen must fall back to the web one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(web, click(more, R.id.llRate).getDataString());
    }

    @Test
    public void feedbackWithoutAnEmailAppLeavesTheScreenOpen() {
        // No activity is registered for the email intent, so the start fails. The screen must
        // neither start anything nor finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertNull(click(more, R.id.llFeedback));
        assertFalse(more.isFinishing());
    }

    @Test
    public void featuredAppTakesTheNextSlotEachVisitAndItsImageOpensTheStore() {
        // Four visits show the slot going 0, 1, 2 and back to 0, so it cycles through three slots
        // and carries over from one visit to the next.
        for (int slot : new int[] {0, 1, 2, 0}) {
            ActivityController<FeaturedAppsActivity> visit = Robolectric.buildActivity(FeaturedAppsActivity.class).setup();
            assertEquals(slot, visit.get().adIndex);
            visit.pause().stop().destroy();
        }
        // A fifth visit, made after the cycle above.
        FeaturedAppsActivity featured = Robolectric.buildActivity(FeaturedAppsActivity.class).setup().get();
        ImageView image = featured.findViewById(R.id.iv_Featued_app);
        assertTrue(image.getDrawable() != null);
        image.performClick();
        assertEquals("market://details?id=com.example.arabicplusbanglaquran",
                shadowOf(featured).getNextStartedActivity().getDataString());
        // A click on the image starts the store and closes the featured screen, leaving VIEW_ADD
        // at 1.
        assertTrue(featured.isFinishing());
        assertEquals(1, PreferenceStore.getInt(featured, "VIEW_ADD"));
    }

    @Test
    public void closeFinishesTheFeaturedApp() {
        FeaturedAppsActivity featured = Robolectric.buildActivity(FeaturedAppsActivity.class).setup().get();
        // The close control is taken as the image's sibling at index 1 in the same parent.
        ViewGroup frame = (ViewGroup) featured.findViewById(R.id.iv_Featued_app).getParent();
        frame.getChildAt(1).performClick();
        assertTrue(featured.isFinishing());
    }
}
