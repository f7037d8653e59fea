package kr.teltevex.protractor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Kind 0 is the rate dialog's "later": the question comes again on a later launch, and the
 * activity finishes now.
 */
final class RateLaterListener implements DialogInterface.OnClickListener {
    public final int kind;
    final Context context;

    RateLaterListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) this.context).finish();
    }
}
