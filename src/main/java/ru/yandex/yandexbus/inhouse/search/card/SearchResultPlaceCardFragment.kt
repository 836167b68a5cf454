/*
 * Shows a search result as a place card, inflating the shared map place layout and wrapping it in
 * MapPlaceView as the presenter's view. newInstance passes the args and screen to
 * SearchResultPlaceCardFragmentBuilder. Later, createInjector has the builder inject arguments
 * into this fragment and then feeds args into the injector module that provides the presenter.
 */
package ru.yandex.yandexbus.inhouse.search.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.place.common.view.MapPlaceView
import ru.yandex.yandexbus.inhouse.utils.Screen

class SearchResultPlaceCardFragment : BasePresenterFragment<MapPlaceContract.View, SearchResultPlaceCardPresenter>() {

    /**
     * This lateinit field must be set before createInjector reads it. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: SearchResultPlaceCardArgs

    override fun createViewController(view: View): MapPlaceContract.View = MapPlaceView(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_map_place, container, false)

    /**
     * The also block runs injectArguments on the receiver before the Module's arguments are
     * evaluated. Args are therefore read only after injection.
     */
    override fun createInjector(): BasePresenterFragment.Injector<SearchResultPlaceCardFragment> =
            getInjector(SearchResultPlaceCardInjector::class.java).also { SearchResultPlaceCardFragmentBuilder.injectArguments(this) }.createComponent(
                SearchResultPlaceCardInjector.Module(
                    args.geoModel,
                    args.cardOpenSource,
                    args.searchQueryText
                )
            )


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(args: SearchResultPlaceCardArgs, screen: Screen): SearchResultPlaceCardFragment =
            SearchResultPlaceCardFragmentBuilder(args)
                .screen(screen)
                .build()
    }
}
