/*
 * A bottom panel for an ad. A round icon and a title and description block sit in a
 * RelativeLayout, beside a call-to-action button, over a gradient that runs from transparent to
 * near-black. The constructor builds the parts but leaves the button hidden and not yet added.
 * applyOrientation places the button below the icon block in portrait or to its right in
 * landscape. setInfo loads the icon and shows the button. applyOrientation can be called again on
 * each orientation change, because it detaches the button first.
 */
package com.facebook.ads.internal.view.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.data.AdData;
import com.facebook.ads.internal.adapters.data.AdInfo;
import com.facebook.ads.internal.events.AdEventManager;
import com.facebook.ads.internal.util.common.EventLogger;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.view.component.CtaButton;
import com.facebook.ads.internal.view.component.FullCircleImageView;
import com.facebook.ads.internal.view.component.TitleDescContainer;
import com.facebook.ads.internal.view.config.AdViewConfig;
import com.facebook.ads.internal.view.image.BitmapLoadTask;
import com.facebook.ads.internal.view.video.event.ClickType;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

public class ActionPanelView extends LinearLayout {
    private static final int iconMargin;
    /**
     * Side length of the icon in pixels; the icon bitmap is also requested at this size.
     */
    private final int imageSize;

    // properties
    private final ImageView iconView;
    private final RelativeLayout iconContainer;
    private final TitleDescContainer titleContainer;
    private final CtaButton ctaButton;

    private static final int spacing;

    static {
        float density = ViewUtils.density;
        iconMargin = (int) (density * 12.0f);
        // 12dp and 16dp in pixels, computed once for the class; for example, density 2.0 gives 24
        // and 32 px.
        spacing = (int) (density * 16.0f);
    }

    public ActionPanelView(
        Context context,
        int imageSize,
        AdData data,
        AdEventManager eventManager,
        AdViewConfig config,
        boolean hasTitle,
        boolean omitIcon,
        ViewabilityTracker viewabilityTracker,
        EventLogger eventLogger
    ) {
        super(context);

        this.imageSize = imageSize;
        this.iconView  = new FullCircleImageView(context);
        ViewUtils.setBackgroundColor(this.iconView, Color.TRANSPARENT);
        // The title is placed RIGHT_OF the icon by view ID, so the icon must have an ID.
        ViewUtils.generateIdIfNone(this.iconView);

        RelativeLayout.LayoutParams iconRelativeLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        iconRelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconRelativeLayoutParams.setMargins(0, 0, iconMargin, 0);

        // GONE rather than INVISIBLE, so the icon takes no space in the layout.
        if (omitIcon) {
            this.iconView.setVisibility(GONE);
        }

        this.titleContainer = new TitleDescContainer(context, data, true, hasTitle, true);
        this.titleContainer.setAlignment(Gravity.START);

        RelativeLayout.LayoutParams titleRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        titleRelativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, this.iconView.getId());
        titleRelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.ctaButton = new CtaButton(
                context,
                true,
                false,
                ClickType.REWARDED_VIDEO_AD_CLICK.getValue(),
                data,
                eventManager,
                config,
                viewabilityTracker,
                eventLogger
        );
        // The button stays hidden until setInfo runs, and it is not added to this view until
        // applyOrientation runs.
        this.ctaButton.setVisibility(GONE);
        this.iconContainer = new RelativeLayout(context);
        ViewUtils.generateIdIfNone(this.iconContainer);
        this.iconContainer.addView(this.iconView, iconRelativeLayoutParams);
        this.iconContainer.addView(this.titleContainer, titleRelativeLayoutParams);
        this.addView(this.iconContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The gradient fades from transparent at the top to near-black at the bottom, behind all
        // the children.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0xFF111111});
        gradientDrawable.setCornerRadius(0.0f);
        ViewUtils.setBackground(this, gradientDrawable);
    }

    public void applyOrientation(int orientation) {
        // Detaching first lets this run more than once; adding a view that already has a parent
        // throws an exception.
        ViewUtils.removeFromParent(this.ctaButton);

        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        this.setOrientation(isPortrait ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        // In landscape, a width of 0 with weight 1 makes the icon block take the row width the
        // button leaves free. In portrait, the block spans the full width.
        LinearLayout.LayoutParams iconContainerParams = new LinearLayout.LayoutParams(
            isPortrait ? ViewGroup.LayoutParams.MATCH_PARENT : 0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconContainerParams.weight = 1f;

        LinearLayout.LayoutParams ctaButtonLayoutParams = new LinearLayout.LayoutParams(
            isPortrait ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The spacing goes between the two parts: a left margin in landscape and a top margin in
        // portrait; for example, 32 px at density 2.0.
        ctaButtonLayoutParams.setMargins(
            isPortrait ? 0 : spacing,
            isPortrait ? spacing : 0,
            0,
            0
        );
        // In a landscape row, this aligns the button to the bottom edge.
        ctaButtonLayoutParams.gravity = Gravity.BOTTOM;

        this.iconContainer.setLayoutParams(iconContainerParams);
        this.addView(this.ctaButton, ctaButtonLayoutParams);
    }

    public void setInfo(AdInfo adInfo) {
        adInfo.bind();
        // The icon loads asynchronously as an imageSize square. An empty icon URL leaves the icon
        // unchanged, but the button is shown either way.
        new BitmapLoadTask(this.iconView)
                .setSize(this.imageSize, this.imageSize)
                .load(adInfo.getIconUrl());
        this.ctaButton.setVisibility(VISIBLE);
    }
}
