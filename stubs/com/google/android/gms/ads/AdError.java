// Stand-in for the ad network's AdError: the reason an ad could not be had.
package com.google.android.gms.ads;

public class AdError {
}
