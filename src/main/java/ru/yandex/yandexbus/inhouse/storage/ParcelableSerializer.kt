/*
 * Turns whatever a caller writes into a Parcel into bytes and back again, using a pooled Parcel.
 * The finally blocks recycle it even when the callback throws.
 */
package ru.yandex.yandexbus.inhouse.storage

import android.os.Parcel

object ParcelableSerializer {

    fun serialize(putFunction: (Parcel) -> Unit): ByteArray {
        val parcel = Parcel.obtain()
        try {
            putFunction(parcel)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    fun <T> deserialize(bytes: ByteArray, readFunction: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // reading.
            parcel.setDataPosition(0)
            return readFunction(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
