/*
 * Sets the RequestDispatcher field on a ResultDialogFragment, storing the dependency exactly as
 * given.
 */
package ru.yandex.yandexbus.inhouse.common.dialog;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class ResultDialogFragment_MembersInjector {
    public static void injectRequestDispatcher(ResultDialogFragment instance, RequestDispatcher requestDispatcher) {
        instance.requestDispatcher = requestDispatcher;
    }
}
