package j2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad, which no registry serves. There is no ad server
 * here, so every load answers "no ad" through the callback and no interstitial is ever made.
 */
public abstract class a_2 {

    public static void b(Context context, String adUnitId, z1.e request, b_2 callback) {
        callback.l(new z1.j_2());
    }

    /** Shows the interstitial over the activity. */
    public abstract void e(Activity activity);
}
