/*
 * Carries the operator list and the hint object behind one hint row in the carsharing settings
 * list.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.coachmark.CarshareSettingsHint;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HintItem implements Item {

    private final CarshareSettingsHint hint;
    private final List<OperatorBackendModel> operatorModels;

    public HintItem(final List<OperatorBackendModel> operatorBackendModels, final CarshareSettingsHint carshareSettingsHint) {
        this.operatorModels = operatorBackendModels;
        this.hint = carshareSettingsHint;
    }

    /**
     * Collects each operator's name in list order into a new list. HintViewHolder.bind removes an
     * entry from the result, and operatorModels stays unchanged.
     */
    public List<String> getOperatorNames() {
        return Stream.of(operatorModels)
                .map(operatorBackendModel -> operatorBackendModel.name)
                .collect(Collectors.toList());
    }

    /**
     * Runs when the row's close button is clicked and marks the hint as shown through markShown.
     */
    public void showHint() {
        hint.markShown();
    }
}
