/*
 * Declares one method, a, that takes a Context and a StartupClientIdentifierDataCallback.
 */
package com.yandex.android.startup.identifier;

import android.content.Context;

public interface StartupClientIdentifierProvider {
    void a(Context context, StartupClientIdentifierDataCallback callback);
}
