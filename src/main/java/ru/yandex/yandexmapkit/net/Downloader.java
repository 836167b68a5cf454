/*
 * Feeds download jobs from DownloadHandlers into a DownloadQueue and keeps process-wide settings
 * in static fields: startup config, client UUID and download mode. downloadProccess either queues
 * the job a handler creates, or at once reports a final failure to the handler when downloading is
 * off. initialize picks the mode from whether a config is loaded, and every mode change wakes the
 * queue. Static helpers pick server URLs from the config, build multipart request bodies and
 * XOR-scramble buffers with a CRC32 result.
 */
package ru.yandex.yandexmapkit.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;

import ru.yandex.yandexmapkit.map.GeoCodeListener;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Utils;

import ru.yandex.yandexmapkit.AppConfig;
import ru.yandex.yandexmapkit.StartupData;

public final class Downloader {
    public static final byte[] multipartBoundary = {101, 100, 103, 101, 95, 104, 101, 114, 101};

    private Context context;
    /**
     * Static, so one config, mode and UUID are shared by every Downloader instance.
     */
    public static StartupData config = null;
    protected static int downloadMode = 0;
    private String clientId = null;

    private final DownloadQueue queue;
    private static String uuid = null;
    private static byte[] uuidBytes = null;

    /**
     * Changes data in place: each byte is XORed with the key, repeated cyclically. With 5 data
     * bytes and a 3-byte key, the key indices used are 0, 1, 2, 0, 1. Returns the CRC32 of the
     * changed bytes, not of the input.
     */
    public static long xorAndChecksum(byte[] data, byte[] key) {
        int lastDataIndex = data.length;
        int lastKeyIndex = key.length - 1;
        int indexKey = 0;
        for (int indexData = 0; indexData < lastDataIndex; indexData++) {
            data[indexData] = (byte) (data[indexData] ^ key[indexKey]);
            if (indexKey == lastKeyIndex) {
                indexKey = 0;
            } else {
                indexKey++;
            }
        }
        return Utils.crc32(data);
    }

    /**
     * Null is ignored, and the config's UUID is taken only when no UUID is set yet, so an existing
     * one wins.
     */
    public static void setConfig(StartupData value) {
        if (value != null) {
            config = value;
            if (getUUID() == null) {
                setUuid(value.uuid);
            }
        }
    }

    public static void setUuid(String newUuid) {
        // Values that trim to 4 characters or fewer are ignored and the old UUID is kept. The
        // bytes use the platform's default charset.
        if (newUuid != null && newUuid.trim().length() > 4) {
            uuid = newUuid.trim();
            uuidBytes = uuid.getBytes();
        }
    }

    /**
     * names, types and values are parallel arrays read up to names.length. Each part is "--", the
     * boundary, a Content-Disposition header with the part's name in quotes, an optional
     * Content-Type, a blank line, the raw value and CRLF. The body ends with "--", the boundary,
     * and "--". Returns null when values is null or any step throws.
     */
    public static byte[] buildMultipartBody(String[] names, String[] types, byte[][] values) {
        if (values != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                for (int i = 0; i < names.length; i++) {
                    baos.write(45);
                    baos.write(45);
                    baos.write(multipartBoundary);
                    baos.write("\r\nContent-Disposition: form-data; name=\"".getBytes());
                    baos.write(names[i].getBytes());
                    baos.write(34);
                    // The Content-Type header is left out when types is null or the entry for this
                    // part is empty.
                    if (!(types == null || types[i].equals(""))) {
                        baos.write("\r\nContent-Type: ".getBytes());
                        baos.write(types[i].getBytes());
                    }
                    baos.write("\r\n\r\n".getBytes());
                    baos.write(values[i]);
                    baos.write("\r\n".getBytes());
                }
                baos.write(45);
                baos.write(45);
                baos.write(multipartBoundary);
                baos.write("--\r\n".getBytes());
                return baos.toByteArray();
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getDefaultServer() {
        return getServer(1);
    }

    public static StartupData getConfig() {
        return config;
    }

    public static int getDownloadMode() {
        return downloadMode;
    }

    public static String getServer(int serverType) {
        String url;
        // Tries the key for the requested server type, then the key at index 0, then the built-in
        // default. A configured URL counts only if it is longer than 4 characters, and the
        // "/mapkit" suffix is added to configured URLs only.
        if (config != null && (url = (String) config.servers.get(StartupData.serverKeys[serverType])) != null && url.length() > 4) {
            return AppConfig.useMapkitSuffix() ? String.valueOf(url) + "/mapkit" : url;
        }
        if (config != null && (url = (String) config.servers.get(StartupData.serverKeys[0])) != null && url.length() > 4) {
            return AppConfig.useMapkitSuffix() ? String.valueOf(url) + "/mapkit" : url;
        }
        return AppConfig.getDefaultServer();
    }

    public static String getUUID() {
        return uuid;
    }

    public static byte[] getUUIDBytes() {
        return uuidBytes;
    }

    public Downloader(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
        this.queue = new DownloadQueue(this);
    }

    public Context getContext() {
        return this.context;
    }

    public void setDownloadMode(int mode) {
        // Mode 0 makes downloadProccess report requests as failed instead of queuing them, as it
        // checks below. Waking the queue lets it act on the new mode.
        downloadMode = mode;
        if (this.queue != null) {
            this.queue.wakeUp();
        }
    }

    public void start() {
        this.queue.start();
    }

    public void initialize() {
        int mode;
        // Mode 1 when no startup config is loaded yet and 2 once one is.
        if (config == null) {
            mode = 1;
        } else {
            mode = 2;
        }
        setDownloadMode(mode);
        if (this.queue != null) {
            this.queue.initialize();
        }
    }

    public void downloadProccess(DownloadHandler handler, int kind) {
        DownloadQueue q = this.queue;
        DownloadJob request = handler.onCreateDownloadJob(kind);
        // Reports a final failure at once when there is no queue, or when the mode is 0, the kind
        // is not Integer.MIN_VALUE and the job is not cancelled. The failure is a fresh job with
        // null URL, carrying the kind as its id, passed with lastAttempt true. Otherwise a
        // non-null job is queued and a null one is dropped.
        if (q == null || !(downloadMode != 0 || kind == Integer.MIN_VALUE || (request != null && request.getCancelled()))) {
            handler.onFinishDownload(new DownloadJob(kind, handler), true);
        } else {
            if (request != null) {
                q.add(request);
                q.wakeUp();
            }
        }
    }

    public void stop() {
        if (this.queue != null) {
            this.queue.stop();
        }
    }

    public void getGeoCode(GeoCodeListener listener, GeoPoint point) {
        // Uses kind 1 for reverse geocoding requests.
        downloadProccess(new GeoCodeDownloadHandler(listener, point), 1);
    }

    public String getClientId() {
        return this.clientId;
    }
}
