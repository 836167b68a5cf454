/*
 * Builds the bottom card for one carsharing car: a sliding panel whose list is filled by
 * CarsharingAdapter and whose clicks are exposed as Rx streams for the presenter behind
 * CarsharingCardContract.View. The constructor sets up the adapter and divider decoration, so the
 * panel must already exist when this class is created. Each show or bind call rebuilds the whole
 * item list through createItems. The booking methods work on the shared CarsharingLayer, adding,
 * showing or clearing car placemarks on the map.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.card.items.CarsharingSummaryItem
import ru.yandex.yandexbus.inhouse.carsharing.card.items.FullDescriptionItem
import ru.yandex.yandexbus.inhouse.carsharing.card.items.RentCarItem
import ru.yandex.yandexbus.inhouse.carsharing.card.items.TariffInfoItem
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem
import ru.yandex.yandexbus.inhouse.common.cards.item.GoItem
import ru.yandex.yandexbus.inhouse.common.layer.addPlacemark
import ru.yandex.yandexbus.inhouse.common.layer.clearPlacemarks
import ru.yandex.yandexbus.inhouse.common.layer.hasPlacemark
import ru.yandex.yandexbus.inhouse.common.layer.showPlacemark
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable

/**
 * Takes the sliding panel and map controls through AbsBaseCardView and keeps the layer for
 * placemark work.
 */
internal class CarsharingCardView(view: View, private val carsharingLayer: CarsharingLayer, mapControlsLocator: MapControlsLocator) : AbsBaseCardView<CarsharingAdapter>(view, mapControlsLocator), CarsharingCardContract.View {

    /**
     * A new anchor is built on every read, named after topHintAnchor.
     */
    val cardTopAnchor: Anchor
        get() = Anchor.byPercentage(0, 0.5f, topHintAnchor.name)

    @BindView(R.id.toolbar_plate_number)
    lateinit var plateNumberTextView: TextView

    @BindView(R.id.toolbar_car_model)
    lateinit var carModelTextView: TextView

    /**
     * Taken once from the root view and used for the adapter, the decoration and the toast.
     */
    private val context: Context = view.context
    /**
     * Built once from slidingPanel at construction, so every caller of getRectEvents shares this
     * one observable.
     */
    private val rectEvents: Observable<RelativeRect> = RelativeRect.observe(slidingPanel)
    private val opened: Anchor = Anchor.byPercentage(4, 0.0f, Anchor.OPENED.name)

    override fun getOpenedAnchor(): Anchor = opened

    val getRectEvents: Observable<RelativeRect>
        get() = rectEvents

    /**
     * Created during construction, before init runs, and reused for both the full anchor and the
     * scroll done in showErrorMessage.
     */
    private val expandedAnchor: Anchor = createDoubleAnchor(R.dimen.carsharing_offset)

    override fun getFullAnchor(): Anchor = expandedAnchor

    /**
     * The adapter has to be set before the decoration is added, because the divider filter reads
     * that same adapter.
     */
    init {

        val adapter = CarsharingAdapter(context)
        setAdapter(adapter)
        val builder = InsetDividerDecoration.Builder.create(context)
        // The divider filter is keyed to CarsharingSummaryItem's class, so how dividers are drawn
        // depends on whether a row is a summary item.
        builder.filter = InsetDividerDecoration.createClassPredicate(adapter, CarsharingSummaryItem::class.java)
        slidingPanel.addItemDecoration(builder.build())
    }

    /**
     * Each summary click is mapped to null so that the stream fits the Observable<Void> type of
     * the contract.
     */
    override fun observeCloseClicks(): Observable<Void> {
        return adapter
                .summaryDelegate
                .clicks()
                .map({ _ -> null })
    }

    override fun showCarModel(carModel: String, plateNumber: String?) {
        carModelTextView.text = carModel
        plateNumberTextView.setTextOrHide(plateNumber)
    }

    override fun showCar(carData: CarData) {
        // True only when both details and its address are present; isFree becomes null when
        // details is missing.
        val isUrlClickable = carData.details?.address != null
        updateItems(createItems(carData, isUrlClickable, carData.details?.isFree))
    }

    override fun observeDeeplink(): Observable<Deeplink> {
        return adapter
                .rentCarDelegate
                .clicks
    }

    /**
     * Rebuilds the list with the address link off and the car marked not free, then shows a short
     * toast.
     */
    override fun bindCar(carData: CarData) {
        updateItems(createItems(carData, false, false))
        Toast.makeText(context, R.string.carsharing_card_to_app_not_available, Toast.LENGTH_SHORT).show()
    }

    override fun observeOpenUrlClicks(): Observable<String> {
        return adapter
                .fullDescriptionDelegate
                .phoneClicks
    }

    /**
     * The placemark is added only when the layer lacks it, so repeated calls never stack
     * duplicates; it is then shown in both cases.
     */
    override fun showBookingState(carData: CarData) {
        if (!carsharingLayer.hasPlacemark(carData)) {
            carsharingLayer.addPlacemark(CarsharingLayer.createMetadata(carData, true))
        }
        carsharingLayer.showPlacemark(carData)
    }

    override fun observeTextInput(): Observable<String> {
        return adapter
                .fullDescriptionDelegate
                .linkClicks
    }

    override fun observeBookClicks(): Observable<Void> {
        return adapter.goDelegate.goButtonClicks
    }

    override fun hideProgress() {
        carsharingLayer.clearPlacemarks()
    }

    override fun showErrorMessage() {
        slidingPanel.smoothScrollToAnchor(expandedAnchor)
    }

    companion object {

        /**
         * listOfNotNull drops only the optional GoItem, so the list keeps six or seven rows in a
         * fixed order. For example, a distance of 250.0 gives GoItem(250.0), while a null distance
         * or 150000.0 leaves it out.
         */
        private fun createItems(data: CarData, addAddressUrl: Boolean, isFree: Boolean?): List<Item> {
            return listOfNotNull(CarsharingSummaryItem(data),
                    SpaceItem.unitMargin,
                    TariffInfoItem(data),
                    RentCarItem(data, isFree),
                    FullDescriptionItem(data),
                    // the go item is only shown for a known distance within range
                    data.distance?.takeIf { it in 0.0..100000.0 }?.let { GoItem(it) },
                    EmptyItem())
        }
    }
}
