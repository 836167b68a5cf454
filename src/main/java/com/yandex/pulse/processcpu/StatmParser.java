package com.yandex.pulse.processcpu;

import com.yandex.pulse.metrics.SysUtils;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class is responsible for reading the content of /proc/<pid>/statm file and
 * computing the number of resident and shared bytes.
 */
class StatmParser {
    static Result parse(String statm) {
        StringTokenizer tokens = new StringTokenizer(statm, " ");
        try {
            tokens.nextToken();
            // The first field, total program size, is skipped; the next two are resident and
            // shared pages.
            long rssPages = Long.parseLong(tokens.nextToken());
            long sharedPages = Long.parseLong(tokens.nextToken());

            long pageSizeBytes = SysUtils.getPageSize();
            // Page counts are multiplied by the system page size; e.g. 1000 pages at 4096 bytes
            // gives 4_096_000 bytes.
            return new Result(rssPages * pageSizeBytes, sharedPages * pageSizeBytes);
        } catch (NoSuchElementException | NumberFormatException e) {
            // Unparsable input returns INVALID with -1 in both fields.
            return Result.INVALID;
        }
    }

    static final class Result {
        public static final Result INVALID = new Result(-1, -1);

        /** The size of the process's resident pages, in bytes. */
        public final long residentBytes;

        /** The size of the process's shared resident pages, in bytes. */
        public final long sharedBytes;

        Result(long residentBytes, long sharedMemBytes) {
            this.residentBytes = residentBytes;
            this.sharedBytes = sharedMemBytes;
        }
    }
}
