/*
 * Converts between latitude/longitude in degrees and the map's integer global coordinates, and
 * measures ellipsoidal distances in meters. toXY applies an ellipsoidal Mercator projection,
 * shifted so coordinates are non-negative and scaled by defaultFactor, with y growing southward.
 * toLL inverts it, rebuilding latitude with a sine series. getDistance works on two lat/lon pairs,
 * and getDistanceXY applies the same formula to an east-west span given in map units.
 */
package ru.yandex.yandexmapkit.utils;

public final class CoordConversion
{
	public final static double R = 6378137;
	public static final double earthEquatorLength2 = 2.0037508342789244E07;
	public final static double defaultFactor = 53.5865939582453;
	private static double PI = 3.141592653589;
	private static double HALF_PI = PI*0.5;
	private static double QUARTER_PI = PI*0.25;
	private static double DEG_TO_RAD = PI/180.0;
	private static double RAD_TO_DEG = 180.0/PI;

	// 0.00669437999014133 is the squared first eccentricity of the WGS84 ellipsoid
	private static final double ECCENTRICITY = Math.sqrt(0.00669437999014133);

	public static double GPS_Math_Deg_To_Rad(double Deg) {
		return Deg * DEG_TO_RAD;
	}
	public static double GPS_Math_Rad_To_Deg(double Rad) {
		return Rad * RAD_TO_DEG;
	}

	/**
	 * Division that tolerates a zero divisor: 0/0 yields 1 and any other x/0 yields 0.
	 */
	private static double safeDivide(double a, double b) {
		double c;
		if (b != 0.0) {
			c = a/b;
		}
		else {
			if (a == 0.0) {
				c = 1.0;
			}
			else {
				c = 0.0;
			}
		}
		return c;
	}

