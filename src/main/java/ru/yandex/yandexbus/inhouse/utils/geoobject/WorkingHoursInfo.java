/*
 * Holds the working-hours items as one final list, kept exactly as it was passed in.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import java.util.List;

public class WorkingHoursInfo {

    public final List<WorkingHoursItem> items;

    public WorkingHoursInfo(List<WorkingHoursItem> items) {
        this.items = items;
    }
}
