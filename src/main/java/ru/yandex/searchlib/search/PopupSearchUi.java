/*
 * Runs the popup search UI. When a search engine is attached, it registers a "searchui" deep-link
 * handler; after that it opens searches from launch bundles. A bundle with a non-empty query goes
 * straight to a deep link and into suggest history. Otherwise it opens the popup activity, or, for
 * text search, the voice search activity. attachSearchEngine must run before either start method,
 * because both write to the clid manager, which is fetched only there.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.UtmParamsHelper;
import ru.yandex.searchlib.json.JsonAdapterFactory;
import ru.yandex.searchlib.navigation.NavigationResponse;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.search.suggest.SuggestSdkProvider;
import ru.yandex.searchlib.search.voice.ui.VoiceSearchActivity;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.SearchUiStat;

public class PopupSearchUi implements ConfigurableSearchUi {
    /**
     * Both fields stay null until attachSearchEngine sets them.
     */
    private SearchEngine searchEngine;
    private ClidManager clidManager;

    public final JsonAdapterFactory<NavigationResponse> navigationAdapterFactory;
    public final SpeechEngineProvider speechEngineProvider;
    final SuggestSdkProvider suggestSdkProvider;

    /**
     * Throws IllegalStateException when the library's search UI is null or of another type, since
     * instanceof fails for null.
     */
    public static PopupSearchUi getInstance() {
        SearchUi searchUi = SearchLibInternalCommon.getSearchUi();
        if (!(searchUi instanceof PopupSearchUi)) {
          throw new IllegalStateException("SearchLib has not been initialized with PopupSearchUi");
        }
        return (PopupSearchUi) searchUi;
    }

    public PopupSearchUi(SuggestSdkProvider suggestSdkProvider,
                         JsonAdapterFactory<NavigationResponse> navigationAdapterFactory,
                         SpeechEngineProvider speechEngineProvider) {
        this.suggestSdkProvider = suggestSdkProvider;
        this.navigationAdapterFactory = navigationAdapterFactory;
        this.speechEngineProvider = speechEngineProvider;
    }

    @Override
    public final void attachSearchEngine(DeepLinkHandlerManager deepLinkHandlerManager,
                                         SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
        MetricaLogger logger = SearchLibInternalCommon.getMetricaLogger();
        SearchUiStat stat = new SearchUiStat(logger);
        clidManager = SearchLibInternalCommon.getClidManager();
        IdsProvider idsProvider = SearchLibInternalCommon.getIdsProvider();
        // Deep links for "searchui" go to a handler built from this engine together with the
        // shared clid manager, a stat built on the metrics logger, and the ids provider.
        deepLinkHandlerManager.addHandler("searchui",
                new SearchUiDeepLinkHandler(clidManager, searchEngine, stat, idsProvider));

        // Sets up the suggest SDK's logger on each attach.
        suggestSdkProvider.initLogger();
    }

    @Override
    public final void startSearch(Context context, AppEntryPoint appEntryPoint,
                                  String clid, Bundle bundle) {
        // Records the entry point of this launch on the shared clid manager; if attachSearchEngine
        // has not run, clidManager is null and this line throws.
        clidManager.appEntryPoint = appEntryPoint;
        if (bundle != null) {
            String query = bundle.getString("query");
            // For example, a bundle with query "weather" and initiator "widget" launches a deep
            // link carrying from=trend, the clid and the bundle's utm params, then records
            // "weather" in suggest history, and no popup opens.
            if (!TextUtils.isEmpty(query)) {
                SearchUiDeepLinkBuilder builder = SearchUiDeepLinkBuilder.create(getInitiator(bundle), query)
                        .appendParam("from", "trend")
                        .setClid(clid);
                builder.utmParams = UtmParamsHelper.getUtmParams(bundle);
                builder.launch(context);
                sendSuggestQuery(query);
                return;
            }
        }

        Intent intent = new Intent(context, SearchPopupActivity.class);

        // launches from the bar get no source bounds
        boolean hasSourceBounds = !"bar".equals(getInitiator(bundle));
        // Bounds are copied only when the bundle exists, holds them and its initiator is not
        // "bar".
        if (bundle != null &&
                bundle.containsKey("intent_source_bounds") &&
                hasSourceBounds) {
            intent.setSourceBounds((Rect) bundle.getParcelable("intent_source_bounds"));
        }
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP removes any
        // activities above an existing popup in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startSearchActivity(context, intent, appEntryPoint, clid, bundle);
    }

    @Override
    public final void startTextSearch(Context context, AppEntryPoint appEntryPoint,
                                      String clid, Bundle bundle) {
        clidManager.appEntryPoint = appEntryPoint;
        Intent intent = new Intent(context, VoiceSearchActivity.class);
        // Together with NEW_TASK, CLEAR_TASK empties the target task before the voice activity
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startSearchActivity(context, intent, appEntryPoint, clid, bundle);
    }

    /**
     * A null bundle, a missing key or an empty string all yield "unknown".
     */
    public static String getInitiator(Bundle bundle) {
        if (bundle == null) {
            return "unknown";
        }
        String initiator = bundle.getString("initiator");
        return !TextUtils.isEmpty(initiator) ? initiator : "unknown";
    }

    /**
     * The bundle must be non-null.
     */
    public static void setInitiator(Bundle bundle, String initiator)
    {
        bundle.putString("initiator", initiator);
    }

    public final void sendSuggestQuery(String query) {
        suggestSdkProvider.addToHistory(query);
    }

    private static void startSearchActivity(Context context,
                                            Intent intent,
                                            AppEntryPoint appEntryPoint,
                                            String clid,
                                            Bundle bundle) {
        // The entry point goes on first, then the clid, then the bundle's extras; because the
        // bundle comes last, any of its keys with the same names overwrite the earlier extras.
        appEntryPoint.putTo(intent);
        if (clid != null) {
            intent.putExtra("key_clid", clid);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
