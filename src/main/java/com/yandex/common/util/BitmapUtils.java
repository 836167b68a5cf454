/*
 * Turns Base64 text, optionally in data-URI form, into a Bitmap. The decoding is left to the
 * platform's Base64 and BitmapFactory.
 */
package com.yandex.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtils {

    private static final Logger log = Logger.create("BitmapUtils");

    /**
     * Returns null for null input. BitmapFactory also returns null when the bytes are not a
     * decodable image, and Base64.decode throws IllegalArgumentException on malformed text.
     */
    public static Bitmap decodeBase64Image(String data) {
        if (data == null) {
            return null;
        }

        String imageBase64 = data;
        if (imageBase64.startsWith("data:")) {
            // imageBase64 = data:image/jpeg;base64,/9j/4WBiRXhpZgAATU0AKgAAA
            int pos = imageBase64.indexOf(',');
            // Keeps everything after the first comma. If there is no comma, indexOf gives -1 and
            // the whole string is kept.
            imageBase64 = imageBase64.substring(pos + 1);
        }

        byte[] bitmapArray = Base64.decode(imageBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }
}
