/*
 * Lets callers register Application activity lifecycle callbacks through an injectable interface.
 */
package ru.yandex.yandexbus.inhouse.common.session;

import android.app.Application;

public interface ActivityLifecycleNotifier {

    void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks);
}
