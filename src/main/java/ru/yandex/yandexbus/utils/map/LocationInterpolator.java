/*
 * Computes an intermediate map position and heading between two positions for an animation
 * fraction, where 0 yields the start and 1 the end. Three interchangeable strategies are offered:
 * LinearFixed blends coordinates linearly but crosses the 180 meridian by the short way, Linear
 * blends coordinates plainly and wraps only the heading, and Spherical blends along the great
 * circle. Each builds a new Position from the two inputs, except that Spherical hands back the
 * source object when the points nearly coincide.
 */
package ru.yandex.yandexbus.utils.map;

import com.yandex.mapkit.geometry.Point;

public interface LocationInterpolator {
    public Position interpolate(float fraction, Position from, Position to);

    /**
     * Blends latitude linearly, takes the short way across the 180 meridian for longitude, and
     * blends heading with no wrap handling.
     */
    public class LinearFixed implements LocationInterpolator {
        @Override
        public Position interpolate(float fraction, Position from, Position to) {
            // latitude and longitude coordinates are interpolated linearly

            double lat = (to.getPoint().getLatitude() - from.getPoint().getLatitude()) * fraction + from.getPoint().getLatitude();
            // Example: from 170 to -170 the difference is -340, which exceeds 180 in size, so 360
            // times signum(-1) is subtracted to give 20; at fraction 0.5 the longitude becomes 170
            // + 10 = 180, and the result is not wrapped back into -180..180.
            double lng = 0;
            // because there is a 180 meridian (in a geodetic coordinate system)
            if (Math.abs(to.getPoint().getLongitude() - from.getPoint().getLongitude()) > 180) {
                // so the distance from point1 to point2 going through the 180 meridian is actually shorter than going through zero
                // then the longitude difference is shifted by 360 towards the 180 meridian
                lng = ((to.getPoint().getLongitude() - from.getPoint().getLongitude()) - 360 * Math.signum(to.getPoint().getLongitude() - from.getPoint().getLongitude())) * fraction + from.getPoint().getLongitude();
            } else {
                lng = (to.getPoint().getLongitude() - from.getPoint().getLongitude()) * fraction + from.getPoint().getLongitude();
            }

            double headingTo = to.getHeading();
            double headingFrom = from.getHeading();
            // Unlike Linear.computeHeading, the difference is not shifted here, so from 350 to 10
            // at fraction 0.5 this gives 180.
            double heading = (headingTo - headingFrom) * fraction + headingFrom;

            Position mareker = new Position();
            mareker.setPoint(new Point(lat, lng));
            mareker.setHeading(heading);
            return mareker;
        }
    }

    /**
     * Blends latitude and longitude as plain numbers, with no special case for the 180 meridian,
     * while the heading takes the shorter way round through computeHeading.
     */
    public class Linear implements LocationInterpolator {
        @Override
        public Position interpolate(float fraction, Position from, Position to) {
            // the x and y coordinates are interpolated linearly
            double lat = (to.getPoint().getLatitude() - from.getPoint().getLatitude()) * fraction + from.getPoint().getLatitude();
            double lng = (to.getPoint().getLongitude() - from.getPoint().getLongitude()) * fraction + from.getPoint().getLongitude();
            Position marker = new Position();
            marker.setPoint(new Point(lat, lng));
            marker.setHeading(computeHeading(from.getHeading(), to.getHeading(), fraction));

            return marker;
        }

        /**
         * Moves toHeading by 360 so that the gap is at most 180 in size. Example: from 350 to 10
         * the gap is -340, so toHeading becomes 370 and fraction 0.5 gives 360. From 10 to 350
         * toHeading becomes -10 and 0.5 gives 0. The result can fall outside 0..360.
         */
        double computeHeading(double fromHeading, double toHeading, float fraction) {
            // shift if not on the same horizontal hemisphere
            if (toHeading - fromHeading < -180) {
                // The target lies more than half a turn below, so it is lifted by one full turn.
                toHeading += 360;
            } else if (toHeading - fromHeading > 180) {
                // Same as subtracting 360: the target lies more than half a turn above, so it is
                // lowered by one full turn.
                toHeading = -(360 - toHeading);
            }
            return (toHeading - fromHeading) * fraction + fromHeading;
        }
    }

    /**
     * Slerp over the unit sphere. Both points become unit vectors, are mixed with sine weights of
     * the central angle, and are turned back into latitude and longitude. The heading is still
     * blended linearly.
     */
    public class Spherical implements LocationInterpolator {

        @Override
        public Position interpolate(float fraction, Position sourcePosition, Position targetPosition) {
            // spherical linear interpolation
            double fromLen = 0, toLen = 0, heading = 0;

            double fromLatitude = Math.toRadians(sourcePosition.getPoint().getLatitude());
            double fromLongitude = Math.toRadians(sourcePosition.getPoint().getLongitude());
            double toLatitude = Math.toRadians(targetPosition.getPoint().getLatitude());
            double toLongitude = Math.toRadians(targetPosition.getPoint().getLongitude());

            // The cosine of latitude is the radius of that latitude's circle on a unit sphere, so
            // x = cos(lat)cos(lon), y = cos(lat)sin(lon) and z = sin(lat) give the unit vector.
            fromLen = Math.cos(fromLatitude);
            toLen = Math.cos(toLatitude);

            // The central angle comes from computeAngleBetween in radians and lies in 0..π.
            double angle = computeAngleBetween(fromLatitude, fromLongitude, toLatitude, toLongitude);
            double sinAngle = Math.sin(angle);
            // The sine is near zero both when the points coincide and when they are almost
            // antipodal, and the weights below would divide by it. In that case the source
            // Position object itself is returned, heading included.
            if (sinAngle < 1E-6) {
                return sourcePosition;
            }
            // Slerp weights: fraction 0 gives a = 1 and b = 0, so the result is the source, and
            // fraction 1 gives the target.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            double x = a * fromLen * Math.cos(fromLongitude) + b * toLen * Math.cos(toLongitude);
            double y = a * fromLen * Math.sin(fromLongitude) + b * toLen * Math.sin(toLongitude);
            double z = a * Math.sin(fromLatitude) + b * Math.sin(toLatitude);

            // Converts back from the vector: latitude is atan2 of z over the horizontal length,
            // and longitude is atan2(y, x), which lies in -π..π.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lon = Math.atan2(y, x);
            // The heading is blended linearly with no wrap, as in LinearFixed.
            heading = (targetPosition.getHeading() - sourcePosition.getHeading()) * fraction + sourcePosition.getHeading();
            Position position = new Position();
            position.setPoint(new Point(Math.toDegrees(lat), Math.toDegrees(lon)));
            position.setHeading(heading);
            return position;
        }

        /**
         * Haversine formula. Inputs are in radians, and the result is the central angle in radians
         * between 0 and π.
         */
        private double computeAngleBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
            // find central angle between latitude and longitude
            double dLa = latitude1 - latitude2;
            double dLo = longitude1 - longitude2;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLa / 2), 2) + Math.cos(latitude1) * Math.cos(latitude2) * Math.pow(Math.sin(dLo / 2), 2)));
        }

    }
}
