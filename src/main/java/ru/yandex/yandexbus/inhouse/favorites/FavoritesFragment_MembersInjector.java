/*
 * Dagger member-injection helper that assigns the given ArrivalViewAppearanceProvider directly to
 * the fragment's package-visible field, with no null check.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

public final class FavoritesFragment_MembersInjector {
    public static void injectArrivalViewAppearanceProvider(FavoritesFragment instance, ArrivalViewAppearanceProvider provider) {
        instance.arrivalViewAppearanceProvider = provider;
    }
}
