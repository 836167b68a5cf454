package com.yandex.promolib.impl;

import android.os.Bundle;

import com.yandex.promolib.DisplayFailReason;

public class DisplayFailReasonImpl implements DisplayFailReason {
    private static final String KEY_CODE = "DISPLAY_FAIL_CODE";
    private static final String KEY_MESSAGE = "DISPLAY_FAIL_MESSAGE";

    private final int mCode;
    private final String mMessage;

    public DisplayFailReasonImpl(final int code, final String message) {
        mCode = code;
        mMessage = message;
    }

    /**
     * The reason that the promo service sends with result code 4.
     */
    public static DisplayFailReason fromBundle(final Bundle bundle) {
        return new DisplayFailReasonImpl(bundle.getInt(KEY_CODE), bundle.getString(KEY_MESSAGE));
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
