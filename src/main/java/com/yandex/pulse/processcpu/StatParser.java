package com.yandex.pulse.processcpu;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * The class is responsible for parsing of /proc/<pid>/stat file to extract
 * the total CPU time it consumed and the number of threads it owns.
 */
class StatParser {
    public static Result parse(String stat) {
        // Tokens are split on single spaces, so a process name containing spaces shifts every
        // later field and can give wrong values.
        StringTokenizer tokens = new StringTokenizer(stat, " ");
        try {
            long ticks = sumCpuTicks(tokens);
            // Two fields, priority and nice, lie between the tick fields and the thread count.
            tokens.nextToken();
            tokens.nextToken();
            int threads = Integer.parseInt(tokens.nextToken());
            return new Result(ticks, threads);
        } catch (NoSuchElementException | NumberFormatException e) {
            // Any short or non-numeric input returns INVALID, whose -1 fields callers treat as
            // unreadable.
            return Result.INVALID;
        }
    }

    private static long sumCpuTicks(StringTokenizer tokens)
            throws NoSuchElementException, NumberFormatException {
        // The first 13 fields are skipped, so fields 14 to 17 (utime, stime, cutime, cstime) are
        // summed.
        for (int i = 0; i < 13; i++) {
            tokens.nextToken();
        }
        // Sum up user and kernel time of the process and of its waited-for children
        return Long.parseLong(tokens.nextToken())
                + Long.parseLong(tokens.nextToken())
                + Long.parseLong(tokens.nextToken())
                + Long.parseLong(tokens.nextToken());
    }

    static final class Result {
        public static final Result INVALID = new Result(-1, -1);

        /** The total CPU ticks the process consumed. */
        public final long cpuTicks;

        /** Number of threads running in the process. */
        public final int threads;

        Result(long cpuTicks, int threads) {
            this.cpuTicks = cpuTicks;
            this.threads = threads;
        }
    }
}
