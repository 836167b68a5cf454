/*
 * Decides whether the maps-forward interstitial is due, using two persisted settings: a flag and a
 * UTC-millis date. The check itself writes these settings in the promo group. The reset clears the
 * date, so later checks return false.
 */
package ru.yandex.yandexbus.inhouse.mapsforward

import android.content.Context

import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment
import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class MapsForwardService(
        private val context: Context,
        val mapsForwardSettings: MapsForwardSettings,
        val mapsForwardExperiment: MapsForwardExperiment,
        val mapsForwardShowcaseExperiment: MapsForwardShowcaseExperiment) {

    fun isNavigatorAvailable(): Boolean {
        return YMapsNavigatorHelper.isMapsInstalled(context)
    }

    /**
     * Example: the promo branch stores T and returns false, and a call at T+1 then returns true.
     * In this class only that branch writes a date, and it never runs again once the flag is set.
     */
    fun shouldShowInterstitial(): Boolean {
        // The promo group arms the interstitial once, dated now: it shows from the next check on
        if (mapsForwardExperiment.experimentGroup == MapsForwardExperiment.Group.PROMO && !mapsForwardSettings.interstitialShow.value) {
            mapsForwardSettings.interstitialShow.value = true
            mapsForwardSettings.infoShowDateTime.value = DateTime.now().utcMillis
            return false
        }
        val activityInfoShow = mapsForwardSettings.interstitialShow.value
        val activityInfoDate = mapsForwardSettings.infoShowDateTime.value
        // -1 means the date has been reset and nothing is pending
        return activityInfoShow && activityInfoDate != -1L
                && DateTime.now().compareTo(DateTime(activityInfoDate)) > 0
    }

    /**
     * Leaves the flag true, so the promo branch does not arm the interstitial again.
     */
    fun resetActivateInfoDateTime() {
        mapsForwardSettings.infoShowDateTime.value = -1L
    }
}
