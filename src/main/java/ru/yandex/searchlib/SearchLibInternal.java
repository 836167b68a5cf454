/*
 * Adds standalone-only accessors on top of the shared internal entry points. Each one reaches the
 * current instance through getImpl, then either casts it to SearchLibImpl to use its helpers or
 * builds a new object from the instance's state. The promo controller and the suggest source are
 * new objects on every call. The startup helper, location utilities and JSON adapter factory are
 * the instance's shared ones.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.promo.PromoController;
import ru.yandex.searchlib.search.suggest.SuggestSource;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.startup.StartupHelper;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.voice.VoiceEngine;

public class SearchLibInternal extends SearchLibInternalCommon {

    /**
     * Reads the field directly rather than through the getter, yielding the same updater; the cast
     * throws if the instance is not a SearchLibImpl.
     */
    public static InformersUpdater getInformersUpdater2() {
        return ((SearchLibImpl) SearchLibInternalCommon.getImpl()).informersUpdater;
    }

    private static SearchLibImpl getStandaloneImpl() {
        return (SearchLibImpl) SearchLibInternalCommon.getImpl();
    }

    /**
     * Throws when the library is not initialized.
     */
    public static void checkInitialized() {
        // Only getImpl's check matters here; the returned instance is discarded.
        SearchLibInternalCommon.getImpl();
    }

    public static StandaloneMetricaLogger getMetricaLogger() {
        return (StandaloneMetricaLogger) SearchLibInternalCommon.getMetricaLogger();
    }

    public static StandaloneJsonAdapterFactory getJsonAdapterFactory() {
        return getStandaloneImpl().jsonAdapterFactory;
    }

    public static StartupHelper getStartupHelper() {
        return getStandaloneImpl().getStartupHelper();
    }

    public static LocationUtils getLocationUtils() {
        return getStandaloneImpl().getLocationUtils();
    }

    public static SpeechEngineProvider getSpeechEngineProvider(Context context) {
        VoiceEngine voiceEngine = SearchLibInternalCommon.getVoiceEngine();
        // Null when the voice engine is not the standalone kind, or when it has no provider for
        // this context.
        return voiceEngine instanceof StandaloneVoiceEngine
                ? ((StandaloneVoiceEngine) voiceEngine).getProvider(context) : null;
    }

    public static boolean isVoiceSearchSupported(Context context) {
        return SearchLibInternalCommon.getVoiceEngine().isAvailable(context);
    }

    public static PromoController getPromoController() {
        BaseSearchLibImpl impl = SearchLibInternalCommon.getImpl();
        // A new controller on every call, backed by the migrated local shared preferences.
        return new PromoController(impl.context, new DefaultPromoConfig(),
                impl.localPreferencesHelper.getMigratedPreferences().sharedPreferences);
    }

    /**
     * @return the address of the suggest server for a typed text
     */
    public static SuggestSource getSuggestSource() {
        final BaseSearchLibImpl impl = SearchLibInternalCommon.getImpl();
        return new SuggestSource() {
            @NonNull
            @Override
            public Uri buildUrl(@Nullable String suggestPart) {
                // Example: text "cat" and uuid U give the resource URL with part=cat, lang set to
                // the context's locale tag, and uuid=U appended; a null text becomes an empty
                // part, and a null uuid leaves out the uuid parameter.
                Uri.Builder builder = Uri.parse(impl.context.getString(R.string.searchlib_adv_suggest_url)).buildUpon()
                        .appendQueryParameter("part", suggestPart != null ? suggestPart : "")
                        .appendQueryParameter("lang", Utils.getLocaleTag(impl.context));
                String uuid = impl.getIdsProvider().getUuid();
                if (uuid != null) {
                    builder.appendQueryParameter("uuid", uuid);
                }
                return builder.build();
            }
        };
    }
}
