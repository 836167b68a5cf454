/*
 * Checks for an active network and runs blocking HTTP GETs. The OkHttp path uses the client from
 * HttpClientFactory and hands back the response body stream or null, while doEntityRequest runs an
 * Apache HttpClient request and returns its entity.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.HttpClients;

public class HttpUtil {

    public static final String ENCODING = "UTF-8";

    public static boolean isConnected(Context context){
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        boolean result;
        if (info == null) {
            result = false;
        }
        else {
            // A network that is still connecting also counts as connected.
            if(info.isConnectedOrConnecting()) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public static InputStream loadByUrl(String url) {
        return doRequest(url);
    }

    public static InputStream doRequest(String url) {
        // The builder runs outside doRequest(Request)'s try block, so a malformed URL throws here
        // instead of returning null.
        Request request = new Request.Builder().url(url).get().build();
        return HttpUtil.doRequest(request);
    }

    public static InputStream doRequest(Request request) {

        OkHttpClient client = HttpClientFactory.getHttpClient();

        InputStream is = null;

        try {
            // execute blocks the calling thread until the response arrives.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                is = response.body().byteStream();
            } else {
                // A non-2xx body is closed and null returned, and any exception also ends in null,
                // so callers cannot tell the cases apart; on success the caller owns the stream
                // and must close it.
                response.body().close();
            }
        } catch (Throwable ignored) {}

        return is;
    }

    /**
     * For the requests that are built with Apache HttpClient; the caller reads the entity's
     * content.
     */
    public static HttpEntity doEntityRequest(HttpUriRequest request) throws IOException {
        return HttpClients.createDefault().execute(request).getEntity();
    }
}
