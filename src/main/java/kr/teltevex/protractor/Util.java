package kr.teltevex.protractor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;

/**
 * Helpers shared by the screens: number formats, ads and rating checks, bar heights and messages.
 */
final class Util {
    /** Angles in degrees, one decimal. */
    static final DecimalFormat numberFormat = new DecimalFormat("0.0");
    static final DecimalFormat radianFormat = new DecimalFormat("0.000");
    static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Ads can be had only while a network is connected.
     */
    @SuppressWarnings("deprecation")
    static boolean canLoadAds(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Rating is possible when something can open this app's store page.
     */
    static boolean canShowRate(Context context) {
        return storePage(context.getPackageName()).resolveActivity(context.getPackageManager()) != null;
    }

    /** The store page of an app, by its package name. */
    static Intent storePage(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    }

    /**
     * The paid build is told by its package name; this one is free.
     */
    static boolean isPro(SmartProtractor activity) {
        return activity.getPackageName().endsWith(".pro");
    }

    @SuppressWarnings("deprecation")
    static void vibrate(int ms, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(ms);
    }

    static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height in px of the banner and of the bottom bar that holds it: 32 dp on screens up to
     * 400 dp high, 50 dp up to 720 dp, 90 dp above.
     */
    static int getBottomBarHeight(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float screenDp = context.getResources().getDisplayMetrics().heightPixels / density;
        int dp = screenDp <= 400 ? 32 : (screenDp <= 720 ? 50 : 90);
        return (int) (dp * density + 0.5f);
    }

    /** Shows a message as a snackbar on the view. */
    static void showDialog(Context context, String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
