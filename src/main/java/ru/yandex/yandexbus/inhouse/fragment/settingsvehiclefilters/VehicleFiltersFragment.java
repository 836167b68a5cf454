package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Hosts the vehicle filter settings screen: it inflates a toolbar-plus-list layout, wraps it in
 * VehicleFiltersView, and lets the injected presenter drive it. The presenter is attached in
 * onStart and detached in onStop, so its subscriptions run only while the fragment is started, and
 * each stop saves the selected filters through the presenter's detach.
 */
public class VehicleFiltersFragment extends BaseFragment {

    public static final String TAG = VehicleFiltersFragment.class.getName();

    @Inject
    VehicleFiltersContract.Presenter presenter;
    VehicleFiltersContract.View view;

    public static Fragment newInstance(Screen screen) {
        // The builder is used only for its bundle; the "screen" key must match the one
        // VehicleFiltersFragmentBuilder.injectArguments reads.
        VehicleFiltersFragmentBuilder builder = new VehicleFiltersFragmentBuilder();
        builder.mArguments.putSerializable("screen", screen);
        VehicleFiltersFragment fragment = new VehicleFiltersFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toolbar_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is built after inflation so its bindings find the toolbar and recycler in the
        // layout.
        this.view = new VehicleFiltersView(getView());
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

    @Override
    public final void inject() {
        getInjector(VehicleFiltersInjector.class)
                .withModule(new VehicleFiltersInjector.Module())
                .inject(this);
    }
}
