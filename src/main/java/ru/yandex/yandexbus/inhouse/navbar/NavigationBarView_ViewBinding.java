/*
 * Binds the bar through findViewById and a cast. A missing id leaves the field null, and a view of
 * another type throws ClassCastException at bind time.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import android.view.View;

import android.support.design.widget.BottomNavigationView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

/**
 * Fills the navigation bar's view field from the layout and clears it on unbind.
 */
public final class NavigationBarView_ViewBinding implements Unbinder {
    private NavigationBarView target;

    public NavigationBarView_ViewBinding(NavigationBarView target, View source) {
        this.target = target;
        target.bottomNavigation = (BottomNavigationView) source.findViewById(R.id.bottom_navigation);
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
