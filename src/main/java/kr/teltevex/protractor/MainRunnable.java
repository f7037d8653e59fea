/*
 * Posted task with two kinds: 0 tears down the banner ad and switches the ruler to compact layout,
 * and any other kind starts SmartProtractor again.
 */
package kr.teltevex.protractor;

import android.content.Intent;

final class MainRunnable implements Runnable {
    public final int kind;
    final SmartProtractor protractor;

    public MainRunnable(SmartProtractor smartProtractor, int kind) {
        this.kind = kind;
        this.protractor = smartProtractor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    if (this.protractor.adView != null) {
                        // Children are removed before destroy(). An IndexOutOfBoundsException from
                        // this teardown is printed and ignored, and the layout update below still
                        // runs.
                        this.protractor.adView.removeAllViews();
                        this.protractor.adView.destroy();
                        SmartProtractor.destroyAdView(this.protractor);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // This runs even when adView was already null.
                SmartProtractor.updateAdLayout(this.protractor);
                if (this.protractor.rulerView != null) {
                    this.protractor.rulerView.enableCompact();
                    return;
                }
                return;
            default:
                // The intent is built with the application context but started from the activity
                // itself.
                this.protractor.startActivity(new Intent(this.protractor.getApplicationContext(), SmartProtractor.class));
                return;
        }
    }
}
