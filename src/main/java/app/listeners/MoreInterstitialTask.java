/*
 * Runnable that starts loading a full-screen interstitial ad for MoreActivity and shows the ad on
 * that activity once it loads. A failed load is ignored. Right after starting the load, run calls
 * PreferenceStore.setInt with 2 and the key NUMBER_OF_ADD, without waiting for the load to finish.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jallatix.hefzquran.R;
import com.jallatix.hefzquran.activity.MoreActivity;

import utils.PreferenceStore;

public final class MoreInterstitialTask implements Runnable {
    public final MoreActivity activity;

    public MoreInterstitialTask(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.interstitial_full_screen);
        InterstitialAd.load(activity.activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Nothing to do when the ad fails to load
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }
        });
        // This runs as soon as the load is queued, so it happens whatever the ad's outcome.
        PreferenceStore.setInt(2, activity.activity, "NUMBER_OF_ADD");
    }
}
