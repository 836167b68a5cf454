/*
 * Wires intent handling: it builds a notification-open handler from the alarm controller and root
 * navigator, then an IntentHandler that combines it with deeplinks.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.navigation.DeeplinksHandler;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;

public class IntentModule {

    static OpenNotificationHandler createOpenNotificationHandler(GuidanceAlarmController guidanceAlarmController,
                                                                 RootNavigator rootNavigator) {
        // Each call constructs a new handler from the two collaborators passed in.
        return new OpenNotificationHandler(guidanceAlarmController, rootNavigator);
    }

    static IntentHandler createIntentHandler(OpenNotificationHandler openNotificationHandler,
                                             DeeplinksHandler deeplinksHandler) {
        // The constructor takes the deeplinks handler first and the notification handler second,
        // the reverse of this method's parameters, so any change to either list must keep this
        // mapping.
        return new IntentHandler(deeplinksHandler, openNotificationHandler);
    }

}
