/*
 * Callbacks for scroll and fling start and end, overscroll, and scroll position changes.
 */
package com.yandex.common.util;

public interface IScrollListener {
    
    void onScrollStarted();

    void onOverScrolled(int scrollX, int scrollY, int deltaX, int deltaY);
    void onScrolled(int l, int t, int oldl, int oldt);
    void onScrollEnded();

    void onFlingStarted();
    void onFlingEnded();

}
