/*
 * Holds a GlideTargetsHolder for each placemark. The public constructor builds it from a Context.
 */
package ru.yandex.yandexbus.inhouse.map

import android.content.Context
import ru.yandex.yandexbus.inhouse.view.glide.GlideTargetsHolder

class PlacemarkExtras private constructor(val glideTargets: GlideTargetsHolder) {

    constructor(context: Context) : this(GlideTargetsHolder(context))
}
