/*
 * Declares how a search UI is started, either as a search or as a text search, from a context with
 * entry point, clid and extra params, and how a search engine is attached to a deep link handler
 * manager.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.os.Bundle;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.search.engine.SearchEngine;

public interface SearchUi {
    void startSearch(Context context, AppEntryPoint entryPoint, String clid, Bundle params);
    void attachSearchEngine(DeepLinkHandlerManager handlerManager, SearchEngine searchEngine);

    void startTextSearch(Context context, AppEntryPoint entryPoint, String clid, Bundle params);
}
