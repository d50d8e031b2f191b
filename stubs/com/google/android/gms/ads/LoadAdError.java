package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error. Ad services are not run here: "no ad".
 */
public class LoadAdError {
}
