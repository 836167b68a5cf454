/*
 * Binds a PropertySwitchItem to a row with a title and a switch, and hides the row's icon. The
 * switch follows the item's observable through a subscription that is renewed on bind and on
 * attach and dropped on detach. A click toggles the switch, writes ON or OFF to the item's
 * property, then forwards to the caller's listener.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class PropertySwitchViewHolder(itemView: View) : CommonItemViewHolder<PropertySwitchItem>(itemView) {

    @BindView(R.id.title)
    internal lateinit var title: TextView

    @BindView(R.id.icon)
    internal lateinit var icon: AppCompatImageView

    @BindView(R.id.value)
    internal lateinit var switchView: SwitchCompat

    private var item: PropertySwitchItem? = null

    /**
     * It is cleared before each new subscription, so only the currently bound item's stream drives
     * the switch once the holder is recycled.
     */
    private val subscriptions = CompositeSubscription()

    val switch: SwitchCompat
        get() = switchView

    init {
        icon.visibility = View.GONE
    }

    override fun bind(item: PropertySwitchItem) {
        this.item = item
        // The title is always the same string resource, whatever the item holds.
        title.setText(R.string.road_events_show_on_map)
        subscribeToItem(item)
    }

    private fun subscribeToItem(item: PropertySwitchItem) {
        subscriptions.clear()
        subscriptions.add(item.observeOn().subscribe { this.`switch`.isChecked = it })
    }

    override fun onAttached() {
        // This restores the stream that onDetached cleared. Before the first bind, item is null
        // and nothing is subscribed.
        item?.let { subscribeToItem(it) }
    }

    override fun onDetached() {
        subscriptions.clear()
    }

    override fun setClickListener(clickListener: Action1<CommonItemViewHolder<PropertySwitchItem>>) {
        super.setClickListener(Action1 {
            // The switch is toggled first so that isChecked already holds the new state when it is
            // written to the property.
            `switch`.toggle()
            item?.property?.setValue(if (`switch`.isChecked) State.ON else State.OFF)
            clickListener.call(this@PropertySwitchViewHolder)
        })
    }
}
