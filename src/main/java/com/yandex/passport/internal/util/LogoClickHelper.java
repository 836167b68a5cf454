/*
 * Shares the debug-info source and any in-flight request handle between the logo tap listener and
 * the debug-info button; cancel() stops that request but keeps the reference.
 */
package com.yandex.passport.internal.util;

import com.yandex.passport.internal.async.Canceller;

public class LogoClickHelper {

    static final String tag = "f";

    public Canceller pendingRequest;
    LocalizationHelper provider;

    public LogoClickHelper(LocalizationHelper localizationHelper) {
        provider = localizationHelper;
    }

    public void cancel() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

}
