package com.yandex.pulse.processcpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads data from files under /proc directory and applies parsing functions
 * to read system parameters.
 */
class ProcNode {
    private static final File PROC_DIR = new File("/proc");

    /** The /proc/<pid> directory of the process. */
    File directory;

    /**
     * Construct a node given a process id.
     */
    public ProcNode(int pid) {
        directory = new File(PROC_DIR, Integer.toString(pid));
    }

    /**
     * Returns the swap usage in bytes, or -1 if the status file can't be read.
     */
    final long readSwapBytes() {
        File status = new File(directory, "status");
        // Any failure, including a missing file after the process exits, gives -1; a status file
        // with no VmSwap line gives 0 from the parser.
        try (FileReader reader = new FileReader(status)) {
            return StatusParser.parseSwapBytes(reader);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads a line from a file.
     */
    final String readFileLine(String name) {
        File file = new File(directory, name);
        try (FileReader fileReader = new FileReader(file)) {
            // Only the first line is returned; null means the file couldn't be read or was empty.
            return new BufferedReader(fileReader).readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
