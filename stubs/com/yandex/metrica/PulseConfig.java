// Stand-in of AppMetrica (analytics service): the settings of its performance metrics (Pulse),
// which the stand-in doesn't collect.
package com.yandex.metrica;

import android.content.Context;

public class PulseConfig {

    public static Builder newBuilder(Context context, String histogramPrefix) {
        return new Builder();
    }

    public static class Builder {
        public PulseConfig build() {
            return new PulseConfig();
        }
    }
}
