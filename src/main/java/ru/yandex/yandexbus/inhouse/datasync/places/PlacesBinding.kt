/*
 * Maps PlaceRecord models to and from DataSync records in a collection. writeModel stores
 * coordinates, title, address lines and timestamps. createModel reads them back lazily into a
 * Single. The place type is never written as a field and is derived from the record id when the
 * record is read.
 */
package ru.yandex.yandexbus.inhouse.datasync.places

import com.yandex.datasync.AbsoluteTimestamp
import com.yandex.datasync.Record
import com.yandex.mapkit.geometry.Point

import java.util.concurrent.TimeUnit

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords

import ru.yandex.yandexbus.inhouse.extensions.fieldAsStringOptional

import rx.Single

internal class PlacesBinding(
        source: DataSyncSource,
        collectionId: String
) : DataSyncBinding<PlaceRecord, PlaceQuery>(source, collectionId) {
    override fun writeModel(record: Record, model: PlaceRecord) {

        record.setField("latitude", model.position.latitude)
        record.setField("longitude", model.position.longitude)
        record.setField("title", model.title)
        DataSyncRecords.setString(record, "address_line", model.addressLine)
        DataSyncRecords.setString(record, "address_line_short", model.shortAddressLine)

        // Converts milliseconds to whole seconds by truncation, so 5_999 ms becomes 5 s.
        val now = AbsoluteTimestamp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))

        // created is set only on the first write. modified and last_used are overwritten on every
        // write with the same value.
        if (!record.hasField("created")) {
            record.setField("created", now)
        }
        record.setField("modified", now)
        record.setField("last_used", now)
    }

    override fun getQueryClass(): Class<PlaceQuery> = PlaceQuery::class.java

    override fun createModel(record: Record): Single<PlaceRecord> {
        // The record id is read right away, but the field reads below run only when the Single is
        // subscribed. Any exception they throw is delivered as the Single's error.
        val recordId = record.recordId()
        return Single.fromCallable {
            val position = Point(record.fieldAsDouble("latitude"), record.fieldAsDouble("longitude"))
            val type = recordId.parseType()
            val title = record.fieldAsString("title")
            val addressLine = record.fieldAsStringOptional("address_line")
            val shortAddressLine = record.fieldAsStringOptional("address_line_short")

            PlaceRecord(recordId, title, type, position, addressLine, shortAddressLine)
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive: "home" gives HOME, while "Home" or any other id
         * gives UNKNOWN.
         */
        private fun String.parseType(): Place.Type = when (this) {
            "home" -> Place.Type.HOME
            "work" -> Place.Type.WORK
            else -> Place.Type.UNKNOWN
        }
    }
}
