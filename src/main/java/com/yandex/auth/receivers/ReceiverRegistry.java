/*
 * Registers the authentication service's receivers with a filter built from each receiver's
 * actions and optional category, and records every one it registered in a list that can later be
 * walked to unregister them.
 */
package com.yandex.auth.receivers;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers that the authentication service registered, so that it can unregister them all.
 */
public class ReceiverRegistry {
    /**
     * Holds receivers in registration order. Nothing in this class removes an entry.
     */
    public final List<AuthenticationServiceReceiver> receivers = new ArrayList<>();

    /**
     * The filter holds the receiver's actions and, when it names one, its category.
     */
    public final void register(Context context, AuthenticationServiceReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        for (String action : receiver.getActions()) {
            filter.addAction(action);
        }
        if (receiver.getCategory() != null) {
            filter.addCategory(receiver.getCategory());
        }
        // The filter is kept on the receiver as well as being passed to the context.
        receiver.filter = filter;
        // From API 33 registration takes an export flag, and RECEIVER_EXPORTED lets broadcasts
        // from other apps reach the receiver. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // A receiver is recorded only after registerReceiver returns, so one whose registration
        // throws is never listed.
        receivers.add(receiver);
    }
}
