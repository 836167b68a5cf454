/*
 * Collects the parts of an OkHttp request step by step and turns them into one Request in build.
 * Every setter returns the builder, so calls chain. The three maps keep insertion order, so query
 * parameters, headers and form fields go out in the order they were first added. The short aliases
 * further down are what the token requests chain on.
 */
package com.yandex.passport.internal.network;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a request to the passport's backend: base URL and path, query parameters, headers and
 * form parameters. A request with form parameters is a POST of the form, one without is a GET.
 * Parameters and headers with a null value are left out.
 */
public final class RequestBuilder {
    private String baseUrl;
    /**
     * Empty by default, so a request built without setPath goes to the base URL itself.
     */
    private String path = "";
    /**
     * A name added twice keeps its first position but the last value, and a later null value does
     * not remove an earlier one. Example: a=1 followed by a=null still sends a=1.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    private final Map<String, String> formParams = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RequestBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public RequestBuilder addQueryParam(String name, String value) {
        if (value != null) {
            queryParams.put(name, value);
        }
        return this;
    }

    public RequestBuilder addQueryParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addQueryParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RequestBuilder addFormParam(String name, String value) {
        if (value != null) {
            formParams.put(name, value);
        }
        return this;
    }

    public RequestBuilder addFormParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addFormParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** The short forms that the request factory's callers use: path, header and form parameters. */
    public RequestBuilder path(String path) {
        return setPath(path);
    }

    public RequestBuilder header(String name, String value) {
        return addHeader(name, value);
    }

    /**
     * Adds a form field, not a query parameter, so calling it makes the built request a POST.
     */
    public RequestBuilder param(String name, String value) {
        return addFormParam(name, value);
    }

    public RequestBuilder params(Map<String, String> params) {
        return addFormParams(params);
    }

    /**
     * Fails with IllegalStateException when the base URL does not parse. Otherwise it builds the
     * URL first, then the headers, then the body.
     */
    public Request build() {
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IllegalStateException("Invalid base url: " + baseUrl);
        }
        HttpUrl.Builder url = base.newBuilder();
        String relative = path.startsWith("/") ? path.substring(1) : path;
        if (!relative.isEmpty()) {
            url.addPathSegments(relative);
        }
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces any earlier value of the same name on the OkHttp builder, so each
            // name is sent once.
            request.header(entry.getKey(), entry.getValue());
        }
        // With no form fields no body is set, and the builder's default GET method stays.
        if (!formParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            request.post(form.build());
        }
        return request.build();
    }
}
