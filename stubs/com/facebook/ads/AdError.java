/*
 * Stand-in for the second ad network's error (outside ad code).
 */
package com.facebook.ads;

public class AdError {
}
