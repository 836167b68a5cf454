/*
 * Callback pair for the feed list's scrolling: onScrollState reports each change of scroll state,
 * and onScroll reports every movement, with flags for whether the list's top or bottom has been
 * reached.
 */
package com.yandex.zenkit.feed;

/**
 * Told of the scrolling of the feed's list: its state (0 idle, 1 dragged by touch, 2 settling) and
 * each scroll, with the visible adapter positions, the first child's top and the pixels scrolled
 * since the last call (positive when the content moves up).
 */
public interface ScrollListener {
    void onScrollState(int state);

    void onScroll(boolean topReached, boolean bottomReached, int firstPosition, int lastPosition,
                  int firstChildOffset, int dy);
}
