// Stand-in of the Uber SDK's Android part (not served): UberSdk keeps the session configuration.
package com.uber.sdk.android.core;

import com.uber.sdk.core.client.SessionConfiguration;

public final class UberSdk {

    private static SessionConfiguration configuration;

    private UberSdk() {
    }

    public static synchronized void initialize(SessionConfiguration sessionConfiguration) {
        configuration = sessionConfiguration;
    }
}
