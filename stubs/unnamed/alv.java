/*
 * Stand-in for the interstitial ad (outside ad code). There is no ad server here: a load request
 * is taken and never fills, so a() answers false and nothing is ever shown.
 */
package unnamed;

import android.content.Context;

public class alv {
    public alv(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(alp listener) {
    }

    public void a(alr request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
