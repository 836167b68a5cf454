/*
 * Reads the bitmap's pixels into an array and blurs them twice, each time along rows into a buffer
 * and then along columns back. It then writes them into the same bitmap and returns that bitmap.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in place: a box blur of the given radius, run twice across and twice down, which
 * comes close to a Gaussian blur. A radius below 1 leaves the bitmap as it is.
 */
public final class Blur {

    private Blur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two full-size int arrays are allocated per call; the bitmap must be mutable for
        // setPixels to succeed.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // For rows, count is the width, step 1 and lineStep the width; for columns, count is
            // the height, step the width and lineStep 1, reading the buffer back into pixels.
            boxBlur(pixels, buffer, width, height, radius, 1, width);
            boxBlur(buffer, pixels, height, width, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within the radius along one direction: lines of
     * length count, a pixel step apart, lines a lineStep apart. The edge pixels repeat beyond the
     * edge.
     */
    private static void boxBlur(int[] in, int[] out, int count, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, count) * step];
                // Each channel is summed separately; >>> keeps alpha unsigned.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < count; i++) {
                // Integer division truncates: radius 1 over a row whose channel is 10, 20, 30
                // gives 13, 20, 26, because each edge counts its own pixel twice.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides one step: the pixel leaving at i - radius is subtracted and
                // the one entering at i + radius + 1 is added, both clamped to the line.
                int removed = in[start + clamp(i - radius, count) * step];
                int added = in[start + clamp(i + radius + 1, count) * step];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    private static int clamp(int index, int count) {
        return index < 0 ? 0 : index >= count ? count - 1 : index;
    }
}
