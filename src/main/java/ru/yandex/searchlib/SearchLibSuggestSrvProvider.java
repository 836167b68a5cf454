/*
 * A suggest-server provider fixed to one server id for phones and another for tablets; the base
 * class picks between them.
 */
package ru.yandex.searchlib;

import android.content.Context;

import ru.yandex.searchlib.search.suggest.PhoneTabletSrvProvider;

public class SearchLibSuggestSrvProvider extends PhoneTabletSrvProvider {
    public SearchLibSuggestSrvProvider(Context context) {
        super(context, "searchlib-suggest-sdk-touch", "searchlib-suggest-sdk-pad");
    }
}
