/*
 * Holds the vehicle types suggested for the no-filters row and the region id used for their icons.
 * The constructor stores the list it is given, not a copy, so later changes the caller makes to
 * that list show on the next bind.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class WithoutFiltersItem implements Item {

    @NonNull
    private final List<Type> suggestedFilters;
    private int regionId;

    public WithoutFiltersItem(@NonNull List<Type> suggestedFilters, int currentRegionId) {
        this.suggestedFilters = suggestedFilters;
        regionId = currentRegionId;
    }

    @NonNull
    public List<Type> getSuggestedFilters() {
        return suggestedFilters;
    }

    public int getRegionId() {
        return regionId;
    }
}
