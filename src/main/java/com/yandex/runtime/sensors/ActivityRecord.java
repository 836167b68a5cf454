/*
 * Holds one detected activity with its type, a confidence and a time, and moves them through an
 * Archive in the order type, confidence, time.
 */
package com.yandex.runtime.sensors;

import android.support.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ActivityRecord implements Serializable {
    @NonNull
    private ActivityType type;
    private float confidence;
    private long time;

    /**
     * Leaves type null because it skips the null check that the full constructor performs.
     */
    @SuppressWarnings("unused")
    public ActivityRecord() {

    }

    public ActivityRecord(
        @NonNull ActivityType type,
        float confidence,
        long time
    ) {
        // Rejects a null type, so records built through this constructor always carry one.
        if (type == null) {
            throw new java.lang.IllegalArgumentException("Required field \"type\" cannot be null");
        }
        this.type = type;
        this.confidence = confidence;
        this.time = time;
    }

    public float getConfidence() {
        return confidence;
    }

    public long getTime() {
        return time;
    }

    @NonNull
    public ActivityType getType() {
        return type;
    }

    @Override
    public void serialize(Archive archive) {
        // Each add returns the value it handled, and that value is written back into the field.
        // Changing the order of these three lines changes the archive layout.
        this.type = archive.add(this.type, false, ActivityType.class);
        this.confidence = archive.add(this.confidence);
        this.time = archive.add(this.time);
    }
}
