/*
 * Renders saved-place cards in a suggest list and turns their buttons into Rx event streams. Every
 * view holder created here writes into the delegate's two shared subjects, so addClicks and
 * removeClicks merge events from all rows. Each bind shows an add button for an empty slot or,
 * when editable, an edit menu for a filled one, and rewires the holder's single click subscription
 * to match. Choosing delete in the popup emits the item on removeClicks.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.extensions.view.drawable
import ru.yandex.yandexbus.inhouse.extensions.view.setOptionalText
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

class SavedPlaceItemDelegate(context: Context, private val editable: Boolean) : SimpleAdapterDelegate<SavedPlaceItem>(
        context,
        R.layout.route_saved_place_card,
        SavedPlaceItem::class.java) {

    //region Outputs
    private val addSubject: PublishSubject<Place.Type> = PublishSubject.create()
    private val removeSubject: PublishSubject<SavedPlaceItem> = PublishSubject.create()

    val addClicks: Observable<Place.Type> = addSubject
    val removeClicks: Observable<SavedPlaceItem> = removeSubject
    val clicks: Observable<SavedPlaceItem> = clicks()
    //endregion

    override fun createHolder(itemView: View) = SavedPlaceViewHolder(itemView, addSubject, removeSubject, editable)

    class SavedPlaceViewHolder(itemView: View,
                               private val addClicks: PublishSubject<Place.Type>,
                               private val removeClicks: PublishSubject<SavedPlaceItem>,
                               private val editable: Boolean) : CommonItemViewHolder<SavedPlaceItem>(itemView) {

        private val context = itemView.context
        // Keeps the single active button subscription so that the next bind can release it.
        private var clickSubscription: Subscription? = null

        @BindView(R.id.place_icon)
        lateinit var icon: ImageView
        @BindView(R.id.place_name)
        lateinit var name: TextView
        @BindView(R.id.place_address)
        lateinit var address: TextView
        @BindView(R.id.place_add_button)
        lateinit var addButton: Button
        @BindView(R.id.edit_menu)
        lateinit var editButton: View

        override fun bind(item: SavedPlaceItem) {
            val iconRes = PlaceDelegateHelper.getPlaceIconRes(item.type)
            val nameRes = PlaceDelegateHelper.getSavedPlaceNameRes(item.type)

            icon.setImageDrawable(context.drawable(iconRes))
            name.text = context.getString(nameRes)

            with(item.place) {
                address.setOptionalText(this?.shortAddressLine)
                // A null place means the slot is not saved yet, so the row is disabled and only
                // the add button shows. With editable false, a saved place shows neither button.
                val isPlaceAdded = this != null
                itemView.isEnabled = isPlaceAdded
                addButton.visibility = if (isPlaceAdded) View.GONE else View.VISIBLE
                editButton.visibility = if (isPlaceAdded && editable) View.VISIBLE else View.GONE

                // The previous bind's subscription is released before a new one is added.
                clickSubscription?.unsubscribe()
                // Without the release above, a recycled holder would keep emitting for the item it
                // showed earlier. Only the button that matches the slot state is observed.
                clickSubscription = if (isPlaceAdded) {
                    editButton.clicks().subscribe { showPopup(item) }
                } else {
                    addButton.clicks().subscribe { addClicks.onNext(item.type) }
                }
            }
        }

        private fun showPopup(item: SavedPlaceItem) {
            val popup = PopupMenu(context, editButton, Gravity.TOP or Gravity.RIGHT)
            // The menu has a single delete entry. The popup is dismissed before the item is
            // emitted, and returning true marks the click as handled.
            popup.menu.add(R.string.routes_saved_place_menu_delete).setOnMenuItemClickListener {
                popup.dismiss()
                removeClicks.onNext(item)
                true

            }
            popup.show()
        }
    }
}
