package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import rx.functions.Func1

/**
 * Finishes a successful load by copying the pending RouteData with results attached.
 */
internal class RouteVariantsDataMapper(
        private val data: RouteData,
        private val variants: RouteVariants)
    : Func1<MutableList<RouteViewModel>, RouteData?> {

    /**
     * The parameter holds the converted view models, while this.variants keeps the raw variants.
     */
    override fun call(variants: MutableList<RouteViewModel>): RouteData {
        return data.copyWith(loading = false, routeVariants = this.variants, routeList = variants)
    }
}
