package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Navigation arguments for the point picker: the channel id and which route end is being chosen.
 */
public class SelectPointArgs implements Args{

    public final int channelId;
    public final PointType pointType;

    public SelectPointArgs(int channelID, PointType pointType) {
        channelId = channelID;
        this.pointType = pointType;
    }
}