	/**
	 * Gets the distance on the ellipsoid between the 2 points represented in Lat/Lon (degrees).
	 * @param lat1 latitude for location 1
	 * @param lon1 longitude for location 1
	 * @param lat2 latitude for location 2
	 * @param lon2 longitude for location 2
	 * @return distance in meters.
	 */
	public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
		double distance;
		// Identical points return 0 early, which also keeps Math.sin(D) below from being zero.
		if (lat1 == lat2 && lon1 == lon2) {
			distance = 0.0;
		} else {
			double dL = GPS_Math_Deg_To_Rad(lon1 - lon2);
			double dB = GPS_Math_Deg_To_Rad(lat1 - lat2);
			double sB = Math.sin(GPS_Math_Deg_To_Rad((lat1 + lat2) * 0.5));
			// kv, M and N depend only on the mean latitude of the two points.
			double kv = 1.0 - sB * sB * 0.006705621329494961;
			double M = safeDivide(6.3353676284903595E06, Math.pow(kv, 1.5));
			double N = safeDivide(6.378137E06, Math.sqrt(kv));
			double sinHalfB = Math.sin(dB * 0.5);
			double sinHalfL = Math.sin(0.5 * dL);
			// c is sin(D/2) from the haversine formula, clamped to asin's domain, so D is the
			// central angle in radians.
			double c = Math.sqrt(sinHalfB * sinHalfB
					+ sinHalfL * (Math.cos(DEG_TO_RAD * lat2) * Math.cos(DEG_TO_RAD * lat1) * sinHalfL));
			if (c < -1.0) {
				c = -1.0;
			}
			double D = 2.0 * Math.asin(c > 1.0 ? 1.0 : c);
			// The squared sine of the azimuth blends the two radii: 0 gives M alone, 1 gives N
			// alone.
			double sinAz = Math.cos(DEG_TO_RAD * lat2) * Math.sin(dL) / Math.sin(D);
			if (sinAz < -1.0) {
				sinAz = -1.0;
			}
			if (sinAz > 1.0) {
				sinAz = 1.0;
			}
			double sinAz2 = sinAz * sinAz;
			distance = safeDivide(M * N, (1.0 - sinAz2) * N + M * sinAz2) * D;
		}
		return distance;
	}

	public static double getDistance(GeoPoint gpFrom, GeoPoint gpTo) {
		return getDistance(gpFrom.getLat(), gpFrom.getLon(), gpTo.getLat(), gpTo.getLon());
	}

	public static double getDistanceXY(long x, long y) {
		double distance;
		// x = 0 means no span, returning 0 before Math.sin(D) could be zero.
		if (x == 0L) {
			distance = 0.0;
		} else {
			// z and B rebuild the latitude from the global y the same way toLL does.
			double z = HALF_PI
					- Math.atan(1.0 / Math.exp((-y / defaultFactor + earthEquatorLength2) / R)) * 2.0;
			double B = 0.003356551468879694 * Math.sin(2.0 * z) + z + 6.57187271079536e-06 * Math.sin(4.0 * z)
					+ 1.764564338702e-08 * Math.sin(6.0 * z);
			B = Math.sin(z * 8.0) * 5.328478445e-11 + B;
			double dL = x / 3.417826376290608E08;
			double sB = Math.sin(B);
			double kv = 1.0 - sB * (0.006705621329494961 * sB);
			double M = safeDivide(6.3353676284903595E06, Math.pow(kv, 1.5));
			double N = safeDivide(6.378137E06, Math.sqrt(kv));
			double cosB = Math.cos(B);
			// This equals getDistance's c for two points on latitude B separated by dL, so the
			// result is that east-west distance.
			double c = Math.abs(Math.sin(0.5 * dL) * cosB);
			if (c < -1.0) {
				c = -1.0;
			}
			double D = 2.0 * Math.asin(c > 1.0 ? 1.0 : c);
			double sinAz = Math.sin(dL) * cosB / Math.sin(D);
			if (sinAz < -1.0) {
				sinAz = -1.0;
			}
			if (sinAz > 1.0) {
				sinAz = 1.0;
			}
			double sinAz2 = sinAz * sinAz;
			// Its denominator uses (1.0 - sinAz2), as in getDistance.
			distance = safeDivide(M * N, (1.0 - sinAz2) * N + M * sinAz2) * D;
		}
		return distance;
	}

	public static GeoPoint getPointLLaddMetrs(GeoPoint p,int m) {
		// Moves north by m meters at 111120 meters per degree; e.g. m = 11112 adds 0.1 degrees,
		// while longitude stays unchanged.
		return new GeoPoint(p.getLat()+(double)m/111120,p.getLon());
	}

	public static GeoPoint toLL(Point pMC){
		// Undoes toXY's scaling and shift, giving projected meters with y growing northward again.
		double x = pMC.x/defaultFactor - earthEquatorLength2;
		double y = -pMC.y/defaultFactor + earthEquatorLength2;
		double z = HALF_PI - Math.atan(1.0/Math.exp(y/R))*2.0;
		double Lat = 0.003356551468879694 * Math.sin(z * 2.0) + z + 6.57187271079536e-06 * Math.sin(4.0 * z)
				+ 1.764564338702e-08 * Math.sin(6.0 * z);
		Lat = Math.sin(z * 8.0) * 5.328478445e-11 + Lat;
		double Lon = x/R;
		Lat = Math.abs(Lat) > HALF_PI ? HALF_PI : Lat;
		Lon = Math.abs(Lon) > PI ? PI : Lon;
		return new GeoPoint(Lat*RAD_TO_DEG,Lon*RAD_TO_DEG);
	}

	public static Point toXY(GeoPoint gp, Point out) {
		double lat = gp.getLat();
		double lon = gp.getLon();
		// Latitude is clamped to ±89.3 degrees because the projection diverges at the poles;
		// longitude is clamped to ±180.
		lat = (lat>89.3d)? 89.3d : ((lat< -89.3d) ? -89.3d :  lat);
		lon = (lon>180.0d)? 180.0d : ((lon< -180.0d) ? -180.0d :  lon) ;
		double latRad = lat * DEG_TO_RAD;
		double lonRad = lon * DEG_TO_RAD;
		double sinPhi = ECCENTRICITY * Math.sin(latRad);
		double d = Math.tan(latRad*0.5d + QUARTER_PI);

		// The inner long cast truncates projected meters before scaling, so y moves in whole-meter
		// steps of defaultFactor units; e.g. lat 0 gives (0 - earthEquatorLength2) *
		// -defaultFactor, about 1.0737e9.
		long llat = (long) (((long) (Math.log(d / Math.pow(Math.tan(Math.asin(sinPhi)*0.5d + QUARTER_PI), ECCENTRICITY)) * R)
				- earthEquatorLength2) * -defaultFactor);
		// Lon 0 lands at the same value of about 1.0737e9, and lon 180 at about twice that.
		long llon = (long) (((long) (lonRad * R) + earthEquatorLength2) * defaultFactor);

		// A caller-supplied out is overwritten and returned, so no new Point is allocated.
		if (out == null) {
			out = new Point();
		}

		out.x = llon;
		out.y = llat;

		return out;
	}

}
