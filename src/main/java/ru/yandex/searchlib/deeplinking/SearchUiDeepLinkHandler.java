/*
 * Handles search screen links by their last path segment. It first copies any entry point from the
 * extras into the clid manager. It then builds the destination with the search engine, the url
 * decorators or the package manager, and counts the click in SearchUiStat. It opens the
 * destination either through open, which tries a launch strategy, or through start, which starts
 * an activity. Each branch returns false when the link lacks what it needs or nothing could be
 * opened.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;

/**
 * Opens what the search screens ask for ({@link SearchUiDeepLinkBuilder}): the search results of
 * a query, a link, an application, the home page, or a choice of the applications for a query.
 */
public class SearchUiDeepLinkHandler implements DeepLinkHandlerManager.Handler {
    private static final String TAG = "[SL:SearchUiDeepLink]";
    private static final int REQUEST_METHOD_MANUAL = 1;

    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final SearchEngine searchEngine;
    @NonNull
    private final SearchUiStat stat;
    @NonNull
    private final IdsProvider idsProvider;

    public SearchUiDeepLinkHandler(@NonNull final ClidManager clidManager,
                                   @NonNull final SearchEngine searchEngine,
                                   @NonNull final SearchUiStat stat,
                                   @NonNull final IdsProvider idsProvider) {
        this.clidManager = clidManager;
        this.searchEngine = searchEngine;
        this.stat = stat;
        this.idsProvider = idsProvider;
    }

    @Override
    public boolean handle(@NonNull final Context context, @NonNull final Uri uri, @Nullable final Bundle extras) {
        // AppEntryPoint.fromIntent takes an Intent, so the extras are wrapped in an empty one
        // first.
        final AppEntryPoint entryPoint = AppEntryPoint.fromIntent(extras != null ? new Intent().putExtras(extras) : null);
        if (entryPoint != null) {
            // Without an entry point in the extras, the clid manager's earlier one is kept.
            clidManager.appEntryPoint = entryPoint;
        }
        final String initiator = uri.getQueryParameter("initiator");
        final String what = uri.getLastPathSegment();
        if ("query".equals(what)) {
            final String query = uri.getQueryParameter("query");
            if (TextUtils.isEmpty(query)) {
                return false;
            }
            // The search is marked as voice only when from=voice; the link's page parameters go to
            // the search engine as a decorator.
            final Uri searchUri = searchEngine.getSearchUri(context, query, "voice".equals(uri.getQueryParameter("from")),
                    REQUEST_METHOD_MANUAL, UrlDecoratorFactory.create(getPageParams(uri)));
            // Counted before opening, so a failed open still counts the click.
            stat.reportSuggestClicked(initiator, "query");
            return open(context, searchUri);
        }
        if ("uri".equals(what)) {
            final String url = uri.getQueryParameter("url");
            // Counted before the url is checked, so even a link without a url counts.
            stat.reportSuggestClicked(initiator, "url");
            // Page parameters are applied first, then the ids of the IdsProvider, through one
            // CombinedUrlDecorator.
            return url != null && open(context, new CombinedUrlDecorator.Builder()
                    .add(UrlDecoratorFactory.create(getPageParams(uri)))
                    .add(new IdsUrlDecorator(idsProvider))
                    .build()
                    .decorate(Uri.parse(url)));
        }
        if ("homepage".equals(what)) {
            stat.reportSuggestClicked(initiator, "homepage");
            return open(context, searchEngine.getHomepageUri(context));
        }
        if ("application".equals(what)) {
            final String app = uri.getQueryParameter("app");
            // The package manager gives null when the package is not installed or has no launch
            // activity, and such a link returns false without being counted.
            final Intent intent = app != null ? context.getPackageManager().getLaunchIntentForPackage(app) : null;
            if (intent == null) {
                return false;
            }
            stat.reportLaunch(initiator, app, "searchui", intent.getAction(), null);
            return start(context, intent);
        }
        if ("chooser".equals(what)) {
            final String query = uri.getQueryParameter("query");
            final String[] packages = extras != null
                    ? extras.getStringArray(SearchUiDeepLinkBuilder.EXTRA_PACKAGES) : null;
            if (TextUtils.isEmpty(query) || packages == null || packages.length == 0) {
                return false;
            }
            // The package names are used only for the stats here; the chooser lists whatever
            // handles ACTION_SEARCH and is titled with the query.
            final Intent target = new Intent(Intent.ACTION_SEARCH).putExtra("query", query);
            stat.reportNavigateWithChooser(uri.getQueryParameter("action"), query, packages,
                    uri.getBooleanQueryParameter("from_groups", false));
            return start(context, Intent.createChooser(target, query));
        }
        // Any other segment, or none at all, ends here.
        Log.w(TAG, "Unknown link: " + uri);
        return false;
    }

    /**
     * @return the parameters that go along to the opened page
     */
    @NonNull
    private static Map<String, String> getPageParams(@NonNull final Uri uri) {
        // For example, "?param_a=1&utm_source=s&clid=5&initiator=i" gives {a: 1, utm_source: s,
        // clid: 5}; a repeated name keeps its first value.
        final Map<String, String> params = new ArrayMap<>();
        for (final String name : uri.getQueryParameterNames()) {
            if (name.startsWith("param_")) {
                params.put(name.substring("param_".length()), uri.getQueryParameter(name));
            } else if (name.startsWith("utm_") || "clid".equals(name)) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    private static boolean open(@NonNull final Context context, @Nullable final Uri target) {
        // A null target, such as a missing home page uri, returns false without trying any step.
        return target != null && new LaunchStrategy()
                .addStep(new LaunchStrategies.YBroLaunchStep(target))
                .addStep(new LaunchStrategies.UriHandlerStep(target))
                .launch(context);
    }

    private static boolean start(@NonNull final Context context, @NonNull final Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Nothing to open " + intent, e);
            return false;
        }
    }
}
