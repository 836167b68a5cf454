/*
 * Hosts the road-events settings screen: onCreate places a RoadEventsSettingsFragment in the
 * content frame once, and getComponent lazily builds a dependency-injection subcomponent from the
 * application component, with a module bound to this activity.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.activity.BaseActionBarActivity;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingComponent;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingsModule;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RoadEventsSettingsActivity extends BaseActionBarActivity
{
    @NonNull
    public static Intent createIntent(Context context) {
        // Plain explicit intent for this activity; no extras are attached.
        return new Intent(context, RoadEventsSettingsActivity.class);
    }

    private RoadEventSettingComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_events_setting);
        // After recreation the fragment manager restores the earlier fragment into the frame, so a
        // new one is added only when none is found; adding it unconditionally would stack
        // duplicates.
        RoadEventsSettingsFragment fragment = (RoadEventsSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = RoadEventsSettingsFragment.newInstance(Screen.SETTINGS_ROAD_EVENTS);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    public RoadEventSettingComponent getComponent() {
        // Built on the first call and reused afterwards, so every caller during this activity
        // instance shares one component.
        if (component == null) {
            component = BusApplication.getApplicationComponent().plus(new RoadEventSettingsModule(this));
        }
        return component;
    }
}
