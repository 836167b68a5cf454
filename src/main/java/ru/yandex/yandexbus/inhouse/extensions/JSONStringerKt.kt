/*
 * Shorthand for JSONStringer: s[key] = value writes one pair, and buildArray wraps a block in
 * array() and endArray().
 */
package ru.yandex.yandexbus.inhouse.extensions

import org.json.JSONStringer

operator inline fun JSONStringer.set(key: String, value: Any): JSONStringer  = key(key).value(value)

inline fun buildArray(block: JSONStringer.() -> Unit): JSONStringer {
    return JSONStringer().apply {
        array()
        block()
        endArray()
    }
}
