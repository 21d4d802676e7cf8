package com.facebook.ads.internal.view.component.card.listener;

/**
 * Empty interface with no methods; the carousel's progress listener implements it.
 */
public interface ProgressListener {
}
