/*
 * Renders SectionHeaderItem rows through TextDelegate, inflating section_header_layout for each
 * one.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.header

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate

class SectionHeaderAdapterDelegate(context: Context) : TextDelegate(context, R.layout.section_header_layout, SectionHeaderItem::class.java)
