/*
 * Hosts the route-variants screen on the base MVP fragment. It names the layout and wraps the
 * inflated view in EtaRouteVariantsView as the contract View. It also builds the injector
 * component with a fresh Module and injects itself through it.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;

public class EtaRouteVariantsFragment extends BaseMvpFragment<EtaRouteVariantsInjector.Component, EtaRouteVariantsContract.View, EtaRouteVariantsContract.Presenter> {
    public static Fragment newInstance() {
        // Going through the builder means every instance created here gets an arguments Bundle.
        return new EtaRouteVariantsFragmentBuilder().build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.eta_route_variants_fragment;
    }

    @NonNull
    @Override
    protected EtaRouteVariantsContract.View bindView(View view) {
        return new EtaRouteVariantsView(view);
    }

    @Override
    protected void injectDependencies(EtaRouteVariantsInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected EtaRouteVariantsInjector.Component createComponent() {
        // Looks up the injector registered for this screen and creates a component with a new
        // Module.
        return getInjector(EtaRouteVariantsInjector.class)
                .component(new EtaRouteVariantsInjector.Module());
    }
}
