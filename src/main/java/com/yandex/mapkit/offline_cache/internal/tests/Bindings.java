/*
 * Drives a test of offline cache list updates: doTest registers a ManagerListenerImpl on the
 * manager, and a test thread then blocks in waitListUpdated until onListUpdated fires. The
 * callback logs the region count and up to three region names through the native boostMessage
 * hook. It then sets onListUpdatedDone and notifies under the monitor of listUpdatedLock, which is
 * the only state the callback and the waiter share. RegionListenerImpl only reports download
 * progress for each region.
 */
package com.yandex.mapkit.offline_cache.internal.tests;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.offline_cache.OfflineCacheManagerListener;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Bindings {
    private OfflineCacheManager manager;
    private ManagerListenerImpl listener;
    private final Lock listUpdatedLock = new ReentrantLock();
    private Boolean onListUpdatedDone;


    private static native  void boostMessage(String message);
    class  ManagerListenerImpl implements OfflineCacheManagerListener
    {
        public void onListUpdated()
        {
            boostMessage(String.format("Binding::ManagerListenerImplregions::onListUpdated: count: %d", manager.regions().size() ));
            // Bounded by both 3 and the list size, so an empty list logs no names and a list of 2
            // logs two.
            for (int i = 0; i < 3 && i < manager.regions().size(); ++i) {
                    boostMessage("Binding::ManagerListenerImplregions::onListUpdated: Region name: " + manager.regions().get(i).getName() );
            }

            // Uses the intrinsic monitor of the lock object, not its Lock methods, to match the
            // wait in waitListUpdated.
            synchronized (listUpdatedLock) {
                onListUpdatedDone = true;
                listUpdatedLock.notify();
            }
        }

        public void onRegionStateUpdated(Region region) {}


    }

    static class RegionListenerImpl implements RegionListener
    {
        @Override
        public void onRegionStateChanged(Region region) {}

        @Override
        public void onRegionProgress(Region region)
        {
            boostMessage(region.getName() + ": " + region.getProgress());
        }

        @Override
        public void onRegionError(Region region, com.yandex.runtime.Error error) {}
    }

    public Bindings(OfflineCacheManager m)
    {
        manager = m;
        onListUpdatedDone = false;
    };



    public void doTest()
    {
        listener = new ManagerListenerImpl();
        onListUpdatedDone = false;
        manager.addListener(listener);
    }

    public void waitListUpdated() throws RuntimeException, InterruptedException
    {
        synchronized(listUpdatedLock)
        {
            // If the callback already ran, this returns at once and leaves the flag true.
            // Otherwise it waits once for up to 5000 ms, throws if the flag is still unset, and
            // clears it after a successful wakeup.
            if (!onListUpdatedDone)
            {
                listUpdatedLock.wait(5000);
                if (!onListUpdatedDone) {
                    throw(new RuntimeException("waiting for onListUpdated timeout"));
                }
                onListUpdatedDone = false;
            }
        }
    }
}
