/*
 * Groups the news feed screen's presenter, view and navigator contracts; the view forwards web
 * page events to a WebClient that the presenter supplies.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JsResult;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

public interface NewsFeedContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        void setWebClient(WebClient webClient);

        void loadUrl(String url);

        Bundle saveState();

        void restoreState(Bundle viewState);

        boolean goBack();

        /**
         * A true result from shouldOverrideUrl tells the WebView not to load that URL itself.
         */
        interface WebClient {
            boolean shouldOverrideUrl(String url);

            boolean onJsConfirm(String url, JsResult result);
        }
    }

    interface Navigator {
        void close();

        void openUrl(Uri url);
    }
}
