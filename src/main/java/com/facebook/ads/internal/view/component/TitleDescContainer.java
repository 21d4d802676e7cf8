/*
 * Vertical pair of title and description text views, filled from AdData. The flags choose whether
 * the title is bold and which of the two texts take part in the layout.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.data.AdData;
import com.facebook.ads.internal.util.common.ViewUtils;

public class TitleDescContainer extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;

    public TitleDescContainer(Context context, AdData data, boolean boldTitle, boolean hasTitle, boolean hasDescription) {
        super(context);
        this.setOrientation(VERTICAL);

        this.titleView = new TextView(context);
        this.titleView.setText(data.getTitle());
        // Title at 18 sp and description at 14 sp, both following the user's font setting.
        ViewUtils.setTextStyle(this.titleView, boldTitle, 18);
        // GONE rather than INVISIBLE, so a hidden title takes no space and the description moves
        // up.
        this.titleView.setVisibility(hasTitle ? VISIBLE : GONE);

        this.descriptionView = new TextView(context);
        this.descriptionView.setText(data.getDescription());
        ViewUtils.setTextStyle(this.descriptionView, false, 14);
        this.descriptionView.setVisibility(hasDescription ? VISIBLE : GONE);

        this.addView(this.titleView);
        this.addView(this.descriptionView);
    }

    /**
     * Gravity is set on the container and on both text views, because the container's gravity
     * places the views while each view's own gravity places its text inside it.
     */
    public void setAlignment(int gravity) {
        this.setGravity(gravity);
        this.titleView.setGravity(gravity);
        this.descriptionView.setGravity(gravity);
    }
}
