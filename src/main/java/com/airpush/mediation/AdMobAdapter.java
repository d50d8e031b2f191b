/*
 * Bridges AdMob custom-event mediation to the AirPush SDK for both banner and interstitial ads.
 * Each request reads credentials from AdMob's server parameter and pushes them into AirPush
 * through a reflective call. It then asks an AirPush creator to load a creative and turns the
 * loader callbacks into AdMob listener calls. Banners are rendered at once into a container handed
 * to AdMob, while interstitials are kept in the creative field until showInterstitial launches the
 * full-screen activity. The ctx, interstitialListener and creative fields carry state from
 * requestInterstitialAd to showInterstitial, so showing needs a successful load first.
 */
package com.airpush.mediation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.airpush.AirPush;
import com.airpush.injector.internal.InlineBannerAdCreator;
import com.airpush.injector.internal.InterstitialAdCreator;
import com.airpush.injector.internal.activity.AirPushActivity;
import com.airpush.injector.internal.ads.types.mraid.MraidCreative;
import com.airpush.injector.internal.ads.types.mraid.fullscreen.InterstitialActivityController;
import com.airpush.injector.internal.common.AirPushView;
import com.airpush.injector.internal.common.AirPushViewContainer;
import com.airpush.injector.internal.common.Logger;
import com.airpush.injector.internal.parser.Delay;
import com.airpush.injector.internal.parser.ICreative;
import com.airpush.injector.internal.skeleton.AdLoader;
import com.airpush.injector.internal.skeleton.IAirPushViewEventsListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobAdapter implements CustomEventBanner, CustomEventInterstitial {

    /**
     * Context of the latest request, shared by both paths; showInterstitial uses it to start the
     * ad activity.
     */
    private Context ctx;
    /**
     * Set by requestInterstitialAd and read later by the message handler that showInterstitial
     * builds.
     */
    private CustomEventInterstitialListener interstitialListener;
    /**
     * Assigned only when the interstitial loader delivers a creative, by a cast from ICreative, so
     * the loader is expected to hand back an MraidCreative.
     */
    private MraidCreative creative;

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Loads and shows a banner in one pass: the container is reported to AdMob first, and the
     * creative is drawn into it afterwards on the main thread.
     */
    @Override
    public void requestBannerAd(Context ctx, final CustomEventBannerListener customEventBannerListener,
                                String s, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {
        // Stored in the shared field, but the banner callbacks below capture the parameter, not
        // this field.
        this.ctx = ctx;
        String apiKey;
        String appKey;
        try {
            // The server parameter must be a JSON object holding "apiKey" and "appId". If it
            // cannot be parsed or lacks either key, AdMob gets ERROR_CODE_INVALID_REQUEST and the
            // method returns.
            JSONObject params = new JSONObject(s);
            apiKey = getApiKeyFromJson(params);
            appKey = getAppIdFromJson(params);
        } catch (JSONException e) {
            Logger.logPublicMessage("Wrong Airpush request params: " + s);
            customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        // getDeclaredMethod plus setAccessible reaches changeCredentials even if it is not public,
        // and the null receiver means it is invoked as a static method. Any failure is only logged
        // and the ad load still goes ahead.
        try {
            Method method = AirPush.class.getDeclaredMethod("changeCredentials", String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, apiKey, appKey);
        } catch (Exception e) {
            Logger.logCriticalError(e);
        }

        // Kept final so the loader callback can call showInContainer on this same creator.
        final InlineBannerAdCreator adCreator = new InlineBannerAdCreator(ctx);

        adCreator.loadCreative(new AdLoader.IAdLoaderListener() {
            @Override
            public void onCreative(final ICreative creative) {
                // AdMob receives the container through onAdLoaded before any content has been
                // drawn into it.
                final AirPushViewContainer container = new AirPushView(ctx);
                customEventBannerListener.onAdLoaded(container);

                // Rendering and onAdOpened are posted to the main looper, so they run on the main
                // thread whichever thread delivered onCreative.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adCreator.showInContainer(container, creative, new IAirPushViewEventsListener() {
                                    @Override
                                    public boolean onFullyLoaded() {
                                        return true;
                                    }

                                    @Override
                                    public void onClose() {
                                        customEventBannerListener.onAdClosed();
                                    }

                                    @Override
                                    public void onClick() {
                                        customEventBannerListener.onAdClicked();
                                        customEventBannerListener.onAdLeftApplication();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                                    }
                                }

                        );
                        // Sent as soon as showInContainer returns, not when the creative reports
                        // that it has fully loaded.
                        customEventBannerListener.onAdOpened();
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }

            // A delay from the loader means no ad for now, and AdMob is told so.
            @Override
            public void onDelay(Delay delay) {
                customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Only loads the interstitial; nothing appears on screen until AdMob calls showInterstitial.
     */
    @Override
    public void requestInterstitialAd(Context ctx, CustomEventInterstitialListener interstitialListener,
                                      String s, MediationAdRequest mediationAdRequest, Bundle bundle) {
        // Both values are kept in fields because showInterstitial and its handler run later,
        // outside this call.
        this.ctx = ctx;
        this.interstitialListener = interstitialListener;

        String apiKey;
        String appKey;
        try {
            // Parsed as in the banner path, so malformed JSON or a missing key ends the request
            // with ERROR_CODE_INVALID_REQUEST.
            JSONObject params = new JSONObject(s);
            apiKey = getApiKeyFromJson(params);
            appKey = getAppIdFromJson(params);
        } catch (JSONException e) {
            Logger.logPublicMessage("Wrong Airpush request params: " + s);
            interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        // Same reflective credential switch as the banner path; failures are logged and loading
        // continues.
        try {
            Method method = AirPush.class.getDeclaredMethod("changeCredentials", String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, apiKey, appKey);
        } catch (Exception e) {
            Logger.logCriticalError(e);
        }

        InterstitialAdCreator adCreator = new InterstitialAdCreator(ctx);

        adCreator.loadCreative(new AdLoader.IAdLoaderListener() {
            @Override
            public void onCreative(ICreative _creative) {
                // Stored for showInterstitial; a later successful load overwrites it.
                creative = (MraidCreative) _creative;
                // Goes through the field, not the captured parameter, so if a newer request has
                // replaced the field, that newer listener is the one told.
                AdMobAdapter.this.interstitialListener.onAdLoaded();
            }

            @Override
            public void onError(Exception e) {
                AdMobAdapter.this.interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }

            @Override
            public void onDelay(Delay delay) {
                AdMobAdapter.this.interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Starts the full-screen AirPush activity with the stored creative and relays the activity's
     * events back to AdMob through a Messenger.
     */
    @Override
    public void showInterstitial() {
        // Bound to the main looper, so every AdMob listener call below runs on the main thread;
        // messages whose arg1 is outside 0 to 3 are ignored.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // arg1: 0 = click, 1 = close, 2 = error, 3 = open
                switch (msg.arg1) {
                    case 0:
                        interstitialListener.onAdClicked();
                        interstitialListener.onAdLeftApplication();
                        break;
                    case 1:
                        interstitialListener.onAdClosed();
                        break;
                    case 2:
                        interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                        break;
                    case 3:
                        interstitialListener.onAdOpened();
                        break;
                }
            }
        };

        // Uses ctx and creative left by the last requestInterstitialAd; the Messenger lets the
        // activity send its event codes back to the handler above.
        AirPushActivity.start(ctx, new InterstitialActivityController(creative), new Messenger(handler));
    }

    /**
     * getString throws JSONException when "apiKey" is missing, which sends the caller into its
     * invalid-request branch.
     */
    private String getApiKeyFromJson(JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("apiKey");
    }

    /**
     * Same as above for the "appId" key; callers keep this value in their appKey variable.
     */
    private String getAppIdFromJson(JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("appId");
    }
}
