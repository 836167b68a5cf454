/*
 * Hosts the road events settings screen: it supplies the layout, takes the dependency component
 * from the RoadEventsSettingsInjector, injects itself with it and wraps the inflated root in a
 * RoadEventsSettingsView.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RoadEventsSettingsFragment extends BaseMvpFragment {
    public static final String TAG = "RoadEventsSettingsFragment";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_road_events;
    }

    @Override
    public Object createComponent() {
        return getInjector(RoadEventsSettingsInjector.class).component();
    }

    /**
     * The cast only holds for the object returned by createComponent; any other component type
     * fails with ClassCastException.
     */
    @Override
    public final void injectDependencies(Object component) {
        ((RoadEventsSettingsInjector.Component) component).inject(this);
    }

    @Override
    public final Object bindView(View root) {
        return new RoadEventsSettingsView(root);
    }

    public static RoadEventsSettingsFragment newInstance(Screen screen) {
        RoadEventsSettingsFragmentBuilder builder = new RoadEventsSettingsFragmentBuilder();
        // The key "screen" must match the one RoadEventsSettingsFragmentBuilder.injectArguments
        // reads back.
        builder.mArguments.putSerializable("screen", screen);
        RoadEventsSettingsFragment fragment = new RoadEventsSettingsFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }
}
