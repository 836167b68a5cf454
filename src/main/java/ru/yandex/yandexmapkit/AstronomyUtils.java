/*
 * Pure static math for sun events. computeSunEvent derives the sun's declination and the equation
 * of time for the day. It then finds the hour angle at which the sun reaches the given zenith and
 * turns that into minutes from 0h UTC. normalizeRange wraps values into a range.
 */
package ru.yandex.yandexmapkit;

/**
 * Sunrise and sunset for the night map, after the solar position formulas of Meeus
 * (Astronomical Algorithms) in their usual low-precision form.
 */
final class AstronomyUtils {
    private AstronomyUtils() {
    }

    /**
     * Minutes after 0h UTC of the sun's rise (or set) on the given julian day at a place, for a
     * zenith in degrees (90.833 for the upper limb with refraction). Positive infinity when the sun
     * stays below that zenith all day, negative infinity when it stays above.
     */
    static double computeSunEvent(boolean sunrise, double julianDay, double latitude, double longitude, double zenith) {
        // t is the day's offset from the reference julian day in units of 36525 days; every
        // polynomial below is in t.
        double t = (julianDay - 2451545.0) / 36525.0;
        // Wrapped into [0, 360) so that l0 and l0r below stay plain angles.
        double l0 = normalizeRange(280.46646 + t * (36000.76983 + 0.0003032 * t), 0.0, 360.0);
        double m = Math.toRadians(357.52911 + t * (35999.05029 - 0.0001537 * t));
        double e = 0.016708634 - t * (0.000042037 + 0.0000001267 * t);
        double center = Math.sin(m) * (1.914602 - t * (0.004817 + 0.000014 * t))
                + Math.sin(2 * m) * (0.019993 - 0.000101 * t) + Math.sin(3 * m) * 0.000289;
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // Apparent longitude: the mean longitude plus the center term plus the small omega
        // corrections.
        double lambda = Math.toRadians(l0 + center - 0.00569 - 0.00478 * Math.sin(omega));
        double obliquity = 23.0 + (26.0 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60.0) / 60.0;
        double epsilon = Math.toRadians(obliquity + 0.00256 * Math.cos(omega));
        double declination = Math.asin(Math.sin(epsilon) * Math.sin(lambda));

        double y = Math.tan(epsilon / 2) * Math.tan(epsilon / 2);
        double l0r = Math.toRadians(l0);
        // Multiplying by 4 turns degrees into minutes, since hour angle advances one degree every
        // 4 minutes.
        double equationOfTime = 4 * Math.toDegrees(y * Math.sin(2 * l0r) - 2 * e * Math.sin(m)
                + 4 * e * y * Math.sin(m) * Math.cos(2 * l0r) - 0.5 * y * y * Math.sin(4 * l0r)
                - 1.25 * e * e * Math.sin(2 * m));

        double lat = Math.toRadians(latitude);
        // Cosine of the hour angle at which the sun's centre reaches the zenith. Outside -1..1 no
        // such angle exists, so the sun doesn't cross that zenith on this day.
        double cosHourAngle = Math.cos(Math.toRadians(zenith)) / (Math.cos(lat) * Math.cos(declination))
                - Math.tan(lat) * Math.tan(declination);
        if (cosHourAngle > 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        if (cosHourAngle < -1.0) {
            return Double.NEGATIVE_INFINITY;
        }
        // Positive for sunrise, which moves the event before solar noon; negated for sunset, which
        // moves it after.
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
        if (!sunrise) {
            hourAngle = -hourAngle;
        }
        // 720 is noon in minutes, and each degree of longitude moves the time by 4 minutes.
        // Example: longitude 0, hour angle 90 and equation of time 0 give sunrise at 720 - 360 =
        // 360, i.e. 06:00 UTC.
        return 720.0 - 4.0 * (longitude + hourAngle) - equationOfTime;
    }

    /**
     * Wraps value into [min, max): with 0..1440, -30 gives 1410 and 1500 gives 60.
     */
    static double normalizeRange(double value, double min, double max) {
        double range = max - min;
        // Java's % keeps the dividend's sign, so a negative value leaves a negative remainder that
        // the next step shifts up by one range.
        double result = (value - min) % range;
        if (result < 0) {
            result += range;
        }
        return result + min;
    }
}
