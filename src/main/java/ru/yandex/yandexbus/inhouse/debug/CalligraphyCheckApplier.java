/*
 * Defines a constructor, apply and release that all have empty bodies, so calling them has no
 * effect.
 */
package ru.yandex.yandexbus.inhouse.debug;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;

public class CalligraphyCheckApplier {
    public CalligraphyCheckApplier(BaseActivity baseActivity) {

    }

    public void apply() {

    }

    public void release() {

    }
}
