package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point, which no registry serves: there is nothing to start.
 */
public final class MobileAds {

    public static void a(Context context) {
    }
}
