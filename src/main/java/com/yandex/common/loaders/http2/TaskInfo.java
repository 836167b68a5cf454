/*
 * One scheduled run of a LoadEntry, shared by the scheduler, the executor task and
 * removeAllRequests. cancel interrupts the Future when one was stored and always sets cancelled,
 * which processTask checks after loading to drop the result.
 */
package com.yandex.common.loaders.http2;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class TaskInfo {
    public final AtomicReference<Future<?>> future = new AtomicReference<Future<?>>();
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final String fileName;
    public final LoadEntry entry;
    public final boolean waitDeviceInfoSent;

    public TaskInfo(String fileName, LoadEntry entry, boolean waitDeviceInfoSent) {
        this.fileName = fileName;
        this.entry = entry;
        this.waitDeviceInfoSent = waitDeviceInfoSent;
    }

    void cancel() {
        final Future<?> f = future.get();
        if (f != null) {
            f.cancel(true);
        }
        cancelled.set(true);
    }

    boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public String toString() {
        return "TaskInfo{" +
                "fileName='" + fileName + '\'' +
                ", waitDeviceInfoSent=" + waitDeviceInfoSent +
                '}';
    }
}
