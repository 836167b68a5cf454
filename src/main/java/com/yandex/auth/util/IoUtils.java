package com.yandex.auth.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers: reading a stream fully into a string, and closing quietly.
 */
public class IoUtils {

    /**
     * Reads the whole stream as UTF-8.
     */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Copies in 4096-byte chunks until read returns -1, and leaves the stream open.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // Decoding waits until all the bytes are in, so a multi-byte character split across chunks
        // is read whole.
        return out.toString("UTF-8");
    }

    /**
     * Null is allowed; a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
