/*
 * Root fragment for the route tab: it inflates a fixed layout and builds its dependency component
 * lazily. The component comes from the injector that getInjector returns for RouteRootInjector,
 * and initInjector forces it into existence so that later calls reuse that same instance.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector;

public class RouteRootFragment extends BaseFragment {

    /**
     * SingleCheck runs createComponent at most once per fragment instance and caches the result,
     * so repeated initInjector calls do not ask the injector again.
     */
    private Provider<RouteRootInjector.Component> componentProvider = SingleCheck.provider(this::createComponent);

    @NonNull
    public static RouteRootFragment create() {
        return new RouteRootFragment();
    }

    private RouteRootInjector.Component createComponent() {
        RouteRootInjector injector = getInjector(RouteRootInjector.class);
        return injector.getComponent();
    }

    @Override
    public final void initInjector() {
        componentProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_route_fragment, container, false);
    }

}
