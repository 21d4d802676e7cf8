package com.facebook.ads.internal.view.component.card.listener;

/**
 * Empty interface with no methods; the carousel's state listener implements it.
 */
public interface StateListener {
}
