/*
 * Implements the back-press listener of BackNotificationService for one presenter, delegating each
 * back event to SelectMapPointPresenter.access$4800.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

final class SelectMapPointPresenterLambda7 implements BackNotificationService.BackEventListener {
    private final SelectMapPointPresenter presenter;

    private SelectMapPointPresenterLambda7(SelectMapPointPresenter presenter) {
        this.presenter = presenter;
    }

    public static BackNotificationService.BackEventListener create(SelectMapPointPresenter presenter) {
        return new SelectMapPointPresenterLambda7(presenter);
    }

    @Override
    public boolean onBackPressed() {
        // The boolean given back is exactly access$4800's result; this class adds no logic of its
        // own.
        return SelectMapPointPresenter.access$4800(presenter);
    }
}
