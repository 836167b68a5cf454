/*
 * Keeps a time-ordered queue of load entries, one per added Request, and runs each on the executor
 * once its start time arrives. A scheduler routine on schedulerHandler walks the queue, makes a
 * TaskInfo for each due idle entry, submits it, and re-arms itself for the earliest future start.
 * Each task calls TaskProcessor.load2, then completeTask records the result, requeues the entry at
 * its next update or failover time, and posts delivery to the request's notify handler. The maps,
 * the queue, nextScheduleRealtime and each entry's taskInfo are guarded by lock; cache deletion,
 * loading and callbacks run outside it.
 */
package com.yandex.common.loaders.http2;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.yandex.common.app.AppStateListener;
import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.ConnectivityReceiver;
import com.yandex.common.app.IConnectivityListener;
import com.yandex.common.app.deviceinfo.IDeviceInfoManager;
import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoadQueue implements AppStateListener, IConnectivityListener, IDeviceInfoManager.Listener {
    /**
     * Fallback delay: with nothing due sooner, or while paused, the scheduler still wakes once a
     * day.
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    public enum Flag {
        WAIT_DEVICE_INFO_SENT,
        ALLOW_WORK_IN_BACKGROUND
    }

    private final Logger logger;

    private final String queueName;

    /**
     * Entries grouped by sanitized file name; several requests may share a name, and
     * removeAllRequests drops the whole group at once.
     */
    private final HashMap<String, LinkedList<LoadEntry>> entriesByFileName = new HashMap<String, LinkedList<LoadEntry>>();
    /**
     * Keyed by request identity, since Request does not override equals or hashCode; completeTask
     * uses it to tell whether an entry is still registered.
     */
    private final HashMap<Request, LoadEntry> entriesByRequest = new HashMap<Request, LoadEntry>();
    /**
     * Sorted by entry.startTime ascending, kept so by insertEntry and requeueEntry; runScheduler
     * stops at the first entry not yet due.
     */
    private final LinkedList<LoadEntry> entryQueue = new LinkedList<LoadEntry>();
    /**
     * File names whose cache data runScheduler deletes on its next run; addRequest takes a name
     * out again if it is re-added first.
     */
    private final HashSet<String> redundantCacheNames = new HashSet<String>();
    private final Object lock = new Object();
    /**
     * When true and ALLOW_WORK_IN_BACKGROUND is absent, both runScheduler and processTask skip
     * their work.
     */
    private final AtomicBoolean paused = new AtomicBoolean();
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    private final Context context;
    private final Handler schedulerHandler;
    private final ExecutorService executor;
    private final TaskProcessor taskProcessor;
    private final FileCache fileCache;
    private final ConnectivityReceiver connectivityReceiver;

    /**
     * Set only when WAIT_DEVICE_INFO_SENT is given and read only behind a check of that flag, so
     * it stays null for other queues.
     */
    private IDeviceInfoManager deviceInfoManager;

    /**
     * Elapsed-realtime at which scheduleRoutine is due; postScheduler only ever moves it earlier.
     */
    private long nextScheduleRealtime;

    LoadQueue(
            Context context,
            String queueName,
            Handler schedulerHandler,
            ExecutorService executor,
            EnumSet<LoadQueue.Flag> flags,
            FileCache fileCache) {
        this.logger = Logger.create("LQ#" + queueName);
        this.queueName = queueName;
        this.context = context.getApplicationContext();
        this.fileCache = fileCache;
        this.schedulerHandler = schedulerHandler;
        this.executor = executor;
        if (flags != null) {
            this.flags.addAll(flags);
        }

        connectivityReceiver = CommonAppState.getInstance().getConnectivityReceiver();
        connectivityReceiver.addListener(this);

        if (this.flags.contains(Flag.WAIT_DEVICE_INFO_SENT)) {
            deviceInfoManager = CommonAppState.getInstance().getDeviceInfoManager();
            deviceInfoManager.addListener(this);
        }

        taskProcessor = new TaskProcessor(this.context, queueName, logger, fileCache);

        // by default schedule routine after one day
        synchronized (lock) {
            nextScheduleRealtime = SystemClock.elapsedRealtime() + ONE_DAY_MILLIS;
            // postSchedulerImpl reads nextScheduleRealtime, so the field must be set before the
            // call.
            postSchedulerImpl();
        }

        CommonAppState.getInstance().addListener(this);
    }

    /**
     * Callers treat a null result as an invalid name and return early without touching the queue.
     */
    private String normalizeFileName(String fileName) {
        return TextUtils.sanitizeFileName(fileName);
    }

    /**
     * Registers the request under its sanitized file name, queues it by start time and runs the
     * scheduler at once. The same Request instance added twice yields one entry, while a different
     * Request with the same file name gets its own entry.
     */
    public void addRequest(Request request) {
        logger.debug("addRequest " + request);
        final String fileName = normalizeFileName(request.getFileName());
        if (fileName == null) {
            logger.logError("addRequest filename '" + request.getFileName() + "'is not valid", new IllegalArgumentException());
            return;
        }
        synchronized (lock) {
            if (entriesByRequest.containsKey(request)) {
                logger.debug("addRequest request already exists");
                return;
            }

            LinkedList<LoadEntry> entryList = entriesByFileName.get(fileName);
            if (entryList == null) {
                entryList = new LinkedList<LoadEntry>();
                entriesByFileName.put(fileName, entryList);
            }

            final LoadEntry entry = new LoadEntry(fileName, request, request.getETag());
            entryList.add(entry);
            entriesByRequest.put(request, entry);

            // Re-adding a name cancels a cache deletion queued by removeAllRequests with
            // keepDataInCache false.
            redundantCacheNames.remove(fileName);
            insertEntry(entry);
        }

        // Runs the scheduler as soon as the handler gets to it, so a new entry that is already due
        // does not wait for the daily wakeup.
        postSchedulerNow("addRequest " + fileName);
    }

    /**
     * Cancels and forgets every request under the sanitized name, unlinking each entry from the
     * queue and both maps. With keepDataInCache false and a cache present, the name is queued for
     * deletion and the scheduler is woken to do it; an unknown name changes nothing and schedules
     * nothing.
     */
    public final void removeAllRequests(String fileName, boolean keepDataInCache) {
        logger.debug("removeAllRequests fileName=" + fileName + ", keepDataInCache=" + keepDataInCache);
        final String normalizedFilename = normalizeFileName(fileName);
        if (normalizedFilename == null) {
            logger.error("removeAllRequests fileName '" + fileName + "'is not valid");
            return;
        }

        boolean needsSchedule = false;
        synchronized (lock) {
            final LinkedList<LoadEntry> entries = entriesByFileName.remove(normalizedFilename);
            if (entries != null) {
                for (LoadEntry entry : entries) {
                    if (entry.taskInfo != null) {
                        // Cancelling marks the TaskInfo, so processTask drops its result instead
                        // of calling completeTask.
                        entry.taskInfo.cancel();
                        entry.taskInfo = null;
                    }
                    entryQueue.remove(entry);
                    entriesByRequest.remove(entry.request);
                }
                if (!keepDataInCache && fileCache != null) {
                    redundantCacheNames.add(normalizedFilename);
                    needsSchedule = true;
                }
            }
        }

        if (needsSchedule) {
            postSchedulerNow("removeAllRequests");
        }
    }

    @Override
    public final void onConnectivityChanged(boolean connected, int networkType, String networkTypeName) {
        logger.debug("onConnectivityChanged enabled=" + connected + ", networkTypeName=" + networkTypeName);

        // Only a change to connected acts here; a disconnect does nothing, and tasks read the
        // network state themselves when they run.
        if (connected) {
            rescheduleFailedEntries();
            postSchedulerNow("onConnectivityChanged");
        }
    }

    /**
     * Pulls forward entries that failed at least once and whose last result code is 0 or -1,
     * setting their start to now; other failed entries keep their failover delay. For example, an
     * entry waiting one hour after its fourth failure with code 0 runs right away once the network
     * returns.
     */
    private void rescheduleFailedEntries() {
        List<LoadEntry> rescheduleList = new LinkedList<LoadEntry>();
        synchronized (lock) {
            for (LoadEntry loadEntry : entryQueue) {
                if (loadEntry.attempt > 0) {
                    if (loadEntry.priority == 0 || loadEntry.priority == -1) {
                        rescheduleList.add(loadEntry);
                    }
                }
            }

            // Requeued after the scan because requeueEntry removes from and reinserts into
            // entryQueue, which would break the loop above.
            if (!rescheduleList.isEmpty()) {
                final long now = SystemClock.elapsedRealtime();
                for (LoadEntry loadEntry : rescheduleList) {
                    logger.debug("resetUpdateRealtime (%s), failures %d, lastCode = %d",
                            loadEntry.fileName, loadEntry.attempt, loadEntry.priority);
                    loadEntry.startTime = now;
                    requeueEntry(loadEntry);
                }
            }
        }
    }

    /**
     * Replaces any pending scheduleRoutine with one timed for nextScheduleRealtime, running right
     * away if that time has passed, so at most one run is ever pending. Each caller holds lock.
     */
    private void postSchedulerImpl() {
        final long delay = nextScheduleRealtime - SystemClock.elapsedRealtime();
        logger.debug("postSchedulerImpl - %d", delay);
        schedulerHandler.removeCallbacks(scheduleRoutine);
        if (delay <= 0) {
            schedulerHandler.post(scheduleRoutine);
        } else {
            schedulerHandler.postDelayed(scheduleRoutine, delay);
        }
    }

    private boolean isNetworkEnabled() {
        return connectivityReceiver.isConnected();
    }

    /**
     * Callers must check WAIT_DEVICE_INFO_SENT first, since deviceInfoManager is null without it.
     */
    private boolean isDeviceInfoSent() {
        return deviceInfoManager.isDeviceInfoSent();
    }

    /**
     * Moves the next run earlier, never later. With a run due in 60 s, a request for 10 s from now
     * replaces it, while one for 90 s does nothing; a negative time throws.
     */
    private void postScheduler(long atRealtime, String debugInfo) {
        logger.debug("postScheduler at " + atRealtime + " (" + debugInfo + ")");
        if (atRealtime < 0) {
            throw new IllegalArgumentException("postScheduler - negative schedule time");
        }
        synchronized (lock) {
            if (atRealtime <= nextScheduleRealtime) {
                nextScheduleRealtime = atRealtime;
                final long delay = nextScheduleRealtime - SystemClock.elapsedRealtime();
                logger.debug("next scheduling at " + nextScheduleRealtime + ", delay=" + delay + " (" + debugInfo + ")");
                postSchedulerImpl();
            }
        }
    }

    /**
     * Sets the next run to the current time whatever was pending.
     */
    private void postSchedulerNow(String debugInfo) {
        logger.debug("postScheduler now (" + debugInfo + ")");
        synchronized (lock) {
            nextScheduleRealtime = SystemClock.elapsedRealtime();
            postSchedulerImpl();
        }
    }

    /**
     * Retry delay by failures so far: 0 gives 3 s, 1 gives 10 s, 2 gives 1 min, 3 or more give 1
     * h. completeTask reads it before incrementing attempt, so the first failure waits 3 s.
     */
    private long getFailoverTimeout(int numFailoverAttempts) {
        return numFailoverAttempts == 0 ? TimeUnit.SECONDS.toMillis(3)
                : numFailoverAttempts == 1 ? TimeUnit.SECONDS.toMillis(10)
                        : numFailoverAttempts == 2 ? TimeUnit.MINUTES.toMillis(1)
                                : TimeUnit.HOURS.toMillis(1);
    }

    /**
     * One shared instance, which is what lets removeCallbacks in postSchedulerImpl cancel the
     * previous posting.
     */
    private final Runnable scheduleRoutine = new Runnable() {
        @Override
        public void run() {
            LoadQueue.this.logger.debug("scheduleRoutine");
            LoadQueue.this.runScheduler();
        }
    };

    /**
     * Runs on schedulerHandler. While paused without ALLOW_WORK_IN_BACKGROUND it only re-arms
     * itself a day ahead. Otherwise, under lock, it takes the pending cache deletions, starts a
     * task for each due idle entry and reschedules for the first not-yet-due entry; outside lock
     * it then deletes cache data and submits the tasks.
     */
    private void runScheduler() {
        logger.debug("scheduler >>>>");

        final long now = SystemClock.elapsedRealtime();
        if (paused.get() && !flags.contains(Flag.ALLOW_WORK_IN_BACKGROUND)) {
            logger.debug("scheduler <<<< skip processing is paused");
            synchronized (lock) {
                nextScheduleRealtime = now + ONE_DAY_MILLIS;
                postSchedulerImpl();
            }

        } else {
            ArrayList<TaskInfo> loaderTasks = new ArrayList<TaskInfo>();
            // Read once per run, so every entry in this pass sees the same network state.
            final boolean needsNetwork = isNetworkEnabled();

            ArrayList<String> removeFileNames;
            String nextFileName = null;
            synchronized (lock) {
                removeFileNames = new ArrayList<String>(redundantCacheNames);
                redundantCacheNames.clear();

                // Lowered only to the first future entry and only while the network is up;
                // offline, onConnectivityChanged is what wakes the scheduler early.
                long newSchedulerTime = now + ONE_DAY_MILLIS;
                for (LoadEntry entry : entryQueue) {
                    if (entry.startTime <= now) {
                        // Running entries are skipped. An entry whose entry.flags is 0 or less
                        // starts even offline; one with a positive value, which completeTask
                        // reaches after a success, needs the network.
                        if (entry.taskInfo == null && (entry.flags <= 0 || needsNetwork)) {
                            final boolean waitDeviceInfoSent = flags.contains(Flag.WAIT_DEVICE_INFO_SENT)
                                    && !isDeviceInfoSent();

                            // While device info is unsent, entries with positive entry.flags wait;
                            // the rest start with waitDeviceInfoSent passed into their TaskInfo.
                            if (entry.flags > 0 && waitDeviceInfoSent) continue;

                            final TaskInfo taskInfo = new TaskInfo(entry.fileName, entry, waitDeviceInfoSent);
                            loaderTasks.add(taskInfo);
                            entry.taskInfo = taskInfo;
                            logger.debug("new pending task for " + entry.fileName);
                        }
                    } else {
                        if (entry.startTime < newSchedulerTime && needsNetwork) {
                            newSchedulerTime = entry.startTime;
                            nextFileName = entry.fileName;
                        }
                        // The queue is sorted, so the first entry not yet due bounds all later
                        // ones and the scan can stop.
                        break;
                    }
                }

                nextScheduleRealtime = newSchedulerTime;
                logger.debug("next scheduling at " + nextScheduleRealtime
                        + ", delay=" + (nextScheduleRealtime - now) + " (" + nextFileName + ")");
                postSchedulerImpl();
            }

            // Runs outside lock on names copied and cleared under it.
            for (String fileName : removeFileNames) {
                logger.debug("remove redundant " + fileName + " from cache");
                if (fileCache != null) {
                    fileCache.removeEntry(fileName);
                }
            }

            if (!loaderTasks.isEmpty()) {
                submitTasks(loaderTasks);
            }
            logger.debug("scheduler <<<<");
        }
    }

    /**
     * The Future is stored only after submit, so a cancel before that point just sets the
     * cancelled flag without interrupting the task.
     */
    private void submitTasks(List<TaskInfo> loaderTasks) {
        for (final TaskInfo task : loaderTasks) {
            final Runnable loaderTask = new Runnable() {
                @Override
                public void run() {
                    LoadQueue.this.processTask(task);
                }
            };
            task.future.set(executor.submit(loaderTask));
        }
    }

    /**
     * Runs on the executor. The network state is sampled once and passed to both load2 and
     * completeTask. When paused it only clears entry.taskInfo, leaving the entry due so a later
     * scheduler run can start it again.
     */
    private void processTask(TaskInfo task) {
        logger.debug("processTask task=" + task);

        final boolean networkEnabled = isNetworkEnabled();
        if (paused.get() && !flags.contains(Flag.ALLOW_WORK_IN_BACKGROUND)) {
            synchronized (lock) {
                task.entry.taskInfo = null;
            }

            logger.debug("processTask task=" + task + " skip processing is paused");

        } else {
            TaskProcessResult result = taskProcessor.load2(task, networkEnabled);
            if (task.isCancelled()) {
                synchronized (lock) {
                    task.entry.taskInfo = null;
                }

                logger.debug("processTask task=" + task + " canceled    ");
            } else {
                long scheduleTime = completeTask(task, result, networkEnabled);
                // Offline, or with a negative time from a finished entry, no earlier wakeup is
                // requested; postScheduler would throw on a negative time.
                if (networkEnabled && scheduleTime >= 0) {
                    postScheduler(scheduleTime, task.fileName);
                }
            }
        }
    }

    /**
     * Records a finished load on its entry and returns the entry's next start time, or -1 when
     * nothing is to be scheduled. A failed load that needed the internet while offline only clears
     * taskInfo, so its attempt count does not grow. Success keeps the loader's next update time,
     * stores the eTag and resets attempt; failure adds a failover delay. The response is then
     * delivered on the request's notify handler.
     */
    private long completeTask(final TaskInfo task, TaskProcessResult result, boolean networkEnabled) {
        logger.debug(String.format("completeTask (%s) with result %s", task.fileName, result));

        final long nextUpdateTime;
        final Request request = task.entry.request;
        final ResponseInfo responseInfo;
        // CACHE and INTERNET count as success; INTERNET_FAIL, NODATA and EXCEPTION take the
        // failover path.
        final boolean successful = (result.status == ResponseStatus.CACHE || result.status == ResponseStatus.INTERNET);

        if (!successful && !networkEnabled && task.entry.request.getDataSources().contains(Request.DataSource.INTERNET)) {
            //no internet, do not process task
            logger.debug("completeTask (%s) no internet access", task.fileName);
            synchronized (lock) {
                task.entry.taskInfo = null;
            }
            return -1;
        }

        final long now = SystemClock.elapsedRealtime();
        responseInfo = new ResponseInfo(result.status, result.responseTime, result.code, result.etag, result
                .headers);
        synchronized (lock) {
            final LoadEntry entry = task.entry;
            // The entry was removed or replaced during the load, so its result is dropped and
            // nothing is delivered.
            if (entriesByRequest.get(request) != entry) {
                return -1;
            }
            entry.priority = result.code;
            if (successful) {
                nextUpdateTime = result.nextUpdateRealtime; // hold result from success task
                entry.eTag = result.etag;
                entry.attempt = 0;
                ++entry.flags;
            } else {
                // With the device info flag set, result code 418 triggers a device info send
                // before the retry.
                if (flags.contains(Flag.WAIT_DEVICE_INFO_SENT) && result.code == 418) {
                    logger.debug("device info is required");
                    deviceInfoManager.sendDeviceInfo();
                }
                final long failoverTimeout = getFailoverTimeout(entry.attempt);
                ++entry.attempt;
                // Example: a second failure in a row reads attempt 1, waits 10 s and leaves
                // attempt at 2.
                nextUpdateTime = now + failoverTimeout;
                logger.debug("failover timeout for " + failoverTimeout + " ms");
            }
            entry.taskInfo = null;
            entry.startTime = nextUpdateTime;
            // A negative next update time means no reload: the entry leaves the queue here, and
            // the delivery runnable below removes it from both maps.
            if (entry.startTime >= 0) {
                requeueEntry(entry);
            } else {
                entryQueue.remove(entry);
            }
        }
        // Runs on the request's handler and re-checks under lock, because removeAllRequests may
        // have dropped the request after the lock above was released; then nothing is delivered.
        request.getNotifyHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean requestExists = false;
                synchronized (lock) {
                    final LoadEntry entry = entriesByRequest.get(request);
                    if (entry != null) {
                        requestExists = true;
                        if (entry.startTime < 0) {
                            entriesByRequest.remove(request);
                            LinkedList<LoadEntry> requests = entriesByFileName.get(entry.fileName);
                            // The list is dropped with its last entry, so entriesByFileName never
                            // keeps an empty list.
                            if (requests != null && requests.remove(entry) && requests.isEmpty()) {
                                entriesByFileName.remove(entry.fileName);
                            }
                        }
                    }
                }

                if (requestExists) {
                    if (successful) {
                        request.deliverResponse(responseInfo);
                    } else {
                        request.deliverError(responseInfo);
                    }
                }
            }
        });

        // After a failure this is at least now; after a success it may be negative, which
        // processTask does not schedule.
        return nextUpdateTime;
    }

    /**
     * Removes and reinserts so the entry sits at its new start time; with a negative start time it
     * is only removed.
     */
    private void requeueEntry(LoadEntry entry) {
        entryQueue.remove(entry);
        if (entry.startTime >= 0) {
            insertEntry(entry);
        }
    }

    /**
     * Inserts before the first entry starting strictly later, so equal start times keep arrival
     * order. Example: start times 5, 10, 10, 20 and a new 10 give index 3, after both existing
     * 10s; if none is later, it goes at the end.
     */
    private void insertEntry(final LoadEntry entry) {
        int index = Iterables.indexOf(entryQueue, new Predicate<LoadEntry>() {
            @Override
            public boolean apply(LoadEntry loadEntry) {
                return loadEntry.startTime > entry.startTime;
            }
        });
        entryQueue.add(index == -1 ? entryQueue.size() : index, entry);
    }
}
