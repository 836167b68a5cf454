/*
 * An immutable value of primitive fields. MeasurementTask.readStats fills it from one read of a
 * process's stat, statm and swap figures and hands it to its callback.
 */
package com.yandex.pulse.processcpu;

/**
 * One measurement of a process; -1 (Long.MIN_VALUE for the memory) marks a value that couldn't be
 * read.
 */
class ProcessStats {
    /** CPU ticks of the process and its waited-for children. */
    final long cpuTicks;
    final int threadCount;
    /** Resident memory not shared with other processes, plus swap. */
    final long privateMemoryBytes;

    ProcessStats(long cpuTicks, int threadCount, long privateMemoryBytes) {
        this.cpuTicks = cpuTicks;
        this.threadCount = threadCount;
        this.privateMemoryBytes = privateMemoryBytes;
    }
}
