/*
 * Declares the picker's dependency subcomponent and its module. A parent hands buildComponent a
 * Module holding the channel id and point type, and the component then injects the fragment. The
 * module binds the contract's presenter and navigator to their concrete classes. It also supplies
 * the map proxy that the map controller gives for point selection.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import dagger.Provides;
import dagger.Subcomponent;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.model.PointType;

public interface SelectMapPointInjector {
    /**
     * Each call builds a new component around the module it is given.
     */
    Component buildComponent(Module module);

    @Subcomponent(modules = SelectMapPointInjector.Module.class)
    interface Component {
        void inject(SelectMapPointFragment fragment);
    }

    @dagger.Module
    class Module {
        private final PointType pointType;
        private final Integer channelId;

        /**
         * channelId must be non-null for its non-nullable binding, while pointType may be null and
         * is exposed as nullable.
         */
        public Module(@NonNull Integer channelId, @Nullable PointType pointType) {
            this.channelId = channelId;
            this.pointType = pointType;
        }

        @Provides
        @Nullable
        public PointType getPointType() {
            return pointType;
        }

        @Provides
        public Integer getChannelId() {
            return channelId;
        }

        @Provides
        public SelectMapPointContract.Presenter providePresenter(final SelectMapPointPresenter presenter) {
            return presenter;
        }

        @Provides
        public SelectMapPointContract.Navigator provideNavigator(final SelectMapPointNavigator navigator) {
            return navigator;
        }

        @Provides
        public MapProxy provideMapProxy(final MapController mapController) {
            // The point-selection proxy, the one map proxy of this screen.
            final MapProxy proxy = mapController.proxyFor(MapScope.POINT_SELECTION);

            // Vehicles are switched off on every proxy this module hands out, before anything
            // else can use it.
            proxy.massTransitController.vehicleVisibility.setValue(false);

            return proxy;
        }
    }

}
