/*
 * Plain mutable record that LoadQueue keeps for each request; nothing here synchronizes access,
 * and only fileName and request are fixed at creation.
 */
package com.yandex.common.loaders.http2;

import android.os.SystemClock;

/**
 * A request's place in its LoadQueue: when it is next due (elapsedRealtime, -1 for never), its
 * running task, the failed attempts since the last success, the count of successes (flags), the
 * last HTTP code (priority) and the ETag of the last answer.
 */
class LoadEntry {
    final String fileName;
    final Request request;
    String eTag;
    TaskInfo taskInfo;
    long startTime;
    int attempt;
    int flags;
    int priority;

    LoadEntry(String fileName, Request request, String eTag) {
        this.fileName = fileName;
        this.request = request;
        this.eTag = eTag;
        // elapsedRealtime keeps counting in deep sleep and ignores clock changes; starting at now
        // makes a new entry due at once.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
