/*
 * Hosts the place card screen on the MVP base fragment. It inflates the place card layout, wraps
 * the root view in PlaceCardView, and builds a dependency component from its place, which then
 * injects into this fragment.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class PlaceCardFragment : BaseMvpFragment<PlaceCardInjector.Component, PlaceCardContract.View, PlaceCardContract.Presenter>() {

    /**
     * createComponent reads this, so it must be assigned before the component is built; reading it
     * earlier throws, because it is lateinit.
     */
    lateinit var place : Place

    override fun getLayoutId(): Int = R.layout.fragment_place_card

    override fun bindView(view: View): PlaceCardContract.View = PlaceCardView(view)

    override fun injectDependencies(component: PlaceCardInjector.Component) {
        component.inject(this)
    }

    override fun createComponent(): PlaceCardInjector.Component {
        return getInjector(PlaceCardInjector::class.java).buildComponent(PlaceCardInjector.Module(place))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(args: PlaceCardArgs, screen: Screen): PlaceCardFragment {
            return PlaceCardFragmentBuilder(args.place)
                    .setScreen(screen)
                    .build()
        }

    }
}
