/*
 * Robolectric tests of the Intro splash. It animates, records the start time and by 2.2 s starts
 * SmartProtractor exactly once and finishes, whatever pauses come in between. Back pressed after
 * 1.3 s skips the wait, and from the third launch the interstitial ad path decides when the main
 * screen starts.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class IntroTest extends ProtractorTest {
    /**
     * Takes the next started activity off the list, so a second check sees only what was started
     * after the first.
     */
    private static void assertStartsMain(Intro intro) {
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SmartProtractor.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void splashAnimatesThenStartsTheMainScreen() {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).create();
        Intro intro = controller.get();
        assertNotNull(intro.findViewById(R.id.intro_icon).getAnimation());
        assertNotNull(intro.findViewById(R.id.intro_smarttools).getAnimation());
        controller.start().resume().visible();
        // By the time the splash is visible, app_start_time holds the current time, within 5 s.
        assertTrue(System.currentTimeMillis() - prefs.getLong("app_start_time", 0) < 5000);

        // Running only the work already due starts nothing; the main screen waits for the clock.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(intro).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertStartsMain(intro);
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.intro_icon).getVisibility());
    }

    @Test
    public void aPauseWithoutAStopStillLeadsOnceToTheMainScreen() {
        // A pause and resume without a stop must neither lose nor repeat the start: exactly one
        // SmartProtractor intent follows after 2.2 s.
        Intro intro = Robolectric.buildActivity(Intro.class).setup().pause().resume().get();
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertStartsMain(intro);
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro = Robolectric.buildActivity(Intro.class).setup().pause().stop().restart().start().resume().get();
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertStartsMain(intro);
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void backAfterTheFirstMomentGoesStraightToTheMainScreen() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // Moving startTime back 1300 ms makes that time count as passed, so back starts the main
        // screen at once.
        intro.startTime -= 1300;
        intro.getOnBackPressedDispatcher().onBackPressed();
        assertStartsMain(intro);
    }

    @Test
    public void fromTheThirdLaunchAFailedAdLeadsOnToTheMainScreen() {
        // With smartcount 3 the ad path is taken; once the looper runs, the failed load leads to
        // the main screen, and the timed start 5 s later adds nothing.
        prefs.edit().putInt("smartcount", 3).commit();
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertStartsMain(intro);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("the launch task was taken over", shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void aLoadedAdIsShownAsTheMainScreenStarts() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // The load callback is handed an ad directly: it is shown and cleared as the main screen
        // starts.
        new IntroAdLoadCallback(intro, new IntroAdCallback(intro)).onAdLoaded(new InterstitialAd());
        assertStartsMain(intro);
        assertNull("shown", intro.interstitialAd);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void anAdArrivingWhilePausedWaitsForTheResume() {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup().pause();
        Intro intro = controller.get();
        InterstitialAd ad = new InterstitialAd();
        // An ad loaded while paused is kept in interstitialAd, and nothing starts until the
        // resume.
        new IntroAdLoadCallback(intro, new IntroAdCallback(intro)).onAdLoaded(ad);
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertSame(ad, intro.interstitialAd);

        controller.resume();
        assertStartsMain(intro);
        assertNull("shown", intro.interstitialAd);
    }
}
