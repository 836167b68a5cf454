package com.yandex.promolib.service;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * The client's result receiver in the bundle that comes with its requests.
 */
final class ReceiverExtras {
    static final String KEY_RESULT_RECEIVER = "extras_result_receiver_key";

    private ReceiverExtras() {
    }

    /**
     * @return the receiver that ServiceResultReceiver.writeTo() put in, or null
     */
    static ResultReceiver fromBundle(final Bundle bundle) {
        return bundle != null ? (ResultReceiver) bundle.getParcelable(KEY_RESULT_RECEIVER) : null;
    }
}
