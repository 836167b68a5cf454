/*
 * Exposes one carshare operator's on/off state as a property backed by the city's set of excluded
 * operator IDs. No separate state is kept: getState derives the value from set membership, and the
 * property's currentValue reads through getState. Writing through the property edits that shared
 * set directly.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;

public class CarshareOperatorSetting {

    /**
     * The anonymous subclass reads operatorID and cityLocationInfo from the enclosing instance
     * each time one of its methods runs, not when the field is initialised.
     */
    private final BehaviorSubjectProperty<State> stateProperty =
            new BehaviorSubjectProperty<State>() {
                @NonNull
                @Override
                protected State currentValue() {
                    return getState();
                }

                @Override
                protected boolean shouldEmit(@NonNull final State state) {
                    // OFF adds the ID to the shared excluded set and any other state removes it,
                    // so a later getState reflects the change. The method returns true in every
                    // case.
                    if (state == State.OFF) {
                        cityLocationInfo.excludedCarshareOperatorsIDs.add(operatorID);
                    } else {
                        cityLocationInfo.excludedCarshareOperatorsIDs.remove(operatorID);
                    }
                    return true;
                }
            };

    private final String operatorID;
    private final CityLocationInfo cityLocationInfo;

    public CarshareOperatorSetting(final String operatorID, final CityLocationInfo cityLocationInfo) {
        this.operatorID = operatorID;
        this.cityLocationInfo = cityLocationInfo;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public Property<State> getStateProperty() {
        return stateProperty;
    }

    public State getState() {
        // Example: if the set holds this ID the result is OFF; if it lacks the ID, for instance
        // after a removal, the result is ON.
        return (cityLocationInfo.excludedCarshareOperatorsIDs.contains(operatorID)) ? State.OFF : State.ON;
    }
}
