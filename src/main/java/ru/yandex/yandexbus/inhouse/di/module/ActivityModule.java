/*
 * Holds the activity that the activity-level factories in this package read and hand out.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;

public class ActivityModule {

    final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

}
