/*
 * Holds no state; each run makes one CoreApplication.deliverEvents call on the thread it was
 * posted to.
 */
package ru.yandex.core;

/**
 * Posted to a thread with a native event loop: delivers the events queued for it.
 */
class EventDeliveryTask implements Runnable {
    @Override
    public void run() {
        CoreApplication.deliverEvents();
    }
}
