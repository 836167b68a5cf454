/*
 * Holds the settings for a shimmer effect and precomputes a four-stop gradient from them. The
 * constructor turns baseAlpha and highlightAlpha into colors and intensity and dropOff into stop
 * positions, and stores both in package-visible arrays for drawing code to read. resolveWidth
 * picks the width the effect uses. equals, hashCode and toString cover the eight constructor
 * arguments but not the arrays, which are derived from those arguments.
 */
package ru.yandex.yandexbus.ui.shimmer;

import android.graphics.Color;

import kotlin.ranges.RangesKt;

public final class ShimmerArgs {
    @Deprecated
    public static final Companion COMPANION = new Companion((byte) 0);
    final long animationDuration;
    final boolean autoStart;
    private final float baseAlpha;
    private final float dropOff;
    private final int fixedWidth;
    final float[] gradientStops = new float[4];
    final int[] gradientColors = new int[4];
    private final float highlightAlpha;
    private final float intensity;
    final boolean clipToChildren;

    static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Clamps to [0,1] and then truncates, so 0.5 gives 127 (127.5 cut down) and 1.5 gives 255.
         */
        public static int floatToAlpha(float alpha) {
            return (int) (RangesKt.coerceIn(alpha, 0.0f, 1.0f) * 255.0f);
        }

        /**
         * Keeps the red, green and blue of original and replaces only its alpha.
         */
        public static int withAlpha(int original, int alpha) {
            return Color.argb(alpha, Color.red(original), Color.green(original), Color.blue(original));
        }
    }

    public ShimmerArgs(float highlightAlpha, float baseAlpha, int fixedWidth, float intensity, float dropOff, long animationDuration, boolean clipToChildren, boolean autoStart) {
        this.highlightAlpha = highlightAlpha;
        this.baseAlpha = baseAlpha;
        this.fixedWidth = fixedWidth;
        this.intensity = intensity;
        this.dropOff = dropOff;
        this.animationDuration = animationDuration;
        this.clipToChildren = clipToChildren;
        this.autoStart = autoStart;
        // The colors run base, highlight, highlight, base, so the highlight band sits in the
        // middle between the two base edges.
        int base = Companion.withAlpha(1291845631, Companion.floatToAlpha(this.baseAlpha));
        int highlight = Companion.withAlpha(-1, Companion.floatToAlpha(this.highlightAlpha));
        this.gradientColors[0] = base;
        this.gradientColors[1] = highlight;
        this.gradientColors[2] = highlight;
        this.gradientColors[3] = base;
        // Stops sit symmetrically around 0.5 and are clamped to [0,1]. With intensity 0 and
        // dropOff 0.5, they are 0.25, 0.4995, 0.5005 and 0.75. The ±0.001 keeps the two middle
        // stops apart when intensity is 0.
        this.gradientStops[0] = Math.max((1.0f - this.intensity - this.dropOff) / 2.0f, 0.0f);
        this.gradientStops[1] = Math.max((1.0f - this.intensity - 0.001f) / 2.0f, 0.0f);
        this.gradientStops[2] = Math.min((this.intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
        this.gradientStops[3] = Math.min((this.intensity + 1.0f + this.dropOff) / 2.0f, 1.0f);
    }

    /**
     * A fixedWidth of 0 or less means no fixed width, so the child's width is used.
     */
    public final int resolveWidth(int childWidth) {
        return this.fixedWidth > 0 ? this.fixedWidth : childWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        if (this != obj) {
            if (obj instanceof ShimmerArgs) {
                ShimmerArgs shimmerArgs = (ShimmerArgs) obj;
                if (Float.compare(this.highlightAlpha, shimmerArgs.highlightAlpha) == 0 && Float.compare(this.baseAlpha, shimmerArgs.baseAlpha) == 0) {
                    if ((this.fixedWidth == shimmerArgs.fixedWidth) && Float.compare(this.intensity, shimmerArgs.intensity) == 0 && Float.compare(this.dropOff, shimmerArgs.dropOff) == 0) {
                        if (this.animationDuration == shimmerArgs.animationDuration) {
                            if (this.clipToChildren == shimmerArgs.clipToChildren) {
                                if (this.autoStart == shimmerArgs.autoStart) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the same fields that equals compares, in constructor order, so
        // equal objects hash alike.
        return (this.autoStart ? 1 : 0) + (((this.clipToChildren ? 1 : 0) + ((Long.hashCode(this.animationDuration) + ((Float.hashCode(this.dropOff) + ((Float.hashCode(this.intensity) + ((Integer.hashCode(this.fixedWidth) + ((Float.hashCode(this.baseAlpha) + (Float.hashCode(this.highlightAlpha) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * The gradient arrays are left out because they follow from the listed fields.
     */
    @Override
    public final String toString() {
        return "ShimmerArgs(highlightAlpha=" + this.highlightAlpha + ", baseAlpha=" + this.baseAlpha + ", fixedWidth=" + this.fixedWidth + ", intensity=" + this.intensity + ", dropOff=" + this.dropOff + ", animationDuration=" + this.animationDuration + ", clipToChildren=" + this.clipToChildren + ", autoStart=" + this.autoStart + ")";
    }
}
