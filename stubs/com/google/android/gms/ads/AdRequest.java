/*
 * Stand-in for an ad request (outside ad code), made by its builder: new AdRequest.Builder().build().
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
