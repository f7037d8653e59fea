/*
 * Click handler whose kind picks the behaviour: kind 0 switches the ruler type on SmartProtractor,
 * kind 1 opens a store page for a randomly chosen app, and any other kind finishes a PrefActivity.
 * The activity must be a SmartProtractor for kinds 0 and 1 and a PrefActivity otherwise, or the
 * casts throw ClassCastException.
 */
package kr.teltevex.protractor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

final class MainClickListener implements View.OnClickListener {
    public final int kind;
    final Activity activity;

    public MainClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int newkind;
        switch (this.kind) {
            case 0:
                // layout_2, layout_1 and layout_0 map to ruler kinds 3, 2 and 1, and any other
                // view maps to 0. Tapping the kind already shown returns before the sound plays,
                // except in the default case.
                switch (view.getId()) {
                    case R.id.layout_2:
                        if (((SmartProtractor) this.activity).rulerKind != 3) {
                            newkind = 3;
                            break;
                        } else {
                            return;
                        }
                    case R.id.layout_1:
                        if (((SmartProtractor) this.activity).rulerKind != 2) {
                            newkind = 2;
                            break;
                        } else {
                            return;
                        }
                    case R.id.layout_0:
                        if (((SmartProtractor) this.activity).rulerKind != 1) {
                            newkind = 1;
                            break;
                        } else {
                            return;
                        }
                    default:
                        newkind = 0;
                        break;
                }
                // For the default mapping the click sound plays even when kind 0 is already active
                // and nothing changes.
                if (SmartProtractor.effectRuler && ((SmartProtractor) this.activity).soundPlayer != null) {
                    ((SmartProtractor) this.activity).soundPlayer.playSound(0);
                }
                if (((SmartProtractor) this.activity).rulerKind != newkind) {
                    // The choice is saved as a String, so kind 2 is stored as "2"; apply() writes
                    // in the background.
                    SmartProtractor.prefEditor.putString("rulerkind", "" + newkind);
                    SmartProtractor.prefEditor.apply();
                    ((SmartProtractor) this.activity).onPause();
                    ((SmartProtractor) this.activity).onStart();
                    ((SmartProtractor) this.activity).onResume();
                    return;
                }
                return;
            case 1:
                try {
                    // The pro and free lists differ only in their first entry.
                    String[] appNames = {"kr.aboy.tools2", "kr.aboy.ruler", "kr.teltevex.unit", "kr.teltevex.level"};
                    String[] appNames_free = {"kr.aboy.mini", "kr.aboy.ruler", "kr.teltevex.unit", "kr.teltevex.level"};
                    // Math.random() is below 1, so i runs from 0 to 3; for example, 0.76 gives
                    // 3.04, which is cut to 3.
                    int i = (int) (Math.random() * 4.0d);
                    String packageName = Util.isPro((SmartProtractor) this.activity) ? appNames[i] : appNames_free[i];
                    Intent intent = Util.storePage(packageName);
                    // The store page is started only when some app can handle it; otherwise the
                    // click does nothing.
                    if (intent.resolveActivity(((SmartProtractor) this.activity).getPackageManager()) != null) {
                        ((SmartProtractor) this.activity).startActivity(intent);
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException | SecurityException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ((PrefActivity) this.activity).finish();
                return;
        }
    }
}
