/*
 * The class has no members of its own; callers reach the inherited static events through it.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

/**
 * The name that the transport view's ads report their events by: GenaAppAnalytics' events, which
 * this class extends.
 */
public class Metrics extends GenaAppAnalytics {

    protected Metrics() {
    }
}
