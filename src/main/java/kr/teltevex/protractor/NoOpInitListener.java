/*
 * Ads SDK initialization listener whose completion handler does nothing, so the initialization
 * status, including per-adapter results, is ignored.
 */
package kr.teltevex.protractor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class NoOpInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
