/*
 * Wraps the base service's work fetching so that any exception while taking or completing a work
 * item is swallowed instead of reaching the processing loop.
 */
package android.support.v4.app;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class AppMetricaPushJobIntentService extends JobIntentService {
    @Nullable
    @Override
    JobIntentService.GenericWorkItem dequeueWork() {
        JobIntentService.GenericWorkItem item = null;
        try {
            item = super.dequeueWork();
        } catch (Exception e) {
        }
        // A null item, whether the queue was empty or an exception was caught, is returned
        // unwrapped. Any other item is wrapped so that its complete() call is guarded as well.
        return item != null ? new ExceptionSafeWorkItem(item) : item;
    }

    class ExceptionSafeWorkItem implements JobIntentService.GenericWorkItem {
        @NonNull
        private final GenericWorkItem workItem;

        ExceptionSafeWorkItem(@NonNull GenericWorkItem workItem) {
            this.workItem = workItem;
        }

        @Override
        public void complete() {
            try {
                workItem.complete();
            } catch (Exception e) {
            }
        }

        @NonNull
        @Override
        public Intent getIntent() {
            return workItem.getIntent();
        }
    }
}
