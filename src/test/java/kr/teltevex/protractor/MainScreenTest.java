/*
 * Robolectric tests of SmartProtractor's startup and exit: per-model values cached on the first
 * run, the launch counter with the consent question, the expiry notice, the go-pro dialog, back
 * with the drawer and the rate dialog, the banner and its placeholder, and the return to Intro
 * after an hour. Tests steer the screen through shared preferences such as smartcount before
 * main("2") starts it, and through package manager entries. Dialog buttons that post work need the
 * looper idled before their effect shows.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class MainScreenTest extends ProtractorTest {
    /**
     * Asserts that the next started activity is a view intent for the url, and takes it off the
     * list.
     */
    private static void assertViews(SmartProtractor activity, String url) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    @Test
    public void firstRunCachesWhatTheModelTells() {
        // For this model, with a compass reported, the first run writes the device width, the 90
        // degree pitch and the sensor flags, and leaves isorient unset.
        ShadowBuild.setModel("SM-G981U1");
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.sensor.compass", true);
        main("2");
        assertEquals("130.5", prefs.getString("devicewidth", null));
        assertEquals("90.0", prefs.getString("pitch90", null));
        assertFalse(prefs.getBoolean("issensor30", true));
        assertTrue(prefs.getBoolean("ismagnetic", false));
        assertFalse(prefs.contains("isorient"));
    }

    @Test
    public void aModelWithoutACompassHasOrientationOff() {
        // For this model ismagnetic and isorient stay false even with a compass reported, and the
        // settings switch is shown off and disabled.
        ShadowBuild.setModel("Redmi 4");
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.sensor.compass", true);
        main("2");
        assertFalse(prefs.getBoolean("ismagnetic", true));
        assertFalse(prefs.getBoolean("isorient", true));

        PreferenceActivity settings = Robolectric.buildActivity(PrefActivity.class).setup().get();
        SwitchPreference orient = (SwitchPreference) settings.findPreference("isorient");
        assertFalse(orient.isChecked());
        assertFalse(orient.isEnabled());
    }

    @Test
    public void launchesAreCountedAndConsentIsAskedFromTheSecond() {
        ActivityController<SmartProtractor> first = main("2");
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getInt("smartcount", 0));
        assertNull(dialog("Consent"));
        // recreate builds the activity again without counting a launch.
        first.recreate();
        assertEquals("a recreated screen is no launch", 1, prefs.getInt("smartcount", 0));

        main("2");
        ShadowLooper.idleMainLooper();
        assertEquals(2, prefs.getInt("smartcount", 0));
        // The consent dialog first appears on launch 2; once answered it closes, and launch 3 does
        // not ask.
        dialog("Consent").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull("answered, it is not shown again", dialog("Consent"));

        main("2");
        ShadowLooper.idleMainLooper();
        assertNull(dialog("Consent"));
    }

    @Test
    public void theExpiryNoticeCountsFromTheInstalledVersion() {
        main("2");
        // Here the package's update time lies over a year back, so the notice shows; its negative
        // button closes it, and its positive button opens this app's store page.
        AlertDialog notice = dialog("Notification");
        assertNotNull("installed over a year ago", notice);
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());

        SmartProtractor activity = main("2").get();
        dialog("Notification").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Util.storePage(app.getPackageName()).getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());

        // 364 days ago, 364 × 24 × 3600 × 1000 = 31,449,600,000 ms, is inside the year, so no
        // notice shows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = System.currentTimeMillis() - 364L * 24 * 3600 * 1000;
        main("2");
        assertNull("updated within the year", dialog("Notification"));
    }

    @Test
    public void theGoProDialogShowsWhenTheCompanionAppIsInstalled() {
        main("2");
        // Without the companion package, no go-pro dialog shows.
        assertNull(dialog("Get pro \u2192"));

        ComponentName ruler = new ComponentName("kr.aboy.ruler", "kr.aboy.ruler.Main");
        // Registering an activity with a launcher filter for that package makes it count as
        // installed; the positive button then views app_pro_ver.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(ruler);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(ruler, launcher);
        ActivityController<SmartProtractor> controller = main("2");
        dialog("Get pro \u2192").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertViews(controller.get(), app.getString(R.string.app_pro_ver));

        // Only a fresh start shows the dialog, and its neutral button closes it.
        controller.recreate();
        assertNull("only on a fresh start", dialog("Get pro \u2192"));

        main("2");
        AlertDialog pro = dialog("Get pro \u2192");
        pro.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(pro.isShowing());
    }

    /** Runs the drawer's slide, which Robolectric draws no frames for. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give the slide one second of looper time, with computeScroll
        // moving it on at each step.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenFinishes() {
        SmartProtractor activity = main("2").get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the open drawer; the second finishes the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private SmartProtractor backOnLaunch(int launch) {
        // With storeInstalled called for this package and smartcount set to launch - 1, the screen
        // counts this start as that launch; back then either finishes or shows the rate dialog.
        storeInstalled(app.getPackageName());
        prefs.edit().putInt("smartcount", launch - 1).commit();
        SmartProtractor activity = main("2").get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        return activity;
    }

    @Test
    public void theRateDialogComesOnLaunchesFiveEightElevenFourteen() {
        // Launches 6, 7 and 16 finish at once, while launch 14 shows the dialog instead.
        for (int launch : new int[] {6, 7, 16}) {
            assertTrue(backOnLaunch(launch).isFinishing());
        }
        SmartProtractor activity = backOnLaunch(14);
        assertFalse(activity.isFinishing());
        // OK stores smartcomment false, views the store page and finishes once the posted finisher
        // runs, so even launch 5 later finishes at once.
        dialog("Rate this app").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("smartcomment", true));
        assertEquals(Util.storePage(app.getPackageName()).getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        assertTrue("no longer asked", backOnLaunch(5).isFinishing());
    }

    @Test
    public void theRateDialogsOtherButtons() {
        SmartProtractor activity = backOnLaunch(8);
        // Later finishes and leaves smartcomment as it was; no thanks also finishes and opens
        // nothing, but stores smartcomment false.
        dialog("Rate this app").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue("later asks again", prefs.getBoolean("smartcomment", true));

        activity = backOnLaunch(11);
        dialog("Rate this app").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs.getBoolean("smartcomment", true));
    }

    @Test
    public void anOpenedAdKeepsTheRateDialogAway() {
        storeInstalled(app.getPackageName());
        // smartcount 4 makes this launch 5, a rate launch, yet an opened ad lets back finish
        // directly.
        prefs.edit().putInt("smartcount", 4).commit();
        SmartProtractor activity = main("2").get();
        new MainAdListener(activity).onAdOpened();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedBannerShowsTheBottomBarPlaceholder() {
        // With store entries for these four packages, the failed banner leaves a placeholder as
        // high as the banner, and clicking it views a store details page.
        for (String sibling : new String[] {"kr.aboy.mini", "kr.aboy.ruler", "kr.teltevex.unit", "kr.teltevex.level"}) {
            storeInstalled(sibling);
        }
        SmartProtractor activity = main("2").get();
        ShadowLooper.idleMainLooper();
        View bar = activity.findViewById(R.id.st_bottom);
        assertEquals(Util.getBottomBarHeight(activity), bar.getLayoutParams().height);
        assertEquals(R.drawable.st_land50_w, shadowOf(bar.getBackground()).getCreatedFromResId());
        bar.performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        // A different backcolor value switches the placeholder from st_land50_w to st_land50_b.
        prefs.edit().putString("backcolor", "-16777216").commit();
        activity = main("2").get();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.st_land50_b, shadowOf(activity.findViewById(R.id.st_bottom).getBackground()).getCreatedFromResId());
    }

    @Test
    public void afterAnOpenedAdTheReturningScreenDropsTheBanner() {
        ActivityController<SmartProtractor> controller = main("2");
        SmartProtractor activity = controller.get();
        drawn(activity.rulerView);
        // The unit size is read from the full layout as drawn, to compare with the compact one.
        float unitSize = ReflectionHelpers.getField(activity.rulerView, "unitSize");
        new MainAdListener(activity).onAdOpened();
        // After an opened ad, returning through stop and restart drops the ad view, hides the
        // bottom bar and switches the ruler to its compact layout.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(activity.adView);
        assertEquals(View.GONE, activity.findViewById(R.id.st_bottom).getVisibility());
        assertTrue((boolean) ReflectionHelpers.getField(activity.rulerView, "compact"));
        drawn(activity.rulerView);
        assertEquals("the compact layout keeps the scale", unitSize, ReflectionHelpers.getField(activity.rulerView, "unitSize"), 0.01f);
    }

    @Test
    public void comingBackAfterAnHourShowsTheIntroAgain() {
        ActivityController<SmartProtractor> controller = main("2");
        // A start time 3601 s old, just past an hour, makes the restart launch Intro and finish
        // this screen.
        prefs.edit().putLong("app_start_time", System.currentTimeMillis() - 3601 * 1000).commit();
        controller.pause().stop().restart().start();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intro.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
