package kr.teltevex.protractor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Kind 0 is the rate dialog's OK (opens this app's store page), kind 1 its "no thanks"; both stop
 * asking and then finish the activity through IntroFinisher kind 0.
 */
final class RateButtonListener implements DialogInterface.OnClickListener {
    final Context activity;
    final SharedPreferences.Editor editor;
    public final int kind;

    RateButtonListener(Context context, SharedPreferences.Editor editor) {
        this(editor, context, 0);
    }

    RateButtonListener(SharedPreferences.Editor editor, Context context, int kind) {
        this.activity = context;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.editor.putBoolean("smartcomment", false);
        this.editor.apply();
        if (this.kind == 0) {
            try {
                this.activity.startActivity(Util.storePage(this.activity.getPackageName()));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(new IntroFinisher(this, 0));
    }
}
