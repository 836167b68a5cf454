/*
 * Holds a latitude/longitude pair in degrees and moves it between text, Android parcels and a
 * native buffer. writeToParcel keeps full doubles, while the native form stores floats, so a round
 * trip through NativeParcel loses precision.
 */
package ru.yandex.yandexmapkit.utils;

import android.os.Parcel;
import android.os.Parcelable;


public final class GeoPoint implements Parcelable, NativeSerializable {
	
	public static final Parcelable.Creator CREATOR;
	public static final NativeCreator NATIVE_CREATOR;
	
	static {
		CREATOR = new GeoPointCreator();
		NATIVE_CREATOR = new NativeGeoPointCreator();
	}
	
	private double latitude;
	private double longitude;
	
	public GeoPoint() {
	}
	
	public GeoPoint(double lat, double lon) {
		this.latitude = lat;
		this.longitude = lon;
	}
	
	/**
	 * Reads two floats in the same order that writeToNativeParcel writes them.
	 */
	public GeoPoint(NativeParcel np) {
		latitude = np.buffer.getFloat();
		longitude = np.buffer.getFloat();
	}
	
	public static GeoPoint parse(String str) {
		GeoPoint gp = null;
		if (str != null) {
			// The string must be "lat,lon" with a non-empty latitude; malformed numbers throw
			// NumberFormatException, and the values pass through float.
			int comma = str.indexOf(',');
			if (comma > 0) {
				char ca[] = str.toCharArray();
				float lat = Float.parseFloat(new String(ca, 0, comma));
				float lon = Float.parseFloat(new String(ca, comma + 1,
						ca.length - comma - 1));
				gp = new GeoPoint(lat, lon);
			}
		}
		return gp;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			} else {
				GeoPoint gp = (GeoPoint) obj;
				// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
				return Double.compare(gp.latitude, latitude) == 0 && Double.compare(gp.longitude, longitude) == 0;
			}
		}
	}
	
	public double getLat() {
		return latitude;
	}
	
	public double getLon() {
		return longitude;
	}
	
	public int hashCode() {
		int result = 0;
		long tmp = 0;
		// Both 0.0 and -0.0 hash to 0 here; equals still tells them apart, which the hashCode
		// contract allows.
		tmp = latitude == 0.0 ? 0 : Double.doubleToLongBits(latitude);
		result = (int) (tmp ^ tmp >>> 32);
		tmp = longitude == 0.0 ? 0 : Double.doubleToLongBits(longitude);
		result = 31 * result + (int) (tmp ^ tmp >>> 32);
		return result;
	}

	public void setLat(double lat) {
		this.latitude = lat;
	}
	
	public void setLon(double lon) {
		this.longitude = lon;
	}
	
	public String toString() {
		return "[lat=" + latitude + ", lon=" + longitude + "]";
	}

	public void writeToNativeParcel(NativeParcel np) {
		np.writeFloat((float) latitude);
		np.writeFloat((float) longitude);
	}

	/**
	 * Writes latitude then longitude as doubles, so a reader must take them in that order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}	
	
}
