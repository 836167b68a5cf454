/*
 * Ties the navigation bar to an activity. The constructor builds the Dagger component, injects the
 * presenter and then wraps the given Android view. attachView and detachView later hand that
 * wrapped view to the presenter.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import ru.yandex.yandexbus.inhouse.di.Dagger;

public class NavigationBarFrame {

    private final NavigationBarContract.View view;

    private NavigationBarInjector.Component injectorComponent;
    private final FragmentActivity activity;

    NavigationBarContract.Presenter presenter;

    public NavigationBarFrame(FragmentActivity activity, View view) {
        this.activity = activity;
        // The field is still null at this point in the constructor, so a new component is built
        // for every frame.
        if (injectorComponent == null) {
            injectorComponent = Dagger.getInjector(this.activity, NavigationBarInjector.class)
                    .buildComponent(new NavigationBarInjector.Module());
        }
        // Injection must come before any attachView call, because presenter stays null until it is
        // injected.
        injectorComponent.inject(this);
        this.view = new NavigationBarView(view, this.activity);
    }

    public final void attachView() {
        presenter.attachView(view);
    }

    public final void detachView() {
        presenter.detachView(view);
    }

}
