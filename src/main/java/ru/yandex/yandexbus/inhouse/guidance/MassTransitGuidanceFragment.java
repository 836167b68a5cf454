/*
 * Shows mass-transit guidance for one route as an MVP fragment. When the base class asks for its
 * component, route and position are first read from the fragment arguments and then passed into
 * the guidance module, so the presenter is built for that route; the view wraps the inflated
 * layout.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class MassTransitGuidanceFragment extends BaseMvpFragment<GuidanceInjector.Component,
        GuidanceContract.MassTransitView, GuidanceContract.MassTransitPresenter> {

    public static final String TAG = MassTransitGuidanceFragment.class.getName();

    /**
     * Package-private so MassTransitGuidanceFragmentBuilder.inject can assign it from the
     * arguments.
     */
    RouteModel route;
    int position;

    @Override
    protected void injectDependencies(GuidanceInjector.Component component) {
        component.inject(this);
    }

    @Override
    @NonNull
    protected GuidanceInjector.Component createComponent() {
        // Must run before the module is created, otherwise route is still null and position 0.
        MassTransitGuidanceFragmentBuilder.inject(this);
        return getInjector(GuidanceInjector.class)
                .createComponent(new GuidanceInjector.GuidanceModule(route, position));
    }

    @Override
    @NonNull
    protected GuidanceContract.MassTransitView bindView(View view) {
        return new MassTransitGuidanceView(view);
    }

    public static Fragment newInstance(GuidanceArgs args, Screen screen) {
        // Guidance started here always begins at position 0.
        return new MassTransitGuidanceFragmentBuilder(0, args.route).withScreen(screen).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_masstransit_guidance;
    }
}
