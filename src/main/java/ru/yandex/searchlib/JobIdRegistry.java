/*
 * Holds fixed job ids; a new job needs a value not already used here.
 */
package ru.yandex.searchlib;

/**
 * The ids of the jobs that the library schedules; each job has its own.
 */
public final class JobIdRegistry {
    public static final int NOTIFICATION = 0x5EA2C4;

    private JobIdRegistry() {
    }
}
