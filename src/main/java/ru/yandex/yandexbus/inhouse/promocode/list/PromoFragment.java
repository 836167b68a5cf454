/*
 * Hosts the promo list screen: it supplies the layout, wraps the inflated view in a PromoView, and
 * gets its dependency component from a PromoInjector so the presenter can be injected. Instances
 * are made through PromoFragmentBuilder, which stores the Screen in the fragment arguments.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class PromoFragment extends BaseMvpFragment<PromoInjector.Component, PromoContract.View, PromoContract.Presenter> {

    public static Fragment newInstance(Screen screen) {
        // Using the builder keeps the screen in the arguments Bundle, which survives fragment
        // recreation.
        return new PromoFragmentBuilder().setScreen(screen).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promo_list;
    }

    @NonNull
    @Override
    protected PromoContract.View bindView(View v) {
        return new PromoView(v);
    }

    @Override
    protected void injectDependencies(PromoInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected PromoInjector.Component createComponent() {
        // The component comes from the PromoInjector returned by getInjector and is later handed
        // to injectDependencies.
        return getInjector(PromoInjector.class).getComponent();
    }

}
