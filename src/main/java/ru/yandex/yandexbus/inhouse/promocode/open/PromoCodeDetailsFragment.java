/*
 * Fragment for the promo-code details screen. newInstance packs the code and a Screen into the
 * fragment arguments. createComponent unpacks them and builds the dependency component around the
 * code, and bindView wraps the inflated layout in a PromoCodeDetailsView.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class PromoCodeDetailsFragment extends BaseMvpFragment {

    /**
     * Package-private so the argument builder can assign it; it is filled from the arguments
     * inside createComponent.
     */
    PromoCode promoCode;

    @Override
    public final void injectDependencies(Object injector) {
        ((PromoCodeDetailsInjector.Component) injector).inject(this);
    }


    public static PromoCodeDetailsFragment newInstance(PromoDetailsArgs args, Screen screen) {
        // The builder stores the code under "promoCode", and "screen" is added to the same bundle
        // so injectArguments can read both back.
        PromoCodeDetailsFragmentBuilder builder = new PromoCodeDetailsFragmentBuilder(args.getPromoCode());
        builder.args.putSerializable("screen", screen);
        PromoCodeDetailsFragment fragment = new PromoCodeDetailsFragment();
        fragment.setArguments(builder.args);
        return fragment;
    }

    @Override
    public Object createComponent() {
        // This must run before the Module is built. It fills promoCode from the arguments, and a
        // Module holding a null code makes its provider throw when the graph asks for the code.
        PromoCodeDetailsFragmentBuilder.injectArguments(this);
        return getInjector(PromoCodeDetailsInjector.class).createComponent(new PromoCodeDetailsInjector.Module(promoCode));
    }

    @Override
    public final Object bindView(View v) {
        return new PromoCodeDetailsView(v);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_promo_code_details;
    }
}
