/*
 * Bridges MoPub interstitial custom events to the AirPush SDK. loadInterstitial checks the
 * credentials in serverExtras, initialises AirPush on first use or otherwise swaps credentials by
 * reflection, then loads a creative and maps the loader callbacks to MoPub listener calls.
 * showInterstitial later starts the full-screen activity with the stored creative and turns the
 * activity's Messenger events into MoPub callbacks. The three fields carry context, listener and
 * creative from the load call to the show call.
 */
package com.airpush.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.airpush.AirPush;
import com.airpush.injector.internal.InterstitialAdCreator;
import com.airpush.injector.internal.activity.AirPushActivity;
import com.airpush.injector.internal.ads.types.mraid.MraidCreative;
import com.airpush.injector.internal.ads.types.mraid.fullscreen.InterstitialActivityController;
import com.airpush.injector.internal.common.Logger;
import com.airpush.injector.internal.parser.Delay;
import com.airpush.injector.internal.parser.ICreative;
import com.airpush.injector.internal.skeleton.AdLoader;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.lang.reflect.Method;
import java.util.Map;

public class MoPubInterstitialAdapter extends CustomEventInterstitial {

    /**
     * Assigned only when the loader delivers a creative; showInterstitial passes it to the
     * activity controller.
     */
    private MraidCreative creative;
    private CustomEventInterstitialListener moPubInterstitialListener;
    private Context ctx;

    @Override
    public void loadInterstitial(final Context context, final CustomEventInterstitialListener listener,
                                 Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.ctx = context;
        moPubInterstitialListener = listener;

        // Both values must be present and non-empty; for example, extras holding only "apiKey"
        // fail with ADAPTER_CONFIGURATION_ERROR before AirPush is touched.
        String apiKey = serverExtras.get("apiKey");
        String appKey = serverExtras.get("appId");

        if (apiKey == null || apiKey.isEmpty() || appKey == null || appKey.isEmpty()) {
            Logger.logPublicMessage("Wrong AirPush request params: " + serverExtras.toString());
            moPubInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // The first request initialises the SDK with these credentials; later requests switch them
        // through the reflective changeCredentials call, where errors are only logged.
        if (!AirPush.isInited()) {
            AirPush.init(context, apiKey, appKey);
        } else {
            try {
                Method method = AirPush.class.getDeclaredMethod("changeCredentials", String.class, String.class);
                method.setAccessible(true);
                method.invoke(null, apiKey, appKey);
            } catch (Exception e) {
                Logger.logCriticalError(e);
            }
        }

        InterstitialAdCreator adCreator = new InterstitialAdCreator(context);

        adCreator.loadCreative(new AdLoader.IAdLoaderListener() {
            @Override
            public void onCreative(ICreative _creative) {
                // Cast from ICreative and kept for showInterstitial; a later load replaces it.
                creative = (MraidCreative) _creative;
                moPubInterstitialListener.onInterstitialLoaded();
            }

            @Override
            public void onError(Exception e) {
                moPubInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
            }

            @Override
            public void onDelay(Delay delay) {
                // A delay from the loader is reported to MoPub as no fill.
                moPubInterstitialListener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
            }
        });
    }

    @Override
    public void showInterstitial() {
        // Runs on the main looper; unlike the AdMob adapter, a click is reported only as
        // onLeaveApplication, and codes outside 0 to 3 are ignored.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // arg1: 0 = click, 1 = close, 2 = error, 3 = open
                switch (msg.arg1) {
                    case 0:
                        moPubInterstitialListener.onLeaveApplication();
                        break;
                    case 1:
                        moPubInterstitialListener.onInterstitialDismissed();
                        break;
                    case 2:
                        moPubInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
                        break;
                    case 3:
                        moPubInterstitialListener.onInterstitialShown();
                        break;
                }
            }
        };

        // Uses the context and creative stored by the last loadInterstitial call.
        AirPushActivity.start(ctx, new InterstitialActivityController(creative), new Messenger(handler));
    }

    /**
     * Nothing is released here; the stored creative and listener remain until the next load
     * overwrites them.
     */
    @Override
    protected void onInvalidate() {
    }
}
