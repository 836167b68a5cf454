package com.yandex.promolib.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

/**
 * Receives the promo service's results (banners, reports, failures, identifiers) on the handler's
 * thread and passes them to its callback, while one is set.
 */
public class ServiceResultReceiver extends ResultReceiver {

    public interface Callback {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private final Handler mHandler;
    private volatile Callback mCallback;

    public ServiceResultReceiver(final Handler handler) {
        super(handler);
        mHandler = handler;
    }

    public void setCallback(final Callback callback) {
        mCallback = callback;
    }

    /**
     * Puts this receiver into the bundle, for ReceiverExtras.fromBundle() to read on the service's
     * side.
     */
    public void writeTo(final Bundle bundle) {
        bundle.putParcelable(ReceiverExtras.KEY_RESULT_RECEIVER, this);
    }

    /**
     * Runs on the handler's thread; a result delivered on another thread (a sender that calls the
     * receiver directly, in the same process) is passed over to it first.
     */
    @Override
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
        if (Looper.myLooper() != mHandler.getLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onReceiveResult(resultCode, resultData);
                }
            });
            return;
        }
        final Callback callback = mCallback;
        if (callback != null) {
            callback.onReceiveResult(resultCode, resultData);
        }
    }
}
