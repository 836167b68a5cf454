/*
 * Shows pedestrian guidance as a fragment of the shared MVP base. When its component is created,
 * it first restores route and pos from its arguments, then builds a guidance component from them
 * and gets its view wrapper from bindView. Instances are created through newInstance, and
 * destroying the fragment reports the end of guidance to analytics.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;

public class PedestrianGuidanceFragment extends BaseMvpFragment<GuidanceInjector.Component, GuidanceContract.View, GuidanceContract.PedestrianPresenter> {

    /**
     * The fully qualified class name, distinct for each class, usable as a fragment tag.
     */
    public static final String TAG = PedestrianGuidanceFragment.class.getName();

    /**
     * Package-private so PedestrianGuidanceFragmentBuilder.inject can assign route and pos
     * directly.
     */
    RouteModel route;

    int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pedestrian_guidance;
    }

    @NonNull
    @Override
    protected GuidanceContract.View bindView(View view) {
        return new PedestrianGuidanceView(view);
    }

    @Override
    protected void injectDependencies(GuidanceInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected GuidanceInjector.Component createComponent() {
        // Must run before the next line reads route and pos; it throws IllegalStateException if
        // the arguments or either required key is missing.
        PedestrianGuidanceFragmentBuilder.inject(this);
        return getInjector(GuidanceInjector.class).createComponent(
new GuidanceInjector.GuidanceModule(route, pos));
    }

    public static PedestrianGuidanceFragment newInstance(GuidanceArgs args, Screen screen) {
        // Only args.route is used, and pos is always 0 for fragments made this way.
        PedestrianGuidanceFragmentBuilder fragmentBuilder = new PedestrianGuidanceFragmentBuilder(0, args.route);
        return fragmentBuilder.withScreen(screen).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the same route and pos the component was built with; the third argument is
        // always false here.
        AnalyticsReporter.reportGuidanceFinished(route, pos, false);
    }
}
