/*
 * Runnable that runs its sub tasks in the order they were added and stops at the first one whose
 * runTask returns false. The cancellation flag is kept in the SubTaskConfiguration passed in, not
 * in this object.
 */
package com.yandex.promolib.tasks;

import java.util.ArrayList;
import java.util.List;

public class ReportTask implements Runnable {
    private static final String TAG = ReportTask.class.getSimpleName();

    private SubTaskConfiguration mCfg;
    private List<BaseSubTask> mSubTasks;

    public ReportTask(SubTaskConfiguration subTaskConfiguration) {
        mCfg = subTaskConfiguration;
        mSubTasks = new ArrayList<BaseSubTask>();
    }

    public void setCancelled(boolean cancelled)
    {
        mCfg.mCancelled = cancelled;
    }

    public boolean isCancelled()
    {
        return mCfg.mCancelled;
    }

    public void kill() {
        // The flag is set before the threads waiting on mSync are woken, so any thread woken
        // through that monitor sees the cancellation.
        mCfg.mCancelled = true;
        synchronized (mCfg.mSync) {
            mCfg.mSync.notifyAll();
        }
    }

    public void addSubTask(BaseSubTask subTask) {
        mSubTasks.add(subTask);
    }

    @Override
    public void run() {
        // Cancellation is checked only here. Inside the loop, stopping depends on sub tasks
        // returning false.
        if (!isCancelled()) {
            for (BaseSubTask subTaskItem : mSubTasks) {
                    boolean taskCompleted = subTaskItem.runTask();
                    if (taskCompleted) {
                        // try to run next sub task, coz current was completed
                    } else {
                        // complete this task now, coz current was unsuccessfull
                        break;
                    }
            }
        }
    }
}
