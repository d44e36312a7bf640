// Stand-in for the AdMob SDK's AdView (not served): HQAdView only holds a field of this type.
package com.google.ads;

/**
 * Empty here; AdMob's AdView is a View.
 */
public class AdView {
}
