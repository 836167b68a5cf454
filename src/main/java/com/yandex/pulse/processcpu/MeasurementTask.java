/*
 * Runs measure on the given executor. It reads each named process's stat, statm and swap figures
 * with the known pids, collects pids anew once if any process lacks stats, and posts the pids and
 * stats with a timestamp to its handler. handleMessage then calls the callback unless cancel was
 * called, and cancel may come from any thread.
 */
package com.yandex.pulse.processcpu;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.yandex.pulse.metrics.WeakHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Reads /proc for each monitored process on the executor and reports the stats back on the
 * thread that started it. The pids known from the last run are used; they are collected anew
 * when a process has none or can't be read (it may have restarted).
 */
class MeasurementTask {

    interface Callback {
        void onMeasurementFinished(Set<String> processNames,
                                   Map<String, Integer> pidByProcess,
                                   Map<String, ProcessStats> newStats,
                                   long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final Set<String> processNames;
    private final Map<String, Integer> pidByProcess;
    /**
     * Kept in a field, so the method reference stays reachable for as long as the task is.
     */
    private final WeakHandler.Callback handlerCallback = this::handleMessage;
    private final WeakHandler handler = new WeakHandler(handlerCallback);
    /**
     * Written by cancel and read on the executor thread and in handleMessage, hence volatile.
     */
    private volatile boolean cancelled;

    MeasurementTask(Context context, Callback callback,
                    Set<String> processNames, Map<String, Integer> pidByProcess) {
        this.context = context;
        this.callback = callback;
        this.processNames = processNames;
        this.pidByProcess = pidByProcess;
    }

    final void start(Executor executor) {
        executor.execute(this::measure);
    }

    final void cancel() {
        cancelled = true;
    }

    private void measure() {
        Map<String, Integer> pids = pidByProcess;
        Map<String, ProcessStats> stats = readStats(pids);
        // Fewer stats than names means a pid was missing or a stat was unreadable. Example: three
        // names and two stats trigger one fresh pid collection and a second full read.
        if (stats.size() < processNames.size()) {
            pids = RunningProcesses.collectPids(context);
            stats = readStats(pids);
        }
        // Checked here and again in handleMessage, since cancel can come after the message is
        // posted.
        if (!cancelled) {
            handler.obtainMessage(0, new Result(pids, stats, SystemClock.elapsedRealtime())).sendToTarget();
        }
    }

    private Map<String, ProcessStats> readStats(Map<String, Integer> pids) {
        Map<String, ProcessStats> stats = new HashMap<>();
        for (String processName : processNames) {
            Integer pid = pids.get(processName);
            if (pid == null) {
                continue;
            }
            ProcNode node = new ProcNode(pid);
            String stat = node.readFileLine("stat");
            if (stat == null) {
                continue;
            }
            StatParser.Result cpu = StatParser.parse(stat);
            String statm = node.readFileLine("statm");
            // Without statm the process is still reported, with its memory figures taken from
            // StatmParser.Result.INVALID.
            StatmParser.Result memory = statm == null ? StatmParser.Result.INVALID : StatmParser.parse(statm);
            long swapBytes = node.readSwapBytes();
            // Private memory is resident minus shared plus swap: 50 MB resident, 20 MB shared and
            // 5 MB swap give 35 MB. If resident or swap is -1, the result is Long.MIN_VALUE.
            long privateMemoryBytes = memory.residentBytes == -1 || swapBytes == -1
                    ? Long.MIN_VALUE
                    : memory.residentBytes - memory.sharedBytes + swapBytes;
            stats.put(processName, new ProcessStats(cpu.cpuTicks, cpu.threads, privateMemoryBytes));
        }
        return stats;
    }

    private void handleMessage(Message message) {
        if (!cancelled) {
            Result result = (Result) message.obj;
            // The pids passed on are the ones the final read used, which are the fresh ones when a
            // collection took place.
            callback.onMeasurementFinished(processNames, result.pids, result.stats, result.timestamp);
        }
    }

    private static final class Result {
        final Map<String, Integer> pids;
        final Map<String, ProcessStats> stats;
        final long timestamp;

        Result(Map<String, Integer> pids, Map<String, ProcessStats> stats, long timestamp) {
            this.pids = pids;
            this.stats = stats;
            this.timestamp = timestamp;
        }
    }
}
