/*
 * Contract for a host that attaches presenters to their views and prepares the map.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter;

public interface MapOwner {
    <V> void attachPresenter(BaseMvpPresenter<V> presenter, V view);

    void prepareMap();
}
