/*
 * Shows one carsharing operator as a row with an icon, a name, a switch and a subtitle warning
 * that holds a tappable link. bind stores the item, loads the icon and subscribes to the combined
 * property-enabled and enabled streams. Those streams drive the switch, the disabled overlay and
 * whether the warning shows. Row clicks toggle the switch and write the new state back to the
 * item's stateProperty.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import com.annimon.stream.function.Function
import com.bumptech.glide.Glide
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.isDrive
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.applySpans
import ru.yandex.yandexbus.inhouse.extensions.combineToPair
import ru.yandex.yandexbus.inhouse.extensions.view.getColorRes
import ru.yandex.yandexbus.inhouse.utils.URLSpanNoUnderline
import ru.yandex.yandexbus.inhouse.utils.ui.LinkClickHandler
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import rx.functions.Action1
import rx.subjects.Subject
import rx.subscriptions.CompositeSubscription

class CarshareItemViewHolder(
        itemView: View,
        private val linkClicks: Subject<String, String>
) : CommonItemViewHolder<CarshareOperatorItem>(itemView) {

    @BindView(R.id.disabled)
    lateinit var disabled: View

    @BindView(R.id.icon)
    lateinit var icon: ImageView

    @BindView(R.id.subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.switcher)
    lateinit var switchView: SwitchCompat

    @BindView(R.id.title)
    lateinit var title: TextView

    private val context = itemView.context
    /**
     * Holds the current item's subscription; clear() unsubscribes it but leaves the container
     * reusable, unlike unsubscribe().
     */
    private val subscriptions = CompositeSubscription()

    init {
        // Stays hidden until the subscription finds a Drive operator with both flags true.
        subtitle.setVisible(false)
        val text = context.getText(R.string.drive_availability_warning)
        val linkText = context.getString(R.string.drive_availability_warning_highlighted_text)
        val color = context.getColorRes(R.color.ui_blue)
        val blueText = ForegroundColorSpan(color)
        val url = context.getString(R.string.drive_availability_warning_url)
        val urlSpan = URLSpanNoUnderline(url)
        val spannedFormattedText = SpannableString(text)
        val customSpan = CustomTypefaceSpan.createMedium(context)
        // Built once per holder in init, so the warning text is the same for every bound item.
        spannedFormattedText.applySpans(linkText, customSpan, blueText, urlSpan)
        // Each link tap pushes its string into linkClicks, the subject passed in by the holder's
        // creator.
        subtitle.movementMethod = LinkClickHandler(Function<String, Boolean> {
            linkClicks.onNext(it)
            true
        })

        subtitle.text = spannedFormattedText
    }

    private var operatorItem: CarshareOperatorItem? = null

    fun getSwitch(): SwitchCompat = switchView

    fun getDisabledView(): View = disabled

    /**
     * Resubscribes to the last bound item after a detach cleared the subscriptions; nothing
     * happens before the first bind.
     */
    override fun onAttached() {
        operatorItem?.let {
            subscribe(it)
        }
    }


    override fun bind(item: CarshareOperatorItem) {
        operatorItem = item

        // Without an icon the view is INVISIBLE rather than GONE, so the row keeps its layout, and
        // clear drops any image left from a previously bound item.
        if (operatorItem!!.operator.normalIcon != null) {
            icon.visibility = View.VISIBLE
            Glide.with(icon).load(operatorItem!!.operator.normalIcon).into(icon)
        } else {
            icon.visibility = View.INVISIBLE
            Glide.with(icon).clear(icon)
        }


        title.text = operatorItem!!.operator.name

        subscribe(operatorItem!!)
    }

    private fun updateSubtitleVisibility(holder: CarshareItemViewHolder, isPropertyEnabled: Boolean, isEnabled: Boolean, operatorItem: CarshareOperatorItem) {
        // The warning shows only for a Drive operator when both flags are true; for example,
        // property on but operator disabled hides it.
        val isOperatorEnabledIncludingAppName = operatorItem.operator.isDrive() &&
                isPropertyEnabled && isEnabled
        holder.subtitle.setVisible(isOperatorEnabledIncludingAppName)
    }

    override fun onDetached() {
        subscriptions.clear()
    }

    override fun setClickListener(clickListener: Action1<CommonItemViewHolder<CarshareOperatorItem>>) {
        super.setClickListener(Action1 {
            // A click anywhere on the item toggles the switch and stores the new state
            getSwitch().toggle()
            operatorItem?.let {
                val isSwitched = getSwitch().isChecked
                // Reads the switch after toggle(): a switch that was checked is now unchecked and
                // writes State.OFF.
                it.stateProperty.setValue(if (isSwitched) State.ON else State.OFF)
            }
            clickListener.call(this)
        })
    }

    private fun subscribe(carshareOperatorItem: CarshareOperatorItem) {
        // Drops the previous item's subscription first, so a recycled holder is never driven by
        // two items.
        subscriptions.clear()

        val observePropertyEnabled = carshareOperatorItem.observePropertyEnabled()
        val observeEnabled = carshareOperatorItem.observeEnabled()
        // Runs on each combined pair; for example, (true, false) gives a checked switch, a
        // disabled but clickable overlay and no warning.
        subscriptions.addAll(combineToPair(observePropertyEnabled, observeEnabled)
                .subscribe { pair ->
                    val isPropertyEnabled = pair.first
                    val isEnabled = pair.second
                    updateSubtitleVisibility(this, isPropertyEnabled, isEnabled, carshareOperatorItem)
                    getSwitch().isChecked = isPropertyEnabled
                    getDisabledView().isEnabled = isEnabled
                    getDisabledView().isClickable = !isEnabled
                })
    }
}
