/*
 * Drives the news feed web page. On the first attach it builds the page URI from a fixed base, an
 * optional path segment and the current city's region id, then loads it; on later attaches it only
 * restores the saved WebView state. The state is kept in viewState across detach and save, back
 * presses are routed into the WebView history, and page links and JavaScript confirms are filtered
 * by host.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;

import icepick.State;

import java.util.NoSuchElementException;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import timber.log.Timber;

public class NewsFeedPresenter extends AbsBasePresenter<NewsFeedContract.View> implements NewsFeedContract.Presenter {

    private final SettingsService settingsService;
    private final NewsFeedContract.Navigator navigator;
    private final BackNotificationService backNotificationService;
    private final String url;
    private final NewsFeedContract.View.WebClient webClient = new NewsFeedWebClient();

    /**
     * Set after the first attach and saved by the Icepick helper, so a recreated presenter does
     * not rebuild and reload the page.
     */
    @State
    boolean init = false;

    @State
    Bundle viewState = null;

    public NewsFeedPresenter(SettingsService settingsService, NewsFeedContract.Navigator navigator,
            BackNotificationService backNotificationService, String url) {
        this.settingsService = settingsService;
        this.navigator = navigator;
        this.backNotificationService = backNotificationService;
        this.url = url;
    }

    @Override
    public final void attachView(NewsFeedContract.View view) {
        super.attachView(view);
        // The listener's result reports whether the WebView had history to go back in.
        addSubscription(backNotificationService.addListener(this::canGoBack));
        // Null on the first attach; otherwise the history saved at the last detach or state save
        // is put back.
        if (viewState != null) {
            getView().restoreState(viewState);
        }
        getView().setWebClient(webClient);

        NewsBuilder newsBuilder = new NewsBuilder();
        if (!init && url != null) {
            // appendPath encodes the segment, so a url of a/b becomes the single segment a%2Fb
            // under the base path.
            newsBuilder.builder.appendPath(url);
        }
        if (!init) {
            // Only the first city value is used; a geoId of 42, for example, loads the built URI
            // with regionId=42 appended as a query parameter.
            addSubscription(settingsService.regionSettings.getCurrentCity().first()
                    .subscribe(cityLocationInfo -> applyCityInfo(newsBuilder, cityLocationInfo)));
        }
        init = true;
    }

    @Override
    public final void detachView(NewsFeedContract.View view) {
        super.detachView(view);
        viewState = view.saveState();
    }

    private void applyCityInfo(NewsBuilder newsBuilder, CityLocationInfo cityLocationInfo) {
        newsBuilder.builder.appendQueryParameter("regionId", String.valueOf(cityLocationInfo.getGeoId()));
        getView().loadUrl(newsBuilder.builder.build().toString());
    }

    @Override
    public final void onSaveState() {
        super.onSaveState();
        NewsFeedContract.View view;
        try {
            view = getView();
        } catch (NoSuchElementException e) {
            Timber.e(e);
            return;
        }
        viewState = view.saveState();
    }

    private boolean canGoBack() {
        return getView().goBack();
    }

    class NewsFeedWebClient implements NewsFeedContract.View.WebClient {

        @Override
        public final boolean shouldOverrideUrl(String url) {
            Uri uri = Uri.parse(url);
            // Opaque URIs have no hierarchical query, and the query getters below throw
            // UnsupportedOperationException on them, so they are left to the WebView.
            if (uri.isOpaque()) {
                return false;
            }
            // Any exit value other than false or 0 closes the screen and stops the WebView load.
            if (uri.getBooleanQueryParameter("exit", false)) {
                navigator.close();
                return true;
            }
            String openUrl = uri.getQueryParameter("open_url");
            // open_url is honoured only on pages from the news host; it is decoded and opened
            // through the navigator, and the WebView load is stopped.
            boolean isBaseAuthority = NewsBuilder.baseUri.getAuthority().equalsIgnoreCase(uri.getAuthority());
            if (isBaseAuthority && !TextUtils.isEmpty(openUrl)) {
                navigator.openUrl(Uri.parse(Uri.decode(openUrl)));
                return true;
            }
            return false;
        }

        @Override
        public final boolean onJsConfirm(String url, JsResult result) {
            // pages without an authority never match the news host
            boolean isBaseAuthority = NewsBuilder.baseUri.getAuthority().equalsIgnoreCase(Uri.parse(url).getAuthority());
            // Only the news host gets its confirm dialogs accepted; every other page is cancelled
            // at once and false is returned.
            if (isBaseAuthority) {
                result.confirm();
            } else {
                result.cancel();
            }
            return isBaseAuthority;
        }
    }

    static class NewsBuilder {

        /**
         * Fixed base; both URI building and the host checks above read its authority.
         */
        private static final Uri baseUri = Uri.parse("https://transport-news.example/news/");

        /**
         * Each NewsBuilder gets its own builder, so every attach starts from the bare base URI.
         */
        Uri.Builder builder = baseUri.buildUpon();

        public NewsBuilder() {
        }
    }
}
