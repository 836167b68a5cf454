/*
 * Declares the panel's view: streams of OK and cancel clicks, plus a visibility switch.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel;

import rx.Observable;

public interface MapsForwardPanelContract {

    interface View {
        Observable<Void> okClicks();

        Observable<Void> cancelClicks();

        void setPanelVisible(boolean visible);
    }
}
