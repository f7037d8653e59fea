/*
 * Banner listener for the main screen. An opened ad calls SmartProtractor.handleAdOpened and sets
 * Intro.introShown, and a load failure calls handleAdFailure; other events keep the AdListener
 * defaults.
 */
package kr.teltevex.protractor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

final class MainAdListener extends AdListener {
    final SmartProtractor protractor;

    MainAdListener(SmartProtractor smartProtractor) {
        this.protractor = smartProtractor;
    }

    @Override
    public final void onAdOpened() {
        SmartProtractor.handleAdOpened(this.protractor);
        Intro.introShown = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        SmartProtractor.handleAdFailure(this.protractor);
    }
}
