package ru.yandex.yandexbus.inhouse.route.variants.snippets;

import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * A list item shown when no route variants are found. of() wraps a Reason, and a null Reason is
 * rejected.
 */
public abstract class NoResultItem implements Item {

    public abstract Reason getReason();

    public static NoResultItem of(Reason reason) {
        return new AutoValue_NoResultItem(reason);
    }
}
