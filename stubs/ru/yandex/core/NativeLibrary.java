// Stand-in for the native library of the maps core and the old map kit (the C++ engine that
// CoreApplication loads by the name MapsCoreApplicationParams gives): its event loop, file
// systems, tile file cache, startup exchange and pixel routines. The engine is not rebuilt here.
// CoreApplication, FileCache, StartupController and Utils call these in place of the native
// methods that the Java side starts itself, so that side runs: events go nowhere, no startup reply
// comes (the map keeps its bundled layers and default server), the native tile cache holds no
// tiles (FileCache's own file reader still runs) and bitmaps are inverted in Java. The native
// callbacks into Java (timers, sensors, HTTP exchanges, gestures) stay native; nothing here
// starts them.
package ru.yandex.core;

import java.nio.ByteBuffer;

import ru.yandex.yandexmapkit.map.Tile;

public final class NativeLibrary {
    private static String name;

    private NativeLibrary() {
    }

    public static void load(String libraryName) {
        name = libraryName;
    }

    public static int init() {
        return 0;
    }

    /** The application's name is the library's. */
    public static String getAppName() {
        return name;
    }

    public static void postEvent(int[] args) {
    }

    public static int registerCurrentThread() {
        return 0;
    }

    public static int unregisterCurrentThread() {
        return 0;
    }

    public static void createCache(String path) {
    }

    public static void deleteCache() {
    }

    /** Leaves every tile without data: the native cache holds none. */
    public static void readTilesAll(Tile[] tiles) {
    }

    public static void writeTile(int x, int y, int zoom, int type, byte[] data) {
    }

    /** A handle for the startup exchange; it is never answered. */
    public static long startupInit(Object controller) {
        return 1L;
    }

    public static void startupShutdown(long handle) {
    }

    public static void fetchStartup(long handle, ByteBuffer request) {
    }

    /** RGB_565 pixels: every colour bit flipped. */
    public static void invertBitmap(short[] pixels, int count) {
        for (int i = 0; i < count; i++) {
            pixels[i] = (short) ~pixels[i];
        }
    }

    /** ARGB_8888 pixels: colour bits flipped, alpha kept. */
    public static void invertBitmap(int[] pixels, int count) {
        for (int i = 0; i < count; i++) {
            pixels[i] = (pixels[i] & 0xff000000) | (~pixels[i] & 0x00ffffff);
        }
    }
}
