/*
 * Single no-argument update hook that implementers must provide.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

public interface FragmentFavUpdatable {
    public void update();
}
