// Stand-in for the ad network's InitializationStatus: what initialisation hands its listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
