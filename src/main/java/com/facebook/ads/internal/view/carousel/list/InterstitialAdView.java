/*
 * Builds a horizontal list of ad cards inside a frame and watches the frame for its first
 * impression. The constructor creates one event manager, one event logger and one viewability
 * tracker, and every card gets the same three through CardData, so clicks from any card go through
 * shared objects. Touch-downs on the frame are recorded in impressionState before any child sees
 * them. That state, trackingUrl and trackingParams are package-visible, and the view itself is
 * passed to the ImpressionListener.
 */
package com.facebook.ads.internal.view.carousel.list;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.events.AdEventManager;
import com.facebook.ads.internal.util.common.EventLogger;
import com.facebook.ads.internal.util.common.TrackingParams;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.view.component.card.CardData;
import com.facebook.ads.internal.view.component.card.CardFactory;
import com.facebook.ads.internal.view.config.AdViewConfig;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

import java.util.List;

/**
 * Carousel ad: a horizontal list of cards, one per item.
 */
public class InterstitialAdView extends FrameLayout {
    /**
     * Created with the view, so each carousel keeps its own touches and its own logged flag.
     */
    final ImpressionState impressionState = new ImpressionState();
    final String trackingUrl;
    final TrackingParams trackingParams;
    /**
     * A single logger that every card receives through CardData.
     */
    final EventLogger eventLogger = new EventLogger();

    private final List<CarouselItem> items;
    private final AdViewConfig config;
    private final AdEventManager adEventManager;
    private final ViewabilityTracker viewabilityTracker;

    public InterstitialAdView(Context context, List<CarouselItem> items, AdViewConfig config, String trackingUrl,
            TrackingParams trackingParams) {
        super(context);
        this.items = items;
        this.config = config;
        this.trackingUrl = trackingUrl;
        this.trackingParams = trackingParams;
        this.adEventManager = new AdEventManager(context);
        // Tracks the whole frame rather than each card; the same tracker is also handed to every
        // card.
        this.viewabilityTracker = new ViewabilityTracker(this, new ImpressionListener(this));

        CarouselRecyclerView recyclerView = new CarouselRecyclerView(context);
        recyclerView.setAdapter(new CardAdapter());
        // Registers itself on the list.
        new CarouselScrollListener(recyclerView, (int) (16 * ViewUtils.density), items, this.viewabilityTracker);
        // The list fills the frame's width, and its height follows the cards.
        this.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the single manager that every card sends its broadcasts through.
     */
    public AdEventManager getAudienceNetworkListener() {
        return this.adEventManager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down of each gesture counts as a touch; moves and ups pass through unrecorded.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.impressionState.recordTouch(event.getX(), event.getY());
        }
        // Recording never consumes the event, so the list still scrolls and the buttons still
        // click.
        return super.dispatchTouchEvent(event);
    }

    // Each position is a view type of its own, so each holder is made once, with its item's card.
    private class CardAdapter extends CarouselAdapter {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With three items the view types are 0, 1 and 2, so a card that scrolls off can only
            // come back at its own position, which the empty onBindViewHolder depends on.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // Correct only while view type equals position; changing getItemViewType would give
            // cards the wrong items.
            CarouselItem item = items.get(position);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(CardFactory.createCard(new CardData(
                getContext(), item.getAdData(), item.getImageUrl(), adEventManager, config, viewabilityTracker, eventLogger
            ))) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The card was bound to its item when it was made.
        }
    }
}
