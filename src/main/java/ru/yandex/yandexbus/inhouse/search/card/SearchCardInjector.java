/*
 * Declares the search card's wiring: a Module holding the GeoModel to show plus static binding
 * methods, and a Component that injects a SearchCardFragment. The presenter binding passes the
 * concrete class through unchanged. The navigator binding builds a new SearchCardNavigator from a
 * RootNavigator and a RouteDetailsArgumentsHolder on every call.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;

public interface SearchCardInjector {
    Component buildComponent(Module module);

    class Module {
        @NonNull
        final GeoModel geoModel;

        public Module(@NonNull GeoModel geoModel) {
            this.geoModel = geoModel;
        }

        @NonNull
        static SearchCardContract.Presenter providePresenter(SearchCardPresenter impl) {
            return impl;
        }

        @NonNull
        static SearchCardContract.Navigator provideNavigator(@NonNull RootNavigator navigator,
                @NonNull RouteDetailsArgumentsHolder holder) {
            return new SearchCardNavigator(navigator, holder);
        }
    }

    interface Component {
        void inject(SearchCardFragment fragment);
    }
}
