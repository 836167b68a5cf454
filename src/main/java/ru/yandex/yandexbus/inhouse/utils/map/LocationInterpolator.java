/*
 * Blends two positions, each a map point plus a heading, at a fraction between them, as used by
 * the placemark animations. Linear blends latitude, longitude and heading directly, turning the
 * heading the short way round; LinearFixed instead takes the short way across the ±180 longitude
 * line and blends heading directly; Spherical moves along the great circle between the points.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import com.yandex.mapkit.geometry.Point;

public interface LocationInterpolator {

    /**
     * Fraction 0 yields the first position's values and 1 the second's.
     */
    public Position interpolate(float fraction, Position a, Position b);

    public class Linear implements LocationInterpolator {

        @Override
        public Position interpolate(float fraction, Position from, Position to) {
            double lat = (to.getPoint().getLatitude() - from.getPoint().getLatitude()) * fraction + from.getPoint().getLatitude();
            double lng = (to.getPoint().getLongitude() - from.getPoint().getLongitude()) * fraction + from.getPoint().getLongitude();

            Position result = new Position();
            result.setPoint(new Point(lat, lng));
            result.setHeading(computeHeading(from.getHeading(), to.getHeading(), fraction));
            return result;
        }

        /**
         * When the headings differ by more than 180 degrees the target is shifted by 360 so the
         * turn takes the shorter arc. Example: 350 to 10 gives delta -340, the target becomes 370,
         * and fraction 0.5 yields 360; results are not wrapped back into 0 to 360.
         */
        double computeHeading(double headingFrom, double headingTo, float fraction) {
            double delta = headingTo - headingFrom;
            if (delta < -180.0d) {
                headingTo += 360.0d;
            } else if (delta > 180.0d) {
                headingTo -= 360.0d;
            }
            return headingFrom + (headingTo - headingFrom) * fraction;
        }
    }

    public class LinearFixed implements LocationInterpolator {

        @Override
        public Position interpolate(float fraction, Position from, Position to) {
            double lat = (to.getPoint().getLatitude() - from.getPoint().getLatitude()) * fraction + from.getPoint().getLatitude();
            double lngDelta = to.getPoint().getLongitude() - from.getPoint().getLongitude();

            // Takes the shorter way around the globe. Example: 170 to -170 gives delta -340, which
            // becomes 20, so fraction 0.5 yields 180; results may fall outside -180 to 180.
            if (Math.abs(lngDelta) > 180.0d) {
                lngDelta -= Math.signum(lngDelta) * 360.0d;
            }
            double lng = lngDelta * fraction + from.getPoint().getLongitude();
            double heading = (to.getHeading() - from.getHeading()) * fraction + from.getHeading();

            Position result = new Position();
            result.setPoint(new Point(lat, lng));
            result.setHeading(heading);
            return result;
        }
    }

    public class Spherical implements LocationInterpolator {

        @Override
        public Position interpolate(float fraction, Position a, Position b) {
            double fromLat = Math.toRadians(a.getPoint().getLatitude());
            double fromLng = Math.toRadians(a.getPoint().getLongitude());
            double toLat = Math.toRadians(b.getPoint().getLatitude());
            double toLng = Math.toRadians(b.getPoint().getLongitude());
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sin = Math.sin(angle);
            // When the points nearly coincide or are nearly opposite, the sine is near zero and
            // the divisions below would blow up, so the start position object itself is returned.
            if (sin < 1E-6) {
                return a;
            }
            // Spherical linear interpolation: a weighted sum of the two unit vectors in x, y, z,
            // turned back into latitude and longitude with atan2.
            double aCoef = Math.sin((1 - fraction) * angle) / sin;
            double bCoef = Math.sin(fraction * angle) / sin;
            double x = aCoef * cosFromLat * Math.cos(fromLng) + bCoef * cosToLat * Math.cos(toLng);
            double y = aCoef * cosFromLat * Math.sin(fromLng) + bCoef * cosToLat * Math.sin(toLng);
            double z = aCoef * Math.sin(fromLat) + bCoef * Math.sin(toLat);
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            double heading = (b.getHeading() - a.getHeading()) * fraction + a.getHeading();
            Position result = new Position();
            result.setPoint(new Point(Math.toDegrees(lat), Math.toDegrees(lng)));
            result.setHeading(heading);
            return result;
        }

        /**
         * Haversine formula, giving the central angle in radians between the two points.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
