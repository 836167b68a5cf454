/*
 * Collects CPU tick, thread count and private memory samples for the configured processes into
 * histograms. The scheduler calls onMeasurementDue, which starts a MeasurementTask on the
 * executor. onMeasurementFinished receives the new stats and keeps the process names and pids for
 * the next task. It records CPU use as the tick delta between two consecutive measurements, scaled
 * to the current mode's quantum. Power state reports arrive through sendStateMessage and are
 * applied 60 s later. When the charging flag flips, the baseline is reset and scheduling restarts.
 */
package com.yandex.pulse.processcpu;

import android.content.Context;
import android.os.Message;

import androidx.collection.ArraySet;

import com.yandex.pulse.ProcessCpuMonitoringParams;
import com.yandex.pulse.metrics.WeakHandler;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * This class implements a process resource consumption monitor that collects and reports metrics
 * related to CPU/memory usage of the main and the related processes.
 */
public class ProcessCpuMonitor implements MeasurementScheduler.Callback, MeasurementTask.Callback {
    private final Context context;

    private final MeasurementScheduler scheduler;

    private final TicksHistogramRecorder ticksRecorder;

    private final ThreadCountHistogramRecorder threadCountRecorder;

    private final ProcessMemoryHistogramRecorder memoryRecorder;

    private final Executor executor;

    private final ProcessCpuMonitoringParams params;

    public PowerStateChangeDetector powerDetector;

    public boolean charging;

    /**
     * Starts true, and start() flips it to false only once. It selects the scheduling interval,
     * the histogram Foreground or Background suffix, and the quantum used to normalize ticks.
     */
    public boolean foreground = true;

    private final WeakHandler.Callback handlerCallback = msg -> {
        handleMessage(msg);
    };
    private final WeakHandler handler = new WeakHandler(handlerCallback);

    /**
     * The current measurement task. May be null if no measurement
     * is running or if monitoring was stopped.
     */
    private MeasurementTask measurementTask;

    /**
     * Seeded from the keys of params.processToHistogramBaseName in the constructor, then replaced
     * by the set each finished measurement hands back.
     */
    private Set<String> processNames = new ArraySet<>();

    private Map<String, Integer> pidByProcess = Collections.emptyMap();

    /**
     * The per-process stats we measured the last time. Kept to compute the elapsed
     * ticks when the next measurement is finished. Initially empty.
     */
    private Map<String, ProcessStats> lastStats = Collections.emptyMap();

    /** Timestamp of the last measurement. Initially -1. */
    private long lastTimestamp = -1;

    public ProcessCpuMonitor(final Context context,
                             final Executor executor,
                             final ProcessCpuMonitoringParams params) {
        this.context = context;
        this.scheduler = new MeasurementScheduler(this);
        this.ticksRecorder = new TicksHistogramRecorder();
        this.threadCountRecorder = new ThreadCountHistogramRecorder();
        this.memoryRecorder = new ProcessMemoryHistogramRecorder();
        this.executor = executor;
        this.params = params;
        this.powerDetector = new PowerStateChangeDetector(this.context, this::sendStateMessage);
        populateProcessNames();
    }

    /**
     * Only the first call has any effect. It clears the baseline and restarts the scheduler with
     * the background interval.
     */
    public final void start() {
        if (!foreground) {
            return;
        }
        foreground = false;
        resetMeasurement();
        scheduleNextMeasurement();
    }

    private void handleMessage(Message message) {
        if (message.what == 0) {
            // Only arg1 equal to 2 counts as charging. A change resets the baseline, so a single
            // tick delta never spans two power states, and the next samples go to histograms with
            // or without the Charging suffix.
            boolean charging = message.arg1 == 2;
            if (this.charging != charging) {
                this.charging = charging;
                resetMeasurement();
                scheduleNextMeasurement();
            }
        }
    }

    void sendStateMessage(int arg1, int arg2) {
        // Removing the pending message 0 first means only the last state reported within a 60 s
        // window is applied.
        handler.removeMessages(0);
        Message message = handler.obtainMessage(0, arg1, arg2);
        handler.sendMessageDelayed(message, 60_000);
    }

