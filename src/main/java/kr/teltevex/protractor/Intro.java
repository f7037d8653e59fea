package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Intro Class.
 * This class shows the intro screen, loads an interstitial ad and starts the main activity.
 */

public class Intro extends AppCompatActivity {

	/** delay before the main activity is started */
	private int splashDelay = 2200;
	int fallbackDelay = 6300;
	/**
	 * Uses the main looper, so launchTask runs on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Posted in onStart after splashDelay and removed again in onPause.
	 */
	Runnable launchTask = new IntroFinisher(this, 1);
	/** intro start time */
	long startTime;
	/**
	 * Static, so the flag is shared by all instances. onCreate resets it to false.
	 */
	protected static boolean introShown;
	private SharedPreferences prefs;
	/** Specifies main activity */
	private final Class mainActivityClass = SmartProtractor.class;
	/** boolean for showing intro ad */
	boolean adFailed, adLoaded;
	/** boolean for if pause intro screen */
	boolean paused;
	InterstitialAd interstitialAd = null;
	public static final int defaultValue = 0;

	/** The ad callback takes the start of the main screen over from the pending launchTask. */
	static void cancelLaunchTask(Intro intro) {
		intro.adLoaded = true;
		intro.handler.removeCallbacks(intro.launchTask);
	}

	/** An ad that loaded while the intro was paused is kept, and handled as it loads when the intro resumes. */
	static void deferStartUntilResume(Intro intro) {
		intro.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
			if (event == Lifecycle.Event.ON_RESUME && intro.interstitialAd != null) {
				intro.paused = false;
				new IntroAdLoadCallback(intro, new IntroAdCallback(intro)).onAdLoaded(intro.interstitialAd);
			}
		});
	}

	/** Icon and logo go before the fade into the main screen. */
	static void hideIntroViews(Intro intro) {
		intro.findViewById(R.id.intro_icon).setVisibility(View.INVISIBLE);
		intro.findViewById(R.id.intro_smarttools).setVisibility(View.INVISIBLE);
	}

	static void finishIntro(Intro intro) {
		intro.finish();
	}

	/** Starts Main activity
	 * 
	 * @param context Given context
	 */
	static void startMainActivity(Intro context) {
		// A missing target activity is only logged. finish() runs either way, so the intro always
		// closes.
		try {
			context.startActivity(new Intent(context.getApplicationContext(), context.mainActivityClass));
		} catch (ActivityNotFoundException e) {
            e.printStackTrace();
		}
		context.finish();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		//  splashscreen api
		SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
		// Below API 31 the condition stays true, so the system splash covers the activity until it
		// finishes. From 31 on, it is released at once and the animated layout shows.
		splashScreen.setKeepOnScreenCondition(() -> Build.VERSION.SDK_INT < Build.VERSION_CODES.S);
		super.onCreate(savedInstanceState);
		// get load start time
		startTime = System.currentTimeMillis();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		setContentView(R.layout.intro);
		// A missing view or animation resource must not stop the intro, so NullPointerException is
		// only logged.
		try {
			ImageView levelicon = findViewById(R.id.intro_icon);
			ImageView logoView = findViewById(R.id.intro_smarttools);
			if (levelicon != null) {
				Animation animation = AnimationUtils.loadAnimation(Intro.this, R.anim.intro_updown);
				if (animation != null) {
					animation.setRepeatCount(0);
					levelicon.startAnimation(animation);
				}
			}
			if (logoView != null) {
				Animation animation = AnimationUtils.loadAnimation(Intro.this, R.anim.intro_fadein);
				if (animation != null) {
					animation.setRepeatCount(0);
					logoView.startAnimation(animation);
				}
			}
		} catch(NullPointerException e) {
			e.printStackTrace();
		}

		paused = false;
		// Reset on every creation, including the static introShown.
		adFailed = adLoaded = introShown = false;
		// black navigation bar
		if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			getWindow().setNavigationBarColor(Color.BLACK);
		}

		IntroBackCallback onBackCallback = new IntroBackCallback(this);
		getOnBackPressedDispatcher().addCallback(this, onBackCallback);
	}

	@Override
	protected final void onStart() {
		super.onStart();
		// The count defaults to 0. Ads are requested only once it reaches 3.
		int sValue = prefs.getInt("smartcount", defaultValue);
		boolean isEffectEnabled = prefs.getBoolean("iseffectruler", true);
		try {
			MobileAds.initialize(this, new NoOpInitListener());
			if (isEffectEnabled) {
				// Ad audio follows the effect-sound setting and is muted when that setting is off.
				MobileAds.setAppVolume(0.17f);
			} else {
				MobileAds.setAppVolume(0.0f);
			}
		} catch (Exception | NoClassDefFoundError | ExceptionInInitializerError e) {
            e.printStackTrace();
			// If ad initialization fails, including missing ad classes, the count is forced to 1
			// so no ad load is attempted.
			sValue = 1;
		}
		// check if ad loading is needed.
		if (sValue >= 3 && Util.canLoadAds(this)) {
			try {
				final IntroAdCallback callback = new IntroAdCallback(this);
				final AdRequest adRequest = new AdRequest.Builder().build();
				// intro ad id
				InterstitialAd.load(Intro.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new IntroAdLoadCallback(this, callback));
			} catch (Exception e) {
                e.printStackTrace();
			}
			// The ad path waits 3600 ms instead of 2200 ms, even if the load call threw.
			splashDelay = 3600;
		}

		// show main activity after the delay.
		if (handler != null && launchTask != null) {
			// Posted on every onStart and, after a pause, on onResume. Because onPause removes it,
			// returning to the intro restarts the full delay.
			handler.postDelayed(launchTask, splashDelay);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("app_start_time", System.currentTimeMillis());
		editor.apply();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// A pause without a stop removed the launch task, and onStart does not run again: post it
		// anew, once, with the full delay.
		if (paused && handler != null && launchTask != null) {
			handler.removeCallbacks(launchTask);
			handler.postDelayed(launchTask, splashDelay);
		}
	}

	@Override
	protected final void onPause() {
		super.onPause();
		// pause splash screen while paused.
		if (handler != null && launchTask != null) {
			// Prevents the main activity from launching while the intro is in the background.
			handler.removeCallbacks(launchTask);
		}
		paused = true;
	}
}
