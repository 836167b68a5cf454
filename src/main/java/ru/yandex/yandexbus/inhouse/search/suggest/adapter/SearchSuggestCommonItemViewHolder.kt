/*
 * Shows one text suggest as a row with a title, a subtitle, a distance and an optional category or
 * toponym icon. Each bind converts the map search rich strings into Android spannables.
 * Highlighted ranges are drawn in a medium typeface and black. The icon is picked from the
 * suggest's tags according to its type. Every field is reset on each bind because holders are
 * reused between rows.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.yandex.mapkit.SpannableString
import com.yandex.mapkit.search.SuggestItem
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.model.CategoryResource
import ru.yandex.yandexbus.inhouse.model.ToponymResource
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SearchSuggestCommonItemViewHolder(parent: ViewGroup) : CommonItemViewHolder<SearchSuggestCommonItem>(parent, R.layout.item_search_result_list) {
    /**
     * Kept so the typeface span can be built without reaching through itemView on every
     * conversion.
     */
    private val context = itemView.context

    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.subtitle)
    lateinit var subtitle: TextView
    @BindView(R.id.distance)
    lateinit var distance: TextView
    @BindView(R.id.category_image)
    lateinit var categoryImage: ImageView

    override fun bind(item: SearchSuggestCommonItem) {
        val s = item.suggest

        title.text = toSpannable(s.title)
        // A null subtitle is passed through as null instead of being converted.
        subtitle.setTextOrHide(s.subtitle?.let { toSpannable(it) })
        distance.text = s.distance?.text

        // Only toponym and business suggests can get an icon, and each lookup may still return
        // null when no tag is known.
        val res: Int? = when (s.type) {
            SuggestItem.Type.TOPONYM -> ToponymResource.getToponymImageForFirstKnownTag(s.tags)
            SuggestItem.Type.BUSINESS -> CategoryResource.getCategoryImageForFirstKnownTag(s.tags)
            else -> null
        }

        // Visibility is set in both branches so that a reused holder does not keep the icon state
        // of a previous row.
        if (res == null) {
            categoryImage.visibility = View.GONE
        } else {
            categoryImage.setImageResource(res)
            categoryImage.visibility = View.VISIBLE
        }
    }

    /**
     * Copies only the plain text and then re-applies each span range from the source string. For
     * example, a span from 0 to 3 over "Bus stop" marks "Bus" as medium and black.
     */
    private fun toSpannable(string: SpannableString): Spannable {
        val res = android.text.SpannableString(string.text)

        for (span in string.spans) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the span, and text
            // inserted at its end does not.
            res.setSpan(CustomTypefaceSpan.createMedium(context), span.begin, span.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            res.setSpan(ForegroundColorSpan(Color.BLACK), span.begin, span.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return res
    }
}
