/*
 * Static numeric helpers: clamping to a range, linear interpolation kept between its endpoints,
 * three-way comparison, nearly-equal tests with an absolute tolerance of 1e-6, and an
 * overflow-free average of two ints.
 */
package ru.yandex.yandexbus.inhouse.utils;

public class MathU {
    /**
     * Returns value bounded to [a, b]; if a exceeds b, a is always returned.
     */
    public static float clamp(float a, float b, float value) {
        float min = Math.min(b, value);
        return Math.max(a, min);
    }

    private static double clampDouble(double a, double b, double value) {
        double min = Math.min(b, value);
        return Math.max(a, min);
    }

    public static int clampPercent(int p) {
        return Math.max(0, Math.min(p, 100));
    }

    /**
     * Works for either order of a and b by clamping between the smaller and the larger. With t =
     * 2, a = 0 and b = 10, the raw 20 becomes 10.
     */
    public static float lerp(float t, float a, float b) {
        float mid = (1 - t) * a + t * b;
        if (a < b) {
            return clamp(a, b, mid);
        } else {
            return clamp(b, a, mid);
        }
    }

    public static double lerpDouble(float t, double a, double b) {
        double mid = (1 - t) * a + t * b;
        if (a < b) {
            return clampDouble(a, b, mid);
        } else {
            return clampDouble(b, a, mid);
        }
    }

    public static int compareInts(int a, int b) {
        return a == b ? 0 : (a < b ? -1 : 1);
    }

    public static int compareLongs(long a, long b) {
        return a == b ? 0 : (a < b ? -1 : 1);
    }

    public static boolean nearlyEqualFloat(float a, float b) {
        return Math.abs(a - b) < 1e-6f;
    }

    public static boolean nearlyEqualDouble(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }

    public static double average(int a, int b) {
        // Halving each operand before adding avoids the int overflow that a + b could cause.
        // average(Integer.MAX_VALUE, 1) gives 1073741824.0.
        return a / 2.0 + (double) b / 2;
    }
}
