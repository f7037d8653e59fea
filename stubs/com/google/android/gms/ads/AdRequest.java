// Stand-in for the ad network's AdRequest: no ad network is reached from here; it only carries a request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
