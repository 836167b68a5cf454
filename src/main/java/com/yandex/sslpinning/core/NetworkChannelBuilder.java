/*
 * Setters only record values into sslConfig and return getBaseBuilder, so calls chain. A
 * subclass's build passes sslConfig to SSLUtil.setupSsl and reads the context and trust manager
 * from it afterwards.
 */
package com.yandex.sslpinning.core;

import javax.net.ssl.SSLContext;

/**
 * Base of the channel builders: holds the SSL context and trust manager that the built client
 * uses, and the trust configuration; what is not set is made by SSLUtil.setupSsl when the channel
 * is built.
 */
public abstract class NetworkChannelBuilder {

    /**
     * The SSL context of a channel and the pinning trust manager behind it.
     */
    public static class SslConfig {
        public SSLContext sslContext;
        public PinningTrustManager pinningInfo;
        public TrustConfiguration trustConfiguration;
    }

    /**
     * The reference is final, but its public fields are filled in place by the setters and by
     * SSLUtil.setupSsl.
     */
    protected final SslConfig sslConfig = new SslConfig();

    protected abstract NetworkChannelBuilder getBaseBuilder();

    public NetworkChannelBuilder setSslConfig(SSLContext sslContext, PinningTrustManager pinningInfo) {
        // The OkHttp3 builder passes both to sslSocketFactory as one pair.
        sslConfig.sslContext = sslContext;
        sslConfig.pinningInfo = pinningInfo;
        return getBaseBuilder();
    }

    /**
     * The configuration of the trust manager that is made when none is set.
     */
    public NetworkChannelBuilder setTrustConfiguration(TrustConfiguration trustConfiguration) {
        sslConfig.trustConfiguration = trustConfiguration;
        return getBaseBuilder();
    }
}
