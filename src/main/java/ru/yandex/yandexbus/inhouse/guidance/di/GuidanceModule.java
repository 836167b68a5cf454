/*
 * Each call builds a fresh AlarmController from the alarm service and hotspot lookup it is given.
 * Whether the result is shared depends on the graph that calls it.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmController;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;

/**
 * Gives the older background alarm its controller.
 */
public class GuidanceModule {
    public AlarmController provideAlarmController(AlarmService alarmService, GetHotspotUsecase getHotspotUsecase) {
        return new AlarmController(alarmService, getHotspotUsecase);
    }
}
