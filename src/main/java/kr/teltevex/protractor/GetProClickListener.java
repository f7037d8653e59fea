/*
 * Listener for the go-pro dialog's positive button. On a click it asks the system to view the
 * address in the app_pro_ver string, using the SmartProtractor it was built with; the dialog and
 * the pressed button are ignored.
 */
package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dialog.ProDialogState;

/**
 * Kind 2 is the go-pro dialog's button: it opens the pro version's page.
 */
final class GetProClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    final ProDialogState state;
    final SmartProtractor protractor;

    GetProClickListener(ProDialogState state, SmartProtractor protractor, int kind) {
        this.kind = kind;
        this.state = state;
        this.protractor = protractor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.protractor.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.protractor.getString(R.string.app_pro_ver))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
