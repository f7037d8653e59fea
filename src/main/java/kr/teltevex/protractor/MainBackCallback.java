/*
 * Back-press handler for the main screen. It first closes an open navigation drawer; otherwise it
 * may show a rating dialog, and if not, it finishes the activity.
 */
package kr.teltevex.protractor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

final class MainBackCallback extends OnBackPressedCallback {
    final SmartProtractor protractor;
    final Context context;

    MainBackCallback(SmartProtractor protractor, Context context) {
        super(true);
        this.protractor = protractor;
        this.context = context;
    }

    @Override
    public final void handleOnBackPressed() {
        DrawerLayout drawerLayout = this.protractor.findViewById(R.id.drawer_layout);
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (this.protractor.prefs.getBoolean("smartcomment", true) && !this.protractor.adLoaded && Util.canShowRate(this.context) && this.protractor.smartCount >= 5 && (this.protractor.smartCount - 5) % 3 == 0 && this.protractor.smartCount <= 15) {
            // The dialog is offered only when the smartcomment preference is on (default true),
            // adLoaded is false, Util.canShowRate allows it, and smartCount is 5, 8, 11 or 14,
            // that is, 5 plus a multiple of 3 and at most 15. The light theme applies while the
            // dialog is built and is replaced right after show().
            this.protractor.setTheme(R.style.MyTheme_LIGHT);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
            // One editor is passed to both the OK and the no-thanks listeners.
            SharedPreferences.Editor prefsEdit = prefs.edit();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(R.string.rate_title);
            builder.setIcon(R.drawable.ic_star);
            builder.setMessage(this.context.getString(R.string.rate_msg));
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.ok, new RateButtonListener(this.context, prefsEdit));
            builder.setNegativeButton(R.string.rate_nothanks, new RateButtonListener(prefsEdit, this.context, 1));
            builder.setNeutralButton(R.string.rate_later, new RateLaterListener(this.context, 0));
            builder.show();
            this.protractor.setTheme(R.style.MyTheme_TRANSPARENT_LIGHT_d);
            SmartProtractor.refreshPanels(this.protractor);
        } else {
            // This callback is enabled and consumes every back press, so the activity has to be
            // finished explicitly.
            this.protractor.finish();
        }
    }
}
