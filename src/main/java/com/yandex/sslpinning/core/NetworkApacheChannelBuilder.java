/*
 * Builds a pinning-enabled Apache HttpClient channel. build first asks PinningUtil whether pinning
 * is supported. If it is not, or if SSL setup throws a GeneralSecurityException, build returns a
 * NetworkChannel that carries the exception instead of a client, so callers find errors inside the
 * channel rather than as thrown exceptions.
 */
package com.yandex.sslpinning.core;

import android.content.Context;

import java.security.GeneralSecurityException;

import org.apache.http.client.HttpClient;
import org.apache.http.params.HttpParams;

public class NetworkApacheChannelBuilder extends NetworkChannelBuilder {

    private Context context;
    private HttpParams httpParams;

    // region constructors

    public NetworkApacheChannelBuilder(Context context) {
        super();
        this.context = context;
    }
    // endregion
    @Override
    protected NetworkChannelBuilder getBaseBuilder() {
        return getSelf();
    }

    public NetworkChannel<HttpClient> build() {

        Exception checkException = PinningUtil.checkPinningSupport();
        NetworkChannel channel;
        if (checkException != null)  {
            channel = new NetworkChannel(checkException);
        } else {
            try {
                SSLUtil.setupSsl(context, sslConfig);
                // Uses the SSLContext that setupSsl prepared in the inherited sslConfig, so
                // setupSsl has to run first.
                HttpClient httpClient = PinningUtil.createHttpClient(sslConfig.sslContext, httpParams);
                channel = new NetworkChannel(httpClient, sslConfig.pinningInfo);
            } catch (GeneralSecurityException e) {
                channel = new NetworkChannel<>(e);
            }
        }
        return channel;
    }


    protected NetworkApacheChannelBuilder getSelf() {
        return this;
    }
}
