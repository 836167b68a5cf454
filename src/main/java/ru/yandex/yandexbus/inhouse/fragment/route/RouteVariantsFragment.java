/*
 * Hosts the route variants screen. Its four route fields are read from the arguments Bundle by
 * RouteVariantsFragmentBuilder.injectArguments. buildComponent passes those fields into a
 * RouteVariantsInjector.Module, the resulting component injects the presenter, and bindView wraps
 * the layout in a RouteVariantsView. Create instances through newInstance so the required
 * arguments are present.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class RouteVariantsFragment extends BaseMvpFragment {

    /**
     * Package-private so that RouteVariantsFragmentBuilder.injectArguments, in the same package,
     * can assign these fields.
     */
    RoutePoint departure;
    RoutePoint destination;
    GenaAppAnalytics.RouteMakeRouteType buildType;
    GenaAppAnalytics.RouteStartRoutingSource buildSource;

    @Override
    protected void injectDependencies(Object component) {
        inject((RouteVariantsInjector.Component) component);
    }

    @NonNull
    @Override
    protected Object bindView(View view) {
        return createView(view);
    }

    @NonNull
    @Override
    public Object createComponent() {
        return buildComponent();
    }

    /**
     * Puts the args fields and the screen into the builder's Bundle. The fragment fields stay
     * unset until injectArguments reads that Bundle.
     */
    public static Fragment newInstance(@NonNull RouteVariantsArgs routeVariantsArgs, Screen screen) {
        return new RouteVariantsFragmentBuilder(routeVariantsArgs.buildSource,
                                                routeVariantsArgs.buildType,
                                                routeVariantsArgs.departure,
                                                routeVariantsArgs.destination)
                .setScreen(screen)
                .build();
    }

    @NonNull
    public RouteVariantsInjector.Component buildComponent() {
        return getInjector(RouteVariantsInjector.class)
                .createComponent(new RouteVariantsInjector.Module(departure, destination, buildType, buildSource));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_variants;
    }

    @NonNull
    protected RouteVariantsContract.View createView(View view) {
        return new RouteVariantsView(view);
    }

    protected void inject(RouteVariantsInjector.Component component) {
        component.inject(this);
    }

    /**
     * The presenter is null when injection never ran, so release is called only when it exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((RouteVariantsContract.Presenter) presenter).release();
        }
    }
}
