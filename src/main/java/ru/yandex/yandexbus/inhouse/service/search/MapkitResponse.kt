package ru.yandex.yandexbus.inhouse.service.search

import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session

/**
 * Wrapper for mapkit's [Response] that also keeps a reference to the [Session] which produced it.
 */
class MapkitResponse(private val session: Session, internal val firstPage: Response)
