/*
 * Runs a callback on the main thread once a fixed time has passed since creation, but only while
 * the observed activity is started. It registers itself on the activity's lifecycle, posts the
 * callback on ON_START with whatever time remains and removes it on ON_STOP. saveState and the
 * constructor carry the creation time across recreation.
 */
package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;

public class DismissHelper implements LifecycleObserver {
    private final Function0 onDismiss;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run() {
            DismissHelper.this.onDismiss.invoke();
        }
    };
    private final long timeoutMillis;
    private long createTime;

    public DismissHelper(AppCompatActivity appCompatActivity, Bundle bundle, Function0 onDismiss, long timeoutMillis) {
        this.onDismiss = onDismiss;
        this.timeoutMillis = timeoutMillis;
        if (bundle == null) {
            this.createTime = SystemClock.elapsedRealtime();
        } else {
            // A restored bundle without create_time starts the count afresh.
            this.createTime = bundle.getLong("create_time", SystemClock.elapsedRealtime());
        }
        appCompatActivity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        // The delay is the timeout minus the elapsed time. With a 10000 ms timeout and 4000 ms
        // already gone, the callback is posted 6000 ms ahead; a negative result makes Handler run
        // it as soon as possible.
        this.handler.postDelayed(this.dismissRunnable, this.timeoutMillis - (SystemClock.elapsedRealtime() - this.createTime));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onPause() {
        this.handler.removeCallbacks(this.dismissRunnable);
    }

    public final void saveState(Bundle bundle) {
        bundle.putLong("create_time", this.createTime);
    }
}
