/*
 * Drawer toggle tied to the main activity's toolbar. It hides the activity's banner ad while the
 * navigation drawer is open and shows it again once the drawer has closed.
 */
package kr.teltevex.protractor;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

final class DrawerToggle extends ActionBarDrawerToggle {
    final SmartProtractor protractor;

    DrawerToggle(SmartProtractor smartProtractor, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.protractor = smartProtractor;
    }

    @Override
    public final void onDrawerOpened(View view) {
        // adView can be null, so both handlers check it before changing its visibility.
        if (this.protractor.adView != null) {
            // INVISIBLE keeps the banner's layout space, so the screen does not reflow while the
            // drawer is open.
            this.protractor.adView.setVisibility(View.INVISIBLE);
        }
        super.onDrawerOpened(view);
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        if (this.protractor.adView != null) {
            this.protractor.adView.setVisibility(View.VISIBLE);
        }
    }
}
