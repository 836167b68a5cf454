/*
 * Sends a GET to the registrator's short account info endpoint with the xtoken in an OAuth
 * Authorization header, and maps the JSON answer onto a fresh ExtraData. fetch wraps the request
 * in a RequestFuture for callers that wait on a background thread, as the social login does.
 */
package com.yandex.auth.login.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.yandex.auth.AmConfig;
import com.yandex.auth.ExtraData;
import com.yandex.auth.network.RequestQueueFactory;
import com.yandex.auth.util.AuthUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Asks the registrator host who owns an xtoken: uid, login, display name, avatar, staff and beta
 * tester flags.
 */
public class UserInfoRequest extends Request<ExtraData> {
    private final String xtoken;
    private final Response.Listener<ExtraData> listener;

    public UserInfoRequest(AmConfig config, String xtoken, Response.Listener<ExtraData> listener,
                           Response.ErrorListener errorListener) {
        // The path and the avatar size are fixed; only the host comes from the config.
        super(Method.GET, "https://" + config.getRegistratorHost() + "/1/bundle/account/short_info/?avatar_size=islands-300",
                errorListener);
        this.xtoken = xtoken;
        this.listener = listener;
    }

    /**
     * Blocking; a refusal is an ExecutionException whose cause is the VolleyError.
     */
    public static ExtraData fetch(AmConfig config, String xtoken) throws ExecutionException, InterruptedException {
        RequestFuture<ExtraData> future = RequestFuture.newFuture();
        // The future is both listener and error listener; get blocks until it is completed.
        RequestQueueFactory.create(config).add(new UserInfoRequest(config, xtoken, future, future));
        return future.get();
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.singletonMap("Authorization", "OAuth " + xtoken);
    }

    @Override
    protected Response<ExtraData> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(AuthUtils.bytesToString(response.data));
            // An answer with status "error" or without a uid fails even when it parses, so every
            // delivered ExtraData has a uid.
            if ("error".equals(json.optString("status")) || !json.has("uid")) {
                return Response.error(new VolleyError(response));
            }
            ExtraData data = new ExtraData();
            data.uid = json.getString("uid");
            // The login may stay null; callers that need one check it, as the social login does
            // before making an account.
            data.login = json.optString("display_login", null);
            data.displayName = json.optString("display_name", null);
            data.avatarUrl = json.optString("avatar_url", null);
            // Staff means only that the field is present; its value is not looked at.
            data.isStaff = json.optString("yandexoid_login", null) != null;
            data.isBetaTester = json.optBoolean("is_beta_tester");
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A body that is not JSON ends as a ParseError rather than as a VolleyError of the
            // response.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ExtraData response) {
        listener.onResponse(response);
    }
}
