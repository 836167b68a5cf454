/*
 * Picks a dominant HSV color from pixels fed to addPixel, one at a time. addPixel sorts each pixel
 * into white, brown, very dark, hue-bucketed or good-color groups. Hue-bucketed pixels go to every
 * BucketFilter whose hue range fits, and each filter builds up a score. getDominantHsv returns the
 * mean hue, saturation and value of the top-scoring filter. If no filter scores, it falls back to
 * a gray made from the mean value of good-color pixels.
 */
package com.yandex.common.util;

import android.util.Pair;

import com.yandex.common.util.IconColorUtils.ColorBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Алгоритм выбора "основного" цвета из набора цветов.
 */
class ColorChooser {

    private static final Logger log = Logger.create("ColorChooser");

    private final ArrayList<Pair<ColorBucket, ColorBucket>> blendPairs = new ArrayList<Pair<ColorBucket, ColorBucket>>() {{
        add(new Pair<>(ColorBucket.RED, ColorBucket.YELLOW));
        add(new Pair<>(ColorBucket.RED, ColorBucket.MAGENTA));
    }};

    private int totalCount;
    private int unbucketedCount;
    private int grayCount;
    private int coloredCount;

    private int darkCount;
    private int valueCount;
    private float valueSum;

    private final List<BucketFilter> bucketFilters = new ArrayList<>(6);

    private final BrownBucketFilter brownFilter;

    /**
     * Collects the pixels in one inclusive hue range. The hue sums are kept in the shifted scale,
     * where hues below the range's minimum may have 360 added, and meanHue maps the result back.
     */
    private static class BucketFilter {

        final float hueMin;
        final float hueMax;
        final ColorBucket bucket;

        float hueSum;
        float saturationSum;
        float valueSum;
        float score;
        int count;

        BucketFilter(int min, int max, ColorBucket bucket) {
            this.hueMin = min;
            this.hueMax = max;
            this.bucket = bucket;
            hueSum = 0;
            saturationSum = 0;
            valueSum = 0;
            score = 0;
            count = 0;
        }

        boolean accept(float h, float s, float v) {
            // The second check handles wrap-around. For the 340–380 range, hue 10 fails, becomes
            // 370 and is accepted.
            if ((h < hueMin) || (h > hueMax)) {
                h += 360;
                if ((h < hueMin) || (h > hueMax)) {
                    return false;
                }
            }
            hueSum += h;
            saturationSum += s;
            valueSum += v;
            // The distance from full saturation and value ranges from 0 to about 1.414, clamped
            // below at 0.25. A pixel adds at most 1.17 (when s, v are near 1). For example, s=1
            // and v=0.5 add 0.92, and black adds only about 0.006.
            score += 1.42f - Math.max(0.25, Math.sqrt((s - 1) * (s - 1) + (v - 1) *(v - 1)));
            count++;
            return true;
        }

        float meanHue() {
            if (count == 0) {
                return 0f;
            }
            float hue = hueSum / count;
            // Undoes the wrap-around shift. For example, samples 350 and 370 average 360, which is
            // reported as 0.
            if (hue >= 360) {
                hue -= 360;
            }
            return hue;
        }

        float meanSaturation() {
            return count > 0 ? saturationSum / count : 0f;
        }

        float meanValue() {
            return count > 0 ? valueSum / count : 0f;
        }
    }

    private static class BrownBucketFilter extends BucketFilter {

        BrownBucketFilter() {
            super(15, 45, ColorBucket.BROWN);
        }

        @Override
        boolean accept(float h, float s, float v) {
            float[] hsv = new float[]{h, s, v};
            return IconColorUtils.isWarmColor(hsv) && super.accept(h, s, v);
        }
    }

    public ColorChooser() {
        // Ranges share their end points and addPixel offers a pixel to every filter, so a hue such
        // as 20 or 70 counts in two buckets. Blue is split into two separate filters that score
        // independently.
        bucketFilters.add(new BucketFilter(20, 70, ColorBucket.YELLOW));
        bucketFilters.add(new BucketFilter(70, 180, ColorBucket.GREEN));
        bucketFilters.add(new BucketFilter(180, 200, ColorBucket.BLUE));
        bucketFilters.add(new BucketFilter(200, 257, ColorBucket.BLUE));
        bucketFilters.add(new BucketFilter(257, 340, ColorBucket.MAGENTA));
        bucketFilters.add(new BucketFilter(340, 380, ColorBucket.RED));
        brownFilter = new BrownBucketFilter();
    }

    /**
     * The order of checks matters: white, then brown, then very dark. Each check returns early, so
     * a pixel lands in only one of these groups. Non-good colors go to the hue buckets, and only
     * good colors feed valueSum.
     */
    public void addPixel(float[] pixelHsv) {
        totalCount++;

        // Белые пикселы только подсчитываются
        if (IconColorUtils.isWhite(pixelHsv)) {
            grayCount++;
            return;
        }

        coloredCount++;

        float h = pixelHsv[0];
        float s = pixelHsv[1];
        float v = pixelHsv[2];

        // Попытка отфильтровать коричневые цвета
        if (brownFilter.accept(h, s, v)) {
            unbucketedCount++;
            return;
        }

        // Отфильтровываем тёмные пикселы
        if (IconColorUtils.isVeryDark(pixelHsv)) {
            darkCount++;
            return;
        }

        // Такие цвета распределяем по корзинам оттенков
        if (!IconColorUtils.isGoodColor(pixelHsv)) {
            unbucketedCount++;
            int i = bucketFilters.size();
            while (i-- > 0) {
                bucketFilters.get(i).accept(h, s, v);
            }
            return;
        }

        valueSum += v;
        valueCount++;
    }

    /**
     * Scans from the last filter down and replaces the best only on a strictly higher score, so on
     * a tie the later-listed filter wins. Returns null when no filter scored above zero.
     */
    private BucketFilter findBestBucket() {
        int bestIndex = -1;
        float bestScore = 0;
        for (int i = bucketFilters.size(); i-- > 0;) {
            BucketFilter filter = bucketFilters.get(i);
            if (filter.score > bestScore) {
                bestIndex = i;
                bestScore = filter.score;
            }
        }

        if (bestIndex != -1) {
            return bucketFilters.get(bestIndex);
        }

        return null;
    }

    /**
     * @return цвет иконки в HSV.
     */
    float[] getDominantHsv() {
        BucketFilter bucketFilter = findBestBucket();
        float[] dominantColorHsv = null;

        if (bucketFilter == null) {
            // The mean value is rounded to the nearest 1/255 step. For example, a mean of 0.5
            // gives 128, so the value is 128/255 ≈ 0.502. Returns null if neither a bucket nor any
            // good-color pixel exists.
            if (valueCount > 0) {
                int v = (int) ((valueSum / valueCount) * 255 + 0.5f);
                dominantColorHsv = new float[] { 0, 0, v / 255f };
            }
        } else {
            dominantColorHsv = new float[] { bucketFilter.meanHue(), bucketFilter.meanSaturation(), bucketFilter.meanValue() };
        }

        return dominantColorHsv;
    }
}
