/*
 * Map task callback that, once the task finishes, reveals the presenter's placemark with the
 * smooth animation, but only if one is set and still valid.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import com.yandex.mapkit.map.Callback

import ru.yandex.yandexbus.inhouse.map.Placemark

internal class MapContextMenuPresenterShowPlacemarkInlinedApplyLambda1(
    private val presenter: MapContextMenuPresenter
) : Callback {

    override fun onTaskFinished() {
        val placemark = presenter.placemark
        if (placemark != null && placemark.isValid) {
            presenter.placemark?.showWithAnimation(Placemark.smoothAnimation, null)
        }
    }
}
