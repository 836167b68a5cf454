package ru.yandex.yandexbus.inhouse.route.routesetup

/**
 * Module that the route setup subcomponent installs next to its own (RouteSetupInjector); the
 * screen's classes take nothing from it.
 */
@dagger.Module
class SearchControllerModule
