/*
 * Declares the DI entry point for the address search screen: a component factory and a Module that
 * holds the per-screen channel id and point type. The generated factories in this package call the
 * Module's methods to bind the presenter and navigator implementations to their contract
 * interfaces and to expose the held values.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.model.PointType;

public interface SearchAddressInjector {

    Component createComponent(Module module);

    interface Component {

        void inject(SearchAddressFragment searchAddressFragment);
    }

    class Module {

        /**
         * May be null; the point type factory passes it through without a null check.
         */
        @Nullable
        private final PointType pointType;
        /**
         * Required; the channel id factory throws when this is null.
         */
        @NonNull
        private final Integer channelId;

        public Module(@NonNull Integer channelID, @Nullable PointType pointType) {
            channelId = channelID;
            this.pointType = pointType;
        }

        /**
         * Binds the concrete presenter to the contract interface by returning it unchanged.
         */
        SearchAddressContract.Presenter providePresenter(SearchAddressPresenter presenter) {
            return presenter;
        }

        /**
         * Binds SearchAddressNavigator to the Navigator interface in the same way.
         */
        SearchAddressContract.Navigator provideNavigator(SearchAddressNavigator navigator) {
            return navigator;
        }

        @NonNull
        public Integer getChannelId() {
            return channelId;
        }

        @NonNull
        public VisibleRegion getVisibleRegion(VisibleRegion visibleRegion) {
            return visibleRegion;
        }

        @Nullable
        public ru.yandex.yandexbus.inhouse.model.PointType getPointType() {
            return pointType;
        }
    }
}
