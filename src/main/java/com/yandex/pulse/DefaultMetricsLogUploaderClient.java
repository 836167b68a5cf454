/*
 * Sends metric logs to a server by HTTP POST. The client wraps the executor it is given in a
 * SerialExecutor and passes that same wrapped executor to every LogUploader it creates. Each
 * LogUploader runs the request on that executor, then posts the status code as a message through a
 * WeakHandler. The handler callback clears the in-progress flag and passes the code to the
 * UploadCallback. An uploader expects one upload at a time: uploadLog should not be called again
 * until the callback has fired.
 */
package com.yandex.pulse;

import android.os.Build;
import android.os.Message;

import com.yandex.pulse.metrics.MetricsLogUploader;
import com.yandex.pulse.metrics.MetricsLogUploaderClient;
import com.yandex.pulse.metrics.SerialExecutor;
import com.yandex.pulse.metrics.WeakHandler;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;

class DefaultMetricsLogUploaderClient implements MetricsLogUploaderClient {
    static final class LogUploader implements MetricsLogUploader {
        /**
         * Built once per uploader from a fixed library version, the device model and the OS
         * release; Locale.US keeps the formatting independent of the device locale.
         */
        private final String userAgent = String.format(Locale.US, "com.yandex.pulse/%s (%s; Android %s)", "1.0.5", Build.MODEL, Build.VERSION.RELEASE);
        private final Executor executor;
        private final String url, contentType, headerName;
        /**
         * Sends handler messages back to handleUploadResult, where arg1 carries the HTTP status or
         * -1.
         */
        private final WeakHandler.Callback messageCallback = (msg) -> {
            LogUploader.this.handleUploadResult(msg);
        };
        private final UploadCallback callback;
        private final WeakHandler handler = new WeakHandler(messageCallback);
        /**
         * True from uploadLog until handleUploadResult runs; only the assertions in those two
         * methods read it.
         */
        private boolean uploadInProgress;

        LogUploader(Executor executor, String url, String contentType, String headerName, UploadCallback callback) {
            this.executor = executor;
            this.url = url;
            this.contentType = contentType;
            this.headerName = headerName;
            this.callback = callback;
        }

        @Override
        public final void uploadLog(byte[] data, String signature) {
            assert !uploadInProgress;
            uploadInProgress = true;
            // The network work runs on the executor, so the caller returns at once and gets the
            // result later through the handler.
            executor.execute(() -> LogUploader.this.uploadAndNotify(data, signature));
        }

        /**
         * Returns the HTTP response code, or -1 if opening the connection, writing the body or
         * reading the response throws anything.
         */
        private int upload(byte[] data, String signature) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", contentType);
                // The body is written exactly as given, with no compression here, so this header
                // is only correct if the caller's bytes are already gzip data.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("User-Agent", userAgent);
                // The signature goes in a header whose name the caller chooses.
                connection.setRequestProperty(headerName, signature);
                // Fixed-length streaming sends Content-Length up front instead of buffering the
                // whole body, so exactly data.length bytes must be written.
                connection.setFixedLengthStreamingMode(data.length);
                connection.setDoOutput(true);
                OutputStream stream = connection.getOutputStream();
                try {
                    stream.write(data);
                } finally {
                    stream.close();
                }
                // Reading the response code finishes the request and gives the value passed on to
                // the callback.
                return connection.getResponseCode();
            } catch (Throwable e) {
                // Any failure is reported as status code -1.
            } finally {
                // Runs on success and on failure, so the connection is released either way.
                if (null != connection) connection.disconnect();
            }

            return -1;
        }

        private void handleUploadResult(Message msg) {
            assert uploadInProgress;
            uploadInProgress = false;
            // arg1 holds the status code that uploadAndNotify put in the message.
            callback.onUploadComplete(msg.arg1);
        }

        private void uploadAndNotify(byte[] data, String signature) {
            int statusCode = upload(data, signature);
            // Message fields: what is 0, arg1 is the status code and arg2 is unused.
            handler.obtainMessage(0, statusCode, 0).sendToTarget();
        }
    }

    private final Executor executor;
    private final String name;

    DefaultMetricsLogUploaderClient(Executor executor, String name) {
        // A single SerialExecutor is built per client and shared by all uploaders this client
        // creates.
        this.executor = new SerialExecutor(executor);
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final MetricsLogUploader createUploader(String url, String contentType, String headerName, MetricsLogUploader.UploadCallback callback) {
        // Each call returns a new uploader with its own in-progress flag and handler.
        return new LogUploader(executor, url, contentType, headerName, callback);
    }
}
