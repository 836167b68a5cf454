package com.yandex.suggest.network;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Logger;

public class SSDKHttpRequestExecutorFactory extends HttpRequestExecutorFactory {

    // Packs the two chars of "SS" into a single int id
    private final static int clientId = (("SS".codePointAt(0) << 16) | "SS".codePointAt(1));
    private final static Logger logger2 = new LoggerImpl();

    /**
     * Both 3000 values are passed as-is to the base factory together with the shared logger.
     */
    public SSDKHttpRequestExecutorFactory() {
        super(clientId, 3000, 3000, true, logger2, true);
    }
}
