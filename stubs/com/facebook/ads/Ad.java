/*
 * Stand-in for the second ad network's ad type (outside ad code).
 */
package com.facebook.ads;

public interface Ad {
}
