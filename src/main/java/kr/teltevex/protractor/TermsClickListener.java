/*
 * Preference click handler that opens the terms page, whose address comes from a string resource,
 * in whatever app handles ACTION_VIEW, and always reports the click as handled.
 */
package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class TermsClickListener implements Preference.OnPreferenceClickListener {
    final PrefActivity activity;

    TermsClickListener(PrefActivity prefActivity) {
        this.activity = prefActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.my_homepage_terms))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
