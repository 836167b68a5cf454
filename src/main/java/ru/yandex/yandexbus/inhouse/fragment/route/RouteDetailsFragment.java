/*
 * A BaseMvpFragment screen. It names its layout, wraps the inflated view in RouteDetailsView,
 * builds its Dagger component from the argument values, and lets that component inject it.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsView;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Details of one route: its sections, travel time and transfers, its bookmark and rating. The
 * route and the screen it was opened from come from the arguments
 * ({@link RouteDetailsFragmentBuilder}) and go into the injector module.
 */
public class RouteDetailsFragment extends BaseMvpFragment<RouteDetailsInjector.Component,
        RouteDetailsContract.View, RouteDetailsContract.Presenter> {

    public static final String TAG = RouteDetailsFragment.class.getSimpleName();

    /**
     * These fields are filled by RouteDetailsFragmentBuilder.injectArguments inside
     * createComponent, not by a constructor.
     */
    Screen fromScreen;
    RouteModel routeModel;
    Screen screen;

    TextView estimatedTimeText;
    TextView transfersCountText;
    LinearLayout routeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_details;
    }

    @Override
    protected RouteDetailsContract.View bindView(View view) {
        // The view wrapper receives the inflated layout root.
        return new RouteDetailsView(view);
    }

    /**
     * Reads the argument fields, so they are injected from the arguments first.
     */
    @Override
    protected RouteDetailsInjector.Component createComponent() {
        RouteDetailsFragmentBuilder.injectArguments(this);
        // The component comes from the enclosing injector, with a module that carries this route
        // and the screen it was opened from.
        return getInjector(RouteDetailsInjector.class)
                .createComponent(new RouteDetailsInjector.Module(routeModel, fromScreen));
    }

    @Override
    protected void injectDependencies(RouteDetailsInjector.Component component) {
        // The component fills this fragment's injected members.
        component.inject(this);
    }

    void onBackClick(View view) {
        // Leaves through the activity's back handling, just as the system back button would.
        getActivity().onBackPressed();
    }
}
