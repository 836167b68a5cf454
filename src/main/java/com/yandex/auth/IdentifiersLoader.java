/*
 * Blocks the calling thread for up to ten seconds while the client app answers through the reply
 * receiver it is sent, then builds a DeviceInfo from the answer.
 */
package com.yandex.auth;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.yandex.auth.analytics.DeviceInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Asks the client app for its identifiers through the receiver it put in the token request's
 * options: the request carries a reply receiver under "reply", the answer has "device_id" and
 * "uuid".
 */
class IdentifiersLoader {
    private static final long TIMEOUT_SECONDS = 10;

    static DeviceInfo load(ResultReceiver receiver) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        final Bundle[] answer = new Bundle[1];
        // With a null handler no looper is needed: onReceiveResult runs on whatever thread
        // delivers the answer, so it can release the latch the caller is waiting on.
        ResultReceiver reply = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // A missing answer counts as empty, which gives a DeviceInfo with null
                // identifiers; the latch's countdown makes answer[0] visible to the waiting
                // thread.
                answer[0] = resultData != null ? resultData : new Bundle();
                latch.countDown();
            }
        };
        Bundle request = new Bundle();
        request.putParcelable("reply", reply);
        receiver.send(0, request);
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException("No identifiers from the client app");
        }
        return new DeviceInfo(answer[0].getString("device_id"), answer[0].getString("uuid"));
    }
}
