// Stand-in for the ad network's LoadAdError: what a failed load hands its listener.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
