/*
 * Builds search and homepage URIs by layering query parameters onto base URLs read from string
 * resources. A search takes one of two routes. When the location provider has a fix, the plain
 * search URI gets the coordinates and request method added directly. Otherwise the plain search
 * URI becomes a parameter of a separate LBS URL, next to a Base64 payload of network and request
 * data. Each parameter group is an ArrayMap filled through the static put helpers, turned into a
 * decorator by UrlDecoratorFactory, and chained with CombinedUrlDecorator; whenever a decoration
 * returns null, the URI from before that step is kept.
 */
package ru.yandex.searchlib.search.engine;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecoratorFactory;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.search.SearchUriHelper;
import ru.yandex.searchlib.util.LocationProvider;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Uris;

class YandexSearchEngine implements SearchEngine {

    /**
     * Query parameter names; ll carries "latitude,longitude", and reqmethod carries one of the
     * three values below.
     */
    private static final String KEY_LOCATION = "ll";
    private static final String KEY_APP = "app";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_TEXT = "text";
    private static final String KEY_BAR_EXP = "bar_exp";
    private static final String KEY_QVOICE = "qvoice";
    private static final String KEY_CLID = "clid";
    private static final String KEY_VERSION = "version";
    private static final String KEY_GEOLOCATION = "geolocation";
    private static final String KEY_URL = "url";
    private static final String KEY_SANEURL = "saneurl";
    private static final String KEY_REQUEST_METHOD = "reqmethod";

    /**
     * Codes understood by putRequestMethod; any other int maps to the suggest value.
     */
    private static final int INPUT_TYPE_HISTORY = 0;
    private static final int INPUT_TYPE_MANUAL = 1;

    private static final String REQUEST_METHOD_VALUE_HISTORY = "history";
    private static final String REQUEST_METHOD_VALUE_MANUAL = "input";
    private static final String REQUEST_METHOD_VALUE_SUGGEST = "suggest";

    /**
     * Read on every search call; a null location sends getSearchUri down the LBS route.
     */
    @NonNull
    private final LocationProvider locationProvider;
    @NonNull
    private final ClidManager clidManager;
    /**
     * Its notification status is sent as bar_exp, both on the plain search URI and on the LBS
     * wrapper.
     */
    @NonNull
    private final NotificationPreferences notificationPreferences;
    /**
     * Ids decorator built once in the constructor and applied only to the outer LBS URI, never to
     * the plain search URI or the homepage; in getSearchUri a parameter of the same name hides it.
     */
    @NonNull
    private final UrlDecorator urlDecorator;

    YandexSearchEngine(@NonNull final IdsProvider idsProvider,
                       @NonNull final LocationProvider locationProvider,
                       @NonNull final ClidManager clidManager,
                       @NonNull final NotificationPreferences notificationPreferences) {
        this.locationProvider = locationProvider;
        this.clidManager = clidManager;
        this.notificationPreferences = notificationPreferences;
        urlDecorator = new IdsUrlDecorator(idsProvider, false);
    }

    /**
     * Resolves the clid once and hands it to either route. The urlDecorator parameter, not the
     * field, is what gets applied to the plain search URI.
     */
    @Override
    @NonNull
    public final Uri getSearchUri(@NonNull final Context context, @NonNull final String queryText, boolean isQvoice,
                                  final int requestMethod, @NonNull final UrlDecorator urlDecorator) {
        final String clid = getClid();
        Uri uri;
        // Location branch, e.g. a fix at 55.75, 37.61 with requestMethod 1 adds ll=55.75,37.61 and
        // reqmethod=input on top of the plain search parameters.
        final Location location = locationProvider.getLocation();
        if (location != null) {
            uri = buildSearchUri(context, queryText, isQvoice, clid, urlDecorator);
            // Double-brace initialization: an anonymous ArrayMap subclass fills itself, passing
            // this to the static helper.
            final UrlDecorator locationDecorator = UrlDecoratorFactory.create(new ArrayMap<String, String>(2) {{
                put(KEY_LOCATION, location.getLatitude() + "," + location.getLongitude());
                putRequestMethod(this, requestMethod);
            }});
            final Uri adaptedUri = locationDecorator.decorate(uri);
            if (adaptedUri != null) {
                uri = adaptedUri;
            }
        } else {
            // Without a fix, the request method reaches the server only inside the LBS geolocation
            // payload.
            uri = buildLbsUri(context, queryText, isQvoice, requestMethod, clid, urlDecorator);
        }
        Uris.logUri("[SL:YandexSearchEngine]", uri);
        return uri;
    }

    /**
     * Adds app=lib, the clid when it is non-empty, and app_id when the entry point type is BAR or
     * WIDGET. No query, location or ids parameters are added, and a null decoration returns the
     * bare resource URL.
     */
    @Override
    @NonNull
    public final Uri getHomepageUri(@NonNull final Context context) {
        Uri uri = Uri.parse(context.getString(R.string.searchlib_homepage_url));
        final UrlDecorator decorator = UrlDecoratorFactory.create(new ArrayMap<String, String>(3) {{
            put(KEY_APP, "lib");
            // getClid is called inside the initializer, which works because the anonymous map
            // keeps a reference to this engine.
            putClid(this, getClid());
            putAppId(this, clidManager.appEntryPoint);
        }});
        final Uri adaptedUri = decorator.decorate(uri);
        if (adaptedUri != null) {
            uri = adaptedUri;
        }
        Log.debug("[SL:YandexSearchEngine]", "getHomepageUri: " + uri);
        return uri;
    }

