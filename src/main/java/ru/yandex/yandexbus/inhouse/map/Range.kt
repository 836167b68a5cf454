/*
 * Defines a half-open float interval [start, end) for enums to implement. find returns the first
 * enum constant in declaration order that contains a value, or null.
 */
package ru.yandex.yandexbus.inhouse.map

interface Range {
    val start: Float
    val end: Float

    fun contains(f: Float): Boolean = f >= start && f < end

    companion object {

        fun <E> find(f: Float, ranges: Class<E>): E? where E : Enum<E>, E : Range {
            for (r in ranges.enumConstants) {
                if (r.contains(f)) {
                    return r
                }
            }

            return null
        }
    }

}
