/*
 * Fans each feed lifecycle event out to every registered IFeedLifecycleCallback, and is itself
 * such a callback, so one object can stand in wherever a single listener is expected. Each method
 * walks the inherited UniNotifier's listeners and forwards the same call. It keeps no state and
 * applies no filtering of its own.
 */
package com.yandex.zenkit.feed;

import com.yandex.common.util.UniNotifier;

public class FeedLifecycleCallbacks extends UniNotifier<IFeedLifecycleCallback>
        implements IFeedLifecycleCallback {

    @Override
    public void onCreate() {
        // Relies on UniNotifier being Iterable over its registered listeners; every method below
        // repeats this pattern for its own event.
        for (IFeedLifecycleCallback listener : this) {
            listener.onCreate();
        }
    }

    @Override
    public void onStart() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onStart();
        }
    }

    @Override
    public void onResume() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onDestroy();
        }
    }

    @Override
    public void onShow() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onShow();
        }
    }

    @Override
    public void onHide() {
        for (IFeedLifecycleCallback listener : this) {
            listener.onHide();
        }
    }
}
