/*
 * Scans a process status text line by line for the VmSwap entry and converts its kilobyte value to
 * bytes.
 */
package com.yandex.pulse.processcpu;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StatusParser {
    /**
     * The whole line must match: the label, whitespace, digits and a trailing kB.
     */
    private static final Pattern VM_SWAP_PATTERN =
            Pattern.compile("^VmSwap:\\s+([0-9]+) kB$");

    /**
     * Reads swap from /proc/<pid>/status and returns the amount in bytes.
     * Returns zero in case of error.
     */
    static long parseSwapBytes(Reader statusReader) {
        try (BufferedReader reader = new BufferedReader(statusReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = VM_SWAP_PATTERN.matcher(line);
                if (matcher.find()) {
                    // Example: "VmSwap:   12 kB" yields 12 * 1024 = 12288 bytes; the first
                    // matching line wins.
                    return Long.parseLong(matcher.group(1)) * 1024;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
