/*
 * Contract for building a search URI from query text, voice flag, request method code and extra
 * decorator, plus a homepage URI.
 */
package ru.yandex.searchlib.search.engine;

import android.content.Context;
import android.net.Uri;

import ru.yandex.searchlib.deeplinking.UrlDecorator;

/**
 * Provides url requests for search service.
 */
public interface SearchEngine {

    public Uri getSearchUri(Context context, String queryText, boolean isQvoice, int requestMethod, UrlDecorator urlDecorator);

    public Uri getHomepageUri(Context context);
}
