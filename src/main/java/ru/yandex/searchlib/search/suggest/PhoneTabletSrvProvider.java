/*
 * Picks the suggest server URL once, at construction, by device type, and returns that fixed URL
 * afterwards.
 */
package ru.yandex.searchlib.search.suggest;

import android.content.Context;

import ru.yandex.searchlib.util.DeviceType;

public class PhoneTabletSrvProvider implements SuggestSrvProvider {
    private final String srvUrl;

    public PhoneTabletSrvProvider(final Context appContext,
                                  final String phoneUrl, final String tabletUrl) {
        // A device type of 0 selects the phone URL; any other value selects the tablet URL.
        final boolean isTablet = DeviceType.getDeviceType(appContext) != 0;
        srvUrl = isTablet ? tabletUrl : phoneUrl;
    }

    @Override
    public final String getUrl() {
        return srvUrl;
    }
}
