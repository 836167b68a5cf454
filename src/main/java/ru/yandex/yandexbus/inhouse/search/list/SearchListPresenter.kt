/*
 * Runs the search list screen: it starts a search once from the arguments, turns each search
 * response into a list model, and connects view events to navigation, analytics and card state.
 * onViewStart adds every subscription to the stop group, so they are rebuilt on each start. Two
 * flags keep the search start and the camera move from repeating across restarts, and the cached
 * model lets clicks be mapped back to a list position. destroy resets the shared query manager.
 */
package ru.yandex.yandexbus.inhouse.search.list

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.subscribeToolbarTransparency
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import timber.log.Timber

class SearchListPresenter(
        private val searchQueryManager: SearchQueryManager,
        private val navigator: SearchListContract.Navigator,
        private val mapProxy: MapProxy,
        private val args: SearchListArgs,
        private val cardStateListener: CardStateListener,
        private val sharedSearchState: SharedSearchState,
        private val statusBarController: StatusBarController,
        private val geoObjectTypeParser: GeoObjectTypeParser,
        private val backNotificationService: BackNotificationService,
        private val analyticsSender: SearchListAnalyticsSender
) : BaseMvpPresenter<SearchListContract.View>() {

    /**
     * Guards against re-running the search when the view restarts, since onViewStart runs on every
     * start.
     */
    private var searchStarted = false
    /**
     * Ensures the camera is moved only for the first response, not for later ones.
     */
    private var boundingBoxApplied = false
    /**
     * Last list model, kept so handleSearchClick can find a clicked item's position; null until
     * the first response arrives.
     */
    private var model: SearchListModel? = null

    override fun onViewStart() {
        super.onViewStart()

        // publish().autoConnect() shares one upstream anchor subscription, connecting on the first
        // subscriber.
        val anchorObservable = attachedView.observeAnchors().publish().autoConnect()

        if (!searchStarted) {
            // Clears old subscriptions on the shared manager before starting this search.
            searchQueryManager.subscriptions.clear()
            searchQueryManager.search(
                    args.searchText,
                    Geometry.fromBoundingBox(args.boundingBox)
            )
            searchStarted = true
        }
        // Sends the query text on every start, not just the first.
        sharedSearchState.currentQuery.onNext(args.searchQueryText)

        addToStopSubscriptions(sharedSearchState.resets.subscribe { SearchListAnalyticsSender.sendSearchListOpened() })
        addToStopSubscriptions(backNotificationService.addListener(object : BackNotificationService.BackEventListener {
            // Only sends back analytics and returns false.
            override fun onBackEvent(): Boolean {
                SearchListAnalyticsSender.sendSysbackBack()
                return false
            }
        }))
        addToStopSubscriptions(sharedSearchState.submits.subscribe { SearchListAnalyticsSender.sendTapInputBack() })

        addToStopSubscriptions(
                searchQueryManager.responses
                        .map { response ->
                            val geoModels = response.collection.children
                                    .mapNotNull { item ->
                                        item.obj?.let { obj ->
                                            GeoModel(obj).apply {
                                                reqId = response.metadata.reqid
                                            }
                                        }
                                    }
                                    .toList()
                            val model = SearchListModel(response, geoModels)
                            model
                        }
                        .subscribe(
                                {
                                    model = it
                                    if (!boundingBoxApplied) {
                                        boundingBoxApplied = true
                                        updateBoundingBox(it.response.metadata.boundingBox)
                                    }
                                    attachedView.setModel(it)
                                },
                                {}))

        addToStopSubscriptions(anchorObservable.subscribe { handleAnchor(it) })

        addToStopSubscriptions(attachedView.observeSelectedGeoModel().subscribe { handleSearchClick(it) })
        addToStopSubscriptions(attachedView.observeNavigationClicks().subscribe { navigator.goBack() })
        addToStopSubscriptions(attachedView.observeCancelClicks().subscribe { navigator.goTop() })
        addToStopSubscriptions(attachedView.observeOpenClicks().subscribe { attachedView.setAnchor(attachedView.openedAnchor) })

        addToStopSubscriptions(subscribeToolbarTransparency(attachedView, statusBarController))
    }

    override fun destroy() {
        super.destroy()
        // Resets the shared query manager when the presenter is destroyed, after the base cleanup.
        searchQueryManager.reset()
    }

    private fun updateBoundingBox(boundingBox: BoundingBox?) {
        // Stops following the user location even when the bounding box is null and the camera
        // stays still.
        UserLocationController.stopFollowing(mapProxy.userLocationController)
        if (boundingBox != null) {
            mapProxy.moveCamera {
                it.copy(boundingBox = boundingBox, autoZoom = true)
            }
        }
    }

    private fun handleAnchor(anchor: Anchor) {
        cardStateListener.onCardStateChanged(
                if (anchor === attachedView.getFullAnchor())
                    CardStateListener.CardState.HIDDEN
                else
                    CardStateListener.CardState.OTHER
        )
    }

    private fun handleSearchClick(model: GeoModel) {
        // Throws if an item is clicked before any response has set the model.
        val models = checkNotNull(this.model).geoModels
        // indexOf uses equals; with three results and the second clicked, position is 1, which is
        // passed on as the card's open source.
        val positionOfModel = models.indexOf(model)
        if (positionOfModel < 0) {
            Timber.e("Can't find clicked model in list")
            return
        }
        if (geoObjectTypeParser.isOrganization(model.geoObject)) {
            navigator.openSearchResult(model, positionOfModel, args.searchQueryText)
        } else {
            navigator.openPlaceCard(model, positionOfModel, args.searchQueryText)
        }
    }
}
