/*
 * Holds no state and sets no call order of its own; the calls are plain notifications, and whoever
 * invokes them decides their sequence.
 */
package com.yandex.zenkit.feed;

/**
 * Told of the lifecycle of the feed's host (the activity or fragment showing the feed, through
 * FeedController's pause, resume, show and hide) and of the feed view's detach. Every call has an
 * empty default, so a callback overrides only the ones it needs.
 */
public interface IFeedLifecycleCallback {
    default void onCreate() {}

    default void onStart() {}

    default void onResume() {}

    default void onPause() {}

    default void onStop() {}

    default void onDestroy() {}

    default void onShow() {}

    default void onHide() {}

    default void onDetach() {}
}
