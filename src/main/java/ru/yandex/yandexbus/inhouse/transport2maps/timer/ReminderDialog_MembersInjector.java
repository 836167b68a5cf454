/*
 * Dagger field injector that hands a ChannelProvider to a ReminderDialog by writing its field
 * directly.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer;

import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public final class ReminderDialog_MembersInjector {
    public static void injectChannelProvider(ReminderDialog reminderDialog, ChannelProvider channelProvider) {
        // The field is package-visible, which is what lets this static helper assign it without a
        // setter.
        reminderDialog.channelProvider = channelProvider;
    }
}
