/*
 * An immutable value that carries everything ArrivalTimeView needs to show one arrival: the text,
 * typeface, colour, and whether the estimation indicator animates. equals and hashCode both cover
 * all five values, so equal appearances give equal hashes.
 */
package ru.yandex.yandexbus.inhouse.ui.main.arrival

import android.graphics.Typeface

class ArrivalViewAppearance internal constructor(internal val formattedText: CharSequence,
                                                 internal val typeface: Typeface,
                                                 internal val textColor: Int,
                                                 internal val animateEstimation: Boolean) {

    /**
     * Always true, so ArrivalTimeView starts the drawable whenever animateEstimation is set.
     */
    internal val animationEnabled = true

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ArrivalViewAppearance) return false

        return formattedText == o.formattedText &&
                typeface == o.typeface &&
                textColor == o.textColor &&
                animateEstimation == o.animateEstimation &&
                animationEnabled == o.animationEnabled
    }

    /**
     * Combines the fields with the 31 multiplier, with each boolean adding 1 or 0.
     */
    override fun hashCode(): Int {
        var result = formattedText.hashCode()
        result = 31 * result + typeface.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + if (animateEstimation) 1 else 0
        result = 31 * result + if (animationEnabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ArrivalViewAppearance(" +
                "formattedText=$formattedText, " +
                "typeface=$typeface, " +
                "textColor=$textColor, " +
                "animateEstimation=$animateEstimation, " +
                "animationEnabled=$animationEnabled" +
                ")"
    }
}
