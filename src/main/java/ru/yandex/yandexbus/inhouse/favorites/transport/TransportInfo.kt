/*
 * Pairs a saved Transport with a Single emitting its LineInfo, read for stop names.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import com.yandex.mapkit.transport.masstransit.LineInfo
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import rx.Single

class TransportInfo(val transport: Transport, val lineInfo: Single<LineInfo>)
