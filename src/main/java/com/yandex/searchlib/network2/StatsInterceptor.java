/*
 * Counts the bytes pulled through a response stream. The executor calls the static wrap directly
 * on the raw connection stream and reads bytesRead after parsing; intercept offers the same
 * wrapping as an ordinary interceptor.
 */
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;

/**
 * Network stat collecting interceptor.
 */
public final class StatsInterceptor implements Interceptor {
    @Override
    public InputStream intercept(URLConnection conn, Map requestHeaders, byte[] requestBody, InputStream responseStream) throws IOException {
        return wrap(responseStream);
    }

    public static CountingInputStream wrap(InputStream body) throws IOException {
        return new CountingInputStream(body);
    }

    /**
     * Forwards every call to the wrapped stream and changes bytesRead only by what the delegate
     * reports as read or skipped.
     */
    static final class CountingInputStream extends InputStream {
        long bytesRead = 0;
        private long markPosition = -1;
        private final InputStream delegate;

        public CountingInputStream(InputStream s) {
            delegate = s;
        }

        @Override
        public int available() throws IOException {
            return delegate.available();
        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }

        /**
         * Remembers the count at the mark so reset can roll it back; for example, marking at 100,
         * reading 50 more bytes and resetting restores 100.
         */
        @Override
        public synchronized void mark(int readlimit) {
            delegate.mark(readlimit);
            markPosition = bytesRead;
        }

        @Override
        public boolean markSupported() {
            return delegate.markSupported();
        }

        @Override
        public int read() throws IOException {
            final int val = delegate.read();
            // -1 signals end of stream and is not counted.
            if (val >= 0) bytesRead++;
            return val;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            final int val = delegate.read(buffer, offset, length);
            // Only positive counts are added; 0 and -1 leave the total unchanged.
            if (val > 0) bytesRead += val;
            return val;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (!delegate.markSupported()) throw new IOException("Mark not supported");
            // Refuses a reset when no mark was taken, so bytesRead is never set back to -1.
            if (markPosition == -1) throw new IOException("Mark not set");
            delegate.reset();
            bytesRead = markPosition;
        }

        @Override
        public long skip(long byteCount) throws IOException {
            final long val = delegate.skip(byteCount);
            bytesRead += val;
            return val;
        }
    }
}
