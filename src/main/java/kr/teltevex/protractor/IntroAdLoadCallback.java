/*
 * Interstitial load callback for the intro screen. On either outcome it cancels the intro's
 * pending launch task and moves on to the main activity itself, holding the intro so that about
 * 1500 ms pass after startTime. A loaded ad is shown only if it arrives within fallbackDelay of
 * startTime and either the intro is not paused or adFailed is set. Otherwise a paused intro defers
 * instead.
 */
package kr.teltevex.protractor;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class IntroAdLoadCallback extends InterstitialAdLoadCallback {
    final Intro intro;
    final FullScreenContentCallback callback;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.intro.interstitialAd = interstitialAd;
        // When adFailed is false and the intro is paused, the start is deferred to the next
        // resume.
        if (this.intro.adFailed || !this.intro.paused) {
            // If the ad arrives after fallbackDelay, nothing is done and the ad stays stored in
            // intro.interstitialAd.
            if (System.currentTimeMillis() - this.intro.startTime <= this.intro.fallbackDelay && this.intro.interstitialAd != null) {
                this.intro.interstitialAd.setFullScreenContentCallback(this.callback);
                Intro.cancelLaunchTask(this.intro);
                if (System.currentTimeMillis() - this.intro.startTime < 1500) {
                    // An ad loaded at 1200 ms leaves 300, so the thread sleeps 300 ms; an ad
                    // loaded at 700 ms leaves 800, capped at 500. Thread.sleep blocks the calling
                    // thread.
                    long remaining = 1500 - (System.currentTimeMillis() - this.intro.startTime);
                    try {
                        Thread.sleep(Math.min(remaining, 500));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Whenever adFailed is set, both callbacks skip starting the main activity.
                if (!this.intro.adFailed) {
                    Intro.startMainActivity(this.intro);
                }
                // The ad is shown after the main activity start is requested, with the intro as
                // its host activity.
                this.intro.interstitialAd.show(this.intro);
                return;
            }
            return;
        }
        Intro.deferStartUntilResume(this.intro);
    }

    IntroAdLoadCallback(Intro intro, FullScreenContentCallback fullScreenContentCallback) {
        this.intro = intro;
        this.callback = fullScreenContentCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.intro.interstitialAd = null;
        Intro.cancelLaunchTask(this.intro);
        if (System.currentTimeMillis() - this.intro.startTime < 1500) {
            long remaining = 1500 - (System.currentTimeMillis() - this.intro.startTime);
            try {
                // remaining is at most 1500 here, so the cap never shortens the wait.
                Thread.sleep(Math.min(remaining, 1500));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!this.intro.adFailed) {
            Intro.startMainActivity(this.intro);
        }
    }
}
