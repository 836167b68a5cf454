package com.yandex.searchlib.network2;

/**
 * Callers check isEnabled before every log call, so building the message costs nothing when
 * logging is off.
 */
public interface Logger {

    /**
     * Logging method compatible with {@link android.util.Log} methods signature
     * @param tag - log tag
     * @param priority - priority, {@link android.util.Log#INFO} for example
     * @param msg - message
     */
    void log(String tag, int priority, String msg);

    void log(String tag, String msg);

    void log(String tag, String msg, Throwable tr);

    /**
     * Determine whether this logger if logger is ready to make some logs.
     *
     * @return true if output can be shown and false if it will be omitted.
     */
    boolean isEnabled();
}
