/*
 * Base for fragments that keep their data in a State object of the subclass's type. The fragment
 * is retained and creates its state by reflection only while it has none, so the state survives
 * recreation of the activity. While the fragment is started, the state holds a reference back to
 * it. notifyChanged posts to the main thread, so onStateUpdated runs there even when the change
 * came from a worker thread. Each start of the fragment also triggers one such update.
 */
package com.yandex.auth.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.yandex.auth.AmConfig;

/**
 * A fragment whose data and requests live in a state that outlives its views: the fragment is
 * retained, and the state tells it each change while it is started.
 */
public abstract class BaseFragment2<S extends BaseFragment2.State> extends Fragment {
    protected S state;

    /**
     * Must name a concrete State subclass with an accessible no-argument constructor, because
     * newInstance needs one.
     */
    protected abstract Class<S> getStateClass();

    /**
     * Runs on the main thread after each change of the state, and when the fragment starts.
     */
    protected abstract void onStateUpdated();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // The null check keeps an existing state instead of building a new one.
        if (state == null) {
            try {
                state = getStateClass().newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                // A missing or inaccessible no-argument constructor fails here as an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
            // The application context is stored rather than the activity, because the state
            // outlives the activity.
            state.context = getActivity().getApplicationContext();
            state.config = getAuthActivity().config;
            state.onInit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back reference exists only between onStart and onStop, so posted updates never reach
        // a stopped fragment.
        state.fragment = this;
        state.notifyChanged();
    }

    @Override
    public void onStop() {
        state.fragment = null;
        super.onStop();
    }

    protected AmActivity getAuthActivity() {
        return (AmActivity) getActivity();
    }

    public abstract static class State {
        /**
         * Bound to the main looper, so posted updates run on the UI thread whatever thread calls
         * notifyChanged.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        protected Context context;
        public AmConfig config;
        BaseFragment2<?> fragment;

        protected void onInit() {
        }

        public Resources getResources() {
            return context.getResources();
        }

        /**
         * A change while no fragment is started is shown when one starts.
         */
        public void notifyChanged() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the post runs, not when it is made, so a fragment that stopped
                    // in between is skipped.
                    if (fragment != null) {
                        fragment.onStateUpdated();
                    }
                }
            });
        }
    }
}
