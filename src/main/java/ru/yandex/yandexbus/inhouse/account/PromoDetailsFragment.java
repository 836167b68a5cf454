/*
 * Shows the details of one promo. The fragment arguments supply the PromoModel, a
 * PromoDetailsModule built from it yields the component that injects the presenter, and the layout
 * is picked from the promo's subclass. The presenter's Icepick state is restored after injection
 * and saved with the fragment, and the presenter is attached to the description view only between
 * onStart and onStop.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import icepick.Icepick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.di.PromoDetailsComponent;
import ru.yandex.yandexbus.inhouse.account.di.PromoDetailsModule;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoItemDescriptionView;
import ru.yandex.yandexbus.inhouse.account.promo.model.CodePromo;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.account.promo.model.TrialPromo;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;

public class PromoDetailsFragment extends BaseFragment {

    /**
     * Package-private so PromoDetailsFragmentBuilder.injectArguments can assign it from the
     * "promoModel" argument.
     */
    PromoModel promoModel;

    /**
     * Package-private so PromoDetailsFragment_MembersInjector can assign it.
     */
    PromoDetailsContract.Presenter presenter;

    private PromoItemDescriptionView descriptionView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills promoModel from the arguments bundle that the builder stored.
        FragmentArgs.inject(this);
    }

    /**
     * The host activity must implement Injector, or the cast throws ClassCastException. promoModel
     * must already be set, because it is passed into the module. Restoring comes after injection
     * because presenter is null until then.
     */
    @Override
    public void inject(Bundle savedInstanceState) {
        ((Injector) getActivity())
                .createComponent(new PromoDetailsModule(promoModel))
                .inject(this);

        Icepick.restoreInstanceState(presenter, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(presenter, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A TrialPromo gets the subscription layout and a CodePromo gets the code layout. Any
        // other subclass, or a null promoModel (instanceof is false for null), throws.
        if (promoModel instanceof TrialPromo) {
            view = inflater.inflate(R.layout.fragment_promo_subscription_item, container, false);
        } else if (promoModel instanceof CodePromo) {
            view = inflater.inflate(R.layout.fragment_promo_code_item, container, false);
        } else {
            throw new IllegalArgumentException();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionView = new PromoItemDescriptionView(view, presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop detaches this same descriptionView instance.
        presenter.attachView(descriptionView);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(descriptionView);
    }

    public interface Injector {
        PromoDetailsComponent createComponent(PromoDetailsModule module);
    }
}
