/*
 * Builds the settings screen from an XML preference resource and adjusts it at runtime. onCreate
 * applies a dark theme in night mode and shows the tilt unit's current entry. It disables the
 * orientation switch when SmartProtractor.magnetic is false, and keeps the terms-of-use entry only
 * for the country code kr. onPostCreate inserts a tinted toolbar and a divider above the list, and
 * onAttachedToWindow shows the status bar in portrait on cutout displays.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.SwitchPreference;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.Locale;

/** PrefActivity Class.
 * It implements preferences activity view.
 */

public class PrefActivity extends PreferenceActivity {

	/** Tilt Unit Setting list */
	ListPreference unitPreference;
	@SuppressWarnings("deprecation")
	@Override
	protected final void onCreate(Bundle savedInstanceState) {

		// Preferences darkmode setting follows system theme. The theme is set before super.onCreate
		// builds the views.
		if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
			setTheme(R.style.PrefTheme_GREY);
			getWindow().setStatusBarColor(0xFF313131);
		}

		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings_protractor);

		// The cast and the calls below assume the resource defines tiltunit as a ListPreference;
		// getEntry gives the label of the stored value.
		unitPreference = (ListPreference) findPreference("tiltunit");
		unitPreference.setSummary(unitPreference.getEntry());
		// disable the orientation option if it isn't supported.
		if (!SmartProtractor.magnetic) {
			SwitchPreference istilt=(SwitchPreference) findPreference("isorient");
			// Unchecking it also writes false to the stored preference, so other readers see
			// orientation as off.
			istilt.setChecked(false);
			istilt.setEnabled(false);
		}
		// disable 'terms of use' option if user isn't in Republic of Korea.
		PreferenceGroup advanced = (PreferenceCategory)findPreference("advanced");
		Preference TermoPreference = findPreference("termsofuse");
		String country = "";
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The network country ISO comes first; the locale is used only when that value is null or
		// empty.
		String simCountry = manager.getNetworkCountryIso();
		String def = Locale.getDefault().toString();

		if (simCountry != null && simCountry.length() > 0)
			country = simCountry;
		else if (def != null) {
			if (def.equals("es_US")) {
				country = "mx";
			}
			else if (def.equals("zh_HK")) {
				country = "tw";
			} else {
				country = def.toLowerCase();
				// Takes the last two characters of the locale string: for example, ko_KR becomes
				// ko_kr and then kr, while a bare ko stays ko.
				country = country.substring(country.length()-2,country.length());
			}
		} else {
			country = "us";
		}
		if (!country.equals("kr")) {
			if (advanced != null && TermoPreference != null) {
				advanced.removePreference(TermoPreference);
			}
		}
		else {
			TermoPreference.setEnabled(true);
			TermoPreference.setOnPreferenceClickListener(new TermsClickListener(this));
		}
	}

	@Override
	protected final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Add a toolbar to the activity
		final View list = findViewById(android.R.id.list);
		// Three getParent steps climb from the list to the LinearLayout that holds the screen
		// content; the cast depends on that layout structure.
		final LinearLayout root = (LinearLayout) list.getParent().getParent().getParent();
		// The toolbar is not attached on inflation, so addView at index 0 can place it above
		// everything else.
		CustomToolbar bar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
		// tint toolbar
		bar.tintColor = 0xFF313131;
		CustomToolbar.tintToolbar(bar, 0xFF313131);
		root.addView(bar, 0);

		// add border to bottom
		LinearLayout shadow = new LinearLayout(this);
		shadow.setOrientation(LinearLayout.VERTICAL);
		shadow.setBackgroundColor(0x806B6B6B);
		float scale = getResources().getDisplayMetrics().density;
		// Converts 1dp to pixels with rounding: for example, density 2.75 gives 2.75 + 0.5 = 3.25,
		// truncated to 3.
		final int shadowWidth = (int) (1.0f * scale + 0.5f);
		// The empty layout's height comes only from this bottom padding, which makes a 1dp line
		// below the toolbar at index 1.
		shadow.setPadding(0,0,0, shadowWidth);
		root.addView(shadow, 1);

		bar.setNavigationOnClickListener(new MainClickListener(this, 2));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void onResume() {
		super.onResume();
		unitPreference.setOnPreferenceChangeListener(new RulerKindChangeListener(this));
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
			DisplayCutout displayCutout = getWindowManager().getDefaultDisplay().getCutout();
			// show the status bar on devices with a display cutout (orientation value 1 = portrait)
			if (windowInsets != null && (windowInsets.getDisplayCutout() != null || displayCutout != null)
					&& getResources().getConfiguration().orientation % 2 == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					final WindowInsetsController insetsController = getWindow().getInsetsController();
					if (insetsController != null) {
						insetsController.show(WindowInsets.Type.statusBars());
					}
				} else {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
			}
		}
	}
}
