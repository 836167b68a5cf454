/*
 * Hosts the promo-code details screen by giving the base MVP fragment its layout, its view wrapper
 * and its injection component. The component is built from the promoCode field, so that field must
 * already hold the argument value before createComponent runs. The builder's injectArguments is
 * what sets it. newInstance packs the code and the screen into the fragment's arguments.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class PromoDetailsFragment extends BaseMvpFragment<PromoDetailsInjector.Component, PromoDetailsContract.View, PromoDetailsContract.Presenter> {

    PromoCode promoCode;

    @Override
    protected void injectDependencies(PromoDetailsInjector.Component component) {
        injectComponent(component);
    }

    @NonNull
    @Override
    protected PromoDetailsContract.View bindView(View view) {
        return createPromoView(view);
    }

    @NonNull
    @Override
    protected PromoDetailsInjector.Component createComponent() {
        return buildComponent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promo_code_item;
    }

    /**
     * This method and the two hooks below are protected, so a subclass can replace the view, the
     * injection step or the component.
     */
    @NonNull
    protected PromoDetailsContract.View createPromoView(View view) {
        return new PromoDetailsView(view);
    }

    protected void injectComponent(PromoDetailsInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    protected PromoDetailsInjector.Component buildComponent() {
        // The Module accepts a null promoCode here, but the not-null check in the promo-code
        // factory rejects it later.
        return getInjector(PromoDetailsInjector.class).createComponent(new PromoDetailsInjector.Module(promoCode));
    }

    public static PromoDetailsFragment newInstance(PromoDetailsArgs args, Screen screen) {
        return new PromoDetailsFragmentBuilder(args.getPromoCode()).withScreen(screen).build();
    }
}
