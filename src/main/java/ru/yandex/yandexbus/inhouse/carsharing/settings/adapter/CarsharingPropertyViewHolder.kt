/*
 * Binds a switch row to an item's checked stream, keeping one live subscription at a time in a
 * SerialSubscription. bind stores the item, sets the fixed title and subscribes. Detaching
 * unsubscribes, and reattaching resubscribes to the stored item so the switch follows the state
 * again.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.subscriptions.SerialSubscription

class CarsharingPropertyViewHolder(parent: ViewGroup) : CommonItemViewHolder<CarsharingPropertySwitchItem>(parent, R.layout.single_list_item_switch) {

    @BindView(R.id.value)
    lateinit var switchView: SwitchCompat

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.icon)
    lateinit var icon: AppCompatImageView

    /**
     * Setting a new subscription unsubscribes the previous one, so rebinding never leaves two
     * streams driving the switch.
     */
    private val itemSubscription = SerialSubscription()

    private var item: CarsharingPropertySwitchItem? = null

    override fun onAttached() {
        item?.let { subscribeToChecked(it) }
    }

    public override fun bind(o: CarsharingPropertySwitchItem) {
        item = o
        title.setText(R.string.settings_carshare_show_on_map)
        subscribeToChecked(item!!)
    }

    private fun subscribeToChecked(item: CarsharingPropertySwitchItem) {
        itemSubscription.set(item.checked.subscribe { switchView.isChecked = it })
    }

    override fun onDetached() {
        itemSubscription.get()?.unsubscribe()
    }

    init {
        // The icon is hidden for every row this holder shows.
        icon.visibility = View.GONE
    }
}
