/*
 * Private function object that reads a route model's routeType, usable wherever a (RouteModel) ->
 * RouteType function is expected.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType

private object AbsentTypeSelector : (RouteModel) -> RouteType {
    override fun invoke(routeModel: RouteModel) = routeModel.routeType
}
