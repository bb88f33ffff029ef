/*
 * Stand-in for the second ad network's interstitial listener (outside ad code). The stand-in ad
 * never loads, so nothing calls it.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
