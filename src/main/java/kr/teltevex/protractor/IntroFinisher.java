package kr.teltevex.protractor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Posted runnable. Kind 0 finishes the activity held by a RateButtonListener; any other kind,
 * unless the intro's adLoaded is set, fades into the main screen.
 */
final class IntroFinisher implements Runnable {
    public final int kind;
    final Object target;

    public IntroFinisher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AppCompatActivity) ((RateButtonListener) this.target).activity).finish();
                return;
            default:
                Intro intro = (Intro) this.target;
                if (!intro.adLoaded) {
                    Intro.hideIntroViews(intro);
                    Intro.startMainActivity(intro);
                    intro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
        }
    }
}
