/*
 * Fragment for the maps-forward screen. It passes the Screen argument, builds its Dagger component
 * through MapsForwardInjector, injects itself, and wraps the inflated maps_forward_fragment layout
 * in a MapsForwardView for the presenter.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class MapsForwardFragment extends BaseMvpFragment<Object, MapsForwardContract.View, MapsForwardContract.Presenter> {

    /**
     * Stores the screen under the "screen" key, which MapsForwardFragmentBuilder.injectArguments
     * reads back. Changing the key in one place and not the other leaves the screen field unset.
     */
    public static Fragment newInstance(Screen screen) {
        MapsForwardFragmentBuilder builder = new MapsForwardFragmentBuilder();
        builder.arguments.putSerializable("screen", screen);
        MapsForwardFragment fragment = new MapsForwardFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    @Override
    public Object createComponent() {
        // Needs a MapsForwardInjector from getInjector. Its component is handed back later to
        // injectDependencies.
        return getInjector(MapsForwardInjector.class)
                .createComponent(new MapsForwardInjector.Module());
    }

    @Override
    public final MapsForwardContract.View bindView(View view) {
        return new MapsForwardView(view);
    }

    /**
     * The cast assumes the object came from createComponent above. Any other type throws
     * ClassCastException.
     */
    @Override
    public final void injectDependencies(Object component) {
        ((MapsForwardInjector.Component) component).inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.maps_forward_fragment;
    }
}
