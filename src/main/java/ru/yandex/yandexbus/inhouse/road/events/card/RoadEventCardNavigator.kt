/*
 * Holds the activity, auth helper and root navigator that the road event card's navigation code,
 * such as the offer-login closure, reads.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper

class RoadEventCardNavigator(internal val activity: FragmentActivity,
                             internal val activityAuthHelper: ActivityAuthHelper,
                             internal val rootNavigator: RootNavigator)
