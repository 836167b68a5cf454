/*
 * Fragment for route setup. Its base-class hooks build a RouteSetupInjector component from the two
 * route points, inject the fragment through that component and wrap the root view in a
 * RouteSetupView. Instances come from newInstance, which stores the points and the screen as
 * arguments. RouteSetupFragmentBuilder.injectArguments later copies them back into the fields.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteSetupFragment extends BaseMvpFragment {

    public static final String TAG = RouteSetupFragment.class.getSimpleName();

    /**
     * Filled from the arguments by RouteSetupFragmentBuilder.injectArguments. It has package
     * visibility so that builder can write it.
     */
    @Nullable RoutePoint pointA;

    @Nullable RoutePoint pointB;

    @Override
    protected void injectDependencies(Object component) {
        // The cast throws if the base class passes a component of another type.
        inject((RouteSetupInjector.Component) component);
    }

    @NonNull
    @Override
    protected Object bindView(View root) {
        return createView(root);
    }

    @NonNull
    @Override
    protected Object createComponent() {
        return buildComponent();
    }

    public static RouteSetupFragment newInstance(RouteSetupArgs args, Screen screen) {
        // Copies both points from args into the builder, and the screen goes into the same
        // arguments.
        return new RouteSetupFragmentBuilder(args.fromPoint, args.toPoint)
                .setScreen(screen)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route;
    }

    @NonNull
    protected RouteSetupContract.View createView(View root) {
        return new RouteSetupView(root);
    }

    protected void inject(RouteSetupInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    protected RouteSetupInjector.Component buildComponent() {
        // Whatever pointA and pointB hold at this call, null included, goes into the module that
        // the component is created from.
        return getInjector(RouteSetupInjector.class).createComponent(new RouteSetupInjector.Module(pointA, pointB));
    }
}
