/*
 * Base class for the favorites list fragments. Each subclass reloads and rebinds its content in
 * update().
 */
package ru.yandex.yandexbus.fragment.favorites;

import android.support.v4.app.Fragment;

public abstract class FragmentFavUpdatable extends Fragment {

    public abstract void update();
}
