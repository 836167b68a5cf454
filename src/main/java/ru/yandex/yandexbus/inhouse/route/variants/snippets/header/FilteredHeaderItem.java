/*
 * Header row for a list adapter that pairs a string resource id with a set of transport types.
 * create builds the value class, which rejects a null set.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.header;

import android.support.annotation.StringRes;

import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public abstract class FilteredHeaderItem implements Item {
    @StringRes
    public abstract int getTextId();

    public static FilteredHeaderItem create(@StringRes int textId, final Set<Type> types) {
        return new AutoValue_FilteredHeaderItem(textId, types);
    }

    public abstract Set<Type> getTypes();
}
