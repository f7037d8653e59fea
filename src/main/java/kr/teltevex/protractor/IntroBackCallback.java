/*
 * Intro back-press handler. Within 1200 ms of startTime it cancels the pending launch task and
 * ends the process; later it hides the intro views, fades to the main activity and finishes the
 * intro.
 */
package kr.teltevex.protractor;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;

final class IntroBackCallback extends OnBackPressedCallback {
    final Intro intro;

    IntroBackCallback(Intro intro) {
        super(true);
        this.intro = intro;
    }

    @Override
    public final void handleOnBackPressed() {
        if (System.currentTimeMillis() < this.intro.startTime + 1200) {
            if (this.intro.handler != null && this.intro.launchTask != null) {
                this.intro.handler.removeCallbacks(this.intro.launchTask);
            }
            // System.exit ends the whole process, not just this activity.
            System.exit(0);
            return;
        }
        Intro.hideIntroViews(this.intro);
        Intro.startMainActivity(this.intro);
        this.intro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Intro.finishIntro(this.intro);
    }
}