    /**
     * Asks the clid manager for the clid of the app entry point, passing 2 as given. The call can
     * block, since it can throw InterruptedException; an interrupt yields null, and putClid then
     * leaves the clid parameter out.
     */
    private String getClid() {
        String clid;
        try {
            clid = clidManager.getClid(clidManager.appEntryPoint, 2);
        } catch (final InterruptedException e) {
            clid = null;
        }
        return clid;
    }

    /**
     * Used by both routes. Adds text, app, app_version, bar_exp, qvoice (only when true), clid
     * (only when non-empty) and app_id, then combines these with the caller's decorator; a null
     * result falls back to the undecorated resource URL.
     */
    @NonNull
    private Uri buildSearchUri(@NonNull final Context context,
                               @NonNull final String queryText,
                               final boolean isQvoice,
                               @Nullable final String clid,
                               final @NonNull UrlDecorator additionalDecorator) {
        final Uri uri = Uri.parse(context.getString(R.string.searchlib_search_url));

        final UrlDecorator commonDecorator = new CombinedUrlDecorator.Builder()
                .add(UrlDecoratorFactory.create(new ArrayMap<String, String>(7) {{
                    putText(this, queryText);
                    putBarExp(this, notificationPreferences);
                    putQvoice(this, isQvoice);
                    putClid(this, clid);
                    putAppId(this, clidManager.appEntryPoint);
                }}))
                .add(additionalDecorator)
                .build();
        final Uri adaptedUri = commonDecorator.decorate(uri);
        return adaptedUri != null ? adaptedUri : uri;
    }

