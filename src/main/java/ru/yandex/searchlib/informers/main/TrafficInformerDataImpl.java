/*
 * Builds traffic informer data from a traffic response. Level, status, description and URL go to
 * the base class, while jam level, jam speed and TTL are kept here.
 */
package ru.yandex.searchlib.informers.main;

final class TrafficInformerDataImpl extends BaseTrafficInformerData {

    private final Double jamLevel;
    private final Double jamSpeed;

    private final long timestamp;

    TrafficInformerDataImpl(TrafficInformerResponse response) {
        super(response.level, response.status, response.description, response.url);
        jamLevel = response.jamLevel;
        jamSpeed = response.jamSpeed;
        timestamp = response.getTtl();
    }

    @Override
    public final long getTtl() {
        return timestamp;
    }
}
