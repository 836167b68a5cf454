/*
 * Defines how the context menu component is created from a Module that carries the target point.
 * The Module binds the navigator and presenter interfaces to their concrete classes.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import com.yandex.mapkit.geometry.Point;

public interface MapContextMenuInjector {

    Component createComponent(Module module);

    class Module {

        final Point point;

        /**
         * The point stored here is exposed by the target factory, which rejects null.
         */
        public Module(Point point) {this.point = point;}

        static MapContextMenuContract.Navigator provideNavigator(MapContextMenuNavigator impl) {
            return impl;
        }

        static MapContextMenuContract.Presenter providePresenter(MapContextMenuPresenter impl) {
            return impl;
        }
    }

    interface Component {

        void inject(MapContextMenuFragment fragment);
    }
}
