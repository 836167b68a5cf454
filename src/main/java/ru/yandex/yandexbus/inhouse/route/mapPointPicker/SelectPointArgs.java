package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Navigation arguments: channelId identifies the result channel, and pointType selects which route
 * end is being picked.
 */
public class SelectPointArgs implements Args {
    public final int channelId;
    public final PointType pointType;

    public SelectPointArgs(int channelId, PointType pointType) {
        this.channelId = channelId;
        this.pointType = pointType;
    }
}
