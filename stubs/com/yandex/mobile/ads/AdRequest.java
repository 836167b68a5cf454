// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): an ad request and its targeting parameters.
package com.yandex.mobile.ads;

import java.util.Collections;
import java.util.Map;

public final class AdRequest {

    private final Map<String, String> parameters;

    AdRequest(Builder builder) {
        parameters = builder.parameters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static final class Builder {
        private Map<String, String> parameters = Collections.emptyMap();

        public Builder withParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
