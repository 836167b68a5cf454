/*
 * Hosts the promo list. The hosting activity injects the presenter through Injector, and Icepick
 * restores the presenter's state after injection and saves it with the fragment. A PromoView
 * wrapping the inflated layout is attached to the presenter from onStart to onStop.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import icepick.Icepick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.PromoContract;
import ru.yandex.yandexbus.inhouse.account.promo.PromoView;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;

public class PromoFragment extends BaseFragment {

    /**
     * Package-private so PromoFragment_MembersInjector can assign it.
     */
    PromoContract.Presenter presenter;

    private PromoView view;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(presenter, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo_list, container, false);
        return view;
    }

    /**
     * The activity must implement Injector. Restoring after injection matters because presenter is
     * null before it.
     */
    @Override
    public void inject(Bundle savedInstanceState) {
        ((Injector) getActivity()).inject(this);
        Icepick.restoreInstanceState(presenter, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // this.view is the PromoView field, not the parameter. It is built here so that onStart
        // has a view to attach.
        this.view = new PromoView(view, presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(view);
    }

    public interface Injector {
        void inject(PromoFragment fragment);
    }
}
