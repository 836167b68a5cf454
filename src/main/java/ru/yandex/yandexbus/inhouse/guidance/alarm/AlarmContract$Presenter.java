/*
 * Alarm presenter contract: a BasePresenter over Object adding nothing.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

public interface AlarmContract$Presenter extends BasePresenter<Object> {
}
