/*
 * Reads the whole stream into memory, checks the icon header, scans the directory entries for the
 * largest image whose bytes lie inside the data, and decodes it. A PNG image goes straight to
 * BitmapFactory; any other is handed to decodeDib, which puts a 14-byte BMP file header in front
 * of it. null means the data is not an icon or has no usable entry; BitmapFactory may also return
 * null for bytes it can't decode.
 */
package com.yandex.common.util.ico;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes a Windows icon (.ico, as sites serve their favicons): the largest image of the icon's
 * directory, stored either as PNG or as a device-independent bitmap, which is given a BMP file
 * header (and its height without the AND mask) for BitmapFactory.
 */
public final class ICODecoder {

    private static final int ICONDIR_SIZE = 6;
    private static final int ICONDIRENTRY_SIZE = 16;
    private static final int BMP_FILE_HEADER_SIZE = 14;

    private ICODecoder() {
    }

    public static Bitmap decode(InputStream is) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final byte[] chunk = new byte[8192];
        int n;
        while ((n = is.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        final byte[] data = buffer.toByteArray();
        final ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Short data is rejected before any read past its end; then the reserved word must be 0
        // and the type 1, the icon type, so a cursor file (type 2) is refused.
        if (data.length < ICONDIR_SIZE || in.getShort(0) != 0 || in.getShort(2) != 1) {
            return null;
        }
        // The count is unsigned; masking keeps counts above 32767 positive.
        final int count = in.getShort(4) & 0xFFFF;
        int bestOffset = -1;
        int bestSize = 0;
        int bestArea = -1;
        for (int i = 0; i < count; i++) {
            // Entries follow the 6-byte header at 16 bytes each: the third, i = 2, starts at 6 +
            // 32 = 38.
            final int entry = ICONDIR_SIZE + i * ICONDIRENTRY_SIZE;
            // A directory cut short ends the scan; the entries read so far still count.
            if (entry + ICONDIRENTRY_SIZE > data.length) {
                break;
            }
            // A width or height of 0 stands for 256.
            final int width = data[entry] == 0 ? 256 : data[entry] & 0xFF;
            final int height = data[entry + 1] == 0 ? 256 : data[entry + 1] & 0xFF;
            // Bytes 8 to 11 of an entry hold the image's size in bytes, and 12 to 15 its offset in
            // the file.
            final int size = in.getInt(entry + 8);
            final int offset = in.getInt(entry + 12);
            // Strictly greater, so of two equal areas the first entry wins; the range check keeps
            // the chosen image inside the data.
            if (width * height > bestArea && offset >= 0 && size > 0 && offset + size <= data.length) {
                bestArea = width * height;
                bestOffset = offset;
                bestSize = size;
            }
        }
        if (bestOffset < 0) {
            return null;
        }
        if (isPng(data, bestOffset)) {
            return BitmapFactory.decodeByteArray(data, bestOffset, bestSize);
        }
        return decodeDib(data, bestOffset, bestSize);
    }

    private static boolean isPng(byte[] data, int offset) {
        return data.length > offset + 4 && (data[offset] & 0xFF) == 0x89
                && data[offset + 1] == 'P' && data[offset + 2] == 'N' && data[offset + 3] == 'G';
    }

    private static Bitmap decodeDib(byte[] data, int offset, int size) {
        // slice makes index 0 the start of the image, so header fields are read at their own
        // offsets.
        final ByteBuffer dib = ByteBuffer.wrap(data, offset, size).slice().order(ByteOrder.LITTLE_ENDIAN);
        // BITMAPINFOHEADER fields: the header size at 0, bits per pixel at 14 and colours used at
        // 32.
        final int headerSize = dib.getInt(0);
        final int bitCount = dib.getShort(14) & 0xFFFF;
        int colorsUsed = dib.getInt(32);
        if (colorsUsed == 0 && bitCount <= 8) {
            // A count of 0 means the full palette for 8 bits or fewer: 4 bits gives 16 entries,
            // and above 8 bits there is no palette.
            colorsUsed = 1 << bitCount;
        }
        final ByteBuffer bmp = ByteBuffer.allocate(BMP_FILE_HEADER_SIZE + size).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M');
        // The BMP file header holds the magic, the total file size, a reserved zero, then the
        // offset of the pixels.
        bmp.putInt(BMP_FILE_HEADER_SIZE + size);
        bmp.putInt(0);
        // Pixels start after both headers and the palette of 4-byte entries: a 40-byte header with
        // 256 colours gives 14 + 40 + 1024 = 1078.
        bmp.putInt(BMP_FILE_HEADER_SIZE + headerSize + colorsUsed * 4);
        bmp.put(data, offset, size);
        // The icon's height counts the XOR image and the AND mask: the image is half of it.
        bmp.putInt(BMP_FILE_HEADER_SIZE + 8, dib.getInt(8) / 2);
        final byte[] file = bmp.array();
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }
}
