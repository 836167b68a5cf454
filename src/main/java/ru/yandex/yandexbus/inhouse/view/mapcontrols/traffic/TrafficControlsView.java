/*
 * Contract a traffic controls view offers its presenter: jams visibility, checked and enabled
 * state, a readable and settable level, traffic event display, and button clicks streamed as Unit
 * emissions.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic;

import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.map.events.TrafficEvent;

import rx.Observable;

public interface TrafficControlsView {
    void setJamsVisible(boolean visible);

    void setJamsChecked(boolean checked);

    void setEnabledState(boolean enabled);

    boolean isEnabledState();

    float getLevel();

    void setLevel(float value);

    void showEvent(TrafficEvent event);

    Observable<Unit> clicks();
}
