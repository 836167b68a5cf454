/*
 * Hosts the organization card and pairs OrganizationCardView with OrganizationCardPresenter.
 * newInstance accepts only the two supported screens and writes the screen into the fragment
 * arguments next to the serialized args. createInjector first restores those arguments and then
 * builds a dependency component from a Module holding the geo model, open source, query text and
 * screen. createViewController wraps the inflated layout in the view together with the injected
 * search layer and the map's controls locator.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.hannesdorfmann.fragmentargs.annotation.Arg

import javax.inject.Inject

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationCardView
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class OrganizationCardFragment : BasePresenterFragment<OrganizationCardContract.View, OrganizationCardPresenter>() {

    companion object {

        /**
         * The only screens newInstance accepts; it is exposed as a static for Java callers.
         */
        @JvmStatic val supportedScreens = listOf(Screen.CARD_ORGANIZATION, Screen.CARD_SEARCH_RESULT_ORGANIZATION)

        fun newInstance(args: OrganizationCardFragmentArgs, screen: Screen): Fragment {
            // Any other screen fails immediately; for example, passing Screen.ROUTE_SETUP throws
            // IllegalStateException before a fragment is built.
            if (screen !in supportedScreens) {
                throw IllegalStateException("Screen must be one of $supportedScreens")
            }
            return OrganizationCardFragmentBuilder(args)
                    .apply {
                        // Stored as a Serializable under the key "screen" in the builder's
                        // arguments, beside the values the builder itself writes.
                        mArguments.putSerializable("screen", screen)
                    }
                    .build()
        }

    }

    /**
     * lateinit, filled only by injectArguments in createInjector; reading it earlier throws.
     */
    @Arg
    lateinit var args: OrganizationCardFragmentArgs

    /**
     * Must be injected before createViewController runs, since both lateinit fields are read
     * there.
     */
    @Inject
    lateinit var searchLayer: SearchLayer

    @Inject
    lateinit var mapProxy: MapProxy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_organization_card, container, false)

    override fun createViewController(view: View): OrganizationCardContract.View = OrganizationCardView(
            view as ViewGroup,
            searchLayer,
            mapProxy.controlsLocator
    )

    override fun createInjector(): BasePresenterFragment.Injector<OrganizationCardFragment> {
        // Must come first: the Module below reads args, which is unset until arguments are
        // injected.
        OrganizationCardFragmentBuilder.injectArguments(this)
        return getInjector(OrganizationCardInjector::class.java)
                .createComponent(
                        OrganizationCardInjector.Module(
                                args.geoModel,
                                args.cardOpenSource,
                                args.searchQueryText,
                                screen!!
                        )
                )
    }

    /**
     * The component factory receives the per-card values through Module, a plain holder with no
     * behaviour.
     */
    interface OrganizationCardInjector {

        fun createComponent(module: Module): Component

        interface Component : BasePresenterFragment.Injector<OrganizationCardFragment>

        class Module(
                val geoModel: GeoModel,
                val cardOpenSource: CardOpenSource,
                val searchQueryText: String,
                val screen: Screen
        )
    }

}