    /**
     * Builds the plain search URI first, then packs the network and request parameters into a
     * Base64 payload and wraps both in the LBS URL. If there is no payload, or encoding fails, the
     * plain search URI is returned instead, so the result is never null.
     */
    @NonNull
    private Uri buildLbsUri(@NonNull final Context context,
                            @NonNull final String queryText,
                            final boolean isQvoice,
                            final int requestMethod,
                            @Nullable final String clid,
                            final @NonNull UrlDecorator additionalDecorator) {
        final Uri searchUri = buildSearchUri(context, queryText, isQvoice,
                clid, additionalDecorator);

        final UrlDecorator lbsDecorator = new CombinedUrlDecorator.Builder()
                .add(new NetworkInfoDecorator(context, getLocalIp(), locationProvider))
                .add(UrlDecoratorFactory.create(new ArrayMap<String, String>(3) {{
                    put(KEY_VERSION, "1");
                    putQvoice(this, isQvoice);
                    putRequestMethod(this, requestMethod);
                }}))
                .build();
        // Decorating an empty URI collects only these parameters, so its encoded query is the raw
        // payload, made of ip, usedb, version and reqmethod pairs as available. A null result or a
        // null query ends the LBS route with the plain search URI.
        final Uri lbsParams = lbsDecorator.decorate(new Uri.Builder().build());
        final String locationData = lbsParams != null ? lbsParams.getEncodedQuery() : null;
        if (locationData == null) {
            return searchUri;
        }

        final String encodedLocationData;
        try {
            // NO_WRAP keeps the Base64 text on a single line so it fits in one query parameter.
            // UTF-8 is a required charset on the Java platform, so the catch path is not expected
            // to run.
            encodedLocationData = Base64.encodeToString(locationData.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            Log.error("[SL:YandexSearchEngine]", "", e);
            return searchUri;
        }

        // The whole search URL, including its own decorated parameters, travels as the url
        // parameter of the outer URI.
        final String originalUrl = searchUri.toString();

        final Uri lbsUri = Uri.parse(context.getString(R.string.searchlib_search_url_lbs));
        final UrlDecorator uriDecorator = UrlDecoratorFactory.create(new ArrayMap<String, String>(5) {{
            put(KEY_GEOLOCATION, encodedLocationData);
            put(KEY_URL, originalUrl);
            put(KEY_SANEURL, "1");
            // Fetches the clid again instead of reusing the clid argument.
            putClid(this, getClid());
            putBarExp(this, notificationPreferences);
        }});
        // The field's ids decorator runs only on this outer URI.
        final UrlDecorator totalDecorator = new CombinedUrlDecorator.Builder()
                .add(uriDecorator)
                .add(urlDecorator)
                .build();
        // If the outer decoration yields null, the plain search URI is built again from scratch
        // rather than reusing searchUri.
        final Uri adaptedUri = totalDecorator.decorate(lbsUri);
        return adaptedUri != null ? adaptedUri : buildSearchUri(context, queryText, isQvoice,
                clid, additionalDecorator);
    }

    /**
     * Walks all interfaces in enumeration order and returns the host address of the first
     * non-loopback address, IPv4 or IPv6 depending on that order. Returns null when every address
     * is loopback or the interfaces cannot be read; NetworkInfoDecorator then leaves out the ip
     * parameter.
     */
    private static String getLocalIp() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (final Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (final SocketException ex) {
            Log.error("[SL:YandexSearchEngine]", "", ex);
        }
        return null;
    }

    /**
     * Any entry point type other than BAR or WIDGET leaves appId null, so no app_id key is
     * written.
     */
    private static void putAppId(@NonNull final Map<String, String> destination,
                                 @NonNull final AppEntryPoint appEntryPoint) {
        String appId = null;

        switch (appEntryPoint.type) {
            case BAR:
                appId = "ru.yandex.searchlib";
                break;
            case WIDGET:
                appId = "ru.yandex.widget";
                break;
        }

        if (!TextUtils.isEmpty(appId)) {
            destination.put(KEY_APP_ID, appId);
        }
    }

    /**
     * Besides the query, always writes app=lib and app_version=543, so every plain search URI
     * carries them.
     */
    private static void putText(@NonNull final Map<String, String> destination, @NonNull final String queryText) {
        destination.put(KEY_TEXT, queryText);
        destination.put(KEY_APP, "lib");
        destination.put(KEY_APP_VERSION, "543");
    }

    private static void putBarExp(@NonNull final Map<String, String> destination,
                                  @NonNull final NotificationPreferences notificationPreferences) {
        destination.put(KEY_BAR_EXP, notificationPreferences.getNotificationStatus());
    }

    /**
     * False writes no key at all, not a zero.
     */
    private static void putQvoice(@NonNull final Map<String, String> destination, final boolean isQvoice) {
        if (isQvoice) {
            destination.put(KEY_QVOICE, "1");
        }
    }

    /**
     * Null or empty clids are skipped, so an interrupted getClid simply drops the parameter.
     */
    private static void putClid(@NonNull final Map<String, String> destination, final String clid) {
        if (!TextUtils.isEmpty(clid)) {
            destination.put(KEY_CLID, clid);
        }
    }

    /**
     * Input code 0 gives history and 1 gives input; any other value, e.g. 2 or -1, gives suggest.
     */
    private static void putRequestMethod(@NonNull final Map<String, String> destination, final int requestMethod) {
        final String value;
        switch (requestMethod) {
            case INPUT_TYPE_HISTORY:
                value = REQUEST_METHOD_VALUE_HISTORY;
                break;
            case INPUT_TYPE_MANUAL:
                value = REQUEST_METHOD_VALUE_MANUAL;
                break;
            default:
                value = REQUEST_METHOD_VALUE_SUGGEST;
                break;
        }
        destination.put(KEY_REQUEST_METHOD, value);
    }

    /**
     * Appends network parameters plus a usedb list naming the ones that were added. It returns
     * null when none were, which tells the LBS route to skip wrapping.
     */
    static class NetworkInfoDecorator implements UrlDecorator {

        private static final String USEDB_PARAM = "usedb";
        private static final String IP_PARAM = "ip";

        private final SearchUriHelper searchUriHelper;
        private final String ip;

        NetworkInfoDecorator(@NonNull final Context context, final String ip, @NonNull final LocationProvider locationProvider) {
            searchUriHelper = new SearchUriHelper(context, locationProvider);
            this.ip = ip;
        }

        @Override
        @Nullable
        public final Uri decorate(@Nullable final Uri uri) {
            if (uri == null) return null;
            final Uri.Builder builder = uri.buildUpon();
            final boolean appendCid = searchUriHelper.appendCellParameter(builder);
            final boolean appendWifi = searchUriHelper.appendWifiParameter(builder);
            final boolean appendIp = appendIp(builder);

            // Builds usedb in a fixed order; e.g. cell and IP present but no Wi-Fi gives
            // "cellid,ip," and then "cellid,ip". The guard ensures at least one entry, so dropping
            // the last character always removes a comma.
            if (appendCid || appendWifi || appendIp) {
                final StringBuilder stringBuilder = new StringBuilder();
                if (appendCid) {
                    stringBuilder.append("cellid,");
                }
                if (appendWifi) {
                    stringBuilder.append("wifi,");
                }
                if (appendIp) {
                    stringBuilder.append("ip,");
                }
                stringBuilder.setLength(stringBuilder.length() - 1);
                builder.appendQueryParameter(USEDB_PARAM, stringBuilder.toString());
                return builder.build();
            }

            return null;
        }

        /**
         * Only the Uri overload is implemented; this one always throws.
         */
        @Override
        public final Uri.Builder decorate(@NonNull Uri.Builder builder) {
            throw new UnsupportedOperationException();
        }

        /**
         * Adds ip only when the address string is non-empty; the return value feeds the usedb
         * list.
         */
        private boolean appendIp(@NonNull final Uri.Builder builder) {
            if (!TextUtils.isEmpty(ip)) {
                builder.appendQueryParameter(IP_PARAM, ip);
                return true;
            }
            return false;
        }
    }
}
