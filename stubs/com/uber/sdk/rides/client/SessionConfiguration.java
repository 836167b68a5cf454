// Stand-in of the Uber SDK's older rides.client.SessionConfiguration: the served uber-core 0.8.0
// holds it as core.client.SessionConfiguration, which this class extends.
package com.uber.sdk.rides.client;

import java.util.Collections;
import java.util.Locale;

public class SessionConfiguration extends com.uber.sdk.core.client.SessionConfiguration {

    SessionConfiguration(String clientId, String serverToken) {
        super(clientId, null, serverToken, null, EndpointRegion.DEFAULT, Environment.PRODUCTION,
                Collections.emptyList(), Collections.emptyList(), Locale.getDefault());
    }

    public static class Builder {
        private String clientId;
        private String serverToken;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setServerToken(String serverToken) {
            this.serverToken = serverToken;
            return this;
        }

        /**
         * No check that a client id was set, unlike the Uber SDK's builder, which rejects a
         * missing one.
         */
        public SessionConfiguration build() {
            return new SessionConfiguration(clientId, serverToken);
        }
    }
}
