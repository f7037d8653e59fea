/*
 * Recolors a toolbar and every view beneath it to one color. tintToolbar builds a single SRC_IN
 * filter, passes it to the recursive tintView for each child, then sets the title and subtitle
 * colors. tintView tints the drawables of image views, the text colors of text views and the
 * compound drawables of action menu items, and descends into any ViewGroup. CustomToolbar reruns
 * the whole pass after each layout with its tintColor field, so that field must be assigned before
 * layout to take effect.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class CustomToolbar extends Toolbar {
    /**
     * Color applied on every layout pass; PrefActivity assigns it right after inflating the
     * toolbar.
     */
    int tintColor;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void tintToolbar(Toolbar toolbar, int color) {
        // SRC_IN keeps each drawable's alpha shape but replaces its pixels with the color, so
        // icons become solid silhouettes.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            tintView(toolbar.getChildAt(i), filter, color);
        }

        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
    }

    public static void tintView(View view, PorterDuffColorFilter filter, int color) {
        if ( view instanceof ImageButton) {
            ((ImageButton) view).getDrawable().setAlpha(255);
            ((ImageButton) view).getDrawable().setColorFilter(filter);
        }

        if (view instanceof ImageView) {
            ((ImageView) view).getDrawable().setAlpha(255);
            ((ImageView) view).getDrawable().setColorFilter(filter);
        }

        if (view instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) view).setTextColor(color);
        }

        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }

        if (view instanceof EditText) {
            ((EditText) view).setTextColor(color);
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tintView(((ViewGroup) view).getChildAt(i), filter, color);
            }
        }

        // ActionMenuItemView draws its icon as a compound drawable rather than as an ImageView, so
        // the ImageView branch never reaches it; empty slots are null and are skipped.
        if (view instanceof ActionMenuView) {
            for (int i = 0; i < ((ActionMenuView) view).getChildCount(); i++) {
                final View innerView = ((ActionMenuView) view).getChildAt(i);
                if (innerView instanceof ActionMenuItemView) {
                    int drawablesCount = ((ActionMenuItemView) innerView).getCompoundDrawables().length;
                    for (int j = 0; j < drawablesCount; j++) {
                        if (((ActionMenuItemView) innerView).getCompoundDrawables()[j] != null) {
                            ((ActionMenuItemView) innerView).getCompoundDrawables()[j].setColorFilter(filter);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Tinting after each layout reaches children added since the last pass, such as menu
        // items.
        tintToolbar(this, tintColor);
    }
}
