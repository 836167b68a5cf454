/*
 * Base for managers that own a Handler on the shared background looper from LooperProvider;
 * createHandler runs inside the constructor, before any subclass field initialiser has run.
 */
package com.yandex.suggest.helpers;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseHandlerManager<T extends Handler> {
    protected final static LooperProvider looperProvider = new LooperProvider();
    protected final T handler;

    private BaseHandlerManager(final Looper looper) {
        handler = createHandler(looper);
    }

    protected BaseHandlerManager() {
        this(LooperProvider.getLooper());
    }

    protected abstract T createHandler(final Looper looper);
}
