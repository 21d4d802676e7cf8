/*
 * Static helpers the card views use to style text, set backgrounds, give views ids for layout
 * rules and detach views. Sizes are based on the system display metrics.
 */
package com.facebook.ads.internal.util.common;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewUtils {
    /**
     * Read once, when the class loads, from the system Resources, which describe the whole screen.
     */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    /**
     * Pixels per dp; callers multiply dp sizes by it, so 16 dp at density 2 gives 32 px.
     */
    public static final float density = displayMetrics.density;

    public static void setTextStyle(TextView view, boolean bold, int sp) {
        // Sp units scale with the user's font size setting as well as with the screen density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Gives the view a generated id when it has none, so that layout rules can anchor on it.
     */
    public static void generateIdIfNone(View view) {
        // An id the view already has is kept, so rules that already point at it stay valid.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
