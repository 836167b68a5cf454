/*
 * Single consumer of MapModel's event queue. It holds synObjectAction to wait for and take events.
 * It then copies the listener list under that list's own lock and calls each listener with no lock
 * held.
 */
package ru.yandex.yandexmapkit;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;

/**
 * The map model's event thread: takes the queued events in order and hands each to every map
 * listener, waiting on the model's lock while the queue is empty. It ends once the model is
 * destroyed and the queue is drained; the model starts a new one with the next event.
 */
class MapEventDispatcher implements Runnable {
    private final MapModel model;

    MapEventDispatcher(MapModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        while (true) {
            MapEvent event;
            synchronized (model.synObjectAction) {
                // The loop rechecks after every wake-up, so an early or spurious notify is
                // harmless. destroyed is checked only while the queue is empty, so events already
                // queued are delivered first.
                while (model.mListYMapEvent.isEmpty()) {
                    if (model.destroyed) {
                        return;
                    }
                    try {
                        model.synObjectAction.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = (MapEvent) model.mListYMapEvent.removeFirst();
            }
            List listeners;
            synchronized (model.mYMapListeners) {
                // Listeners get a snapshot, so they may add or remove listeners during a callback,
                // and the list's lock isn't held while they run.
                listeners = new ArrayList(model.mYMapListeners);
            }
            for (Object listener : listeners) {
                try {
                    ((OnMapListener) listener).onMapActionEvent(event);
                } catch (Exception e) {
                    // one failing listener doesn't keep the event from the others
                }
            }
        }
    }
}
