/*
 * Hosts the route vehicle-filter screen as a fragment. It supplies the layout, builds a component
 * through RouteVehicleFiltersInjector, injects itself with that component and wraps the inflated
 * view in a RouteVehicleFiltersView.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteVehicleFiltersFragment extends BaseMvpFragment {

    public static final String TAG = RouteVehicleFiltersFragment.class.getName();

    @Override
    public final int getLayoutId() {
        return R.layout.vehicle_filters_route_fragment;
    }

    @Override
    public final void injectDependencies(Object component) {
        ((RouteVehicleFiltersInjector.Component) component).inject(this);
    }

    @Override
    public Object createComponent() {
        return getInjector(RouteVehicleFiltersInjector.class).createComponent(new RouteVehicleFiltersInjector.Module());
    }

    @Override
    public final Object bindView(View view) {
        return new RouteVehicleFiltersView(view);
    }

    /**
     * Stores the screen under the key "screen", the same key
     * RouteVehicleFiltersFragmentBuilder.injectArguments reads back into the fragment's screen
     * field.
     */
    public static Fragment newInstance(Screen screen) {
        RouteVehicleFiltersFragmentBuilder b = new RouteVehicleFiltersFragmentBuilder();
        b.args.putSerializable("screen", screen);
        RouteVehicleFiltersFragment f = new RouteVehicleFiltersFragment();
        f.setArguments(b.args);
        return f;
    }
}
