package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request and its Builder. Ad services are not run here, so a
 * request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
