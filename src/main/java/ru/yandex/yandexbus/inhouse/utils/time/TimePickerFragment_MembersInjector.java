/*
 * Sets the fragment's package-visible channelProvider field directly, as member injection for its
 * @Inject field.
 */
package ru.yandex.yandexbus.inhouse.utils.time;

import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public final class TimePickerFragment_MembersInjector {

    public static void injectChannelProvider(TimePickerFragment instance, ChannelProvider channelProvider) {
        instance.channelProvider = channelProvider;
    }
}
