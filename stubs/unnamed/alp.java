/*
 * Stand-in for the interstitial ad's listener (outside ad code). The stand-in ad never loads, so
 * nothing calls it.
 */
package unnamed;

public interface alp {
    void a();

    void b();

    void c();
}
