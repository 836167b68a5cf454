/*
 * Maps an Annotation found in a title string to replacement text. The days-remaining annotation
 * becomes a plural days string tinted with the layout's color; any other annotation yields null.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget

import android.text.Annotation
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.applySpan
import ru.yandex.yandexbus.inhouse.utils.matchesAnnotation

class Transport2MapsTimerLayoutGetTitleTextClosure(private val layout: Transport2MapsTimerLayout, private val days: Int) : (Annotation) -> CharSequence? {

    override fun invoke(annotation: Annotation): CharSequence? {
        if (annotation.matchesAnnotation(Transport2MapsTimerLayout.daysRemainingAnnotation)) {
            // days is passed twice: once to pick the plural form and once as the format argument,
            // so 3 picks the form for 3 and shows 3.
            return SpannableString(layout.resources.getQuantityString(R.plurals.transport2maps_timer_days,
                    days, days)).applySpan(ForegroundColorSpan(layout.color))
        } else {
            return null
        }
    }
}
