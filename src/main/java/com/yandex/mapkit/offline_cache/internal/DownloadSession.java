/*
 * Drives one Android DownloadManager download for native code, which is identified by the listener
 * address passed to each constructor. A session either enqueues a new request from a URL or
 * attaches to an existing download id, and in both cases it registers a DownloadStatusReceiver for
 * completion broadcasts. When the broadcast for this id arrives, handleStatus reads the download's
 * row and reports failure or success through the static native callbacks. After that, finished_
 * makes the session ignore further events. cancel marks the session finished, unregisters the
 * receiver, removes the download on a background thread and deletes any completed file.
 */
package com.yandex.mapkit.offline_cache.internal;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.util.UUID;

/**
 * Instances of this class are used by native code to manage download
 * using {@link android.app.DownloadManager}.
 */
public class DownloadSession {
    private final long id_;
    /**
     * The application context is static and shared by all sessions, and it serves both the
     * download service and receiver registration.
     */
    private final static Context context_ = com.yandex.runtime.Runtime.getApplicationContext();
    private final DownloadManager downloadManager_;
    private final DownloadStatusReceiver statusReceiver_;
    private final String TAG = getClass().getCanonicalName();
    /**
     * The native listener address is passed back unchanged as the last argument of every native
     * callback.
     */
    private long listener_;
    /**
     * The path is set only when a download succeeds and is deleted by cancel.
     */
    private String path_ = null;
    private boolean started_ = false;
    private boolean finished_ = false;
    /**
     * Counts computeProgress checks that found the download neither running, pending nor paused,
     * and handleProgress turns ten of these into a disk-full report.
     */
    private int fails_ = 0;
    private long downloaded_ = 0;

    /**
     * Maps DownloadManager failure reasons to the messages handleError sends to native code.
     * ERROR_CANNOT_RESUME is put twice, and SparseArray.put replaces the earlier value, so the
     * second message is the one used.
     */
    private static final SparseArray<String> REASONS =
        new SparseArray<String>(9) {{
            put(DownloadManager.ERROR_CANNOT_RESUME,
                "Failed to resume download.");
            put(DownloadManager.ERROR_DEVICE_NOT_FOUND,
                "No external storage device found.");
            put(DownloadManager.ERROR_FILE_ALREADY_EXISTS,
                "File already exists.");
            put(DownloadManager.ERROR_FILE_ERROR,
                "Unknown storage error.");
            put(DownloadManager.ERROR_INSUFFICIENT_SPACE,
                "Insufficient storage space.");
            put(DownloadManager.ERROR_HTTP_DATA_ERROR,
                "HTTP error.");
            put(DownloadManager.ERROR_TOO_MANY_REDIRECTS,
                "Too many redirects.");
            put(DownloadManager.ERROR_UNHANDLED_HTTP_CODE,
                "Unknown HTTP code.");
            put(DownloadManager.ERROR_UNKNOWN,
                "Unknown network error.");
            put(DownloadManager.ERROR_CANNOT_RESUME,
                "This download cannot be resumed for some reason.");
        }};

    /**
     * Constructs a new instance of DownloadSession by URL.
     *
     * @param url The URL to download from.
     * @param name Title of the download.
     * @param roamingAllowed False to allow downloading over Wi-Fi only.
     * @param listener Address of callback listener as it is seen by native code.
     */
    public DownloadSession(String url, String name, boolean roamingAllowed, long listener) {
        // The receiver is registered before enqueue so a completion broadcast for the new id
        // cannot arrive unobserved.
        listener_ = listener;
        downloadManager_ = (DownloadManager)context_.getSystemService(Context.DOWNLOAD_SERVICE);
        statusReceiver_ = new DownloadStatusReceiver();
        context_.registerReceiver(statusReceiver_, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse (url))
            .setVisibleInDownloadsUi(false)
            .setTitle(name);

        // When roamingAllowed is false the request is limited to Wi-Fi networks only, and
        // otherwise DownloadManager's default network types apply.
        if (!roamingAllowed) {
            request = request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }

        // With external storage mounted the file gets a random UUID name at the root of the app's
        // external files directory, and otherwise DownloadManager chooses the destination.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            final String filename = UUID.randomUUID().toString();
            request.setDestinationInExternalFilesDir(context_, null, filename);
        }

