/*
 * Recycler adapter for the region list that mixes region rows and section headers through
 * delegates, exposes the region delegate's item stream as regionClicks, and provides
 * collation-based comparators for ordering rows by city name and for ordering single characters.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import android.content.Context
import java.text.Collator
import java.util.Comparator
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

class RegionsAdapter(context: Context) : CommonItemDelegationAdapter() {

    private val regionDelegate = RegionAdapterDelegate()

    init {
        delegatesManager
            .addDelegate(regionDelegate)
            .addDelegate(SectionHeaderAdapterDelegate(context))
    }

    /**
     * This is declared after regionDelegate, so the delegate already exists when this property is
     * initialised.
     */
    val regionClicks = regionDelegate.items

    object RegionComparator : Comparator<RegionAdapterItem> {
        override fun compare(item1: RegionAdapterItem, item2: RegionAdapterItem): Int {
            // Collator.getInstance uses the default locale and is fetched on every comparison.
            return Collator.getInstance().compare(item1.city.name, item2.city.name)
        }
    }

    object CityNameComparator : Comparator<Char> {
        override fun compare(firstChar: Char, secondChar: Char): Int {
            return Collator.getInstance().compare(firstChar.toString(), secondChar.toString())
        }
    }

}
