/*
 * Declares the one place this graph injects into: the background alarm service.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmBackgroundService;

/**
 * The older background alarm's graph, a part of the application's.
 */
public interface GuidanceComponent {
    void inject(AlarmBackgroundService service);
}
