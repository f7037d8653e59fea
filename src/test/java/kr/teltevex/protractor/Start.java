/*
 * Walks the app's launch path and saves a picture of each screen. Intro is built and drawn, then
 * the looper runs past its splash delay. The intent Intro started opens SmartProtractor, and after
 * a second of posted work that screen is drawn too. NATIVE graphics mode makes Bitmap and Canvas
 * paint real pixels, so the PNGs show the actual layout.
 */
package kr.teltevex.protractor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start, as a device runs it: the launcher activity Intro, the splash delay, then the
 * activity it starts. Each screen is written to target/ as a PNG. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Intro.class).setup().get();
        save(activity, "target/screen-1-intro.png");
        // Three seconds of main-looper time lets the delayed start fire; getNextStartedActivity
        // then returns its intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Built from that intent, so the main screen gets whatever extras Intro put in it.
        activity = Robolectric.buildActivity(SmartProtractor.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(activity, "target/screen-2-main.png");
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // setup() has already laid out the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if target/ is missing, which a Maven build creates; quality 100
        // is ignored because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " -> " + file);
    }
}
