/*
 * Receives car-state broadcasts from CarStatePublisher and forwards each decoded MyCarState to one
 * CarStateListener. subscribe must come first. It stores the listener, registers a receiver for
 * the response action, and then broadcasts a request carrying this package's name so that the
 * publisher can answer with its current state. unsubscribe relies on the context and receiver that
 * subscribe set.
 */
package com.yandex.mapkit.carparks_detector.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.yandex.mapkit.carparks_detector.MyCarState;
import com.yandex.runtime.Runtime;
import com.yandex.runtime.bindings.Serialization;

public class CarStateFollower implements CarStateFollowerInterface {

    private Context context;

    class CarStateReceiver extends BroadcastReceiver {

        /**
         * Filters out a repeated first response to a request. Ordinary updates never carry the
         * first-response extra, so they read as false and are never filtered here.
         */
        private boolean firstResponceAlreadyReceived = false;

        private CarStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(CarStatePublisher.CAR_STATE_RESPONSE_ACTION)) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                byte[] bytes = bundle.getByteArray(CarStatePublisher.CAR_STATE_EXTRA_KEY);
                Boolean is_first_response = bundle.getBoolean(CarStatePublisher.CAR_STATE_FIRST_RESPONSE_EXTRA_KEY);
                // A reply with no state bytes is ignored, which is what the publisher sends before
                // any state has been recorded.
                if (bytes == null || is_first_response == null) {
                    return;
                }

                if (is_first_response && firstResponceAlreadyReceived) {
                    return;
                }
                // Set by every delivered message, so once any update has arrived, a later
                // first-response reply is dropped as stale.
                firstResponceAlreadyReceived = true;

                listener.onCarStateChanged(deserialize(bytes));
            }
        }

        private MyCarState deserialize(byte[] bytes) {
            return Serialization.deserializeFromBytes(bytes, MyCarState.class);
        }
    }

    private CarStateReceiver receiver;

    private CarStateListener listener;

    public void subscribe(CarStateListener listener) {
        this.context = Runtime.getApplicationContext();
        this.listener = listener;
        receiver = new CarStateReceiver();
        // Registered before the request is sent, so the reply cannot arrive unheard.
        context.registerReceiver(receiver, new IntentFilter(CarStatePublisher.CAR_STATE_RESPONSE_ACTION));
        requestCarState();
    }

    public void unsubscribe(CarStateListener listener) {
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    private void requestCarState() {
        Context applicationContext = Runtime.getApplicationContext();
        Intent request_intent = new Intent(CarStatePublisher.CAR_STATE_REQUEST_ACTION);
        request_intent.putExtra(CarStatePublisher.PACKAGE_EXTRA_KEY, applicationContext.getPackageName());
        applicationContext.sendBroadcast(request_intent);
    }
}
