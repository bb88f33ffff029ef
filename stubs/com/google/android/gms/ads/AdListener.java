/*
 * Stand-in for the interstitial ad's listener (outside ad code). The stand-in ad never loads, so
 * nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
