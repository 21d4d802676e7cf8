/*
 * Abstract RecyclerView adapter base with generic view holders and no added members.
 */
package com.facebook.ads.internal.view.carousel.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

}
