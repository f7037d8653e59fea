package kr.teltevex.protractor;

import android.content.DialogInterface;

/**
 * Kind 1 is the expiry notice's "later": the notice closes.
 */
final class ExpiryLaterListener implements DialogInterface.OnClickListener {
    public final int kind;

    ExpiryLaterListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
