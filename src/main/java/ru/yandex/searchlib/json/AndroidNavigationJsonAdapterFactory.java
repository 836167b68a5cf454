/*
 * Supplies the navigation response adapter to the base factory, which wraps it in a
 * JsonReaderAdapterWrapper.
 */
package ru.yandex.searchlib.json;

import ru.yandex.searchlib.navigation.NavigationResponse;

public class AndroidNavigationJsonAdapterFactory extends BaseJsonReaderAdapterFactory<NavigationResponse> {
    @Override
    protected final JsonAdapter<NavigationResponse> createJsonAdapter() {
        return new YandexJsonReaderNavigationResponseJsonAdapter();
    }
}
