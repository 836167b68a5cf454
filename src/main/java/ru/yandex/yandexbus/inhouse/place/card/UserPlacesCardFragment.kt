/*
 * Shows the map-place card for a saved place. newInstance builds the fragment through
 * UserPlacesCardFragmentBuilder with the place and the screen, and the view inflates
 * fragment_map_place with a MapPlaceView controller. When the injector is created, the arguments
 * are first written into place, and then a UserPlacesCardInjector component is built from a Module
 * that carries it.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.place.common.view.MapPlaceView
import ru.yandex.yandexbus.inhouse.utils.Screen

class UserPlacesCardFragment : BasePresenterFragment<MapPlaceContract.View, UserPlacesCardPresenter>() {

    /**
     * This is set by injectArguments inside createInjector, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var place: Place

    override fun createViewController(view: View): MapPlaceContract.View {
        return MapPlaceView(view)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map_place, group, false)
    }

    override fun createInjector(): BasePresenterFragment.Injector<out BasePresenterFragment<MapPlaceContract.View, UserPlacesCardPresenter>> {
        // This must run first, because the Module built below reads place.
        UserPlacesCardFragmentBuilder.injectArguments(this)
        val injector = getInjector(UserPlacesCardInjector::class.java)
        return injector.createComponent(UserPlacesCardInjector.Module(place))
    }

    companion object {

        fun newInstance(args: UserPlacesCardArgs, screen: Screen): UserPlacesCardFragment {
            return UserPlacesCardFragmentBuilder(args.place).screen(screen).build()
        }
    }
}
