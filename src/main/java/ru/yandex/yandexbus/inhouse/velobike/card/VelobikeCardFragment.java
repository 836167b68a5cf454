/*
 * Shows the station card for one GeoModel. newInstance packs the GeoModel and a Screen into the
 * arguments. injectDependencies reads them back and builds a component that sets presenter, layer
 * and mapProxy. The view is then built on the common card layout, and the presenter is attached
 * only between onStart and onStop.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public class VelobikeCardFragment extends BaseFragment {
    public static final String TAG = VelobikeCardFragment.class.getName();

    GeoModel geoModel;

    VelobikeContract.Presenter presenter;

    VelobikeLayer layer;

    MapProxy mapProxy;

    private VelobikeContract.View view;
    private VelobikeCardInjector.Component component;

    public static Fragment newInstance(VelobikeCardArgs args, Screen screen) {
        // The builder stores the GeoModel under "geoModel". "screen" is added to the same bundle
        // so that VelobikeCardFragmentBuilder.injectArguments can restore it.
        VelobikeCardFragmentBuilder builder = new VelobikeCardFragmentBuilder(args.getGeoModel());
        builder.bundle.putSerializable("screen", screen);
        VelobikeCardFragment fragment = new VelobikeCardFragment();
        fragment.setArguments(builder.bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_common, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs layer and mapProxy to be injected already; with mapProxy unset, this line throws a
        // NullPointerException. onViewReady is declared on VelobikeCardView, not on the contract
        // type, hence the cast.
        this.view = new VelobikeCardView(view, layer, mapProxy.getControlsLocator());
        ((VelobikeCardView) this.view).onViewReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop pair up, so the presenter holds the view
        // only while the fragment is started.
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(view);
    }

    @Override
    public final void injectDependencies() {
        // Arguments are read first because the module below is built from geoModel. The component
        // is created once and kept, so later calls reuse it and only repeat the field injection.
        FragmentArgs.inject(this);
        if (component == null) {
            VelobikeCardInjector velobikeCardInjector = getInjector(VelobikeCardInjector.class);
            component = velobikeCardInjector.createComponent(new VelobikeCardInjector.Module(geoModel));
        }
        component.inject(this);
    }
}
