/*
 * Forwards a call string to the wrapped cq object, skipping null or empty strings.
 */
package com.yandex.mobile.ads.impl;

import android.text.TextUtils;

final class ll {

    private final cq mStub;

    ll(final cq stub) {
        mStub = stub;
    }

    final void a(final String callStr) {
        if (!TextUtils.isEmpty(callStr)) {
            mStub.a(callStr);
        }
    }
}
