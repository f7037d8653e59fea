/*
 * Runs the protractor's main screen. onCreate reads or measures the device's screen facts into
 * preferences, counts launches, and shows an expiry dialog and an upgrade dialog. onStart picks a
 * plain or camera layout from the stored ruler kind, wires the drawer, header rows, ads and the
 * camera-permission request, and may hand over to the intro screen. onResume reloads display
 * settings into static fields and starts a new InclinationSensor, which onPause stops. Static
 * fields and static helpers taking the activity carry that state to the view, the sensor and the
 * listener classes.
 */
package kr.teltevex.protractor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import dialog.ProDialogState;
import app.consent.ConsentManager;
import app.consent.ScreenSize;

public class			SmartProtractor
										extends
											AppCompatActivity
										implements
											NavigationView.OnNavigationItemSelectedListener
{
	// ANDROID /////////////////////////////////////////////////////////////////////
	@Override
	public	final			void	onCreate				(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (!getString(R.string.app_protractor_ver).contains("Protractor"))
		{
			finish();
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefEditor = prefs.edit();

		// Screen facts are stored as strings and parsed back. The stored "0" default means they
		// have never been measured, which triggers the block below.
		deviceWidth = Float.parseFloat(prefs.getString("devicewidth", "0"));
		sensor30 = prefs.getBoolean("issensor30", false);
		magnetic = prefs.getBoolean("ismagnetic", true);

		if (deviceWidth == 0)
		{
			ScreenSize ss = new ScreenSize(this);
			deviceWidth = ss.getWidthMm();
			pitch90 = ss.getPitch90();
			sensor30 = ss.isLargeScreen();
			magnetic = ss.hasCompass();
			prefEditor.putString("devicewidth", "" + deviceWidth);
			prefEditor.putBoolean("issensor30", sensor30);
			prefEditor.putString("pitch90", "" + pitch90);
			prefEditor.putBoolean("ismagnetic", magnetic);
			if (!magnetic)
			{
				// Without a compass, orientation mode is turned off and saved, so the true default
				// read in onResume is not used.
				orientEnabled = false;
				prefEditor.putBoolean("isorient", false);
			}
			prefEditor.apply();
		}

		smartCount = prefs.getInt("smartcount", 0);
		// The counter goes up only on a fresh start, not when the activity is recreated with saved
		// state.
		if (savedInstanceState == null)
		{
			prefEditor.putInt("smartcount", ++smartCount);
			prefEditor.apply();
		}

		Tools.initReferenceDate(this);
		// The L suffix keeps the product in long arithmetic: 365*24*3600*1000 is 31,536,000,000
		// ms, past the int range.
		if (System.currentTimeMillis() > Tools.referenceDate.getTimeInMillis() + 365L * 24 * 3600 * 1000)
		{
			new AlertDialog.Builder(this)
						.setTitle("Notification")
						.setIcon(R.mipmap.icon)
						.setMessage(R.string.expire_error)
						.setPositiveButton(R.string.ok, new UpdateOrCloseListener(this, 1))
						.setNegativeButton(R.string.rate_later, new ExpiryLaterListener(1))
						.show();
		}


		// The upgrade dialog appears only on a fresh start and only when this package name
		// resolves to a launch intent on the device.
		Intent ic = getPackageManager().getLaunchIntentForPackage("kr.aboy.ruler");

		if (savedInstanceState == null && ic != null)
		{
			ProDialogState pds;
			pds = new ProDialogState();
			ScrollView scrollView = new ScrollView(this);

			LinearLayout ll;
			ll = new LinearLayout(this);
			scrollView.addView(ll);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(10, 10, 10, 10);

			AlertDialog.Builder ad_builder;
			ad_builder = new AlertDialog.Builder(this, R.style.MyDialog_LIGHT);
			ad_builder.setCancelable(true);
			ad_builder.setView(scrollView);

			TextView tv;

			// A tiny-text newline serves as a thin spacer above and below the image.
			tv = new TextView(this); tv.setTextSize(2);
			tv.setText("\n");
			ll.addView(tv);

			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.go_pro_protractor);
			ll.addView(iv);

			tv = new TextView(this); tv.setTextSize(2);
			tv.setText("\n");
			ll.addView(tv);

			tv = new TextView(this);
			tv.setTextAppearance(this, android.R.style.TextAppearance_Medium_Inverse);
			tv.setText(getString(R.string.remove_thisfree));
			tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			tv.setTextColor(0xff424242);
			ll.addView(tv);

			ad_builder.setPositiveButton
				(getString(R.string.menu_getpro) +" \u2192"
				 , new GetProClickListener(pds, this, 2));

			ad_builder.setNeutralButton
				(R.string.close
				, new UpdateOrCloseListener(pds, 2));

			ad_builder.create().show();
		}

		// The consent update is requested from the second counted start onward.
		if (smartCount >= 2) new ConsentManager(this).requestConsentUpdate();

		MainBackCallback c = new MainBackCallback(this, this);
		getOnBackPressedDispatcher().addCallback(this, c);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPlayer.load();
	}

	@Override
	protected final	void	onDestroy			()
	{
		if (adView != null) adView.destroy();
		super.onDestroy();
		// The sound player is released 100 ms after the activity is torn down, through a
		// main-thread handler.
		if (soundPlayer != null)
			new Handler(Looper.getMainLooper()).postDelayed(new SoundReleaser(soundPlayer), 100);
	}
	// *****************************************************************************

	// for requestPermission
	@Override
	public	final			void	onRequestPermissionsResult (int requestCode
							, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		switch (requestCode)
		{
		// Code 1 matches the camera request made in onStart. When it is granted, this activity
		// finishes and a delayed runnable is posted 1000 ms later.
		case (1):
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				finish();
				new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 1), 1000);
			}
			else
			{
				// When the rationale flag is false after a denial, the message offers a Settings
				// action instead. Either snackbar needs rulerView as its anchor.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
				{
					String msg = this.getString(R.string.permission_error) + " (camera)";
					if (rulerView != null)
					{
						try {Snackbar.make(rulerView, msg, Snackbar.LENGTH_LONG).show();}
						catch (RuntimeException e) {e.printStackTrace();}
					}
				}
				else
				{
					String msg = this.getString(R.string.permission_camera);
					if (rulerView != null)
					{
						try
						{
							Snackbar snackbar = Snackbar.make(rulerView, msg, Snackbar.LENGTH_LONG)
								.setAction(this.getString(R.string.menu_settings), new SettingsSnackListener(this));
							((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(4);
							snackbar.show();
						}
						catch (RuntimeException e) {e.printStackTrace();}
					}
				}
			}
		}
	}

	@Override
	protected final	void	onStart				()
	{
		super.onStart();

		// The kind is stored as a string and defaults to 2. Kind 3 loads the camera layout, the
		// only one whose preview view is looked up.
		rulerKind = Integer.parseInt(prefs.getString("rulerkind", "2"));

		if (rulerKind != 3)
		{
			setContentView(R.layout.drawer_ruler_custom);
			rulerView = findViewById(R.id.custom_view);
			rulerView.setSoundPlayer(soundPlayer);
			rulerView.setMode(rulerKind);
			rulerView.setInvertRoll(orientEnabled);
		}
		else
		{
			setContentView(R.layout.drawer_ruler_camera);
			rulerView = findViewById(R.id.custom_view);
			rulerView.setSoundPlayer(soundPlayer);
			rulerView.setMode(rulerKind);
			rulerView.setInvertRoll(orientEnabled);
			preview = findViewById(R.id.preview_ruler);
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new DrawerToggle(
						this, this, drawer, toolbar);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		drawerView = findViewById(R.id.drawer_view);
		drawerView.setNavigationItemSelectedListener(this);

		View nView = drawerView.getHeaderView(0);
		// Each of the three header rows gets the same click listener.
		if (nView != null && headerClickListener != null)
		{
			LinearLayout ll = nView.findViewById(R.id.layout_0);
			ll.setOnClickListener(headerClickListener);
		}
		if (nView != null && headerClickListener != null)
		{
			LinearLayout ll = nView.findViewById(R.id.layout_1);
			ll.setOnClickListener(headerClickListener);
		}
		if (nView != null && headerClickListener != null)
		{
			LinearLayout ll = nView.findViewById(R.id.layout_2);
			ll.setOnClickListener(headerClickListener);
		}

		int a, b;

		View nVi = drawerView.getHeaderView(0);

		if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_YES)
		{

			// Colour b marks the row for the current kind (layout_0 for 1, layout_1 for 2,
			// layout_2 for 3), and colour a is used for the others. Both values depend on night
			// mode.
			a = 0xff8a8a8a; b = 0xffd0d0d0;
		}
		else
		{
			a = 0xffeeeeee; b = 0xffbdbdbd;
		}

		getSupportActionBar().setDisplayShowTitleEnabled(false);

		nVi.findViewById(R.id.layout_0).setBackgroundColor((rulerKind == 1) ? b : a);
		nVi.findViewById(R.id.layout_1).setBackgroundColor((rulerKind == 2) ? b : a);
		nVi.findViewById(R.id.layout_2).setBackgroundColor((rulerKind == 3) ? b : a);

		try
		{
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			TextView tv = nVi.findViewById(R.id.drawer_text);
			if (tv != null && pi != null) tv.setText(getString(R.string.navigation_version).concat(pi.versionName));
		}
		catch (PackageManager.NameNotFoundException nnfe){nnfe.printStackTrace();}

		// A null outline provider removes the shadow the app bar's elevation would cast.
		View v = findViewById(R.id.appBar); v.setOutlineProvider(null);

		if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_YES)
		{
			getWindow().setNavigationBarColor(Color.BLACK);
		}

		if (!adsDisabled)
		{
			try
			{
				adView = findViewById(R.id.adview);
				AdRequest request = new AdRequest.Builder().build();
				adView.loadAd(request);
				adView.setAdListener(new MainAdListener(this));
			}
			catch (Exception e){e.printStackTrace();}

			// Sizes the bottom bar and, when no ad is available, fills it with the placeholder
			// image.
			updateBottomBar(false);
		}
		else
		{
			// With ads off, the ruler switches to its compact layout.
			rulerView.enableCompact();
		}

		effectRuler = prefs.getBoolean("iseffectruler", true);

		long curtime = System.currentTimeMillis();
		// 60*60*1000 is 3,600,000 ms. If the stored start time is more than an hour old, or
		// missing (0), the intro screen opens and this activity finishes, though the rest of
		// onStart still runs.
		if (curtime > prefs.getLong("app_start_time", 0) + 1 * 60 * 60 * 1000)
		{
			Intent i = new Intent(getApplicationContext(), Intro.class);
			startActivity(i);
			finish();

			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		if (Intro.introShown)
			new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 0), 500);

		// for requestPermission
		if (rulerKind == 3)
		{
			// Permission is asked only in camera mode, with request code 1, which
			// onRequestPermissionsResult handles.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED)
			{
				ActivityCompat.requestPermissions(this
								, new String[] { Manifest.permission.CAMERA }, 1);
			}
		}
		
	}

	@Override
	public final	boolean	onNavigationItemSelected	(MenuItem item)
	{
		try
		{
			Intent intent;
			switch (item.getItemId())
			{
				case R.id.drawer_settings:
					intent = new Intent(this, PrefActivity.class);
					startActivity(intent);
					break;
				case R.id.drawer_getpro:
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_pro_ver)));
					startActivity(intent);
					break;
				case R.id.drawer_share:
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/*");
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
					intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg)
									+ "\n\nhttps://play.google.com/store/apps/details?id="
									+ getPackageName() + "\n");
					intent = Intent.createChooser(intent, getString(R.string.menu_sharevia));
					startActivity(intent);
					break;
				case R.id.drawer_blog:
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_homepage_protractor)));
					startActivity(intent);
					break;
				case R.id.drawer_youtube:
					Tools.openYoutube(this, getString(R.string.my_youtube_protractor));
					break;
				case R.id.drawer_feedback:
					intent = new Intent(Intent.ACTION_SEND);
					// The subject reads "[app name] model" followed by the country code. The code
					// is joined by ", " or ". " depending on the locale's separator; when it is
					// empty, the subject ends with " " or ".".
					String countryCode = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkCountryIso();

					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_EMAIL
									, new String[]{getString(R.string.my_email)});
					intent.putExtra(Intent.EXTRA_SUBJECT, "[" + getString(R.string.app_protractor_ver) + "] " + Build.MODEL
									+ (Tools.useCommaSeparator(this) ?
									(countryCode.length() > 0 ? ", " + countryCode : " ")
									: (countryCode.length() > 0 ? ". " + countryCode : ".")));
					intent.putExtra(Intent.EXTRA_TEXT, "");

					startActivity(intent);
					break;
				case R.id.drawer_moreapps:
					Tools.showMoreApps(this);
					break;
			}
		}
		catch (ActivityNotFoundException anfe)
		{
			anfe.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// The drawer closes whatever item was picked, even after an exception, and returning true
		// marks the item as handled.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}
	// *****************************************************************************

	// OPTIONS MENU ****************************************************************
	@Override
	public final	boolean	onCreateOptionsMenu (Menu menu)
	{
		// The reset item shows only when calibration text is on and the kind is 2 or 3. The white
		// icon is used over the camera image.
		MenuItem menuItem = menu.add(0, 1, 0, R.string.roll_zero_reset)
						.setIcon((rulerKind == 3) ? R.drawable.action_reset_white : R.drawable.action_reset_dark);
		menuItem.setVisible(calibrateText && ((rulerKind == 2) || (rulerKind == 3)));
		MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		menuItem = menu.add(0, 2, 0, R.string.menu_autofocus)
						.setIcon(R.drawable.action_autofocus);
		// The autofocus item relies on the static flag in Preview, so it shows in camera mode even
		// before focus support has been checked.
		menuItem.setVisible(rulerKind == 3 && Preview.isAutoFocus());
		MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final	boolean	onOptionsItemSelected		(MenuItem item)
	{
		switch (item.getItemId())
		{
			case 1:
				if ((effectRuler) && (soundPlayer != null)) soundPlayer.playSound(6);
				// Zero is stored and then shown through the static field that setRollOffset has
				// just written.
				setRollOffset(0.0f);
				Tools.showSnackbar(this
								, getString(R.string.roll_zero_reset)
								+ " (" + Tools.decimalFormat.format(rollOffset) + ")"
								, rulerView);
				break;
			case 2:
				if ((effectRuler) && (soundPlayer != null)) soundPlayer.playSound(4);
				Preview.scheduleAutoFocus(500);
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
	// *****************************************************************************

	// ACTIVITY STATUS *************************************************************
	@Override
	protected final	void	onResume		()
	{
		super.onResume();
		
		if (adView != null) adView.resume();
		// Settings are read again on every resume, so changes made in the settings screen take
		// effect on return.
		calibrateText = prefs.getBoolean("iscalibratetext", true);
		mainTextSize = Integer.parseInt(prefs.getString("maintextsize", "8"));
		fontColor = Integer.parseInt(prefs.getString("fontcolor", "-16777216"));
		backColor = Integer.parseInt(prefs.getString("backcolor", "-328966"));
		if (((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_YES) && (backColor == -328966)) backColor = 0xff6b6b6b;
		rollOffset = Float.parseFloat(prefs.getString("roll0_protractor", "0.0"));
		pitch90 = Float.parseFloat(prefs.getString("pitch90", "89.5"));
		tiltUnit = Integer.parseInt(prefs.getString("tiltunit", "0"));
		orientEnabled = prefs.getBoolean("isorient", true);

		// A fresh sensor is built on every resume with the current view, kind, mode, offset and
		// threshold. The static field lets setRollOffset reach it.
		sensorController = new InclinationSensor(getApplicationContext());
		sensorController.setRulerView(rulerView);
		sensorController.setSensorKind(rulerKind);
		sensorController.setMagneticMode(orientEnabled);
		sensorController.setOffset(rollOffset);
		sensorController.setThreshold(pitch90);
		sensorController.start();
	}

	/**
	 * The offset is saved as a string under the same key onResume parses, so it survives restarts.
	 */
	protected static	void	setRollOffset			(float offset)
	{
		rollOffset = offset;
		if (sensorController != null) sensorController.setOffset(offset);
		if (prefEditor != null)
		{
			prefEditor.putString("roll0_protractor", rollOffset + "");
			prefEditor.apply();
		}
	}

	@Override
	protected final	void	onPause			()
	{
		if (adView != null) adView.pause();
		super.onPause();
		// Stops the sensor started by the matching onResume.
		sensorController.stop();
	}

	// An opened ad keeps the rate dialog away.
	static void	handleAdOpened		(SmartProtractor main)	{main.adLoaded = true;}
	static void	handleAdFailure		(SmartProtractor main)	{main.updateBottomBar(true);}
	// Redraws what the rate dialog's theme switch touched.
	static void	refreshPanels		(SmartProtractor main)	{main.getWindow().getDecorView().invalidate();}
	static void	destroyAdView		(SmartProtractor main)	{main.adView = null;}
	// Without a banner the bottom bar gives its room to the compact ruler.
	static void	updateAdLayout		(SmartProtractor main)
	{
		View bar = main.findViewById(R.id.st_bottom);
		if (bar != null) bar.setVisibility(View.GONE);
	}

	/**
	 * Posts the same delayed runnable as onStart does after the intro screen.
	 */
	static void	refreshRulerView	(SmartProtractor main)
	{
		new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(main, 0), 500);
	}

	final void			updateBottomBar			(boolean doSet)
	{
		// The bottom bar is always sized to the ad height and pinned to the parent's bottom, even
		// when no image is set.
		int adHeight = Tools.getAdHeight(this);
		int dpHeight;
		int id = 0;

		RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams
						(ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
		adParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LinearLayout bLayout = findViewById(R.id.st_bottom);
		if (bLayout != null) bLayout.setLayoutParams(adParam);

		if (!Tools.isAdAvailable(this) || doSet)
		{
			// Pixels are turned into dp to pick the image. For example, 150 px at density 3.0 is
			// 50 dp, which selects the 50 variant, while 96 px at 3.0 is 32 dp, which selects the
			// 32 variant.
			dpHeight = (int)((float)adHeight / getResources().getDisplayMetrics().density);

			if ((rulerKind == 3)
							|| (backColor == Color.BLACK)
							|| (backColor == 0xff424242))
			{
				if (dpHeight < 50) id = R.drawable.st_land32_b;
				else id = R.drawable.st_land50_b;
			}
			else
			{
				if (dpHeight < 50) id = R.drawable.st_land32_w;
				else id = R.drawable.st_land50_w;
			}

			bLayout.setBackgroundResource(id);
			// The bar becomes clickable only when an ad could be shown but the caller asked for
			// the placeholder.
			if (Tools.isAdAvailable(this) && doSet)
				bLayout.setOnClickListener(new MainClickListener(this, 1));
		}
	}

	RulerView				rulerView			;
	/**
	 * 1 and 2 are the sensor-only modes and 3 is the camera mode. The value is passed both to the
	 * view and to the sensor.
	 */
	int						rulerKind			= 2;
	private		NavigationView			drawerView			;
	SoundPlayer 			soundPlayer = new SoundPlayer(this);
	private		View.OnClickListener	headerClickListener = new MainClickListener(this, 0);

	SharedPreferences prefs;
	/**
	 * Static so setRollOffset, which is also static, can save without an activity reference.
	 */
	static		SharedPreferences.Editor prefEditor;

	private static		InclinationSensor 	sensorController;
	/**
	 * The pitch threshold handed to the sensor. onResume reloads it from preferences, with 89.5 as
	 * the default.
	 */
	private		float pitch90 = 89.5f;
	private		boolean orientEnabled = true;

	protected static			boolean			effectRuler = true;
	static		Preview			preview				;

	static		int				backColor			;
	static		int				fontColor			;
	int						smartCount = 0;
	boolean					adsDisabled = false;
	boolean					adLoaded			= false;
	AdView					adView				= null;
	static		int				mainTextSize = 8;
	static		float			deviceWidth			;
	static		float			rollOffset				;
	static		int				tiltUnit			;
	static		boolean			calibrateText		= true;
	static		boolean			sensor30			;
	static		boolean			magnetic			= true;
}
