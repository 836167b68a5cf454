/*
 * Declares how a place-card fragment gets its dependencies. createComponent takes a Module that
 * carries the geo model, the source the card was opened from and the search query text. It returns
 * a Component that injects a SearchResultPlaceCardFragment.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment;
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;

public interface SearchResultPlaceCardInjector {

    SearchResultPlaceCardInjector.Component createComponent(Module module);

    class Module {
        final GeoModel geoModel;
        /**
         * Unlike the other two fields, this one is not final, so it can be reassigned after the
         * Module is constructed.
         */
        CardOpenSource openSource;
        final String searchQueryText;

        public Module(GeoModel geoModel, CardOpenSource openSource, String searchQueryText) {
            this.geoModel = geoModel;
            this.openSource = openSource;
            this.searchQueryText = searchQueryText;
        }
    }

    interface Component extends BasePresenterFragment.Injector<SearchResultPlaceCardFragment> {

    }
}
