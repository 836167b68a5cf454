/*
 * Builds a RouteDetailsPresenter from a map presenter and a card presenter, pulled from the two
 * providers captured by create on each get call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteCardPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapPresenter;

public final class RouteDetailsPresenter_Factory implements Factory<RouteDetailsPresenter> {
    private final Provider<RouteCardPresenter> cardPresenter;
    private final Provider<RouteMapPresenter> mapPresenter;

    /**
     * The first provider is the map presenter and the second the card presenter, even though the
     * fields are declared the other way round.
     */
    private RouteDetailsPresenter_Factory(Provider<RouteMapPresenter> provider, Provider<RouteCardPresenter> provider2) {
        this.mapPresenter = provider;
        this.cardPresenter = provider2;
    }

    @Override
    public final RouteDetailsPresenter get() {
        return new RouteDetailsPresenter(this.mapPresenter.get(), this.cardPresenter.get());
    }

    public static RouteDetailsPresenter_Factory create(Provider<RouteMapPresenter> provider, Provider<RouteCardPresenter> provider2) {
        return new RouteDetailsPresenter_Factory(provider, provider2);
    }
}
