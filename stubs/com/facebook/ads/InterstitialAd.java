/*
 * Stand-in for the second ad network's interstitial (outside ad code). There is no ad server
 * here: a() takes the load request and never fills, b() answers false, and c() shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void a() {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
