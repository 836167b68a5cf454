/*
 * Describes a GET request for informer cards. The Builder collects card names, build() rejects an
 * empty set, and the request then supplies its URL and a parser for the response. getUrl assembles
 * the query from the package name, device and screen data from StartupHelper, the clid, API
 * version 2, the default locale and the comma-joined card names. It adds uuid only when that value
 * is non-empty and lets LocationUtils append location parameters last. Parsing is handed to a new
 * InformersDataResponseParser that shares the request's JsonAdapterFactory2.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.json.JsonAdapterFactory2;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.startup.StartupHelper;

public class InformersRequest implements Request<InformersDataResponse> {

    public static final String KEY_LANG = "lang";

    public static final String KEY_CARDS = "cards";

    private static final String KEY_APP_ID = "app_id";

    private static final String KEY_API_VERSION = "apiv";

    public static final String URL = "https://mobile.search.example/search/assistant";

    /**
     * Sent as the apiv query parameter.
     */
    private static final int SEARCH_BAR_API_VERSION = 2;

    /**
     * With SOURCE retention this only guides lint checks on addInformer's argument; at run time
     * any string is accepted. The rates card is requested under the name "currency".
     */
    @StringDef({INFORMER_RATES, INFORMER_TRAFFIC, INFORMER_WEATHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Informer {
    }

    public static final String INFORMER_WEATHER = "weather";

    public static final String INFORMER_TRAFFIC = "traffic";

    public static final String INFORMER_RATES = "currency";

    @NonNull
    private final String mPackageName;

    @NonNull
    private final StartupHelper mStartupHelper;

    @NonNull
    private LocationUtils mLocationUtils;

    @NonNull
    private final List<String> mInformers;

    @NonNull
    private final JsonAdapterFactory2 mJsonAdapterFactory;

    private InformersRequest(@NonNull Context applicationContext,
                             @NonNull StartupHelper startupHelper,
                             @NonNull LocationUtils locationUtils,
                             @NonNull List<String> informers,
                             @NonNull JsonAdapterFactory2 jsonAdapterFactory) {
        mPackageName = applicationContext.getPackageName();
        mStartupHelper = startupHelper;
        mLocationUtils = locationUtils;
        mInformers = informers;
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser<InformersDataResponse> getResponseParser() {
        // A new parser for each call, sharing the factory given to the Builder.
        return new InformersDataResponseParser(mJsonAdapterFactory);
    }

    @NonNull
    @Override
    public Uri getUrl() throws InterruptedException {
        // Ints such as the screen sizes and the API version become strings by concatenation with
        // an empty string; lang uses Locale.toString(), so a default locale of Russian in Russia
        // gives ru_RU.
        Uri.Builder builder = Uri.parse(URL).buildUpon()
                .appendQueryParameter(KEY_APP_ID, mPackageName)
                .appendQueryParameter("app_version", "435")
                .appendQueryParameter("app_platform", "android")
                .appendQueryParameter("manufacturer", mStartupHelper.getDeviceManufacturer())
                .appendQueryParameter("model", Build.MODEL)
                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                .appendQueryParameter("clid", SearchLibInternalCommon.getClidManager().getClid())
                .appendQueryParameter("screen_w",
                        mStartupHelper.getScreenWidth() + "")
                .appendQueryParameter("screen_h",
                        mStartupHelper.getScreenHeight() + "")
                .appendQueryParameter(KEY_API_VERSION, SEARCH_BAR_API_VERSION + "")
                .appendQueryParameter(KEY_LANG, Locale.getDefault().toString())
                .appendQueryParameter(KEY_CARDS, TextUtils.join(",", mInformers));
        // A null or empty uuid is left out rather than sent as an empty parameter.
        String uuid = mStartupHelper.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            builder.appendQueryParameter("uuid", uuid);
        }
        // Called after all fixed parameters, so the location parameters come last in the query.
        mLocationUtils.addLocationParameters(builder);
        return builder.build();
    }

    public static class Builder {

        @NonNull
        private final Context mApplicationContext;

        @NonNull
        private final StartupHelper mStartupHelper;

        @NonNull
        private final LocationUtils mLocationUtils;

        /**
         * Card names in the order added; duplicates are kept, so adding weather twice joins to
         * weather,weather.
         */
        @NonNull
        private final List<String> cards;

        @NonNull
        private final JsonAdapterFactory2 mJsonAdapterFactory;

        public Builder(@NonNull Context applicationContext,
                       @NonNull StartupHelper startupHelper,
                       @NonNull LocationUtils locationUtils,
                       @NonNull JsonAdapterFactory2 jsonAdapterFactory) {
            mApplicationContext = applicationContext;
            mStartupHelper = startupHelper;
            mLocationUtils = locationUtils;
            mJsonAdapterFactory = jsonAdapterFactory;
            cards = new ArrayList<>();
        }

        /**
         * Returns the same Builder so that calls can be chained.
         */
        @NonNull
        public Builder addInformer(@NonNull @Informer String informerName) {
            cards.add(informerName);
            return this;
        }

        @NonNull
        public InformersRequest build() {
            // A request without cards is refused here rather than sent with an empty cards
            // parameter.
            if (cards.isEmpty()) {
                throw new IllegalStateException("At least one informer must be added");
            }
            // The Builder's own list is handed to the request without copying.
            return new InformersRequest(mApplicationContext, mStartupHelper,
                    mLocationUtils, cards, mJsonAdapterFactory);
        }
    }
}
