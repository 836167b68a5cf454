/*
 * Writes a byte array to one file, replacing its earlier contents.
 */
package ru.yandex.yandexbus.inhouse.storage

import java.io.File

class FileStorage(val file: File) {
    fun write(data: ByteArray) {
        file.writeBytes(data)
    }
}
