/*
 * Shares the latest car state with other apps through broadcasts. broadcastCarState records the
 * state in a static field and sends it to everyone on the response action. enable registers a
 * receiver for request broadcasts, which answers only the requesting package with the last
 * recorded state, marked as a first response. The state and the receiver are static, so all
 * instances share them, and disable must follow enable.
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

public class CarStatePublisher implements CarStatePublisherInterface {

    static public final String CAR_STATE_REQUEST_ACTION = "com.yandex.maps.mapkit.CAR_STATE_REQUEST_ACTION";
    static public final String CAR_STATE_RESPONSE_ACTION = "com.yandex.maps.mapkit.CAR_STATE_RESPONSE_ACTION";
    public static final String CAR_STATE_EXTRA_KEY = "CAR_STATE_KEY";
    public static final String PACKAGE_EXTRA_KEY = "PACKAGE_EXTRA_KEY";
    public static final String CAR_STATE_FIRST_RESPONSE_EXTRA_KEY = "CAR_STATE_FIRST_RESPONSE_EXTRA_KEY";

    /**
     * Stays null until the first broadcastCarState call, so requests answered before then carry no
     * state bytes.
     */
    private static MyCarState currentCarState;
    static private CarStateRequestReceiver receiver;

    static class CarStateRequestReceiver extends BroadcastReceiver {
        private CarStateRequestReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(CarStatePublisher.CAR_STATE_REQUEST_ACTION)) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                String source_package = bundle.getString(CarStatePublisher.PACKAGE_EXTRA_KEY);

                Intent respond_intent = new Intent(CarStatePublisher.CAR_STATE_RESPONSE_ACTION);
                // Restricts the reply to the package named in the request, so only the app that
                // asked receives it.
                respond_intent.setPackage(source_package);
                respond_intent.putExtra(CarStatePublisher.CAR_STATE_EXTRA_KEY, serialize(currentCarState));
                // Marks the reply so that the follower can tell it apart from regular updates,
                // which never set this extra.
                respond_intent.putExtra(CarStatePublisher.CAR_STATE_FIRST_RESPONSE_EXTRA_KEY, true);
                context.sendBroadcast(respond_intent);
            }
        }
    }

    static private byte[] serialize(MyCarState myCarState) {
        // A null state becomes null bytes instead of failing.
        return myCarState != null ? Serialization.serializeToBytes(myCarState) : null;
    }

    public void broadcastCarState(MyCarState myCarState) {
        currentCarState = myCarState;
        Intent broadcast_intent = new Intent(CAR_STATE_RESPONSE_ACTION);
        broadcast_intent.putExtra(CAR_STATE_EXTRA_KEY, serialize(myCarState));
        Runtime.getApplicationContext().sendBroadcast(broadcast_intent);
    }

    public void enable() {
        receiver = new CarStateRequestReceiver();
        Runtime.getApplicationContext().registerReceiver(receiver, new IntentFilter(CAR_STATE_REQUEST_ACTION));
    }

    public void disable() {
        Runtime.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }
}
