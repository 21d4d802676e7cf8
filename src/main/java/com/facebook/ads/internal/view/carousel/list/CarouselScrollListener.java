/*
 * A scroll listener for a carousel list that registers itself on that list as it is constructed.
 * It keeps the list's horizontal layout manager, the item spacing, the item list, a viewability
 * tracker and a linear smooth scroller built from the view's context. It also holds a set of
 * visible positions, three boolean flags that all start true, and one instance each of the
 * progress, action and state listeners.
 */
package com.facebook.ads.internal.view.carousel.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.view.component.card.listener.ActionListener;
import com.facebook.ads.internal.view.component.card.listener.ProgressListener;
import com.facebook.ads.internal.view.component.card.listener.StateListener;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarouselScrollListener extends RecyclerView.OnScrollListener {
    private final Set<Integer> visiblePositions = new HashSet<>();
    
    private final LinearLayoutManager layoutManager;
    private final int spacing;
    private final ViewabilityTracker viewabilityTracker;

    private List<CarouselItem> items;

    private final RecyclerView.SmoothScroller smoothScroller;

    private boolean firstScrollDone = true;
    private boolean impressionPending = true;
    private boolean clickPending = true;
    
    private final ProgressListener progressListener = new ProgressListener() {
        private float lastProgress = 0.0F;
    };

    private final ActionListener actionListener = new ActionListener() {
    };

    private final StateListener stateListener = new StateListener() {
    };

    CarouselScrollListener(
            CarouselRecyclerView view,
            int spacing,
            List<CarouselItem> items,
            ViewabilityTracker viewabilityTracker
    ) {
        // The layout manager is read during construction; CarouselRecyclerView sets it in its own
        // constructor, so it is already present here.
        this.layoutManager = view.getLayoutManager();
        this.spacing = spacing;

        // Only the reference is stored, so later changes the caller makes to this list are seen
        // here.
        this.items = items;

        this.viewabilityTracker = viewabilityTracker;
        this.smoothScroller = new LinearSmoothScroller(view.getContext());

        // Registration happens here, so each new instance adds one more listener to the view.
        view.addOnScrollListener(this);
    }

}
