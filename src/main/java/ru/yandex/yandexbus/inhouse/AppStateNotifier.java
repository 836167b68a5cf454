/*
 * Counts activity lifecycle calls for the whole application and turns them into three app-level
 * events for listeners: first launch on the first activity creation, foreground when the started
 * count goes from zero to one, and background when it drops back to zero. The constructor
 * registers the instance with the application, so each instance delivers its own events. Listeners
 * sit in a weak set, so the notifier does not keep them alive and a listener must be held
 * elsewhere to keep receiving calls.
 */
package ru.yandex.yandexbus.inhouse;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import rx.functions.Action1;

public class AppStateNotifier implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private int createdActivities = 0;
    private int startedActivities = 0;
    private int resumedActivities = 0;
    private boolean firstActivityCreated = false;
    /**
     * Keys compare by equals and hashCode, so adding the same listener twice keeps one entry and
     * it is notified once.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<Listener, Boolean>());

    AppStateNotifier(Application app) {
        app.registerActivityLifecycleCallbacks(this);
        app.registerComponentCallbacks(this);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onFirstLaunch();
        void onForeground();
        void onBackground();
    }

    @Override
    public void onTrimMemory(int level) {
        return;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        return;
    }

    @Override
    public void onLowMemory() {
        return;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ++createdActivities;
        // Fires once per instance; a listener added after the first activity is created never gets
        // onFirstLaunch.
        if (!firstActivityCreated) {
            firstActivityCreated = true;
            notifyListeners((Action1<Listener>) listener -> listener.onFirstLaunch());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedActivities;
        // Counting starts rather than resumes keeps the app foreground when moving between its own
        // activities, because the next one starts before the previous one stops.
        if (startedActivities == 1) {
            notifyListeners((Action1<Listener>) listener -> listener.onForeground());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumedActivities;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        --resumedActivities;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedActivities;
        if (startedActivities == 0) {
            notifyListeners((Action1<Listener>) listener -> listener.onBackground());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        return;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        --createdActivities;
    }

    private void notifyListeners(@NonNull Action1<Listener> action) {
        for (Listener listener : listeners) {
            action.call(listener);
        }
    }
}
