/*
 * Declares one request for the startup identifiers; it returns nothing, so the callback passed in
 * is the caller's only route to the result.
 */
package com.yandex.android.startup.identifier;

import android.content.Context;

/**
 * Requests the startup client identifiers (uuid, device id); the answer, or the error, arrives
 * through the callback.
 */
public interface IdentifierProvider {
    void requestIdentifiers(Context context, StartupClientIdentifierDataCallback callback);
}
