/*
 * Fragment hosting the map context menu card. Its arguments carry a target Point wrapped in
 * MapkitParcel plus a serialized screen. createComponent first copies those arguments into fields,
 * then builds the injector component with the deserialized point. Injection fills mapProxy, which
 * bindView uses to construct the card view with the map's controls locator.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import android.view.View;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public class MapContextMenuFragment extends BaseMvpFragment {
    /**
     * Filled from the arguments bundle by MapContextMenuFragmentBuilder.injectArguments; null
     * until createComponent runs.
     */
    MapkitParcel<Point> target;

    /**
     * Set by MapContextMenuFragment_MembersInjector; bindView depends on it being injected first.
     */
    MapProxy mapProxy;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_context_menu;
    }

    @Override
    public void injectDependencies(Object component) {
        ((MapContextMenuInjector.Component) component).inject(this);
    }

    @Override
    public Object bindView(View view) {
        return new MapContextMenuCardView(view, mapProxy.getControlsLocator());
    }

    @Override
    public Object createComponent() {
        // Arguments must be injected here, before target is read on the next line, otherwise
        // target would still be null.
        MapContextMenuFragmentBuilder.injectArguments(this);
        return getInjector(MapContextMenuInjector.class).createComponent(new MapContextMenuInjector.Module(target.deserialize(Point.class)));
    }

    public static MapContextMenuFragment newInstance(MapContextMenuArgs args, Screen screen) {
        // The target point is wrapped in a MapkitParcel so it can go into the Bundle as a
        // Parcelable; the screen is stored separately under the "screen" key.
        MapContextMenuFragmentBuilder builder = new MapContextMenuFragmentBuilder(new MapkitParcel<>(args.getTarget()));
        builder.mArguments.putSerializable("screen", screen);
        MapContextMenuFragment fragment = new MapContextMenuFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }
}
