/*
 * Declares how the point picker's dependencies are assembled. createComponent takes a Module
 * holding the channelId and an optional pointType passed in by the fragment, and the resulting
 * Component injects a SelectMapPointFragment. The Module also binds the concrete presenter and
 * navigator to their contract types and derives a MapProxy for the point-selection scope.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.model.PointType;

public interface SelectMapPointInjector {
    public interface Component {
        void inject(SelectMapPointFragment f);
    }

    Component createComponent(Module m);

    public class Module {
        private final PointType pointType;
        private final Integer channelId;

        /**
         * pointType may be null. channelId is expected non-null, and the factory that reads it
         * checks this.
         */
        public Module(@NonNull Integer channelId, @Nullable PointType pointType) {
            this.channelId = channelId;
            this.pointType = pointType;
        }

        @Nullable
        public PointType getPointType() {
            return pointType;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public SelectMapPointContract.Presenter providePresenter(SelectMapPointPresenter p) {
            return p;
        }

        public SelectMapPointContract.Navigator provideNavigator(SelectMapPointNavigator n) {
            return n;
        }

        public MapProxy provideMapProxy(MapController mapController) {
            // Every call sets the vehicle visibility again, even if the controller hands back a
            // proxy it has returned before.
            final MapProxy mapProxy = mapController.proxyFor(MapScope.POINT_SELECTION);
            // Turns off the vehicles on this proxy before it is handed out.
            mapProxy.massTransitController.vehicleVisibility.setValue(false);
            return mapProxy;
        }
    }
}
