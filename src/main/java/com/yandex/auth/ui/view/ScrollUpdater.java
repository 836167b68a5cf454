/*
 * Shares the gallery's lastScrollX and scrollX: equal values mean no movement since lastScrollX
 * was recorded.
 */
package com.yandex.auth.ui.view;

/**
 * Once the gallery has stopped scrolling, centres the item nearest to the centre; while it moves,
 * checks again later.
 */
final class ScrollUpdater implements Runnable {
    private final AccountGalleryView gallery;

    ScrollUpdater(AccountGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void run() {
        if (gallery.getScrollX() == gallery.lastScrollX) {
            gallery.smoothScrollToItem(gallery.getCurrentPosition());
        } else {
            // The gallery is still moving, so the check is scheduled again rather than centring
            // during the move.
            gallery.scheduleScrollCheck();
        }
    }
}
