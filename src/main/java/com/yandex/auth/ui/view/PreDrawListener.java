/*
 * Runs on the view tree's pre-draw pass and writes the gallery's container and itemWidth fields
 * for the gallery's other code to read. It always lets the draw proceed.
 */
package com.yandex.auth.ui.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before each draw, takes the gallery's item container and item width, and pads the container by
 * half the free width on each side so that the first and last items can reach the centre.
 */
final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final AccountGalleryView gallery;

    PreDrawListener(AccountGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public boolean onPreDraw() {
        if (gallery.getChildCount() > 0) {
            ViewGroup container = (ViewGroup) gallery.getChildAt(0);
            gallery.container = container;
            if (container.getChildCount() > 0) {
                int width = container.getChildAt(0).getWidth();
                if (width > 0) {
                    gallery.itemWidth = width;
                    // For example, a 400-wide gallery with 120-wide items gives 140 on each side;
                    // a gallery narrower than an item gives 0.
                    int side = Math.max(0, (gallery.getWidth() - width) / 2);
                    // Padding is set only when it changes, so a stable layout is left untouched.
                    if (container.getPaddingLeft() != side || container.getPaddingRight() != side) {
                        container.setPadding(side, container.getPaddingTop(), side, container.getPaddingBottom());
                    }
                }
            }
        }
        return true;
    }
}
