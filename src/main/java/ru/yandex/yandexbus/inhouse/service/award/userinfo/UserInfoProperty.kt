/*
 * Base for synced user properties: each carries the record id it is stored under and writes its
 * own fields into a record.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

import com.yandex.datasync.Record

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel

abstract class UserInfoProperty(private val recordId: String) : RecordedModel() {

    override fun getRecordId(): String {
        return recordId
    }

    abstract fun writeToRecord(record: Record)
}
