/*
 * GET request for the navigation endpoint. The URL built by ActiveNavigationManager is parsed into
 * a Uri on each getUri call, and the body is read by NavigationResponseParser using the adapter
 * shared through the retriever.
 */
package ru.yandex.searchlib.navigation;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.yandex.searchlib.network2.Parser;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.BaseRequest;

public class NavigationRequest extends BaseRequest<NavigationResponse> {

    private final String url;
    private final JsonAdapter<NavigationResponse> responseAdapter;

    public NavigationRequest(final String url, final JsonAdapter<NavigationResponse> responseAdapter) {
        this.url = url;
        this.responseAdapter = responseAdapter;
    }

    @Override
    @NonNull
    public final Uri getUri() {
        return Uri.parse(url);
    }

    @Override
    @NonNull
    public final Parser<NavigationResponse> createParser() {
        // A new parser is made for each call but wraps the same shared adapter.
        return new NavigationResponseParser(responseAdapter);
    }

    @Override
    @NonNull
    public final String getMethod() {
        return "GET";
    }
}
