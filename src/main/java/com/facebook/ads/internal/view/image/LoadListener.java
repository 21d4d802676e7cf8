/*
 * Receives whether a bitmap load succeeded; the tests collect each result.
 */
package com.facebook.ads.internal.view.image;

public interface LoadListener {
    void onResult(boolean success);
}