        id_ = downloadManager_.enqueue(request);
    }

    /**
     * Constructs a new instance of DownloadSession by id.
     *
     * @param id Id of download to attach to.
     * @param listener Address of callback listener as it is seen by native code.
     */
    public DownloadSession(long id, long listener) {
        Log.d(TAG, "Attaching to download with id: " + String.valueOf(id));

        id_ = id;
        listener_ = listener;
        downloadManager_ = (DownloadManager)context_.getSystemService(Context.DOWNLOAD_SERVICE);
        statusReceiver_ = new DownloadStatusReceiver();

        // The full status mask matches the download in any state, so the check only asks whether
        // the id exists at all.
        final Cursor cursor = cursor();
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                Log.d(TAG, "No download with id " + id_ + " exists");
                throw new RuntimeException("No download with id " + id + " exists");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The receiver is registered only after the existence check, so a failed attach throws
        // without leaving a receiver registered.
        context_.registerReceiver(statusReceiver_, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns download ID
     */
    public long getId() { return id_; }

    /**
     * Cancels active download
     */
    public void cancel() {
        // Setting finished_ first makes handleStatus ignore any broadcast that is still being
        // delivered.
        finished_ = true;

        // Remove download from Android's DownloadManager
        // (it can be already removed by user manually)
        context_.unregisterReceiver(statusReceiver_);
        (new Thread(new Runnable() {
            /**
             * Max number of repeated removal attempts.
             */
            private final int MAX_RETRY_COUNT = 3;

            @Override
            public void run() {
                downloadManager_.remove(id_);

                // remove returns how many downloads it removed. Once the first removal has run, a
                // later call that returns 0 means nothing is left, so the loop stops. Otherwise it
                // sleeps 100 ms and tries again, for at most four remove calls and 300 ms of sleep
                // in total.
                for (int retry = 0; retry < MAX_RETRY_COUNT && downloadManager_.remove(id_) != 0; retry++) {
                    SystemClock.sleep(100);
                }
            }
        })).start();

        // path_ is non-null only after a successful completion, so a file is deleted only for a
        // finished download.
        if (path_ != null) {
            (new File(path_)).delete();
        }
    }

    /**
     * Returns path of downloaded file if download is completed successfully.
     */
    String downloadedFilePath(Cursor cursor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String localUriString = cursor.getString(
                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            Uri uri = Uri.parse(localUriString);
            return new File(uri.getPath()).getAbsolutePath();
        } else {
            return cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }
    }

    /**
     * Returns true if the DownloadManager is enabled, else false
     */
    static boolean isDownloadManagerEnabled() {
        // Reads the enabled setting of the system downloads provider package.
        final PackageManager pm = context_.getPackageManager();
        int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
        // Both disabled states, set by policy or by the user, count as disabled, while the default
        // and explicitly enabled states count as enabled.
        return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
    }

    /**
     * The native callbacks are static and carry no instance, so each one takes the listener
     * address explicitly.
     */
    private native static void onProgress(long bytes, long listener);

    private native static void onCompleted(String path, long bytes, long listener);

    private native static void onDiskFull(String message, long listener);

    private native static void onNetworkError(String message, long listener);

    private native static void onServerError(int code, long listener);

    private native static void onDiskError(String message, long listener);

    /**
     * The receiver hears completion broadcasts for every download, so it filters by id.
     */
    class DownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A value of -1 is the default used when the broadcast carries no download id extra.
            if (downloadId == -1) {
                Log.w(TAG, "No download id received.");
                return;
            }
            if (downloadId == id_) {
                handleStatus();
            }
        }
    }

    /**
     * Updates the downloaded byte count, or counts a failed check when the
     * download is neither running nor pending or paused.
     */
    private void computeProgress() {
        // Filtering on STATUS_RUNNING alone returns a row only while bytes are being transferred,
        // and that is the only case that updates downloaded_.
        final Cursor trackRunningProgressCursor = cursor(DownloadManager.STATUS_RUNNING);
        Cursor trackFailureCursor = null;

        try {

        if (trackRunningProgressCursor != null && trackRunningProgressCursor.moveToFirst()) {
            started_ = true;
            final int bytes = trackRunningProgressCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            downloaded_ = trackRunningProgressCursor.getLong(bytes);
        } else {
            // Pending or paused downloads are still alive, so finding one leaves fails_ unchanged.
            trackFailureCursor = cursor(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_PAUSED);
            if (trackFailureCursor != null && trackFailureCursor.moveToFirst()) {
                // Pass
            } else {
                // If the download is neither running nor pending or paused, it may mean that
                // download manager "forgot" about our file.
                fails_++;
            }
        }

        } finally {
            if (trackRunningProgressCursor != null) {
                trackRunningProgressCursor.close();
            }
            if (trackFailureCursor != null) {
                trackFailureCursor.close();
            }
        }
    }

    private Cursor cursor() {
        return cursor(DownloadManager.STATUS_FAILED
                | DownloadManager.STATUS_PAUSED
                | DownloadManager.STATUS_PENDING
                | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_SUCCESSFUL);
    }

    /**
     * The status flags are a bitmask combined with |, and filtering by id_ yields at most one row.
     * A null cursor is handled by every caller.
     */
    private Cursor cursor( int status) {
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id_);
        query.setFilterByStatus(status);
        return downloadManager_.query(query);
    }

    private void handleError(final int reason) {
        switch (reason) {
            // Every reason listed under these cases has a message in REASONS, so REASONS.get never
            // returns null for them.
            case DownloadManager.ERROR_UNKNOWN:
            case DownloadManager.ERROR_CANNOT_RESUME:
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                onNetworkError(REASONS.get(reason), listener_);
                break;
            case DownloadManager.ERROR_FILE_ERROR:
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                onDiskError(REASONS.get(reason), listener_);
                break;
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                onDiskFull(REASONS.get(reason), listener_);
                break;
            // Any other reason, such as an HTTP status like 404 that DownloadManager reports in
            // the reason column, goes to onServerError as the raw code.
            default:
                onServerError(reason, listener_);
        }
    }

    private void handleProgress() {
        // For example, after ten checks with no live download the listener gets a disk-full report
        // instead of a progress update.
        if (fails_ >= 10) {
            onDiskFull("Probably insufficient disk space.", listener_);
        } else {
            onProgress(downloaded_, listener_);
        }
    }

    private void handleStatus() {
        if (finished_) {
            return;
        }

        // Only terminal states are queried, so a download that is still in progress returns no row
        // and leaves finished_ false for a later broadcast.
        Cursor cursor = cursor(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_SUCCESSFUL);

        if (cursor != null) {
            try {

            if (cursor.moveToFirst()) {
                final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_FAILED:
                        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                        handleError(reason);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        final int bytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        final long bytes = cursor.getLong(bytesColumn);

                        path_ = downloadedFilePath(cursor);
                        onCompleted(path_, bytes, listener_);
                        break;
                    // The query matches only failed or successful rows, so this branch just ends
                    // the switch.
                    default:
                        break;
                }
                // Any terminal row, failed or successful, finishes the session, so each outcome is
                // reported once.
                finished_ = true;
            }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
