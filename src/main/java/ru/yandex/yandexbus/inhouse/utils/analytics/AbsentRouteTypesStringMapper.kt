/*
 * Private function object that maps a route type to its analytics name through
 * MetricsDelegateRoutes.routeTypeName.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics

import ru.yandex.yandexbus.inhouse.model.route.RouteType

private object AbsentRouteTypesStringMapper : (RouteType) -> String {
    override fun invoke(routeType: RouteType) = MetricsDelegateRoutes.routeTypeName(routeType)
}
