/*
 * Stand-in for the second ad network's interstitial (outside ad code). There is no ad server
 * here: loadAd() takes the load request and never fills, isAdLoaded() answers false, and show()
 * shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
