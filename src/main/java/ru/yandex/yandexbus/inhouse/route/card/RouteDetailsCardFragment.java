/*
 * Hosts the route details card as an MVP fragment. newInstance packs the RouteDetailsCardArgs
 * values plus the target screen into an arguments bundle. onCreate injects those values into the
 * package-visible fields. buildComponent then passes them into RouteDetailsCardInjector.Module, so
 * the component needs them to be injected first. The view wrapper is RouteDetailsCardView, and the
 * presenter comes from the component's member injection.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteDetailsCardFragment extends BaseMvpFragment {

    public static final String TAG_NAME = RouteDetailsCardFragment.class.getSimpleName();

    // Args

    RouteModel routeModel;

    TimeLimitation timeLimitation;

    Screen fromScreen;

    // Builders

    public static RouteDetailsCardFragment newInstance(RouteDetailsCardArgs args, Screen screen) {
        // The builder takes the values in screen, route, limitation order; the separately passed
        // screen goes in as the optional "screen" key.
        return new RouteDetailsCardFragmentBuilder(args.fromScreen, args.routeModel, args.timeLimitation)
                .setScreen(screen)
                .build();
    }

    // Overrides

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills routeModel, timeLimitation, fromScreen and, if present, the inherited screen
        // field. It throws IllegalStateException when a required key is absent.
        FragmentArgs.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_details_card;
    }

    @Override
    protected void injectDependencies(Object component) {
        // The cast expects the component from createComponent; any other component type fails with
        // ClassCastException.
        inject((RouteDetailsCardInjector.Component) component);
    }

    protected void inject(RouteDetailsCardInjector.Component component) {
        component.injectFragment(this);
    }

    @NonNull
    @Override
    protected Object bindView(View view) {
        return createView(view);
    }

    @NonNull
    @Override
    protected Object createComponent() {
        return buildComponent();
    }

    @NonNull
    protected RouteDetailsCardContract.View createView(View expectedView) {
        return new RouteDetailsCardView(expectedView);
    }

    @NonNull
    protected RouteDetailsCardInjector.Component buildComponent() {
        // The module constructor takes route, limitation, screen, which is a different order from
        // RouteDetailsCardArgs. The fields must already be set here, otherwise the module receives
        // nulls despite its @NonNull annotations.
        return getInjector(RouteDetailsCardInjector.class).buildComponent(
                new RouteDetailsCardInjector.Module(routeModel, timeLimitation, fromScreen)
        );
    }
}
