/*
 * Reads the whole response body into memory, writes the URL and the body as text to the Android
 * log, then returns a fresh stream over the same bytes. The parser therefore still sees the full,
 * unchanged body. Long messages are cut at newlines and into pieces no longer than the logcat line
 * limit.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;

import ru.yandex.searchlib.util.Utils;

public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "NetworkLog";
    /**
     * Largest piece passed to a single Log.println call, in characters.
     */
    private static final int MAX_LOG_LENGTH = 3500;

    private final int mLogLevel;

    public LoggingInterceptor(@LogLevel int logLevel) {
        mLogLevel = logLevel;
    }

    @NonNull
    @Override
    public InputStream intercept(@NonNull HttpURLConnection connection, @NonNull InputStream stream)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int len;
        byte[] b = new byte[1024];
        while ((len = stream.read(b)) > -1) {
            baos.write(b, 0, len);
        }
        baos.flush();

        byte[] buf = baos.toByteArray();
        // The UTF-8 text is used only for logging; the returned stream replays the raw bytes from
        // buf.
        String raw = baos.toString("utf-8");
        Utils.closeQuietly(baos);

        log(connection.getURL().toString(), null);
        log(raw, null);

        return new ByteArrayInputStream(buf);
    }


    /**
     * The outer loop walks line by line. The inner loop cuts each line into pieces of at most
     * MAX_LOG_LENGTH characters; for example, an 8000-character line prints as 3500, 3500 and
     * 1000. After the inner loop i sits on the newline, and the for loop's i++ skips it. An empty
     * message prints nothing.
     */
    private void log(@NonNull String msg, @Nullable Throwable t) {

        if (t != null) {
            msg += "\n" + android.util.Log.getStackTraceString(t);
        }

        final int length = msg.length();
        for (int i = 0; i < length; i++) {
            int newline = msg.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                android.util.Log.println(mLogLevel, TAG, msg.substring(i, end));
                i = end;
            } while(i < newline);
        }
    }

    /**
     * Limits constructor arguments to the android.util.Log priority constants; checked only by
     * lint, since it is kept in source only.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({android.util.Log.VERBOSE,
            android.util.Log.DEBUG,
            android.util.Log.INFO,
            android.util.Log.WARN,
            android.util.Log.ERROR,
            android.util.Log.ASSERT})
    public @interface LogLevel {
    }
}
