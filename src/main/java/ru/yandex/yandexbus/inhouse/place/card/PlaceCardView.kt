/*
 * Binds the place card layout, renders PlaceInfo values into it and exposes its two buttons'
 * clicks as streams for the presenter. Each showPlaceInfo call rebinds both click listeners to the
 * info just shown, so a click carries whatever PlaceInfo was displayed last, for example the
 * routed one rather than the initial partial one. The subjects are PublishSubjects, so a
 * subscriber receives only the clicks made after it subscribed.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setLeftDrawable
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrGone
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrInvisible
import ru.yandex.yandexbus.inhouse.place.PlaceInfo
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.DistanceFormatter
import rx.Observable
import rx.subjects.PublishSubject

class PlaceCardView(private val view: View) : PlaceCardContract.View {

    private val resources = view.resources

    @BindView(R.id.allRoutes)
    lateinit var allRoutes: Button
    @BindView(R.id.distance)
    lateinit var distance: TextView
    @BindView(R.id.placeAddress)
    lateinit var placeAddress: TextView
    @BindView(R.id.placeName)
    lateinit var placeName: TextView
    @BindView(R.id.primaryRoute)
    lateinit var primaryRoute: Button

    private val primaryRouteClicks = PublishSubject.create<PlaceInfo>()
    private val allRoutesClicks = PublishSubject.create<PlaceInfo>()

    init {
        // Binding must come before any bound field is used; the lateinit fields would throw if
        // read earlier.
        ButterKnife.bind(this, view)
        distance.setLeftDrawable(R.drawable.ic_distance)
    }

    override fun observePlaceInfo(): Observable<PlaceInfo> {
        return primaryRouteClicks
    }

    override fun showPlaceInfo(info: PlaceInfo) {
        val place = info.place
        placeName.setText(PlaceDelegateHelper.getPlaceNameRes(place))
        placeAddress.setTextOrGone(place.addressLine)
        // A null limit gives null text, so the distance field is hidden rather than shown empty.
        val distanceText = info.limit?.let { DistanceFormatter.format(resources, it) }
        distance.setTextOrGone(distanceText)
        primaryRoute.setTextOrInvisible(info.routeModel?.travelTimeText)
        primaryRoute.setOnClickListener { primaryRouteClicks.onNext(info) }
        allRoutes.setOnClickListener { allRoutesClicks.onNext(info) }
    }

    override fun observeRouteRequests(): Observable<PlaceInfo> {
        return allRoutesClicks
    }

    override fun showError() {
        // Hides the whole card root rather than individual fields.
        view.visibility = View.GONE
    }
}
