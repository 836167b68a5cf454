/*
 * Provides tagged logging in which every method ends in the static log method. Depending on
 * AppConfig, log writes to logcat, appends a LogData record to a shared in-memory queue, does
 * both, or does neither. The error-reporting methods also send the message and throwable to
 * CommonMetricaFacade. The InRelease variants log only when AppConfig reports a non-debug build.
 * Arguments are formatted once per call, and a formatting failure becomes text instead of an
 * exception.
 */
package com.yandex.common.util;

import android.os.Process;
import android.util.Log;

import com.yandex.common.app.AppConfig;
import com.yandex.common.metrica.CommonMetricaFacade;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class Logger {

    /**
     * Shared by every Logger and guarded by queueLock, because log can run on any thread.
     */
    private static final Queue<LogData> logQueue = new LinkedList<>();
    private static final Object queueLock = new Object();
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static void reportError(String tag, String localMsg, Throwable error) {
        log(LogLevel.E, tag, localMsg, null, error);
        // Reported as tag and message joined by a colon, together with the throwable, whatever the
        // local logging switches say.
        CommonMetricaFacade.reportError(TextUtils.format("%s: %s", tag, localMsg), error);
    }

    private boolean isDebug() {
        return AppConfig.isDebug();
    }

    public final void logError(String localMsg, Throwable error) {
        reportError(tag, localMsg, error);
    }

    public void errorAndReport(String localMsg, Throwable e) {
        // Local output is skipped in debug builds, but the report to CommonMetricaFacade is always
        // sent.
        if (!isDebug()) {
            log(LogLevel.E, tag, localMsg, null, e);
        }
        CommonMetricaFacade.reportError(TextUtils.format("%s: %s", tag, localMsg), e);
    }

    public final void error(String message, Throwable reason) {
        log(LogLevel.E, tag, message, null, null);
    }

    public final void error(String message) {
        log(LogLevel.E, tag, message, null, null);
    }

    public final void debug(String message) {
        log(LogLevel.D, tag, message, null, null);
    }

    /**
     * A single argument passed as a plain Object; format() tells it apart from the varargs array
     * of the overload below.
     */
    public final void debug(String format, Object p) {
        log(LogLevel.D, tag, format, p, null);
    }

    public final void debug(String format, Object... p) {
        log(LogLevel.D, tag, format, p, null);
    }

    public final void info(String message) {
        log(LogLevel.I, tag, message, null, null);
    }

    public final void info(String format, Object... p) {
        log(LogLevel.I, tag, format, p, null);
    }

    public final void warn(String message) {
        log(LogLevel.W, tag, message, null, null);
    }

    public final void warn(String format, Object... p) {
        log(LogLevel.W, tag, format, p, null);
    }

    public final void debugInRelease(String message) {
        // Nothing is written when AppConfig reports a debug build.
        if (!isDebug()) {
            debug(message);
        }
    }

    public final void infoInRelease(String message) {
        if (!isDebug()) {
            info(message);
        }
    }

    public final void errorInRelease(String message, Throwable reason) {
        if (!isDebug()) {
            error(message, reason);
        }
    }

    private static void log(LogLevel level, String tag, String format, Object p, Throwable reason) {
        // Returns early so no formatting work is done when neither output is on.
        if (!AppConfig.isLogcatEnabled() && !AppConfig.isLogCollectionEnabled()) {
            return;
        }

        String msg = format(format, p);

        if (AppConfig.isLogcatEnabled()) {
            if (reason == null) {
                Log.println(level.priority, tag, msg);
            } else {
                // The throwable's stack trace follows the message on new lines.
                Log.println(level.priority, tag, msg + "\n" + Log.getStackTraceString(reason));
            }
        }

        if (AppConfig.isLogCollectionEnabled()) {
            synchronized (queueLock) {
                final LogData logData = LogData.create(
                        level,
                        tag,
                        msg,
                        System.currentTimeMillis(),
                        Process.myTid(),
                        reason
                );

                logQueue.add(logData);

                // Once the queue passes 100000 records the oldest is dropped, so it never holds
                // more than that after a call.
                if (logQueue.size() > 100000) {
                    logQueue.poll();
                }
            }
        }
    }

    private static String format(String format,
                                 Object p) {
        String msg = format;
        // Plain messages pass p as null and are used unformatted. If formatting throws, the raw
        // text is kept and the error's description is appended.
        if (p != null) {
            try {
                if (p instanceof Object[]) {
                    // Pass the array itself as the format arguments.
                    msg = TextUtils.format(format, (Object[]) p);
                } else {
                    // A non-array argument, as from debug(String, Object), is formatted as one
                    // value.
                    msg = TextUtils.format(format, p);
                }
            } catch (Throwable e) {
                msg += " (" + e.toString() + ")";
            }
        }
        return msg;
    }

    private enum LogLevel {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR), A(Log.ASSERT);

        final int priority;

        LogLevel(int value) {
            this.priority = value;
        }
    }

    private static class LogData {
        /**
         * Renders timeMs to the millisecond in toString; one instance is shared by all records.
         */
        static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

        LogLevel level;
        String tag;
        String message;
        long timeMs;
        int threadId;
        Throwable reason;

        /**
         * Time and thread id are taken by log at the moment of the call, so toString shows when
         * and on which thread the message was logged, not when it was printed.
         */
        static LogData create(LogLevel level, String tag, String msg, long time, int threadId, Throwable reason) {
            LogData data = new LogData();

            data.level = level;
            data.tag = tag;
            data.message = msg;
            data.timeMs = time;
            data.threadId = threadId;
            data.reason = reason;

            return data;
        }

        @Override
        public final String toString() {
            final Date date = new Date();
            date.setTime(timeMs);

            String dateText = dateFormat.format(date);
            String stackTrace = stackTraceText();


            // Output shape: bracketed time, level letter, tag, thread id in parentheses, message,
            // then the stack trace.
            return TextUtils.format(
                    "[%s] %s/%s(%s): %s %s",
                    dateText,
                    level,
                    tag,
                    threadId,
                    message,
                    stackTrace
            );
        }

        private String stackTraceText() {
            final String reasonText;

            // Without a throwable the trace is empty, leaving only a trailing space after the
            // message.
            if (reason == null) {
                reasonText = "";
            } else {
                final StringWriter sw = new StringWriter();
                final PrintWriter pw = new PrintWriter(sw);
                reason.printStackTrace(pw);
                reasonText = sw.toString();
            }

            return reasonText;
        }
    }
}
