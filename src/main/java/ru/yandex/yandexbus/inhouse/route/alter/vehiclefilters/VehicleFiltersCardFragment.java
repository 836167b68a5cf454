/*
 * Hosts the vehicle-filters card: it inflates the card layout, receives its presenter through
 * member injection, and ties a VehicleFiltersCardView to that presenter. The view is built and
 * attached in onStart and detached in onStop. The presenter is therefore bound only while the
 * fragment is started. The injector component is built lazily on first use and reused afterwards.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class VehicleFiltersCardFragment extends BaseFragment {

    public static final String TAG = VehicleFiltersCardFragment.class.getName();

    VehicleFiltersCardContract.Presenter presenter;

    VehicleFiltersCardContract.View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vehicle_filters_card, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new view wrapper is created on every start from the inflated layout. The presenter
        // must already have been set by inject, or these calls throw NullPointerException.
        view = new VehicleFiltersCardView(getView(), presenter);
        presenter.attachView(view);
    }

    private ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector.Component component;

    private ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector.Component getComponent() {
        // The component is built once per fragment instance, with a fresh Module, and cached in
        // the field above.
        if (component == null) {
            component = getInjector(VehicleFiltersCardInjector.class)
                    .createComponent(new ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector.Module());
        }
        return component;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaches the same view instance that onStart attached, so attach and detach stay paired
        // across start/stop cycles.
        presenter.detachView(view);
    }

    @Override
    public void inject(Bundle savedInstanceState) {
        getComponent().inject(this);
    }

    /**
     * Returns a fragment whose arguments carry the given screen under the key "screen".
     */
    public static Fragment newInstance(Screen screen) {
        return new VehicleFiltersCardFragmentBuilder()
                .withScreen(screen)
                .build();
    }
}
