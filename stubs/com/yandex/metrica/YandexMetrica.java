// Stand-in of AppMetrica (analytics service): events, errors and sessions go to the log.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    static final IReporterInternal REPORTER = new LogReporter(null);

    private YandexMetrica() {
    }

    public static int getLibraryApiLevel() {
        return 1;
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        // Only logs the key and leaves the context unused, whereas AppMetrica's activate starts
        // its reporting for that key.
        Log.i("AppMetrica", "activated for " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { onResumeActivity(activity); }
            @Override public void onActivityPaused(Activity activity) { onPauseActivity(activity); }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static void onResumeActivity(Activity activity) {
        Log.i("AppMetrica", "session resumed in " + activity.getClass().getSimpleName());
    }

    public static void onPauseActivity(Activity activity) {
        Log.i("AppMetrica", "session paused in " + activity.getClass().getSimpleName());
    }

    public static void setCollectInstalledApps(boolean collect) {
        // Only logs the flag, whereas AppMetrica would turn its collecting of installed apps on or
        // off.
        Log.i("AppMetrica", "collect installed apps: " + collect);
    }

    /** The stand-in has no referrer to hand on: the receivers get nothing. */
    public static void registerReferrerBroadcastReceivers(BroadcastReceiver... receivers) {
    }

    public static void reportReferralUrl(String url) {
        Log.i("AppMetrica", "referral url " + url);
    }

    public static void reportEvent(String eventName) {
        REPORTER.reportEvent(eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        REPORTER.reportEvent(eventName, jsonValue);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        REPORTER.reportEvent(eventName, attributes);
    }

    public static void reportError(String message, Throwable error) {
        REPORTER.reportError(message, error);
    }
}
