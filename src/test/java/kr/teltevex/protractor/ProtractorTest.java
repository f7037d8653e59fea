package kr.teltevex.protractor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzc;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: static state reset (Robolectric keeps it between tests), prefs, drawing. */
@RunWith(RobolectricTestRunner.class)
public abstract class ProtractorTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ReflectionHelpers.setStaticField(RulerView.class, "zoomLevel", 0);
        RulerView.zoomActive = false;
        Intro.introShown = false;
        ReflectionHelpers.setStaticField(zzc.class, "instance", null);
        ReflectionHelpers.setStaticField(Preview.class, "controller", null);
        ReflectionHelpers.setStaticField(Preview.class, "cameraId", -1);
    }

    /** The main screen as the intro leaves it: started within the hour. */
    ActivityController<SmartProtractor> main(String rulerKind) {
        prefs.edit().putLong("app_start_time", System.currentTimeMillis()).putString("rulerkind", rulerKind).commit();
        return Robolectric.buildActivity(SmartProtractor.class).setup();
    }

    /** Lets something answer the store page of the given app, as a device with a store does. */
    void storeInstalled(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(Util.storePage(packageName), info);
    }

    /** The shown alert dialog with this title or positive button, or null. */
    static AlertDialog dialog(String titleOrButton) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && (titleOrButton.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
                    || titleOrButton.equals(String.valueOf(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getText())))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Draws the view and returns the texts it drew, and the sweep of each arc as "arc N". */
    static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                texts.add("arc " + (int) sweepAngle);
            }
        };
        view.draw(canvas);
        return texts;
    }
}
