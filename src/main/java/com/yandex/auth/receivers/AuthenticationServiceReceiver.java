/*
 * Base for receivers that declare the actions and category they listen for and split handling into
 * an accepts check and a handleIntent step. onReceive calls handleIntent only when accepts returns
 * true for the context and intent.
 */
package com.yandex.auth.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import com.yandex.auth.AmHelper;

import java.util.Collection;

public abstract class AuthenticationServiceReceiver extends BroadcastReceiver {
    IntentFilter filter;

    public abstract boolean accepts(Context context, Intent intent);

    public abstract void handleIntent(Context context, Intent intent);

    @NonNull
    public abstract Collection<String> getActions();

    /**
     * May return null, meaning no category, as AccountChangedReceiver does.
     */
    public abstract String getCategory();

    static {
        AmHelper.getTag(AuthenticationServiceReceiver.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder builder = new StringBuilder("Got intent ").append(intent.toString());
        if (accepts(context, intent)) {
            handleIntent(context, intent);
        }
    }
}
