/*
 * Binds a NewDesignTaxiItem to the row's logo, operator name, price and arrival views. The item's
 * style selects a round or square operator icon. Price and arrival texts are each hidden when
 * their estimate is null; otherwise only their value part is styled with spans.
 */
package ru.yandex.yandexbus.inhouse.taxi.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.taxi.CostFormat
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ViewHolder(viewGroup: ViewGroup, @LayoutRes layoutRes: Int) : CommonItemViewHolder<NewDesignTaxiItem>(viewGroup, layoutRes) {
    private val context = viewGroup.context
    private val res = context.resources

    @BindView(R.id.taxi_logo) lateinit var taxiLogo: ImageView
    @BindView(R.id.operator_name) lateinit var operatorName: TextView
    @BindView(R.id.price_estimation) lateinit var priceEstimation: TextView
    @BindView(R.id.arrival_estimation) lateinit var arrivalEstimation: TextView

    /**
     * Both spans are created once per holder and reused on every bind; the typeface span goes on
     * both the price and the time text.
     */
    private val typefaceSpan: CustomTypefaceSpan = CustomTypefaceSpan.createMedium(context)
    private val timeColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey40))

    override fun bind(item: NewDesignTaxiItem) {
        val ride = item.ride
        val logoRes = when (item.style) {
            NewDesignTaxiItem.Style.ROUND -> TaxiDelegateHelper.getTaxiRoundIconRes(ride.taxiOperator)
            NewDesignTaxiItem.Style.SQUARE -> TaxiDelegateHelper.getTaxiIconRes(ride.taxiOperator)
        }

        taxiLogo.setImageResource(logoRes)
        operatorName.setText(TaxiDelegateHelper.getTaxiNameRes(ride.taxiOperator))

        val cost = ride.costEstimate
        // A ride with no cost estimate hides the price view entirely.
        if (cost == null) {
            priceEstimation.setVisible(false)
        } else {
            priceEstimation.setVisible(true)
            val currency = cost.currencyCode
            // With no currency code, the localized text is shown plain, without spans.
            if (currency == null) {
                priceEstimation.text = cost.localizedText
            } else {
                val price = CostFormat.formatCurrency(res, cost.value, currency)
                val priceText = SpannableString(res.getString(R.string.taxi_estimated_price, price))
                // Only the formatted price inside the full sentence is given the medium typeface.
                setSpansForPart(priceText, price, typefaceSpan)
                priceEstimation.text = priceText
            }
        }

        val waitMin = ride.waitingTimeEstimate
        // With no waiting time the arrival view is hidden; otherwise the minutes text is built
        // first so the same substring can be located and styled inside the full sentence.
        if (waitMin == null) {
            arrivalEstimation.setVisible(false)
        } else {
            val timeMin = res.getString(R.string.estimated_text_one_line, waitMin)
            val arrivalText = res.getString(R.string.taxi_will_arrive_in, timeMin)
            val spannable = SpannableString(arrivalText)
            // The minutes part gets both the medium typeface and the grey color; the rest of the
            // sentence keeps the view's default style.
            setSpansForPart(spannable, timeMin, typefaceSpan, timeColorSpan)
            arrivalEstimation.text = spannable
            // The view is shown only after its text is set, mirroring the hide in the null branch.
            arrivalEstimation.setVisible(true)
        }
    }
}
