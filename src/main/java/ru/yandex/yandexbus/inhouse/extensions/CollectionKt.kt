/*
 * A null-tolerant emptiness check whose contract lets the compiler treat the receiver as non-null
 * after a false result.
 */
package ru.yandex.yandexbus.inhouse.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True for null and for an empty collection.
 */
@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || isEmpty()
}
