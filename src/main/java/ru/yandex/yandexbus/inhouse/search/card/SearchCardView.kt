/*
 * Shows one search result on a card and keeps its map placemark in step with the card. ButterKnife
 * binds the views in the initializer. `showResult` fills them from a `SearchResultMetadata` and
 * rewires both buttons, whose clicks are pushed to the two PublishSubjects behind the observe
 * methods. `showGeoModel` and `showLoading` share `placemarkMetadata`, so `showLoading` removes
 * only the placemark this view added itself.
 */
package ru.yandex.yandexbus.inhouse.search.card

import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.common.layer.addPlacemark
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.removePlacemark
import ru.yandex.yandexbus.inhouse.common.layer.selectPlacemark
import ru.yandex.yandexbus.inhouse.extensions.view.setStartDrawable
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrGone
import ru.yandex.yandexbus.inhouse.extensions.view.setVisibleText
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.utils.DistanceFormatter
import ru.yandex.yandexbus.inhouse.utils.ui.hideViews
import ru.yandex.yandexbus.inhouse.utils.ui.showViews

import rx.Observable
import rx.subjects.PublishSubject

class SearchCardView(view: View, private val searchLayer: SearchLayer) : SearchCardContract.View {
    private val resources = view.resources

    @BindView(R.id.address) lateinit var address: TextView
    @BindView(R.id.name) lateinit var name: TextView
    @BindView(R.id.distance) lateinit var distance: TextView
    @BindView(R.id.supplementaryInfo) lateinit var supplementaryInfo: TextView

    @BindView(R.id.ratingView) lateinit var ratingView: RatingView
    @BindView(R.id.workingStatusView) lateinit var workingStatusView: WorkingStatusView

    @BindView(R.id.allRoutes) lateinit var allRoutes: Button
    @BindView(R.id.goButton) lateinit var goButton: Button

    /**
     * PublishSubjects emit only to current subscribers, so clicks made before anyone subscribes
     * are dropped.
     */
    private val goClicks = PublishSubject.create<SearchResultMetadata>()
    private val allRoutesClicks = PublishSubject.create<SearchResultMetadata>()

    /**
     * Set only when `showGeoModel` added the placemark itself. It stays null when the layer
     * already held one, so `showLoading` never removes a placemark added elsewhere.
     */
    private var placemarkMetadata: PlacemarkLayerObjectMetadata<GeoModel>? = null

    init {
        // Must run before any bound field is read; reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        distance.setStartDrawable(R.drawable.ic_distance)
    }

    override fun observeSelectedResult(): Observable<SearchResultMetadata> = goClicks

    override fun observeResultRequests(): Observable<SearchResultMetadata> = allRoutesClicks

    override fun showResult(metadata: SearchResultMetadata) {
        val result = metadata.geoModel

        // Toponyms hide both views. Other results show them again, because the same card may have
        // been hidden by an earlier toponym.
        if (result.isToponym) {
            hideViews(ratingView, workingStatusView)
        } else {
            showViews(ratingView, workingStatusView)

            val ratingScore = result.ratingScore
            val ratingCount = result.ratingCount
            // The count is set only together with a score; with no score the count is ignored.
            if (ratingScore == null) {
                ratingView.showNoRating()
            } else {
                ratingView.setRatingScore(ratingScore)
                ratingView.setRatingCount(ratingCount)
            }

            workingStatusView.updateStatus(result.operatingStatus, result.workingStatus)
        }

        name.text = result.name
        address.text = result.address
        // A null distance skips formatting and passes null on to `setVisibleText`.
        val distanceText = metadata.distance?.let { DistanceFormatter.format(resources, it) }
        distance.setVisibleText(distanceText)

        // The button text comes from the route's travel time, and is null when the metadata has no
        // route.
        goButton.setVisibleText(metadata.route?.travelTimeText)
        // Both listeners are replaced on every call, so each click reports the metadata shown
        // last.
        goButton.setOnClickListener { goClicks.onNext(metadata) }
        allRoutes.setOnClickListener { allRoutesClicks.onNext(metadata) }
        supplementaryInfo.setTextOrGone(metadata.supplementaryInfo)
    }

    override fun showGeoModel(geoModel: GeoModel) {
        // Adds a placemark only when the layer has none for this model yet
        if (searchLayer.getMetadata(geoModel) == null) {
            val metadata = SearchLayer.createMetadata(geoModel, true)
            placemarkMetadata = metadata
            searchLayer.addPlacemark(metadata)
        }
        // Selection runs whether or not a placemark was just added, so an existing placemark is
        // reused.
        searchLayer.selectPlacemark(geoModel)
    }

    override fun showLoading() {
        searchLayer.clearSelection()
        // Selection is cleared first, then only the placemark this view owns is removed.
        placemarkMetadata?.let { searchLayer.removePlacemark(it) }
        // Resetting makes a repeated `showLoading` a no-op instead of removing the same placemark
        // twice.
        placemarkMetadata = null
    }
}
