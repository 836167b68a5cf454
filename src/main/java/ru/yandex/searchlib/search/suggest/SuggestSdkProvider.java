/*
 * Contract for getting a suggest provider for given settings, enabling SDK logging, toggling app
 * suggests and recording history.
 */
package ru.yandex.searchlib.search.suggest;

import com.yandex.suggest.SuggestProvider;

import ru.yandex.searchlib.search.SearchSettings;

public interface SuggestSdkProvider {
    void initLogger();

    SuggestProvider getSuggestProvider(SearchSettings searchSettings);

    void registerAppsSuggests();

    void unregisterAppsSuggests();

    void addToHistory(final String text);
}
