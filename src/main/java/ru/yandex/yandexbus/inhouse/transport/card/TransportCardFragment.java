/*
 * Hosts the transport card screen. createComponent first copies the card's arguments into fields,
 * then builds the card component from them. That component injects the map layers, map proxy and
 * server time provider, and bindView hands them to a new TransportCardView. createComponent must
 * run injectArguments before building the Module, because the Module is made from transportModel,
 * viewSource and showSource. bindView reads the injected fields, so it works only after
 * injectDependencies has run.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public class TransportCardFragment extends BaseMvpFragment {

    public static final String TAG = "TransportCardFragment";


    /**
     * Package-private so the members injector and the argument builder can assign these fields
     * directly.
     */
    StopLayers stopLayers;
    TransportLayer transportLayer;
    MapProxy mapProxy;
    ServerTimeProvider serverTimeProvider;
    M.MapShowTransportCardSource showSource;
    TransportModel transportModel;
    M.MapOpenTransportViewSource viewSource;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public final void injectDependencies(final Object component) {
        ((TransportCardInjector.Component) component).inject(this);
    }

    public static Fragment newInstance(TransportCardArgs transportCardArgs, Screen screen) {
        TransportCardFragmentBuilder builder =
            new TransportCardFragmentBuilder(transportCardArgs.getShowSource(), transportCardArgs.getSource(), transportCardArgs.getTransportModel());
        // screen is not a builder parameter, so it is added to the bundle afterwards.
        // injectArguments treats it as optional.
        builder.mArguments.putSerializable("screen", screen);

        TransportCardFragment fragment = new TransportCardFragment();
        // The builder's bundle becomes the fragment's arguments, which the framework restores when
        // it recreates the fragment.
        fragment.setArguments(builder.mArguments);
        return fragment;
    }

    @Override
    public Object createComponent() {
        TransportCardFragmentBuilder.injectArguments(this);
        return getInjector(TransportCardInjector.class)
            .createComponent(new TransportCardInjector.Module(transportModel, viewSource, showSource));
    }

    @Override
    public final Object bindView(final View view) {
        // bindView reads mapProxy, so injection must have set it first.
        return new TransportCardView(view, stopLayers, transportLayer, mapProxy.getControlsLocator(), serverTimeProvider);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_transport_card;
    }

}
