/*
 * Robolectric tests of the navigation drawer and the settings screen. The header panels switch the
 * ruler kind, and each drawer menu item starts its intent and closes the drawer. PrefActivity
 * shows its toolbar, a unit summary that follows the chosen value, and a terms entry only when the
 * network country is Korea.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class DrawerSettingsTest extends ProtractorTest {
    /**
     * The drawer's first header view, which holds the ruler-kind panels.
     */
    private static View header(SmartProtractor activity) {
        return ((NavigationView) activity.findViewById(R.id.drawer_view)).getHeaderView(0);
    }

    @Test
    public void eachHeaderPanelSwitchesTheRulerKind() {
        SmartProtractor activity = main("2").get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RulerView before = activity.rulerView;
        // On the screen that main("2") opens, layout_1 is the current kind, so pressing it plays
        // no tick3.
        header(activity).findViewById(R.id.layout_1).performClick();
        assertFalse("the current kind does nothing", RulerTest.played(activity, R.raw.tick3));

        // Switching stores the new kind as a string, plays the tick and builds a new RulerView:
        // layout_0 gives "1" and mode 1, and layout_2 gives kind 3 with the camera Preview.
        header(activity).findViewById(R.id.layout_0).performClick();
        assertEquals("1", prefs.getString("rulerkind", null));
        assertTrue(RulerTest.played(activity, R.raw.tick3));
        assertNotSame(before, activity.rulerView);
        assertEquals(1, (int) ReflectionHelpers.getField(activity.rulerView, "mode"));

        header(activity).findViewById(R.id.layout_2).performClick();
        assertEquals(3, activity.rulerKind);
        assertTrue(activity.findViewById(R.id.preview_ruler) instanceof Preview);
    }

    private static Intent select(SmartProtractor activity, int item) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation; after the menu action, settle runs the closing
        // slide so the closed state can be checked.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.drawer_view)).getMenu().performIdentifierAction(item, 0);
        MainScreenTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachMenuItemStartsWhatItSays() {
        // The country "kr" also ends up in the feedback mail's subject.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("kr");
        SmartProtractor activity = main("2").get();

        assertEquals(PrefActivity.class.getName(), select(activity, R.id.drawer_settings).getComponent().getClassName());
        assertEquals(app.getString(R.string.app_pro_ver), select(activity, R.id.drawer_getpro).getDataString());
        assertEquals(app.getString(R.string.my_homepage_protractor), select(activity, R.id.drawer_blog).getDataString());
        assertEquals(app.getString(R.string.my_youtube_protractor), select(activity, R.id.drawer_youtube).getDataString());
        // More apps searches the store for the package name up to its last dot.
        assertEquals("https://play.google.com/store/search?q=kr.teltevex&c=apps", select(activity, R.id.drawer_moreapps).getDataString());

        // Share goes through a chooser that wraps the real intent, whose text holds this app's
        // store page.
        Intent share = select(activity, R.id.drawer_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        // Feedback is a send intent to my_email with the device model and the country in its
        // subject.
        Intent mail = select(activity, R.id.drawer_feedback);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.my_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[Protractor] " + android.os.Build.MODEL + ", kr", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theSettingsScreenHasItsToolbarAndTheUnitSummaryFollowsTheChoice() {
        PrefActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
        // The preference list sits three parents below a LinearLayout whose first child is the
        // toolbar.
        LinearLayout root = (LinearLayout) settings.findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar toolbar = (CustomToolbar) root.getChildAt(0);
        ListPreference unit = (ListPreference) settings.findPreference("tiltunit");
        assertEquals("Degree (°)", unit.getSummary().toString());
        // The listener is called by hand with the value "2", and the summary changes with it.
        unit.getOnPreferenceChangeListener().onPreferenceChange(unit, "2");
        assertEquals("Radian (rad)", unit.getSummary().toString());
        // No country is set here, so no terms entry exists.
        assertNull("terms only in Korea", settings.findPreference("termsofuse"));

        // Clicking every image button in the toolbar finishes the settings screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void termsOfUseAreShownInKorea() {
        // With the country "kr" the terms entry exists, and its click views my_homepage_terms.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("kr");
        PrefActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
        Preference terms = settings.findPreference("termsofuse");
        terms.getOnPreferenceClickListener().onPreferenceClick(terms);
        assertEquals(app.getString(R.string.my_homepage_terms), shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
