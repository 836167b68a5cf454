/*
 * Wraps an app item as a callback that opens the external app for the item's vehicle type,
 * launched from the activity it is invoked with.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.stop.card.items.AppItem
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

internal class StopCardNavigatorToOpenAppClosure(
    private val item: AppItem
) : Function1<FragmentActivity, Unit> {

    override fun invoke(t: FragmentActivity) {
        val activity = t
        // Only UNDERGROUND and RAILWAY map to an app, and any other vehicle type throws
        // IllegalArgumentException.
        when (this.item.vehicleType) {
            VehicleType.UNDERGROUND -> IntentUtils.openApp(activity, YandexApps.METRO.packageName)
            VehicleType.RAILWAY -> IntentUtils.openApp(activity, YandexApps.TRAIN.packageName)
            else -> throw IllegalArgumentException("No action for {" + this.item + '}')
        }
    }
}
