/*
 * Supplies the route tab's dependency component, which declares no members.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

public interface RouteRootInjector {

    Component getComponent();

    interface Component {

    }
}
