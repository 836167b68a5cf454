package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Arguments for opening the address search screen: the channel that receives the chosen address
 * and the kind of route point being picked.
 */
public class SearchAddressArgs implements Args {

    public final int channelId;
    public final PointType pointType;

    public SearchAddressArgs(int channelID, PointType pointType) {
        this.channelId = channelID;
        this.pointType = pointType;
    }
}
