/*
 * Captures the gallery and target position. Running it calls scrollToItem, the jump without
 * animation, whenever the task is run.
 */
package com.yandex.auth.ui.view;

/**
 * A jump to an item asked for before the gallery was laid out.
 */
final class ScrollToItemTask implements Runnable {
    private final AccountGalleryView gallery;
    private final int position;

    ScrollToItemTask(AccountGalleryView gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void run() {
        gallery.scrollToItem(position);
    }
}
