/*
 * Checks how screens react to connectivity broadcasts. The banner on the list screens shows only
 * while connected and not locked. BookMarkActivity and MoreActivity run a task two seconds after
 * connecting that takes NUMBER_OF_ADD from 1 to 2. A connected broadcast clears
 * SuraView.awaitingNetwork.
 */
package com.jallatix.hefzquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.jallatix.hefzquran.activity.BookMarkActivity;
import com.jallatix.hefzquran.activity.MoreActivity;
import com.jallatix.hefzquran.activity.ParaListActivity;
import com.jallatix.hefzquran.activity.SuraListActivity;
import com.jallatix.hefzquran.activity.SuraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

import utils.PreferenceStore;

/** The connectivity broadcasts: banners, interstitial tasks and NetworkReceiver. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void broadcast(boolean connected) {
        // Builds a Wi-Fi NetworkInfo whose detailed state has the same name as the chosen state,
        // then sends it as the "networkInfo" extra of a CONNECTIVITY_ACTION broadcast.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info));
        // Idling the main looper delivers the broadcast to the registered receivers before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsShowTheBannerOnlyWhileConnectedAndUnlocked() {
        for (Class<? extends Activity> screen : List.of(
                SuraListActivity.class, ParaListActivity.class, BookMarkActivity.class)) {
            // The banner is looked up once and checked after each broadcast, so the same view has
            // to switch between VISIBLE and GONE.
            View banner = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.llAdmov);
            broadcast(true);
            assertEquals(screen.getName(), View.VISIBLE, banner.getVisibility());
            broadcast(false);
            assertEquals(screen.getName(), View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void lockKeepsTheBannerHidden() {
        // Set before the activity is built, so the screen sees the lock from its first setup.
        PreferenceStore.setBoolean(RuntimeEnvironment.getApplication(), "Lock", true);
        View banner = Robolectric.buildActivity(SuraListActivity.class).setup().get().findViewById(R.id.llAdmov);
        broadcast(true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bookmarksAndMoreRunTheirInterstitialTwoSecondsLater() {
        for (Class<? extends Activity> screen : List.of(BookMarkActivity.class, MoreActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            PreferenceStore.setInt(1, activity, "NUMBER_OF_ADD");
            broadcast(true);
            // After 1999 ms the count is still 1, and one more millisecond makes it 2. This pins
            // the delayed task to exactly 2000 ms after the connect broadcast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
            assertEquals(1, PreferenceStore.getInt(activity, "NUMBER_OF_ADD"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(screen.getName(), 2, PreferenceStore.getInt(activity, "NUMBER_OF_ADD"));
        }
    }

    @Test
    public void networkReceiverClearsAwaitingNetworkWhenConnected() {
        SuraView.awaitingNetwork = true;
        // A disconnect must leave the flag set; only a connected broadcast clears it.
        broadcast(false);
        assertTrue(SuraView.awaitingNetwork);
        broadcast(true);
        assertFalse(SuraView.awaitingNetwork);
    }
}
