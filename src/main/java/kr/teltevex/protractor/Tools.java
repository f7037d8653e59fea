package kr.teltevex.protractor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;

/**
 * Helpers of the main screen; where they name what Util has, they hand on to it.
 */
final class Tools {
    static final DecimalFormat decimalFormat = Util.decimalFormat;
    /** When the installed version was installed or last updated; the expiry notice counts from it. */
    static Calendar referenceDate;

    static void initReferenceDate(Context context) {
        referenceDate = Calendar.getInstance();
        try {
            referenceDate.setTimeInMillis(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    static void showSnackbar(Activity activity, String message, View view) {
        Util.showDialog(activity, message, view);
    }

    static void openYoutube(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A comma separates the parts of a text where the locale writes decimals with a point.
     */
    static boolean useCommaSeparator(Context context) {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator() != ',';
    }

    /** The store's list of this maker's apps, by their package prefix. */
    static void showMoreApps(Activity activity) {
        String prefix = activity.getPackageName().substring(0, activity.getPackageName().lastIndexOf('.'));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + prefix + "&c=apps")));
    }

    static int getAdHeight(Context context) {
        return Util.getBottomBarHeight(context);
    }

    static boolean isAdAvailable(Context context) {
        return Util.canLoadAds(context);
    }
}
