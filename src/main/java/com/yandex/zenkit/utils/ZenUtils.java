package com.yandex.zenkit.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.common.app.deviceinfo.LBSInfo;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.loaders.topsites.TopSitesManager;
import com.yandex.common.metrica.CommonMetricaFacade;
import com.yandex.zenkit.auth.IZenAuth;
import com.yandex.zenkit.auth.ZenAuth;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.config.FeedConfig;
import com.yandex.zenkit.feed.config.FeedConfigProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The zen server's addresses and the parameters and headers that its requests carry: the app's
 * identifiers (uuid, device id, clid), the country and language, and the user's OAuth token, sent
 * only to the zen server's own hosts.
 */
public class ZenUtils {

    private static final String ZEN_BASE_URL = "https://zen.example";

    /** Writes a request's body as UTF-8 text. */
    public static class PostDataWriter implements UrlUtils.IDataWriter {
        private final String data;

        public PostDataWriter(String data) {
            this.data = data;
        }

        @Override
        public void write(OutputStream outputStream) throws IOException {
            outputStream.write(data.getBytes(Charset.forName("UTF-8")));
        }
    }

    /** The uuid that the host gave in the config, else AppMetrica's (empty until it has one). */
    public static String getUuid(Context context) {
        String uuid = ZenConfigFacade.isInitialized() ? ZenConfigFacade.getUuid() : null;
        return TextUtils.isEmpty(uuid) ? CommonMetricaFacade.getUuid(context) : uuid;
    }

    private static String getDeviceId(Context context) {
        String deviceId = ZenConfigFacade.isInitialized() ? ZenConfigFacade.getDeviceId() : null;
        return TextUtils.isEmpty(deviceId) ? CommonMetricaFacade.getDeviceId(context) : deviceId;
    }

    /** The zen server for the country; one server serves every country here. */
    public static String getZenBaseUrl(LBSInfo lbsInfo) {
        return ZEN_BASE_URL;
    }

    /** The config request, for the country saved from the last config (or none before it). */
    public static String buildConfigUrl(Context context, String country) {
        Uri.Builder builder = Uri.parse(ZEN_BASE_URL + "/api/config").buildUpon();
        appendCommonParams(context, builder, country);
        return builder.build().toString();
    }

    /**
     * The feed request on the given server (a base such as the config's domains or the fallback),
     * or the given feed link itself when it already names a path.
     */
    public static String buildFeedUrl(Context context, String link, LBSInfo lbsInfo) {
        Uri uri = Uri.parse(link);
        Uri.Builder builder = TextUtils.isEmpty(uri.getPath()) || "/".equals(uri.getPath())
                ? Uri.parse(link.replaceAll("/$", "") + "/api/feed").buildUpon() : uri.buildUpon();
        appendCommonParams(context, builder, lbsInfo != null ? lbsInfo.getCountry() : null);
        return builder.build().toString();
    }

    private static void appendCommonParams(Context context, Uri.Builder builder, String country) {
        appendParam(builder, "uuid", getUuid(context));
        appendParam(builder, "device_id", getDeviceId(context));
        appendParam(builder, "clid", ZenConfigFacade.isInitialized() ? ZenConfigFacade.getZenClid() : null);
        appendParam(builder, "country_code", country);
        appendParam(builder, "lang", Locale.getDefault().getLanguage());
    }

    private static void appendParam(Uri.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(name, value);
        }
    }

    /** Headers of every zen request: user agent, language and gzip. */
    public static HashMap<String, String> getDefaultHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        UrlUtils.addYandexHeaders(context, headers, true);
        return headers;
    }

    /** The feed's headers; the device keeps no top sites to add (see TopSitesManager). */
    public static HashMap<String, String> createHeaders(Context context, TopSitesManager topSitesManager) {
        return getDefaultHeaders(context);
    }

    /** Brings the headers up to date for the link just before its request: the user's token. */
    public static void updateHeaders(Context context, Map<String, String> headers, String link) {
        addAuthHeaderForUrl(context, headers, link);
    }

    /** Adds the signed-in user's OAuth token. */
    public static void addAuthHeader(Context context, Map<String, String> headers) {
        IZenAuth auth = ZenAuth.getImpl();
        if (auth.isAuthorized() && auth.checkLogin(context)) {
            String token = auth.getAccessToken(context);
            if (!TextUtils.isEmpty(token)) {
                headers.put("Authorization", "OAuth " + token);
            }
        }
    }

    /**
     * Adds the user's token when the link is on the zen server (its base or a server of the
     * config), never for another host.
     */
    public static void addAuthHeaderForUrl(Context context, Map<String, String> headers, String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        boolean zenHost = host.equals(Uri.parse(ZEN_BASE_URL).getHost());
        FeedConfig config = FeedConfigProvider.getInstance(context).getConfig();
        if (!zenHost && config != null && config.getUrls() != null) {
            for (String server : config.getUrls()) {
                zenHost |= host.equals(Uri.parse(server).getHost());
            }
        }
        if (zenHost) {
            addAuthHeader(context, headers);
        }
    }

    public static String getUserAgent(Context context) {
        return getDefaultHeaders(context).get("User-Agent");
    }
}
