/*
 * Lets the user set a saved HOME or WORK place by opening the address search screen and waiting
 * for its reply on a fresh channel. loginThenAddPlace logs in an unauthorized user first and
 * reuses an already saved place of that type instead of asking again. Both methods emit the
 * authorized user paired with the chosen route point, or null when nothing was picked.
 */
package ru.yandex.yandexbus.inhouse.place

import androidx.fragment.app.FragmentActivity

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressArgs
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.Single

import timber.log.Timber

class AddPlaceInteractor(
    private val activity: FragmentActivity,
    private val activityAuthHelper: ActivityAuthHelper,
    private val rootNavigator: RootNavigator,
    private val savedPlaceRepository: SavedPlaceRepository,
    private val channelProvider: ChannelProvider,
    resourceProvider: ResourceProvider
) {

    /**
     * Titles are resolved once at construction, so getTitle needs no resource lookup later.
     */
    private val homeTitle = resourceProvider.getString(PlaceDelegateHelper.getSavedPlaceNameRes(Place.Type.HOME))
    private val workTitle = resourceProvider.getString(PlaceDelegateHelper.getSavedPlaceNameRes(Place.Type.WORK))

    /**
     * Authorized users go straight to addPlace. For example, an unauthorized user who already has
     * a WORK place after login gets that place's position and address back, and the search screen
     * is never opened.
     */
    fun loginThenAddPlace(user: User, placeType: Place.Type): Single<Pair<User.Authorized, RoutePoint?>> {
        return when (user) {
            is User.Authorized -> addPlace(user, placeType)
            is User.Unauthorized -> {
                // Only the first emission of the saved places after login is read, so later
                // updates are ignored.
                activityAuthHelper.login(activity)
                        .flatMap { authorized ->
                            savedPlaceRepository.places.first().toSingle()
                                    .map { authorized to it }
                        }
                        .flatMap { (authorized, places) ->
                            val place = places.find { it.type == placeType }
                            if (place == null) {
                                Timber.d("user %s doesn't have %s, adding", authorized, placeType)
                                addPlace(authorized, placeType)
                            } else {
                                Timber.d("user %s already has %s", authorized, placeType)
                                Single.just<Pair<User.Authorized, RoutePoint?>>(authorized to RoutePoint(place.position, place.addressLine))
                            }
                        }
            }
        }
    }

    fun addPlace(user: User.Authorized, placeType: Place.Type): Single<Pair<User.Authorized, RoutePoint?>> {
        // Resolved before the screen opens, so an UNKNOWN type throws here synchronously rather
        // than through the returned Single.
        val title = getTitle(placeType)
        val channel = channelProvider.newChannel()
        // The screen opens as soon as addPlace is called, not when the Single is subscribed; the
        // channel id lets the screen send its reply back to this channel.
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SEARCH_ADDRESS, SearchAddressArgs(channel.id, PointType.POINT_HOME_ADDRESS, true, false, false))
        return channel.subject
                .first().toSingle()
                .map { response ->
                    val resultCode = response.resultCode
                    val data = response.data
                    // result code 1 carries the address picked on the search screen
                    if (resultCode == 1) {
                        val address = data as RouteAddress
                        // The save is fire-and-forget: the route point is emitted without waiting
                        // for it, and a save error is only logged.
                        savedPlaceRepository.addOrUpdate(placeType, title, address).subscribe({}, Timber::e)
                        user to address.routePoint
                    } else {
                        // Any other result code yields a null route point and saves nothing.
                        user to null
                    }
                }
    }

    private fun getTitle(type: Place.Type) = when (type) {
        Place.Type.HOME -> homeTitle
        Place.Type.WORK -> workTitle
        Place.Type.UNKNOWN -> throw IllegalArgumentException("type $type not supported")
    }
}
