/*
 * On API 26 and newer, replaces the base compatibility job engine with one whose queue access and
 * work completion catch SecurityException and print the trace instead of crashing. onCreate
 * installs the engine. The framework then calls onStartJob, which stores the JobParameters and
 * starts the processor, and the processor pulls items through dequeueWork. dequeueWork and each
 * WrapperWorkItem's complete() read mParams under mLock, and onStopJob clears it, so fetching or
 * completing work after a stop does nothing.
 */
package android.support.v4.app;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;

/**
 * JobIntentService variant that swallows SecurityException thrown by the job framework
 * while dequeuing or completing work.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class FixedJobIntentService extends JobIntentService {
    @Override
    JobIntentService.GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            e.printStackTrace();
            // Returning null makes a failed dequeue look the same as an empty queue to the caller.
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            // Assigned after super.onCreate() so that this engine replaces whatever the base setup
            // left in mJobImpl. Below API 26 the base behaviour is untouched.
            mJobImpl = new FixedJobServiceEngineImpl(this);
        }
    }

    @RequiresApi(26)
    static final class FixedJobServiceEngineImpl extends JobServiceEngine implements JobIntentService.CompatJobEngine {
        static final String TAG = "JobServiceEngineImpl";
        static final boolean DEBUG = false;
        final JobIntentService mService;
        final Object mLock = new Object();
        JobParameters mParams;

        final class WrapperWorkItem implements JobIntentService.GenericWorkItem {
            final JobWorkItem mJobWork;

            WrapperWorkItem(JobWorkItem jobWork) {
                mJobWork = jobWork;
            }

            public void complete() {
                synchronized (mLock) {
                    // A null mParams means onStopJob has already run, so the completion is
                    // silently dropped.
                    if (mParams != null) {
                        try {
                            mParams.completeWork(mJobWork);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            public Intent getIntent() {
                return mJobWork.getIntent();
            }
        }

        FixedJobServiceEngineImpl(JobIntentService service) {
            super(service);
            mService = service;
        }

        public IBinder compatGetBinder() {
            return getBinder();
        }

        public boolean onStartJob(JobParameters params) {
            // Returning true tells the framework that the job keeps running in the background
            // until its work is done or it is stopped.
            mParams = params;
            mService.ensureProcessorRunningLocked(false);
            return true;
        }

        public boolean onStopJob(JobParameters params) {
            // The service stops its current work before mParams is cleared, and its answer is the
            // reschedule flag returned to the framework.
            boolean result = mService.doStopCurrentWork();
            synchronized (mLock) {
                mParams = null;
            }
            return result;
        }

        public JobIntentService.GenericWorkItem dequeueWork() {
            JobWorkItem work = null;
            synchronized (mLock) {
                if (mParams == null) {
                    return null;
                }
                try {
                    work = mParams.dequeueWork();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            if (work != null) {
                // The extras need the service's class loader so that custom Parcelable extras can
                // be unparcelled when the work runs.
                work.getIntent().setExtrasClassLoader(mService.getClassLoader());
                return new WrapperWorkItem(work);
            } else {
                return null;
            }
        }
    }
}
