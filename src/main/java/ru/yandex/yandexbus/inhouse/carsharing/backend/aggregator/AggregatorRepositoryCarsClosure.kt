/*
 * Adapts a pair of operator and car-type maps into a cars request for a fixed region and bounding
 * box. Each invoke delegates to requestCars, so empty maps yield an empty list without a network
 * call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.yandex.mapkit.geometry.BoundingBox
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single

class AggregatorRepositoryCarsClosure(private val repository: AggregatorRepository,
                                      private val user: User.Authorized,
                                      private val token: Token.Valid,
                                      private val region: CityLocationInfo,
                                      private val box: BoundingBox) : (Pair<Map<String, CarData.Operator>, Map<String, CarTypeJson>>) -> Single<List<CarData>> {

    /**
     * At most this many cars are requested per call.
     */
    private val limit: Int = 50

    override fun invoke(pair: Pair<Map<String, CarData.Operator>, Map<String, CarTypeJson>>): Single<List<CarData>> =
            repository.requestCars(user, token, region, box, pair.first, pair.second, limit)
}
