package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner view. Ad services are not run here, so a load
 * leaves the banner empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: with no ad service there is none. */
    public void loadAd(AdRequest request) {
    }
}
