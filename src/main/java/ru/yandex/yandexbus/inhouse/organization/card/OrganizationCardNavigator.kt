package ru.yandex.yandexbus.inhouse.organization.card

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

class OrganizationCardNavigator(
        val activity: FragmentActivity,
        val rootNavigator: RootNavigator,
        val taxiManager: TaxiManager,
        val cardOpenSource: CardOpenSource
) {

    fun goBack() {
        rootNavigator.goBack()
    }

    /**
     * The string is parsed with Uri.parse and handed to IntentUtils to open against the hosting
     * activity.
     */
    fun openUri(uri: String) {
        IntentUtils.open(activity, Uri.parse(uri))
    }

}
