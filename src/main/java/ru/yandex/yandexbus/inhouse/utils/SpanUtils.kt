/*
 * Rewrites Annotation spans in styled text: one path swaps the annotated text for a new sequence,
 * another adds extra spans over the annotated range, and a third spans a whole Spannable. Both
 * annotation walkers collect the spans from the receiver first, then read each span's position
 * from a mutable copy, so they see positions as the copy changes. The one-line functions at the
 * end only forward to these three.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Заменяет все спаны типа [Annotation] результатом выполнения [replaceFunc].
 */
fun Spanned.replaceAnnotationsSpans(replaceFunc: (Annotation) -> CharSequence?): Spanned {
    val spans = getSpans(0, length, Annotation::class.java)
    // The builder copy carries the spans over, so an earlier replacement of different length
    // shifts later positions, and getSpanStart on the copy already accounts for that shift.
    val spannableBuilder = SpannableStringBuilder(this)

    spans.forEach { span ->
        val text = replaceFunc(span)
        // A null result leaves that annotated range as it was; for example, replacing "bc" in
        // "abcd" with "XYZ" gives "aXYZd".
        if (text != null) {
            spannableBuilder.replace(
                spannableBuilder.getSpanStart(span),
                spannableBuilder.getSpanEnd(span),
                text
            )
        }
    }

    return spannableBuilder
}

/**
 * Добавляет на место каждого спана типа [Annotation] спаны, полученные из [replaceFunc].
 */
fun Spanned.updateAnnotationsSpans(replaceFunc: (Annotation) -> List<Any>): Spanned {
    val spans = getSpans(0, length, Annotation::class.java)
    // Text stays fixed here and only spans are added, each covering its annotation's range
    // exclusive at both ends, so text typed at either edge is not included; an empty list adds
    // nothing for that annotation.
    val spannable = SpannableString(this)

    spans.forEach { span ->
        replaceFunc(span).forEach { newSpan ->
            spannable.setSpan(
                newSpan,
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannable
}

fun <T : Spannable> T.span(span: Any): T {
    // Inclusive at both ends, so the span grows with text inserted at either edge; the receiver is
    // returned for chaining.
    setSpan(span, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return this
}

/**
 * Сравнивает аннотации по ключу и значению.
 */
fun Annotation.matches(other: Annotation) = key == other.key && value == other.value

fun Spanned.transformSpanned(replaceFunc: (Annotation) -> CharSequence?): Spanned = replaceAnnotationsSpans(replaceFunc)

fun Spanned.replaceAnnotations(replaceFunc: (Annotation) -> List<Any>): Spanned = updateAnnotationsSpans(replaceFunc)

fun <T : Spannable> T.applySpan(span: Any): T = span(span)

fun Annotation.matchesAnnotation(other: Annotation) = matches(other)
