/*
 * View contract for the maps-forward control: visibility setters plus a click stream for the
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward;

import rx.Observable;

public interface MapsForwardControlsContract {
    public interface View {
        void setVisible(boolean isVisible);

        void hide();

        Observable<Void> mapsForwardClicks();
    }
}
