/*
 * Plugs the informers JSON adapter into BaseJsonReaderAdapterFactory, creating a new adapter on
 * each createJsonAdapter call.
 */
package ru.yandex.searchlib.json;

import ru.yandex.searchlib.informers.main.MainInformersResponse;

public class HomeApiJsonReaderMainInformersResponseJsonAdapterFactory
        extends BaseJsonReaderAdapterFactory<MainInformersResponse> {

    @Override
    protected final JsonAdapter<MainInformersResponse> createJsonAdapter() {
        return new HomeApiJsonReaderMainInformersResponseJsonAdapter();
    }

}
