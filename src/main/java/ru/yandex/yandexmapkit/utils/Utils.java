/*
 * Static helpers used across the map kit: number parsing and formatting, little-endian byte
 * packing, stream reading, CRC-32, geometry and tile-range checks, bitmap inversion, and device
 * queries. The class holds no instances; its only shared state is lazily filled caches (screen
 * density, manufacturer name, CRC table) and the character lookup table set in the static
 * initializer. Most methods are independent, but parseGeoPoint relies on parseDecimal, and
 * invertBitmap hands pixel arrays to the native library through the InvertBitmapNative overloads.
 */
package ru.yandex.yandexmapkit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import ru.yandex.core.NativeLibrary;
import ru.yandex.yandexmapkit.map.Tile;


public final class Utils {

    /**
     * Lookup table indexed by character code (0–255); the static block below sets true for ASCII
     * letters, digits and the characters - _ . * and space, and every other entry stays false.
     */
    protected static final boolean[] safeChars = new boolean[256];
    private static int[] crcTable;

    static {
        for (int ch = 'a'; ch <= 'z'; ch++)
            safeChars[ch] = true;
        for (int ch = 'A'; ch <= 'Z'; ch++)
            safeChars[ch] = true;
        for (int ch = '0'; ch <= '9'; ch++)
            safeChars[ch] = true;
        safeChars['-'] = true;
        safeChars['_'] = true;
        safeChars['.'] = true;
        safeChars['*'] = true;
        safeChars[' '] = true;
    }

    private static final float powersOf10[] = { 1, 10, 100, 1000, 10000 };

    private static final float negativePowersOf10[] = { 0.1f, 0.01f, 0.001f, 0.0001f, 0.00001f, 0.000001f, 0.0000001f, 0.00000001f };

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    /**
     * Parses an unsigned or signed decimal in arr[start, end) without allocating. Only digits, one
     * optional leading sign and one optional dot are expected. The power tables limit the integer
     * part to five digits and the fraction to eight. For example, "-12.5" gives sign -1, integer
     * 2*1 + 1*10 = 12, fraction 5*0.1, so the result is -12.5.
     */
    public static float parseDecimal(final char[] arr, final int start, final int end) {
        int i;
        int n;
        int first;
        float retval;

        for (i = start; i < end; i++)
            if (arr[i] == '.')
                break;
        // n is the index of the dot, or end if there is none; in that case the fraction loop
        // starts past end and adds nothing.
        n = i;

        if ((arr[start] == '-') || (arr[start] == '+')) {
            if (arr[start] == '-')
                retval = -1.0f;
            else
                retval = +1.0f;
            first = start + 1;
        } else {
            retval = 1.0f;
            first = start;
        }

        float value;
        int pw = 0;
        value = 0;
        // Walks the integer digits right to left so each digit takes the next higher power of ten.
        for (i = n - 1; i >= first; i--) {
            value += (arr[i] - '0') * powersOf10[pw++];
        }

        // decode the decimal part
        int j = n + 1;
        pw = 0;
        for (i = j; i < end; i++) {
            value += (arr[i] - '0') * negativePowersOf10[pw++];
        }

        retval *= value;
        return retval;
    }

    /**
     * Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3, because the cast truncates toward
     * zero and the remainder's sign selects which way to step.
     */
    public static int roundToInt(float f) {
        int m = (int) f;
        if (f > 0) {
            if (f - m >= 0.5)
                m++;
        } else {
            if (f - m <= -0.5)
                m--;
        }

        return m;
    }

    public static int abs(int i) {
        return (i < 0) ? -i : i;
    }

    /**
     * Zero means "not yet computed"; if getDisplayMetrics returns null the cache stays zero and
     * the lookup is retried on the next call.
     */
    private static int cachedDensityDpi = 0;

    public static int getDensityDpi(Context c) {
        if (cachedDensityDpi == 0) {
            DisplayMetrics md = c.getResources().getDisplayMetrics();
            if (md != null) {
                try {
                    // Reads densityDpi by reflection. If that fails, the fallback scales the
                    // density factor by 160 dpi, so a density of 1.5 gives 240.
                    cachedDensityDpi = DisplayMetrics.class.getField("densityDpi").getInt(md);
                }
                catch (Throwable tr) {
                    cachedDensityDpi = Math.round(md.density * 160f);
                }
            }
        }

        return cachedDensityDpi;
    }

