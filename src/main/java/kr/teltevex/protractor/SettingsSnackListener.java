package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The snackbar's Settings action: this app's page in the system settings, where the camera can be
 * allowed.
 */
final class SettingsSnackListener implements View.OnClickListener {
    final SmartProtractor protractor;

    SettingsSnackListener(SmartProtractor protractor) {
        this.protractor = protractor;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.protractor.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + this.protractor.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
