/*
 * Intercepts activity starts made through it: http(s) view intents are posted to the main thread
 * and passed to the subclass's openUrl, while all other intents start normally.
 */
package com.yandex.common.ads.aggregator;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Context wrapper that does not start an activity for http(s) view intents,
 * but hands their url to {@link #openUrl} on the main thread instead.
 */
abstract class OpenUrlIndependentlyContextWrapper extends ContextWrapper {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OpenUrlIndependentlyContextWrapper(Context base) {
        super(base);
    }

    /**
     * Returning the wrapper itself here and from getApplicationContext means code that unwraps
     * this context still routes startActivity through the override below.
     */
    @Override
    public Context getBaseContext() {
        return this;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public final void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    /**
     * Both overloads end here and are final, so subclasses cannot skip the check. For example,
     * ACTION_VIEW with an https uri goes to openUrl, while a non-view intent or a non-http scheme
     * is started by the base context.
     */
    @Override
    public final void startActivity(final Intent intent, Bundle options) {
        final Uri uri = intent.getData();
        boolean isActionView = Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction());
        if(uri != null && isActionView && isHttpUri(uri)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    openUrl(intent, uri.toString());
                }
            });
        } else {
            super.startActivity(intent, options);
        }
    }

    private boolean isHttpUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public abstract void openUrl(Intent intent, String url);
}
