/*
 * Assigns a RequestDispatcher straight into a BaseActivity field, so that field must be visible to
 * this package.
 */
package ru.yandex.yandexbus.inhouse.activity;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class BaseActivity_MembersInjector {

    public static void setRequestDispatcher(BaseActivity baseActivity, RequestDispatcher requestDispatcher) {
        baseActivity.requestDispatcher = requestDispatcher;
    }
}
