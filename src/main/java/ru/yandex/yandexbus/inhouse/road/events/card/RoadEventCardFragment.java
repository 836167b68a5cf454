/*
 * Hosts the road event card: it reads its arguments, builds the injection component from the
 * GeoModel, receives its MapProxy and wraps the inflated layout in a RoadEventCardView.
 * newInstance packs the GeoModel and Screen into the bundle that createComponent reads back.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RoadEventCardFragment extends BaseMvpFragment {
    GeoModel geoModel;

    MapProxy mapProxy;

    @Override
    public Object createComponent() {
        // Must run before the Module is built, or geoModel is still null and the GeoModel
        // provider's null check fails.
        RoadEventCardFragmentBuilder.bindArguments(this);
        return getInjector(RoadEventCardInjector.class).createComponent(new RoadEventCardInjector.Module(geoModel));
    }

    @Override
    public final void injectDependencies(Object component) {
        ((RoadEventCardInjector.Component) component).inject(this);
    }

    @Override
    public final Object bindView(View view) {
        // Relies on injection having already set mapProxy, and hands the view the map's controls
        // locator.
        return new RoadEventCardView(view, mapProxy.getControlsLocator());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_road_event_open;
    }

    public static RoadEventCardFragment newInstance(RoadEventCardArgs args, Screen screen) {
        RoadEventCardFragmentBuilder builder = new RoadEventCardFragmentBuilder(args.getGeoModel());
        builder.arguments.putSerializable("screen", screen);
        RoadEventCardFragment fragment = new RoadEventCardFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }
}
