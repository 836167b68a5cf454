/*
 * Writes one JSON object per suggest into the stringer, holding its list index, button-type key
 * and title; a missing type falls back to TAXI and a missing title to an empty string.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.extensions.set
import org.json.JSONStringer

internal class RouteSuggestsAnalyticsSenderReportUniqueSuggestsButtonsClosure(val suggests: List<RouteSuggestItem>) : (JSONStringer) -> Unit {

    override fun invoke(stringer: JSONStringer) {
        suggests.forEachIndexed { index, suggest ->
            stringer.`object`()
            stringer["position"] = index
            stringer["button_type"] = (suggest.suggestType ?: RouteSuggestItem.SuggestType.TAXI).key
            stringer["text"] = suggest.title ?: ""
            stringer.endObject()
        }
    }
}
