/*
 * Requests startup configuration through the native library and applies the answer. resume creates
 * the native handle, passing this object, and sends a parcel describing the client. onStartupReady
 * takes the response buffer, parses it, configures the Downloader and then notifies the registered
 * listeners. pause releases the handle and zeroes it, which lets the next resume start a fresh
 * request. A second resume without a pause sends nothing, because the handle is still set.
 */
package ru.yandex.yandexmapkit;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.yandex.core.CoreApplication;
import ru.yandex.core.NativeLibrary;
import ru.yandex.core.device.id.DeviceIdProvider;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.utils.Utils;

import ru.yandex.yandexmapkit.utils.NativeParcel;

public class StartupController {
    /**
     * Listeners are called in registration order; one added twice is called twice.
     */
    private List listeners;

    private MapController mapController;

    private Downloader downloader;

    /**
     * Zero means no native session; resume and pause test it so repeated calls do nothing.
     */
    private long nativeHandle;

    private static long nativeInit(Object obj) { return NativeLibrary.startupInit(obj); }

    private static void nativeShutdown(long l) { NativeLibrary.startupShutdown(l); }

    private static void fetchStartup(long l, ByteBuffer bytebuffer) { NativeLibrary.fetchStartup(l, bytebuffer); }

    private StartupController$StartupParser startupParser;


    public StartupController(MapController mapController)
    {
        listeners = new ArrayList();
        nativeHandle = 0L;
        this.mapController = mapController;
        downloader = mapController.getDownloader();
        startupParser = new StartupController$StartupParser();
    }

    public void addStartupListener(StartupController$StartupListener startuplistener)
    {
        listeners.add(startuplistener);
    }

    private void fetchStartup(HashMap hashmap)
    {
        NativeParcel nativeparcel = new NativeParcel();
        String msg = "startup host=" + AppConfig.getHost();
        // Parcel layout written here is host, UUID, storage directory, then a pair count followed
        // by that many key and value strings.
        nativeparcel.writeString(AppConfig.getHost());
        nativeparcel.writeString(Downloader.getUUID());
        nativeparcel.writeString(StorageHelper.getStorageDir(CoreApplication.getApplicationContext()));
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        // The two lists are parallel: entry i of arraylist is a key and entry i of arraylist1 its
        // value.
        if (!AppConfig.isYmkMode())
        {
            arraylist.add("app_version");
            arraylist1.add(AppConfig.getAppVersion());
        } else
        {
            arraylist.add("ymk_version");
            arraylist1.add(AppConfig.getAppVersion());
            if (mapController.getApiKey() != null)
            {
                arraylist.add("api_key");
                arraylist1.add(mapController.getApiKey());
            }
            arraylist.add("app_id");
            arraylist1.add(mapController.getContext().getPackageName());
            String s = DeviceIdProvider.getDeviceId(mapController.getContext());
            if (s != null)
            {
                arraylist.add("deviceid");
                arraylist1.add(s);
            }
        }
        arraylist.add("app_platform");
        arraylist1.add("android");
        arraylist.add("screen_w");
        arraylist1.add((new StringBuilder()).append("").append(mapController.getWidth()).toString());
        arraylist.add("screen_h");
        arraylist1.add((new StringBuilder()).append("").append(mapController.getHeight()).toString());
        arraylist.add("manufacturer");
        arraylist1.add(Utils.getManufacturer());
        arraylist.add("model");
        arraylist1.add(android.os.Build.MODEL);
        arraylist.add("os_version");
        arraylist1.add(android.os.Build.VERSION.RELEASE);
        // The count covers built-in and caller pairs. Outside YMK mode there are 7 built-in keys,
        // so 2 hashmap entries give 9; in YMK mode with an API key and device id there are 10
        // built-in keys.
        nativeparcel.writeInt(arraylist.size() + hashmap.size());
        for (int i = 0; i < arraylist.size(); i++)
        {
            nativeparcel.writeString((String)arraylist.get(i));
            nativeparcel.writeString((String)arraylist1.get(i));
        }

        java.util.Map.Entry entry;
        // The key is written in the loop body and the value in the update clause, so each caller
        // entry is also a key followed by its value; HashMap order is unspecified.
        for (Iterator iterator = hashmap.entrySet().iterator(); iterator.hasNext(); nativeparcel.writeString((String)entry.getValue()))
        {
            entry = (java.util.Map.Entry)iterator.next();
            nativeparcel.writeString((String)entry.getKey());
        }

        // Calls the static native overload, not this method, with the handle set by resume.
        fetchStartup(nativeHandle, nativeparcel.buffer);
    }

    public void onStartupReady(ByteBuffer bytebuffer)
    {
        NativeParcel nativeparcel = new NativeParcel(bytebuffer);
        // The response starts with an int byte count followed by that many bytes of startup text.
        byte abyte0[] = new byte[nativeparcel.buffer.getInt()];
        nativeparcel.buffer.get(abyte0);
        StartupData startupdata;
        try
        {
            startupdata = startupParser.parseStartup(abyte0);
        }
        catch (IOException iOException)
        {
            // A parse failure drops the response: no config change and no listener calls.
            return;
        }
        // Data whose ready flag is set returns here without touching the Downloader or the
        // listeners.
        if (startupdata.ready)
            return;
        Downloader.setConfig(startupdata);
        byte byte0;
        // Mode 1 when no UUID is known yet, otherwise 2.
        if (Downloader.getUUID() == null)
            byte0 = 1;
        else
            byte0 = 2;
        downloader.setDownloadMode(byte0);
        downloader.initialize();
        // Iterates a copy, so a listener may add or remove listeners inside onStartup without a
        // ConcurrentModificationException.
        Iterator iterator = (new ArrayList(listeners)).iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            StartupController$StartupListener startuplistener = (StartupController$StartupListener)iterator.next();
            startuplistener.onStartup(startupdata);
        } while (true);
    }

    public void pause()
    {
        if (nativeHandle != 0L)
        {
            nativeShutdown(nativeHandle);
            nativeHandle = 0L;
        }
    }

    public void removeStartupListener(StartupController$StartupListener startuplistener)
    {
        listeners.remove(startuplistener);
    }

    public void resume(HashMap hashmap)
    {
        if (nativeHandle == 0L)
        {
            // The handle is stored before fetchStartup because the request is sent with it.
            nativeHandle = nativeInit(this);
            fetchStartup(hashmap);
        }
    }

    public void setStartupParser(StartupController$StartupParser startupparser)
    {
        startupParser = startupparser;
    }
}
