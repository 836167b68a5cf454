/*
 * Makes a Volley request queue whose HTTP calls go through a pinned OkHttp client. build() passes
 * this builder's trust configuration, SSL context, pinning trust manager and client builder to a
 * NetworkOkHttp3ChannelBuilder. If that channel is valid, its client is wrapped in OkHttp3Stack,
 * which turns each Volley request into an OkHttp call and the reply back into a Volley
 * HttpResponse. Configure the builder before calling build(), because build() reads its state only
 * at that point.
 */
package com.yandex.sslpinning.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds a Volley queue whose requests run on a pinned OkHttp client, made by the OkHttp channel
 * builder with this builder's SSL configuration and client builder.
 */
public class NetworkVolleyOnOkHttp3ChannelBuilder extends NetworkChannelBuilder {

    private final Context context;
    /**
     * Stays null if setOkHttpClientBuilder is never called, and is handed to the OkHttp channel
     * builder unchanged.
     */
    private OkHttpClient.Builder clientBuilder;

    public NetworkVolleyOnOkHttp3ChannelBuilder(@NonNull Context context) {
        this.context = context;
    }

    @Override
    protected NetworkChannelBuilder getBaseBuilder() {
        return this;
    }

    public NetworkVolleyOnOkHttp3ChannelBuilder setOkHttpClientBuilder(OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
        return this;
    }

    public NetworkChannel<RequestQueue> build() {
        NetworkOkHttp3ChannelBuilder builder = new NetworkOkHttp3ChannelBuilder(context).setOkHttpClientBuilder(clientBuilder);
        // Both builders then hold the same trust configuration, context and pinning trust manager
        // values, so the OkHttp client checks servers exactly as this builder's configuration
        // says.
        builder.setTrustConfiguration(sslConfig.trustConfiguration);
        builder.setSslConfig(sslConfig.sslContext, sslConfig.pinningInfo);
        NetworkChannel<OkHttpClient> okHttpChannel = builder.build();
        // An invalid OkHttp channel yields a channel carrying only its exception; no queue or
        // stack is created.
        if (!okHttpChannel.isValid()) {
            return new NetworkChannel<>(okHttpChannel.getException());
        }
        RequestQueue requestQueue = Volley.newRequestQueue(context, new OkHttp3Stack(okHttpChannel.getClient()));
        // The OkHttp channel's trust manager travels with the queue, so callers of this channel
        // reach the same manager that checks its connections.
        return new NetworkChannel<>(requestQueue, okHttpChannel.getTrustManager());
    }

    /**
     * Volley's HTTP stack on OkHttp: the request's method, headers, body and timeout, the
     * response's status, headers and body stream.
     */
    private static class OkHttp3Stack extends BaseHttpStack {

        private final OkHttpClient client;

        OkHttp3Stack(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            // OkHttp's header() replaces an earlier value of the same name, so a name in
            // additionalHeaders overrides the request's own header.
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            // As Volley's own stack: only POST, PUT and PATCH send the body, an empty one if none.
            byte[] body = request.getBody();
            // The body's presence only matters for DEPRECATED_GET_OR_POST, where it picks between
            // POST and GET.
            String method = methodName(request.getMethod(), body != null);
            RequestBody requestBody = null;
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH")) {
                // OkHttp requires a body for POST, PUT and PATCH, so a null body becomes an empty
                // one with no media type. For example, a PUT without a body sends zero bytes.
                requestBody = body == null
                        ? RequestBody.create(null, new byte[0])
                        : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
            }
            // The other methods get a null body, so GET, DELETE, HEAD, OPTIONS and TRACE never
            // send the request's bytes.
            builder.method(method, requestBody);

            int timeoutMs = request.getTimeoutMs();
            // newBuilder shares the pinned client's connection pool and SSL setup, and only
            // changes the timeouts. Volley's per-request timeout is used for both connect and
            // read; the write timeout stays the client's.
            Response response = client.newBuilder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(builder.build())
                    .execute();

            List<Header> headers = new ArrayList<>();
            // Reading headers by index keeps repeated names, such as several Set-Cookie lines, as
            // separate entries.
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            // A contentLength of -1, meaning unknown, passes through as -1. The body stream is
            // returned unread and left to the reader to consume and close.
            return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
        }

        /**
         * Maps Volley's method constants to HTTP method names; an unknown constant throws
         * IllegalStateException before any call is made.
         */
        private static String methodName(int method, boolean hasBody) {
            switch (method) {
                // For example, a legacy request with body bytes becomes POST, and the same request
                // without a body becomes GET.
                case Method.DEPRECATED_GET_OR_POST:
                    return hasBody ? "POST" : "GET";
                case Method.GET:
                    return "GET";
                case Method.DELETE:
                    return "DELETE";
                case Method.POST:
                    return "POST";
                case Method.PUT:
                    return "PUT";
                case Method.HEAD:
                    return "HEAD";
                case Method.OPTIONS:
                    return "OPTIONS";
                case Method.TRACE:
                    return "TRACE";
                case Method.PATCH:
                    return "PATCH";
                default:
                    throw new IllegalStateException("Unknown method type " + method);
            }
        }
    }
}
