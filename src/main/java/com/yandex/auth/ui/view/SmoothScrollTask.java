/*
 * Captures the gallery and target position. Running it calls smoothScrollToItem, the animated
 * scroll, whenever the task is run.
 */
package com.yandex.auth.ui.view;

/**
 * A smooth scroll to an item asked for before the gallery was laid out.
 */
final class SmoothScrollTask implements Runnable {
    private final AccountGalleryView gallery;
    private final int position;

    SmoothScrollTask(AccountGalleryView gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void run() {
        gallery.smoothScrollToItem(position);
    }
}
