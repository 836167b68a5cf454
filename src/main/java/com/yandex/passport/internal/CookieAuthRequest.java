/*
 * Builds a cookie-based sign-in request from a return URL and fills in the host and both session
 * cookies when it is created. It travels between components as a Parcel, and fromIntent reads it
 * back from an intent extra.
 */
package com.yandex.passport.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.util.CookieUtils;

/**
 * The session cookies that a web login left for the return URL, to sign the account in with.
 * Without a host the return URL's host is taken; without the session ids they are read from the
 * web view's cookies for the return URL.
 */
public final class CookieAuthRequest implements Parcelable {
    public final Environment environment;
    public final String host;
    public final String sessionId;
    public final String sslSessionId;
    private final String returnUrl;

    public CookieAuthRequest(Environment environment, String host, String returnUrl) {
        // A given host wins over the host part of returnUrl. The two cookies are looked up by name
        // for returnUrl once, at construction time.
        this(environment, host != null ? host : Uri.parse(returnUrl).getHost(), returnUrl,
                CookieUtils.getCookieValue(returnUrl, "Session_id"),
                CookieUtils.getCookieValue(returnUrl, "sessionid2"));
    }

    /**
     * Takes every value as given. CREATOR uses this constructor, so a restored request keeps the
     * cookies it was written with instead of reading them again.
     */
    private CookieAuthRequest(Environment environment, String host, String returnUrl, String sessionId, String sslSessionId) {
        this.environment = environment;
        this.host = host;
        this.returnUrl = returnUrl;
        this.sessionId = sessionId;
        this.sslSessionId = sslSessionId;
    }

    public static CookieAuthRequest fromIntent(Intent intent) {
        intent.setExtrasClassLoader(CookieAuthRequest.class.getClassLoader());
        // Expects the request under the "webview-result" extra. getParcelableExtra gives null when
        // that extra is absent, and no exception is thrown here.
        return intent.getParcelableExtra("webview-result");
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(environment, flags);
        dest.writeString(host);
        dest.writeString(returnUrl);
        dest.writeString(sessionId);
        dest.writeString(sslSessionId);
    }

    public static final Creator<CookieAuthRequest> CREATOR = new Creator<CookieAuthRequest>() {
        @Override
        public CookieAuthRequest createFromParcel(Parcel in) {
            Environment environment = in.readParcelable(Environment.class.getClassLoader());
            // The four strings come back in writeToParcel's order (host, returnUrl, sessionId,
            // sslSessionId), which is also the private constructor's parameter order.
            return new CookieAuthRequest(environment, in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CookieAuthRequest[] newArray(int size) {
            return new CookieAuthRequest[size];
        }
    };
}
