/*
 * Stand-in for an ad request (outside ad code), made by its builder: new alr.a().a().
 */
package unnamed;

public class alr {

    public static class a {
        public alr a() {
            return new alr();
        }
    }
}
