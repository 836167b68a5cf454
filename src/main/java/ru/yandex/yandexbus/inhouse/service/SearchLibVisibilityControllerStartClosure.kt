/*
 * Filter for the visibility controller: it passes a screen change only when it is a STOP and its
 * screen is in the controller's visible set.
 */
package ru.yandex.yandexbus.inhouse.service

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange

import rx.functions.Func1

object SearchLibVisibilityControllerStartClosure : Func1<ScreenChange, Boolean> {
    override fun call(change: ScreenChange): Boolean =
            change.statusChange == ScreenChange.StatusChange.STOP
            && SearchLibVisibilityController.getVisibleScreens().contains(change.screen)
}
