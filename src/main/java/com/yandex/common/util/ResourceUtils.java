package com.yandex.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Resources utility class.
 */
public class ResourceUtils {
    private static final Logger logger = Logger.create("ResourceUtil");

    /**
     * Load a large bitmap from a descriptor with smallest memory footprint and smaller quality loss.
     * @param fd file descriptor
     * @param reqWidth desired width
     * @param reqHeight desired height
     * @param exactSize true if exact given sizes are needed
     * @return bitmap instance
     */
    public static Bitmap decodeSampledBitmap(FileDescriptor fd, int reqWidth, int reqHeight, boolean exactSize) {
        logger.debug("decodeBitmapFromDescriptor reqWidth=" + reqWidth + ", reqHeight=" + reqHeight);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only pass fills outWidth/outHeight without allocating pixels.
        BitmapFactory.decodeFileDescriptor(fd, null, options);

        // Calculate inSampleSize
        int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Cap the sample size at some small power of two, otherwise there will be quality loss
        options.inSampleSize = Math.min(4, sampleSize);

        // Remaining factor not covered by the decoder's sampling
        sampleSize /= options.inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The decoder subsamples each side by inSampleSize, which is at most 4. For sampleSize 32
        // the decoder uses 4 and a factor of 8 remains.
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);

        // -1 only marks in the log that no remaining-factor scaling was applied.
        float scaleFactor = -1.0F;
        // Exact size stretches to reqWidth x reqHeight and ignores the source aspect ratio.
        if (exactSize) {
            // Final scaling just to ensure it's exactly as large as we need
            bitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        } else if (sampleSize > 1) {
            // Scale down by the remaining factor
            float area = sampleSize;
            // The remaining factor is treated as an area ratio, so each side shrinks by its square
            // root. A remainder of 8 gives about 2.83, so 1000x750 becomes 353x265.
            scaleFactor = (float)Math.sqrt(area);
            final int scaledWidth = (int) (bitmap.getWidth() / scaleFactor);
            final int scaledHeight = (int) (bitmap.getHeight() / scaleFactor);
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        }

        logger.debug("decodeBitmapFromDescriptor sampleSize=" + options.inSampleSize
                +", exactSize=" + exactSize
                +", scaleFactor=" + scaleFactor);

        return bitmap;
    }

    /**
     * Method used to determine the largest in-sample size that keeps the decoded
     * image larger than the requested size, then further increased until the total
     * pixel count fits into twice the requested area.
     * @param options bitmap factory options
     * @param reqWidth width requested
     * @param reqHeight height requested
     * @return in-sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Worked example: 4000x3000 with a 500x500 request. The first loop gives 4, and the pixel
        // count is 12,000,000/16 = 750,000 against a limit of 500,000. Doubling once more
        // gives 8 (187,500).
        final int imgHeight = options.outHeight;
        final int imgWidth = options.outWidth;
        int inSampleSize = 1;
        // The pixel budget is twice the requested area.
        final long requestedMemory = reqWidth * reqHeight * 2;

        // An image already within both requested sides keeps a size of 1.
        if (imgHeight > reqHeight || imgWidth > reqWidth) {
            final int halfHeight = imgHeight / 2;
            final int halfWidth = imgWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory, so keep reducing
            // the sample size by power of 2 until it matches an area that fits.
            long totalPixels = (long) imgWidth * imgHeight / ((long) inSampleSize * inSampleSize);

            while (totalPixels > requestedMemory) {
                inSampleSize *= 2;
                // Each doubling of the sample size quarters the pixel total.
                totalPixels /= 4;
            }
        }

        return inSampleSize;
    }
}
