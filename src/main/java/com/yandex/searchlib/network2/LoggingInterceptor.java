/*
 * Logs the request headers, URL, request body and response body at INFO priority, splitting the
 * text into lines of at most 3500 characters. Logging drains the response stream, so it returns a
 * new in-memory stream with the same bytes and the parser still sees the whole body.
 */
package com.yandex.searchlib.network2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Logging interceptor writes connection headers, request and response streams.
 */
public final class LoggingInterceptor implements Interceptor {
    private final Logger logger;

    // priority of android.util.Log.INFO
    private final int level = 4;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Reads the stream to its end into the given buffer, or into a new one, then closes it; the
     * bytes are decoded as UTF-8 only for the log.
     */
    private void logStream(InputStream stream, String prefix, ByteArrayOutputStream outputStream) throws IOException {
        if (outputStream == null) {
            outputStream = new ByteArrayOutputStream();
        }
        try {
            int c;
            final byte[] bytes = new byte[1024];
            while ((c = stream.read(bytes)) >= 0) {
                outputStream.write(bytes, 0, c);
            }
            outputStream.flush();
            logLines(prefix + " " + outputStream.toString("UTF-8"));
        } finally {
            StreamUtils.closeQuietly(stream);
        }
    }

    /**
     * Logs one entry per newline-separated line and slices long lines into 3500-character pieces,
     * so an 8000-character line gives pieces ending at 3500, 7000 and 8000. An empty line still
     * logs one empty entry, and index++ steps past the newline.
     */
    private void logLines(String text) {
        final int len = text.length();
        int index = 0;
        while (index < len) {
            int index2 = text.indexOf('\n', index);
            if (index2 == -1) index2 = len;
            do {
                final int end = Math.min(index2, index + 3500);
                if (logger.isEnabled()) {
                    logger.log("[SL:LoggingInterceptor]", level, text.substring(index, end));
                }
                index = end;
            } while (index < index2);
            index++;
        }
    }

    @Override
    public InputStream intercept(URLConnection conn, Map<String, List<String>> requestHeaders, byte[] requestBody, InputStream responseStream) throws IOException {
        // With logging off, the stream is returned untouched and nothing is buffered.
        if (!logger.isEnabled()) return responseStream;
        logLines("HEADERS " + requestHeaders);
        logLines("URL " + conn.getURL().toString());
        if (requestBody != null) logStream(new ByteArrayInputStream(requestBody), "REQUEST BODY", null);
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        logStream(responseStream, "RESPONSE BODY", outStream);
        return new ByteArrayInputStream(outStream.toByteArray());
    }
}
