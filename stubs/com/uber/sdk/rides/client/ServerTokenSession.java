// Stand-in of the Uber SDK's older rides.client.ServerTokenSession: the served uber-core 0.8.0
// holds it as core.client.ServerTokenSession, which this class extends.
package com.uber.sdk.rides.client;

public class ServerTokenSession extends com.uber.sdk.core.client.ServerTokenSession {

    public ServerTokenSession(com.uber.sdk.core.client.SessionConfiguration configuration) {
        super(configuration);
    }
}