    static {
        try {
            if (!Build.VERSION.SDK.equals("3")) {

                Field fld = Build.VERSION.class.getField("SDK_INT");
                if (fld != null) {

                    fld.getInt(null);

                }
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Assembles an int from up to four bytes, lowest byte first: {0x78, 0x56, 0x34, 0x12} gives
     * 0x12345678. Bytes past the array end are skipped and count as zero.
     */
    public static int readIntLE(byte[] b, int offset) {
        int accum = 0;

        for (int shiftBy = 0, i = 0; i < 4; i++) {
            if (offset + i >= b.length)
                break;
            accum |= (b[offset + i] & 0xff) << shiftBy;
            shiftBy += 8;
        }

        return accum;
    }

    /**
     * Stores v lowest byte first; positions beyond the array end are not written.
     */
    public static void writeIntLE(int v, byte[] b, int offset) {
        for (int i = 0; i < 4; i++) {
            if (offset + i >= b.length)
                break;
            b[offset + i] = (byte) v;
            v >>= 8;
        }
    }

    /**
     * Returns an unsigned 16-bit value (0–65535), since each byte is masked with 0xff and nothing
     * is sign-extended.
     */
    public static int readShortLE(byte[] b, int offset) {
        int accum = 0;

        for (int shiftBy = 0, i = 0; i < 2; i++) {
            if (offset + i >= b.length)
                break;
            accum |= (b[offset + i] & 0xff) << shiftBy;
            shiftBy += 8;
        }

        return accum;
    }

    public static void writeShortLE(int v, byte[] b, int offset) {
        for (int i = 0; i < 2; i++) {
            if (offset + i >= b.length)
                break;
            b[offset + i] = (byte) v;
            v >>= 8;
        }
    }

    public static void InvertBitmapNative(final short[] aData, final int aNumOfPixels) { NativeLibrary.invertBitmap(aData, aNumOfPixels); }

    public static void InvertBitmapNative(final int[] aData, final int aNumOfPixels) { NativeLibrary.invertBitmap(aData, aNumOfPixels); }

    /**
     * Inverts the bitmap's pixels in place and returns the same object. Only RGB_565 (one short
     * per pixel) and ARGB_8888 (one int per pixel) are handled. The buffers are sized at one
     * element per pixel to match those formats.
     */
    public static Bitmap invertBitmap(Bitmap aBitmap) {
        Bitmap.Config config = aBitmap.getConfig();
        int numOfPixels = aBitmap.getWidth() * aBitmap.getHeight();

        switch (config) {
            case RGB_565:
                ShortBuffer shorts = ShortBuffer.allocate(numOfPixels);
                aBitmap.copyPixelsToBuffer(shorts);
                InvertBitmapNative(shorts.array(), numOfPixels);
                // copyPixelsToBuffer advances the buffer position, so it must be rewound before
                // copyPixelsFromBuffer reads it back.
                shorts.rewind();
                aBitmap.copyPixelsFromBuffer(shorts);
                break;
            case ARGB_8888:
                IntBuffer ints = IntBuffer.allocate(numOfPixels);
                aBitmap.copyPixelsToBuffer(ints);
                InvertBitmapNative(ints.array(), numOfPixels);
                ints.rewind();
                aBitmap.copyPixelsFromBuffer(ints);
                break;
            default:
                throw new IllegalArgumentException("This bitmap config is not supported for native invert: " + config);
        }

        return aBitmap;
    }

    private static String cachedManufacturer = null;

    /**
     * Fetches Build.MANUFACTURER through reflection once and caches it; any failure caches
     * "Unknown" so the lookup is not repeated.
     */
    public static String getManufacturer() {
        String retval;
        if (cachedManufacturer != null)
            retval = cachedManufacturer;
        else {
            try {
                Build b = new Build();
                cachedManufacturer = (String) Build.class.getField("MANUFACTURER").get(b);
            } catch (Throwable t) {
                cachedManufacturer = "Unknown";
            }
            retval = cachedManufacturer;
        }
        return retval;
    }

    /**
     * Make shift formating for double: 1.123 => "1.123000"
     */
    public static String formatDouble(double d) {
        // The integer part comes from truncating d, and the sign is written separately. A value
        // such as -0.5 therefore becomes "-0.500000", even though its integer part is 0. Exactly
        // six digits are always emitted, with no rounding of the last one.
        StringBuilder sb = new StringBuilder(10);
        int integer = abs((int) d);

        if (d < 0) {
            sb.append('-');
        }

        sb.append(integer);
        sb.append('.');

        d = Math.abs(d);
        double fraction = d - integer;

        // add 6 digits after comma
        for (int i = 0; i < 6; i++) {

            fraction *= 10;
            int fr = abs((int) (fraction + 1e-9));
            sb.append(fr);

            // Добавляем маленькое значение 1e-9,
            // чтобы избежать потери точности.

            // Если не добавлять, то "2012.3600000000001"
            // преобразуется в "2012.359999"

            fraction = fraction - fr + 1e-9;
        }

        return sb.toString();
    }

    /**
     * For locales whose country is RU, returns a zone with no DST rules whose fixed offset is the
     * raw offset plus the DST amount, keeping the original ID. Otherwise tz is returned unchanged.
     */
    public static TimeZone adjustTimeZone(TimeZone tz, Locale lc) {

        if (lc.getCountry().equals("RU")) {
            return new SimpleTimeZone(tz.getRawOffset() + tz.getDSTSavings(), tz.getID());
        }
        return tz;
    }

    /**
     * Parse geopoint from string with format: "56.000,37.000"
     */
    public static GeoPoint parseGeoPoint(final String arg, final boolean acceptFloat) {
        // Returns null when arg is null, has no comma, or starts with one. With acceptFloat false,
        // each half must fit parseDecimal's digit limits; with it true, Float.parseFloat accepts
        // any float syntax and throws NumberFormatException on bad text.
        if (arg != null) {
            int i = arg.indexOf(',');
            if (i > 0) {
                GeoPoint p;
                char[] arr = arg.toCharArray();
                if (acceptFloat) {
                    float latitude = Float.parseFloat(new String(arr, 0, i));
                    float longitude = Float.parseFloat(new String(arr, i + 1, arr.length - i - 1));
                    p = new GeoPoint(latitude, longitude);
                } else {
                    float latitude = parseDecimal(arr, 0, i);
                    float longitude = parseDecimal(arr, i + 1, arr.length);
                    p = new GeoPoint(latitude, longitude);
                }
                return p;
            }
        }
        return null;
    }

    public static boolean isValidTileIndex(int tx, int ty, int tz) {
        if (tx >= 0 && ty >= 0 && tz >= 0 && tz < 23) {
            // r is 2 << tz, which is 2 to the power tz + 1; for tz 3 that gives r = 16, so tx and
            // ty must lie in 0..15.
            int r = (2 << tz);
            if (tx < r && ty < r) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInsideMap(final int left, final int top, final int width, final int height) {
        // The map spans sizeTile * factorScaleTile pixels in each axis.
        final int right = left + width;
        final int bottom = top + height;

        // A rectangle counts as inside when it starts before the far map edge and ends past zero.
        // right < left is true only when left + width wrapped past Integer.MAX_VALUE, and that
        // case is accepted too.
        return (Tile.getSizeTile() * Tile.getFactorScaleTile() > left)
                && (Tile.getSizeTile() * Tile.getFactorScaleTile() > top)
                && (right < left || right > 0)
                && (bottom < top || bottom > 0);
    }

    /**
     * Tests whether the point (w, h) lies strictly within the rectangle at (x1, y1) of size w1 by
     * h1; points on an edge do not count.
     */
    public static boolean overlapsRect(final int x1, final int y1, final int w1, final int h1, final int w, final int h) {
        return ((x1 < w && x1 + w1 > w) && (y1 < h && y1 + h1 > h));
    }

    /**
     * Standard open-interval overlap: rectangles that merely share an edge do not overlap.
     */
    public static boolean overlapsRectOffset(final int x1, final int y1, final int w1, final int h1, final int x, final int y, final int w, final int h) {
        return ((x1 < x + w && x1 + w1 > x) && (y1 < y + h && y1 + h1 > y));
    }

    // true when the first rectangle lies strictly inside the second one
    public static boolean overlapsRectLong(final long x1, final long y1, final long w1, final long h1, final long x, final long y, final long w, final long h) {
        return ((x < x1 && x1 + w1 < x + w) && (y1 > y && y1 + h1 < y + h));
    }

    /**
     * Edges are inclusive here, unlike Rect.contains, so a point on right or bottom counts as
     * inside.
     */
    public static boolean containsPoint(Rect rect, int x, int y) {
        return rect.left <= x && rect.right >= x && rect.top <= y && rect.bottom >= y;
    }

    /**
     * Edges are exclusive, so rectangles touching along one side do not intersect.
     */
    public static boolean intersects(Rect r1, Rect r2) {
        return r1.left < r2.right && r1.right > r2.left && r1.top < r2.bottom && r1.bottom > r2.top;
    }

    /**
     * Keeps reading until exactly len bytes have been stored from buf[start]. It returns false on
     * a null stream or if the stream ends first, leaving a partial fill in buf. A len of zero or
     * less succeeds without reading.
     */
    public static boolean readFully(InputStream is, byte[] buf, int start, int len) throws IOException {

        if (is == null)
            return false;

        if (len > 0) {
            for (int off = 0; off < len; ) {
                int n = is.read(buf, start + off, len - off);
                if (n == -1)
                    return false;
                off += n;
            }
        }
        return true;
    }

    /**
     * Fills buf like readFully but reports a count. It returns len when all bytes arrived, the
     * bytes read so far if the stream ended midway, and -1 for a null stream or an immediate end.
     */
    public static int readAvailable(InputStream is, byte[] buf, int start, int len) throws IOException {
        if (is == null)
            return -1;

        if (len > 0) {
            int off = is.read(buf, start, len);
            if (off == -1)
                return -1;
            while (off < len) {
                int n = is.read(buf, start + off, len - off);
                if (n == -1)
                    return (off > 0) ? off : -1;
                off += n;
            }
        }
        return len;
    }

    public static boolean isGzip(byte[] data) {
        // Checks the two gzip magic bytes 0x1f 0x8b; arrays of two bytes or fewer are rejected.
        return data != null && data.length > 2 && ((data[0] & 0xff) == 0x1f) && ((data[1] & 0xff) == 0x8b);
    }

    /**
     * Reads until end of stream in 1 KB chunks and returns every byte read; a null stream gives
     * null. The input stream is not closed here.
     */
    public static byte[] readStream(InputStream is) throws IOException {
        if (is == null)
            return null;
        byte[] data = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len;
        try {
            while ((len = is.read(data)) != -1) {
                if (len > 0) {
                    baos.write(data, 0, len);
                }
            }

            baos.close();
            data = baos.toByteArray();
        } finally {
            if (baos != null)
                baos.close();
        }
        return data;
    }

    /**
     * Returns base names without the dotted extension, either from a folder under external storage
     * or, when storage is not mounted, from the app's private files. When storage is not mounted
     * and no fallback applies, the result is an empty array. When listFiles returns null, for
     * example because the folder is missing, the result is null.
     */
    public static String[] listNamesWithExtension(final String folder, final String extension, final boolean hasFallback, final Context ctx) {
        File[] fla = new File[0];
        final String ext = '.' + extension;
        final String state = Environment.getExternalStorageState();
        final boolean extOk = state.equals(Environment.MEDIA_MOUNTED);
        final String extRoot = (extOk) ? Environment.getExternalStorageDirectory().getAbsolutePath() : Environment.getDataDirectory().getAbsolutePath();

        final StringBuffer sb = new StringBuffer(extRoot);

        if (folder != null) {
            int len = folder.length();
            if (len > 0 && !folder.startsWith("/"))
                sb.append('/');
            sb.append(folder);
        }

        if (extOk) {
            try {
                sb.toString();
                fla = new File(sb.toString()).listFiles(new ExtensionFilter(ext));
            } catch (Exception e) {
            }
        } else {
            if (hasFallback && ctx != null) {
                try {
                    String as[] = ctx.fileList();
                    int i = 0;
                    int k = 0;
                    // Compacts matching names to the front of the same array. Each is cut at the
                    // first occurrence of ext, so "a.map.bak" with ext ".map" yields "a".
                    for (int j = as.length; i < j; i++) {
                        String s1 = as[i];
                        int p = s1.indexOf(ext);
                        if (p >= 0)
                            as[k++] = s1.substring(0, p);
                    }
                    return Arrays.copyOf(as, k);
                } catch (Exception e) {
                }
            }
        }

        if (fla == null)
            return null;

        int i = 0;
        int n = fla.length;
        String[] sa = new String[n];
        for (; i < n; i++) {
            String s1 = fla[i].getName();
            // Drops the last ext.length() characters, which assumes each listed name ends with the
            // extension.
            sa[i] = s1.substring(0, s1.length() - ext.length());
        }
        return sa;
    }

    /**
     * Computes standard CRC-32 with the reflected polynomial 0xedb88320 (the zip/gzip variant).
     * The 256-entry table is built on the first call and reused. The register starts at all ones
     * and is inverted at the end.
     */
    public static long crc32(final byte buf[]) {
        int crc;
        int tbl[];
        int cnt;
        int ofs;

        if (crcTable == null) {
            crcTable = new int[256];
            for (int n = 0; n <= 255; n++) {
                int c1 = n;
                for (int k = 8; k > 0; k--)
                    c1 = (c1 & 1) == 1 ? 0xedb88320 ^ c1 >>> 1 : c1 >>> 1;
                crcTable[n] = c1;
            }
        }

        crc = 0xffffffff;
        tbl = crcTable;
        for (cnt = buf.length, ofs = 0; cnt != 0; cnt--, ofs++)
            crc = tbl[(crc ^ buf[ofs]) & 0xff] ^ crc >>> 8;

        // Masking into a long returns the checksum as an unsigned value from 0 to 4294967295.
        return ~crc & 0xffffffffL;//return in long, int is signed
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
