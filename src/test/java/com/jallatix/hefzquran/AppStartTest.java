/*
 * Starts the app the way a launcher would and checks the home screen. Each of its five buttons
 * must open its own screen. With a saved session, the resume dialog either stays on the home
 * screen or opens the reader at the saved page.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallatix.hefzquran.activity.BookMarkActivity;
import com.jallatix.hefzquran.activity.GotoPageActivity;
import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.MoreActivity;
import com.jallatix.hefzquran.activity.ParaListActivity;
import com.jallatix.hefzquran.activity.SuraListActivity;
import com.jallatix.hefzquran.activity.SuraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import utils.PreferenceStore;

/** The start: the launcher activity of the manifest, the home screen and its resume dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** The README's start command: launches the app as a phone would and saves target/home.png. */
    @Test
    public void launcherOpensHomeWhoseButtonsOpenEachScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry decides the activity class. That class is loaded by name
        // and must turn out to be MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(MainActivity.class, home.getClass());
        View screen = home.getWindow().getDecorView();
        // Drawing the decor view into a bitmap needs real rendering, which the class's NATIVE
        // graphics mode supplies. The file write fails if the target directory does not exist.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        int[] buttons = {R.id.Surah, R.id.index, R.id.gotoPageButton, R.id.bookmarksButton, R.id.aboutUs};
        Class<?>[] screens = {SuraListActivity.class, ParaListActivity.class, GotoPageActivity.class,
                BookMarkActivity.class, MoreActivity.class};
        // buttons and screens are parallel arrays. getNextStartedActivity takes each started
        // intent off the queue, so every click is checked against its own start.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void resumeDialogYesOpensSavedPageAndNoStaysHome() {
        Context app = RuntimeEnvironment.getApplication();
        // These two saved values make MainActivity ask about resuming while it is being set up.
        PreferenceStore.setBoolean(app, "BACK_PREVIOUS", true);
        PreferenceStore.setInt(100, app, "PREVIOUS_PAGE_NUMBER");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to continue previous session?",
                shadowOf(dialog).getMessage().toString());
        // No sets previousSessionFlag to "NO" and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NO", MainActivity.previousSessionFlag);
        assertNull(shadowOf(home).getNextStartedActivity());

        // A fresh MainActivity shows the dialog again, this time for the Yes path.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        SuraView reader = Robolectric.buildActivity(SuraView.class, opened).setup().get();
        // The saved page 100 maps to pager position 610 + 2 - 100 = 512.
        assertEquals(610 + 2 - 100, ((ViewPager) reader.findViewById(R.id.vpSuraView)).getCurrentItem());
    }
}
