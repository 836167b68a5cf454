/*
 * Builds a Volley RequestQueue whose connections use the pinned SSL configuration, returned in a
 * NetworkChannel with the pinning info. An unsupported platform or a GeneralSecurityException
 * yields a channel holding the exception instead. The HTTP stack depends on platform level: older
 * releases reuse NetworkApacheChannelBuilder and wrap its client, newer ones use HurlStack with
 * the SSL socket factory.
 */
package com.yandex.sslpinning.core;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.security.GeneralSecurityException;

import org.apache.http.client.HttpClient;

public class NetworkVolleyChannelBuilder extends NetworkChannelBuilder {

    private Context context;
    private HurlStack.UrlRewriter urlRewriter;
    private boolean preferHurlStack;

    // region constructors

    public NetworkVolleyChannelBuilder(@NonNull Context context) {
        super();
        this.context = context;
        // Defaults to false so releases below Gingerbread take the Apache path.
        preferHurlStack = false;
    }
    // endregion

    @Override
    protected NetworkChannelBuilder getBaseBuilder() {
        return getSelf();
    }

    public NetworkChannel<RequestQueue> build() {

        Exception pinningException = PinningUtil.checkPinningSupport();
        NetworkChannel channel;
        if (pinningException != null) {
            channel = new NetworkChannel(pinningException);
        } else {
            try {
                SSLUtil.setupSsl(context, this.sslConfig);
                HttpStack stack;
                // Before Gingerbread the Apache client is used unless HurlStack is preferred
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !preferHurlStack) {
                    NetworkApacheChannelBuilder builder = new NetworkApacheChannelBuilder(context);
                    // The cast is needed because setSslConfig is declared to return the base
                    // builder type; passing the same SSLContext and pinning info gives the nested
                    // builder this builder's SSL settings.
                    builder = (NetworkApacheChannelBuilder) builder.setSslConfig(this.sslConfig.sslContext, this.sslConfig.pinningInfo);
                    NetworkChannel<HttpClient> httpClientChannel = builder.build();
                    stack = new HttpClientStack(httpClientChannel.getClient());
                } else {
                    // For example, API level 8 with preferHurlStack false takes the branch above.
                    // API level 9 (Gingerbread) or higher lands here, as does any level with
                    // preferHurlStack true.
                    stack = new HurlStack(urlRewriter, sslConfig.sslContext.getSocketFactory());
                }
                RequestQueue requestQueue = Volley.newRequestQueue(context, stack);

                channel = new NetworkChannel(requestQueue, this.sslConfig.pinningInfo);
            } catch (GeneralSecurityException e) {
                channel = new NetworkChannel(e);
            }
        }
        return channel;
    }

    protected NetworkVolleyChannelBuilder getSelf() {
        return this;
    }
}
