/*
 * Downloads the raw bytes at a URL with the loader's OkHttp client and a fixed User-Agent header;
 * fetchBitmap runs it through Requests and passes the bytes on to BitmapDecoder.
 */
package com.yandex.passport.internal.network.api;

import com.yandex.passport.internal.util.UserAgents;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;

final class BitmapDownloadCallable implements Callable<byte[]> {
    private final ImageLoader loader;
    private final String url;

    @Override
    public final byte[] call() throws IOException {
        ImageLoader loader = this.loader;
        String url = this.url;
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", UserAgents.USER_AGENT)
                .build();
        // execute() blocks the calling thread. The body is read whatever the HTTP status, and
        // network failures reach the caller of call() as IOException.
        return loader.httpClient.newCall(request).execute().body().bytes();
    }

    private BitmapDownloadCallable(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public static Callable create(ImageLoader loader, String url) {
        return new BitmapDownloadCallable(loader, url);
    }
}
