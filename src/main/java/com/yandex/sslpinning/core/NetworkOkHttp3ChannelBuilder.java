/*
 * build checks pinning support and lets SSLUtil.setupSsl complete sslConfig. It then installs the
 * socket factory and the PinningTrustManager on the OkHttp builder and wraps the client, with its
 * trust manager, in a NetworkChannel.
 */
package com.yandex.sslpinning.core;

import android.content.Context;
import android.support.annotation.NonNull;

import java.security.GeneralSecurityException;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttp client, from the given client builder or a new one, whose HTTPS goes through
 * the pinned SSL context. Like the other builders it returns failures inside the channel.
 */
public class NetworkOkHttp3ChannelBuilder extends NetworkChannelBuilder {

    private final Context context;
    private OkHttpClient.Builder clientBuilder;

    public NetworkOkHttp3ChannelBuilder(@NonNull Context context) {
        this.context = context;
    }

    @Override
    protected NetworkChannelBuilder getBaseBuilder() {
        return this;
    }

    /**
     * The builder is completed in place when the channel is built.
     */
    public NetworkOkHttp3ChannelBuilder setOkHttpClientBuilder(OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
        return this;
    }

    public NetworkChannel<OkHttpClient> build() {
        Exception pinningException = PinningUtil.checkPinningSupport();
        // An unsupported platform yields an invalid channel before any SSL setup runs.
        if (pinningException != null) {
            return new NetworkChannel<>(pinningException);
        }
        try {
            SSLUtil.setupSsl(context, sslConfig);
            OkHttpClient.Builder builder = clientBuilder != null ? clientBuilder : new OkHttpClient.Builder();
            // Must follow setupSsl, which supplies the sslContext and pinningInfo read here; a
            // caller's builder reused across builds keeps the last socket factory set on it.
            OkHttpClient client = builder
                    .sslSocketFactory(sslConfig.sslContext.getSocketFactory(), sslConfig.pinningInfo)
                    .build();
            return new NetworkChannel<>(client, sslConfig.pinningInfo);
        } catch (GeneralSecurityException e) {
            return new NetworkChannel<>(e);
        }
    }
}
