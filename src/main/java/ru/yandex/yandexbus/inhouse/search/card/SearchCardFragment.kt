/*
 * Hosts the search card screen. It reads its geo model from fragment arguments, builds an injected
 * component from it, inflates the card layout and wraps the inflated view and search layer into a
 * contract view. The presenter is attached to that view while the fragment is started and detached
 * when it stops, so presenter work runs only between onStart and onStop.
 */
package ru.yandex.yandexbus.inhouse.search.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg

import javax.inject.Inject

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.utils.Screen

class SearchCardFragment : BaseFragment() {
    @Inject
    lateinit var contractPresenter: SearchCardContract.Presenter

    private lateinit var contractView: SearchCardContract.View

    @Inject
    lateinit var searchLayer: SearchLayer

    @Arg
    lateinit var geoModel: GeoModel

    override fun injectDependencies() {
        // Fills geoModel from the arguments; this must run before the module below reads it, or
        // the lateinit access throws.
        FragmentArgs.inject(this)
        val injector = getInjector(SearchCardInjector::class.java)
        injector.buildComponent(SearchCardInjector.Module(geoModel)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        contractPresenter.attachView(contractView)
    }

    override fun onStop() {
        super.onStop()
        contractPresenter.detachView(contractView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment lifecycle calls onViewCreated before onStart, so contractView is set by the
        // time the presenter is attached.
        contractView = SearchCardView(view, searchLayer)
    }

    companion object {
        fun newInstance(args: SearchCardArgs,
                        screen: Screen): SearchCardFragment {
            return SearchCardFragmentBuilder(args.geoModel)
                    .withScreen(screen)
                    .build()
        }
    }
}
