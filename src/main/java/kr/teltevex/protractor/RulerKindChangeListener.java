/*
 * Preference listener that copies a newly chosen value onto the activity's unitPreference by
 * index, shows the matching entry as its summary, and accepts the change.
 */
package kr.teltevex.protractor;

import android.preference.Preference;

final class RulerKindChangeListener implements Preference.OnPreferenceChangeListener {
    final PrefActivity activity;

    RulerKindChangeListener(PrefActivity prefActivity) {
        this.activity = prefActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The new value must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        this.activity.unitPreference.setValueIndex(Integer.parseInt(obj.toString()));
        this.activity.unitPreference.setSummary(this.activity.unitPreference.getEntry());
        return true;
    }
}
