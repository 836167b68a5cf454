/*
 * Renders one region row: the city name, with the part matched by the filter highlighted over grey
 * text; a marker for the current region; and a strip of circular icons for the city's transport
 * types, or a no-data label when the city lists none. Colours and spans are resolved once per
 * holder and reused on every bind, and the inflater kept from construction also inflates the icon
 * views.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansUpTo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

/**
 * The private constructor keeps the inflater so that bind can reuse it for icons; the public
 * constructor at the end derives it from the parent's context.
 */
class RegionViewHolder private constructor(parent: ViewGroup, private val layoutInflater: LayoutInflater) :
    CommonItemViewHolder<RegionAdapterItem>(layoutInflater.inflate(R.layout.region_list_item, parent, false)) {
    @BindView(R.id.region_name)
    lateinit var regionName: TextView
    @BindView(R.id.current_region_flag)
    lateinit var currentRegionFlag: View
    @BindView(R.id.transport_types_layout)
    lateinit var transportTypesLayout: LinearLayout
    @BindView(R.id.text_no_data)
    lateinit var textNoData: TextView

    private val context: Context = itemView.context
    private val primaryColor = ContextCompat.getColor(context, R.color.black100)
    private val secondaryColor = ContextCompat.getColor(context, R.color.text_light_gray)

    /**
     * One span instance of each kind is shared by every SpannableString this holder builds.
     */
    private val typefaceSpan = CustomTypefaceSpan.createMedium(context)
    private val colorSpan = ForegroundColorSpan(primaryColor)

    init {
        ButterKnife.bind(this, itemView)
    }

    constructor(parent: ViewGroup) : this(parent, LayoutInflater.from(parent.context))

    override fun bind(item: RegionAdapterItem) {
        val cityName = item.city.name
        // With no filter the name is plain primary-colour text. Otherwise the base text is grey,
        // and the spans are applied with the filter's length, for example 3 for a three-letter
        // filter.
        if (item.appliedFilter.isEmpty()) {
            regionName.setTextColor(primaryColor)
            regionName.text = cityName
        } else {
            val spannableName = SpannableString(cityName)
            spannableName.setSpansUpTo(item.appliedFilter.length, typefaceSpan, colorSpan)
            regionName.setTextColor(secondaryColor)
            regionName.text = spannableName
        }

        currentRegionFlag.visibility = if (item.isCurrent) View.VISIBLE else View.GONE

        // Holders are recycled, so icons from the previously bound city must be cleared first or
        // they would pile up.
        transportTypesLayout.removeAllViews()

        val vehicleTypes = item.city.transportTypes

        // The no-data check looks at the unfiltered list. If every type fails
        // isSupportedOrUnknown, the strip stays empty while the label stays hidden.
        if (vehicleTypes.isNotEmpty()) {
            vehicleTypes.filter { VehicleType.isSupportedOrUnknown(it) }
                .forEach {
                    val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(it)
                    // The icon is inflated without attaching it and then added explicitly. The
                    // cast requires the layout's root to be an ImageView, or it throws
                    // ClassCastException.
                    val imageType = layoutInflater.inflate(R.layout.region_vehicle_layout, transportTypesLayout, false)
                            as ImageView
                    // The background is a circle sized by region_image_type_size and tinted with
                    // the colour for that vehicle type.
                    imageType.background = DrawableUtil.createCircleIcon(context, R.dimen.region_image_type_size, vehicleTypeRes.color)
                    imageType.setImageResource(vehicleTypeRes.iconMedium)
                    transportTypesLayout.addView(imageType)
                }
            textNoData.visibility = View.GONE
        } else {
            textNoData.visibility = View.VISIBLE
        }
    }
}
