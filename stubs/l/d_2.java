// Stand-in for the consent service's form: a plain dialog whose button records consent, then
// tells the dismissed listener.
package l;

import android.app.Activity;
import android.app.AlertDialog;

public class d_2 {
    private final Runnable recordConsent;

    public d_2(Runnable recordConsent) {
        this.recordConsent = recordConsent;
    }

    public void show(Activity activity, c_2 onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads. Do you agree?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    recordConsent.run();
                    onDismissed.a();
                })
                .show();
    }
}
