/*
 * Declares the dependency wiring for the search-address screen: a Module that carries the screen's
 * fixed parameters and binding helpers, and a Component that injects a SearchAddressFragment.
 * createComponent takes a Module built by the caller. The factory classes in this package read
 * channelId and pointType straight from that Module and call its static methods to expose the
 * presenter, navigator and visible region.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.model.PointType;

public interface SearchAddressInjector {
    Component createComponent(Module module);

    /**
     * Holds per-screen values fixed at construction. channelId and pointType are package-private
     * so the factories can read them directly, while the three flags are public.
     */
    class Module {
        @NonNull final Integer channelId;
        @NonNull final PointType pointType;
        public final boolean isNavigationEnabled;
        public final boolean isSuggestEnabled;
        public final boolean isHistoryEnabled;

        public Module(@NonNull final Integer channelId,
                      @NonNull final PointType pointType,
                      final boolean isNavigationEnabled,
                      final boolean isSuggestEnabled,
                      final boolean isHistoryEnabled) {
            this.channelId = channelId;
            this.pointType = pointType;
            this.isNavigationEnabled = isNavigationEnabled;
            this.isSuggestEnabled = isSuggestEnabled;
            this.isHistoryEnabled = isHistoryEnabled;
        }

        /**
         * Returns the region unchanged; its factory rejects a null result when the region is
         * provided.
         */
        @NonNull
        public static VisibleRegion provideVisibleRegion(VisibleRegion v) {
            return v;
        }

        /**
         * Binds the concrete presenter to the contract interface, and provideNavigator below does
         * the same for the navigator.
         */
        static SearchAddressContract.Presenter providePresenter(SearchAddressPresenter impl) {
            return impl;
        }

        static SearchAddressContract.Navigator provideNavigator(SearchAddressNavigator impl) {
            return impl;
        }
    }

    interface Component {
        void inject(SearchAddressFragment fragment);
    }
}
