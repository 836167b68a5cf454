/*
 * Binds the map root view's searchBar field to the view with id search_entry_button and releases
 * that reference again on unbind.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.SearchBar;

public final class MapRootView_ViewBinding implements Unbinder {
    private MapRootView target;

    @UiThread
    public MapRootView_ViewBinding(MapRootView target, View source) {
        this.target = target;
        target.searchBar = (SearchBar) source.findViewById(R.id.search_entry_button);
    }

    @Override
    public final void unbind() {
        MapRootView target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchBar = null;
    }
}
