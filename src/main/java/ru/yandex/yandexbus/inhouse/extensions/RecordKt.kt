/*
 * Gives null instead of reading a field the record lacks.
 */
package ru.yandex.yandexbus.inhouse.extensions

import com.yandex.datasync.Record

fun Record.fieldAsStringOptional(fieldName: String): String? {
    return if (hasField(fieldName)) fieldAsString(fieldName) else null
}
