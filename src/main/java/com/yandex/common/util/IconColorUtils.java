/*
 * Picks a single background color for an icon bitmap. findIconColor samples a grid of opaque
 * pixels into a ColorChooser and takes its dominant HSV. It tones down very saturated, bright hues
 * through adjustSaturation and isProblematicHue. It then returns either that color or one of two
 * fixed defaults, light or dark, chosen by isGoodColor, isWhite and isDark. isDefaultIconColor
 * recognises those two defaults, and the HSV helpers use the Color.colorToHSV ranges: hue in
 * degrees 0 to 360, saturation and value 0 to 1.
 */
package com.yandex.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public class IconColorUtils {
    private static final Logger logger = Logger.create("IconColorUtils");

    public static int findIconColor(Bitmap bitmap) {
        int color;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int px = 2500;
        // The step keeps the sample near 2500 pixels, and the integer division comes first. A
        // 192x192 icon gives 36864/2500 = 14, sqrt about 3.74, so step 3. A 48x48 icon gives 0,
        // which is raised to step 1.
        int step = px <= 0 ? 1 : Math.max(1, (int) Math.sqrt(w * h / px));
        float[] hsv = new float[3];

        ColorChooser colorChooser = new ColorChooser();
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                // Row-major index: getPixels above used stride w, so row y begins at y*w.
                int pixel = pixels[x + y * w];
                if (!isTransparent(pixel)) {
                    Color.colorToHSV(pixel, hsv);
                    colorChooser.addPixel(hsv);
                }
            }
        }

        // A null dominant HSV falls back to the light default.
        hsv = colorChooser.getDominantHsv();
        if (hsv == null) {
            // no color
            color = 0xFFFAFAFA;
        } else {
            adjustSaturation(hsv);

            // The dominant color is kept only when isGoodColor returns false and it is not white.
            // Otherwise the result is the dark default when value is under 0.45, or else the light
            // default.
            if (!isGoodColor(hsv) && !isWhite(hsv)) {
                color = Color.HSVToColor(hsv);
            } else {
                // dull or white
                if (isDark(hsv)) {
                    color = 0xFF111111;
                } else {
                    color = 0xFFFAFAFA;
                }
            }
        }

        return color;
    }

    /**
     * True for exactly the two fallback colors findIconColor can return.
     */
    public static boolean isDefaultIconColor(int color) {
        return color == 0xFFFAFAFA
                || color == 0xFF111111;
    }

    static boolean isTransparent(int pixel) {
        final int alpha = Color.alpha(pixel);
        // Pixels with alpha under 230 of 255 are left out of the sample, so semi-transparent edges
        // do not count.
        return alpha < 230;
    }

    public static boolean isWarmColor(float[] hsv) {
        final float hue = hsv[0];
        final float sat = hsv[1];
        final float val = hsv[2];

        // Below value 0.15 nothing is warm. Each hue band has its own value ceiling: for hue 18
        // and saturation 0.6 the ceiling is -0.33*0.6+1.03 = 0.832, so value 0.8 is warm.
        // Neighbouring bands overlap by half a degree, and the earlier branch wins.
        if (val < 0.15f) {
            return false;
        } else if (hue > 15f && hue < 20.5f) {
            if (val < -1f * 33f / 100f * sat + 1.03f) {
                return true;
            }
        } else if (hue > 20f && hue < 25.5f) {
            if (val < -1f * sat + 1.8f) {
                return true;
            }
        } else if (hue > 25f && hue < 30.5f) {
            if (val < -1f * 0.5f * sat + 1.4f) {
                return true;
            }
        } else if (hue > 30f && hue < 45.5f) {
            if (val < -1f * 0.023f * hue + 1.7f) {
                return true;
            }
        }

        return false;
    }

    public static boolean isWhite(final float[] hsv) {
        return hsv[2] > 0.8f && hsv[1] < 0.1f;
    }

    public static boolean isGoodColor(final float[] hsv) {
        if (hsv == null) {
            return false;
        }

        final float hue = hsv[0];
        final float sat = hsv[1];
        final float val = hsv[2];
        // Value under 0.15 falls through to the final return true, and value over 0.8 is always
        // rejected.
        if (val < 0.15f) {
            // noop, too black
        } else if (val > 0.8f) {
            // brightness problem
            return false;
        } else if (isWhite(hsv)) {
            // is white
            return false;
        } else if (hue > 190 && hue < 217) {
            if (sat < 0.1f) {
                if (val >= -1.5f * sat + 1.0f) {
                    return false;
                }
            } else if (sat < 0.15f) {
                if (val >= -7 * sat + 1.55f) {
                    return false;
                }
            } else if (sat < 0.2f) {
                if (val >= -5 * sat + 1.25f) {
                    return false;
                }
            } else if (sat < 0.3f) {
                if (val >= -1f * sat + 0.45f) {
                    return false;
                }
            } else if (val >= -7f / 100f * sat + 171f / 1000f) {
                return false;
            }
        } else if (sat < 0.1f) {
            if (val >= -6.5f * sat + 1) {
                return false;
            }
        } else if (sat < 0.2f) {
            if (val >= -2f * sat + 0.55f) {
                return false;
            }
        } else if (val >= -62f / 1000f * sat + 1624f / 10000f) {
            return false;
        }

        return true;
    }

    static boolean isDark(float[] hsv) {
        return hsv[2] < 0.45f;
    }

    static boolean isVeryDark(float[] hsv) {
        return hsv[2] < 0.2f;
    }

    /**
     * Hues just below 14 or above 352 lie on either side of 0/360, the wrap point of the hue
     * circle.
     */
    static boolean isProblematicHue(float h) {
        return h < 14
                || h > 352
                || (58 < h && h < 182)
                || (298 < h && h < 318);
    }

    private static void adjustSaturation(float[] hsv) {
        if (hsv == null) {
            return;
        }

        final float hue = hsv[0];
        // Saturation and value are compared on a 0 to 100 scale here.
        final float sat = 100 * hsv[1];
        final float val = 100 * hsv[2];

        if (isProblematicHue(hue) && sat > 70 && val > 95) {
            // Hues below 14 lose 20 points, so saturation 0.9 becomes 0.7. Every other matching
            // hue, including those above 352, is set to 0.5. The array is changed in place.
            hsv[1] = ((hue < 14) ? (sat - 20) : 50) / 100;
        }
    }

    /**
     * Each bucket pairs a fixed numeric code with a fixed ARGB color.
     */
    public enum ColorBucket {
        EMPTY(0, 0),
        YELLOW(1, 0xfffac832),
        GREEN(2, 0xff28b43c),
        BLUE(3, 0xff4283f2),
        BROWN(4, 0xff825046),
        RED(5, 0xffe6001e),
        MAGENTA(6, 0xffd63ff3),
        GRAY(7, 0xff161515);

        public final int code;
        public final int color;

        ColorBucket(int code, int color) {
            this.code = code;
            this.color = color;
        }
    }
}
