package ru.yandex.yandexbus.inhouse.place.card

import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class PlaceCardFragment : BaseMvpFragment() {

    /**
     * Must be set before createComponent runs, because the module is built from it; reading it
     * earlier throws.
     */
    lateinit var place : Place

    override fun getLayoutId(): Int = R.layout.fragment_place_card

    override fun createView(view: View): Any = PlaceCardView(view)

    override fun inject(component: Any) {
        (component as PlaceCardInjector.Component).inject(this)
    }

    override fun createComponent(): Any {
        // The injected component is scoped to this one place.
        return findInjector(PlaceCardInjector::class.java).buildComponent(PlaceCardInjector.Module(place))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The place goes to the generated builder, so it is restored from fragment arguments
         * rather than passed to a constructor.
         */
        fun newInstance(args: PlaceCardArgs, screen: Screen): PlaceCardFragment {
            return PlaceCardFragmentBuilder(args.place)
                    .screen(screen)
                    .build()
        }

    }
}
