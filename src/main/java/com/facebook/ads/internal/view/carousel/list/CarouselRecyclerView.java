/*
 * A RecyclerView that always lays items out in one horizontal row, left to right. Its getter
 * returns the layout manager already cast to LinearLayoutManager.
 */
package com.facebook.ads.internal.view.carousel.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final public class CarouselRecyclerView extends RecyclerView {
    public CarouselRecyclerView(Context context) {
        super(context);
        // The false argument keeps items in normal order instead of reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        );
        // Auto-measure lets the list size itself to its items when it uses wrap_content.
        layoutManager.setAutoMeasureEnabled(true);
        this.setLayoutManager(layoutManager);
    }

    /**
     * This cast holds only while the layout manager set in the constructor stays in place.
     */
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) super.getLayoutManager();
    }
}
