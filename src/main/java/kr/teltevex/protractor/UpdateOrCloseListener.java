package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

/**
 * Kind 1 is the expiry notice's OK on a SmartProtractor: this app's store page, to update. Kind 2
 * is the go-pro dialog's close.
 */
final class UpdateOrCloseListener implements DialogInterface.OnClickListener {
    public final int kind;
    final Object target;

    UpdateOrCloseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                SmartProtractor protractor = (SmartProtractor) this.target;
                try {
                    protractor.startActivity(Util.storePage(protractor.getPackageName()));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
