/*
 * Full-screen callback for the intro interstitial that clears intro.interstitialAd once the ad is
 * shown; show failures and dismissal do nothing.
 */
package kr.teltevex.protractor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class IntroAdCallback extends FullScreenContentCallback {
    final Intro intro;

    IntroAdCallback(Intro intro) {
        this.intro = intro;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // An interstitial can be shown only once, so the spent object is released.
        this.intro.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }
}
