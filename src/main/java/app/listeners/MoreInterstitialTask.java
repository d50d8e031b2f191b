package app.listeners;

import com.jallatix.hefzquran.R;
import com.jallatix.hefzquran.activity.MoreActivity;

import utils.PreferenceStore;

/**
 * Requests an interstitial for the ad unit in R.string.interstitial_full_screen and shows it on
 * this activity.
 */
public final class MoreInterstitialTask implements Runnable {
    public final MoreActivity activity;

    public MoreInterstitialTask(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        z1.e.a_2 requestBuilder = new z1.e.a_2();
        z1.e adRequest = new z1.e(requestBuilder);
        String adUnitId = activity.getString(R.string.interstitial_full_screen);
        j2.a_2.b(activity.activity, adUnitId, adRequest, new j2.b_2() {
            @Override
            public void l(z1.j_2 adError) {
                // Nothing to do when the ad fails to load
            }

            @Override
            public void m(Object interstitialAd) {
                ((j2.a_2) interstitialAd).e(activity);
            }
        });
        // Writes 2 under NUMBER_OF_ADD once the request starts, whether or not an ad is later
        // shown.
        PreferenceStore.setInt(2, activity.activity, "NUMBER_OF_ADD");
    }
}