    @Override
    public final void onMeasurementFinished(Set<String> processNames,
                                            Map<String, Integer> pidByProcess,
                                            Map<String, ProcessStats> newStats,
                                            long timestamp) {
        measurementTask = null;

        this.processNames = processNames;
        this.pidByProcess = pidByProcess;

        // A value of -1 means there is no baseline yet (first run or after a reset), so no CPU
        // sample is recorded; thread and memory samples below are still recorded.
        if (lastTimestamp != -1) {
            for (Map.Entry<String, ProcessStats> entry : newStats.entrySet()) {
                String process = entry.getKey();
                ProcessStats oldStats = lastStats.get(process);
                // A cpuTicks value of -1 marks a failed stat read on either side, and such a
                // process is skipped for this interval.
                if (oldStats != null && oldStats.cpuTicks != -1 && entry.getValue().cpuTicks != -1) {
                    long ticksDelta = entry.getValue().cpuTicks - oldStats.cpuTicks;
                    long elapsedMillis = timestamp - lastTimestamp;
                    long quantum = foreground ? 60_000 : 3600_000;

                    String mode = foreground ? "Foreground" : "Background";
                    String histogram = String.format(
                            "%s.%s", params.processToHistogramBaseName.get(process), mode);
                    if (charging) {
                        histogram = String.format("%s.%s", histogram, "Charging");
                    }

                    // ticksDelta*1000/clockTicks gives CPU milliseconds, and
                    // *quantum/elapsedMillis rescales that to one quantum. Example: 50 ticks at
                    // 100 ticks/s over 30000 ms in the foreground gives 50*1000*60000/100/30000 =
                    // 1000 ms of CPU per minute.
                    ticksRecorder.record(
                            histogram, ticksDelta * 1000 * quantum / ticksRecorder.clockTicks / elapsedMillis);
                }
            }
        }

        // Here -1 threads and Long.MIN_VALUE memory mark missing readings. Valid values are
        // recorded on every measurement, not only once a baseline exists.
        for (Map.Entry<String, ProcessStats> entry : newStats.entrySet()) {
            if (entry.getValue().threadCount != -1) {
                String baseName = params.processToHistogramBaseName.get(entry.getKey());
                threadCountRecorder.record(baseName, entry.getValue().threadCount);
            }
            if (entry.getValue().privateMemoryBytes != Long.MIN_VALUE) {
                String baseName = params.processToHistogramBaseName.get(entry.getKey());
                memoryRecorder.record(baseName, entry.getValue().privateMemoryBytes);
            }
        }

        // The new stats become the baseline for the next delta, even for processes that produced
        // no CPU sample this time.
        lastStats = newStats;
        lastTimestamp = timestamp;
    }

    @Override
    public final void onMeasurementDue() {
        // Any unfinished task is cancelled before the new one starts, so at most one task is
        // tracked at a time.
        cancelMeasurementTask();
        measurementTask = new MeasurementTask(context, this, processNames, pidByProcess);
        measurementTask.start(executor);
    }

    private void populateProcessNames() {
        for (String processName : params.processToHistogramBaseName.keySet()) {
            processNames.add(processName);
        }
    }

    /**
     * Resets monitoring. The next measurement will be treated as the first one.
     */
    public final void resetMeasurement() {
        // Clearing the timestamp and stats means the next finished measurement only sets a
        // baseline.
        cancelMeasurementTask();

        lastTimestamp = -1;
        lastStats = Collections.emptyMap();
    }

    /**
     * Starts measuring either in background or foreground mode according to
     * {@link #foreground} flag.
     */
    public final void scheduleNextMeasurement() {
        scheduler.restart(foreground
                ? params.foregroundIntervalMilliseconds
                : params.backgroundIntervalMilliseconds);
    }

    private void cancelMeasurementTask() {
        if (measurementTask != null) {
            measurementTask.cancel();
            measurementTask = null;
        }
    }
}
