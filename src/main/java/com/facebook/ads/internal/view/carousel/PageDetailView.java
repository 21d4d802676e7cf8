/*
 * Builds a horizontal row with a round icon next to a stacked title and subtitle, and fills that
 * row from a PageDetails object. The constructor calls init once to create the child views.
 * setPageDetails writes into those views, so it must run after construction. It also starts an
 * asynchronous load that sets the icon later.
 */
package com.facebook.ads.internal.view.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.data.PageDetails;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.view.component.FullCircleImageView;
import com.facebook.ads.internal.view.image.BitmapLoadTask;

public class PageDetailView extends LinearLayout {
    private FullCircleImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    public PageDetailView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // 32dp in pixels at the current screen density; for example, density 2.0 gives 64 px.
        // setPageDetails requests the bitmap at this same size, so the two values must stay in
        // step.
        int iconSize = (int)(32f * ViewUtils.density);

        this.setGravity(Gravity.CENTER_VERTICAL);

        this.iconView = new FullCircleImageView(context);
        this.iconView.setFullCircleCorners(true);
        ViewGroup.MarginLayoutParams iconParams = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        // The 8dp margin is on the right side only, so the text column starts 8dp after the icon.
        iconParams.setMargins(
                0, 0,
                (int)(8 * ViewUtils.density),
                0
        );
        this.addView(this.iconView, iconParams);

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);

        this.titleView = new TextView(context);
        // In this horizontal row, a MATCH_PARENT width gives the text column the space left after
        // the icon. The single-line title is therefore cut off with an ellipsis rather than
        // pushing the row wider.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ViewUtils.setTextStyle(this.titleView, true, 16);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine(true);

        this.subtitleView = new TextView(context);
        ViewUtils.setTextStyle(this.subtitleView, false, 14);

        textContainer.addView(this.titleView);
        textContainer.addView(this.subtitleView);
        this.addView(textContainer, textContainerParams);
    }

    public void setPageDetails(PageDetails pageDetails) {
        // The icon is decoded at the same 32dp pixel size as the view. load returns immediately,
        // and the bitmap arrives later on the main thread. If the icon URL is empty, no task runs
        // and the icon keeps whatever image it had before.
        new BitmapLoadTask(this.iconView)
                .setSize(
                    (int)(32f * ViewUtils.density),
                    (int)(32f * ViewUtils.density)
                )
                .load(pageDetails.getIconUrl());
        this.titleView.setText(pageDetails.getTitle());
        this.subtitleView.setText(pageDetails.getSubtitle());
    }
}
