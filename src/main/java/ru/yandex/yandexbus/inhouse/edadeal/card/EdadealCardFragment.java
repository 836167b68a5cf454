/*
 * Hosts the card screen. It reads its GeoModel argument, builds an injection component from it to
 * obtain a presenter and map layer, wraps its inflated layout in an EdadealCardView, and attaches
 * that view to the presenter while the fragment is started. injectDependencies must run before
 * onViewCreated, which uses layer, and before onStart, which uses presenter; onStop detaches the
 * same view onStart attached.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class EdadealCardFragment extends BaseFragment {
    
    EdadealCardContract.Presenter presenter;
    
    EdadealLayer layer;
    
    public static final String TAG = EdadealCardFragment.class.getName();
    
    /**
     * Set from the "geoModel" argument by FragmentArgs.inject; package-visible so the builder's
     * injectArguments can write it.
     */
    GeoModel geoModel;

    private EdadealCardContract.View cardView;
    private EdadealCardInjector.Component component;
    
    /**
     * Copies the geoModel and the screen into the builder's Bundle, so both come back as fragment
     * arguments when the fragment is recreated.
     */
    public static Fragment newInstance(EdadealCardArgs args, Screen screen) {
        return new EdadealCardFragmentBuilder(args.geoModel).withScreen(screen).build();
    }
    
    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        // Arguments come first because buildComponent reads geoModel; in the other order the
        // Module would be given a null geoModel.
        FragmentArgs.inject(this);
        buildComponent().inject(this);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_common, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast to BusActivity, so any other host fails here; the view is
        // given the controls locator of the main map scope.
        cardView = new EdadealCardView(view, layer, ((BusActivity) requireActivity()).getMapController().proxyFor(MapScope.MAIN).getControlsLocator());
    }
    
    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(cardView);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(cardView);
    }
    
    private EdadealCardInjector.Component buildComponent() {
        // Cached so a later call reuses the same component and Module instead of building new
        // ones.
        if (component == null) {
            component = getInjector(EdadealCardInjector.class).createComponent(new EdadealCardInjector.Module(geoModel));
        }
        return component;
    }
}
