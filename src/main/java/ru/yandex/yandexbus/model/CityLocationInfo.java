/*
 * Describes one city region: where it lies on the map, which transport types it offers, its
 * service hours and its sub-regions, parsed from a JSON object. parse builds the region, recursing
 * into sub_regions, and returns null after reporting any error that escapes its inner handlers.
 * isInRange tests a point against the region's rectangle or, when sub-regions exist, against
 * theirs. isTransportSleeping compares the current local time of day with the parsed service
 * hours. The transport masks are bit sets built from the MASK_ constants; the selected mask starts
 * equal to the available one and is tested by isChecked and isVehicleEnabled.
 */
package ru.yandex.yandexbus.model;

import com.yandex.mapkit.geometry.Point;
import com.yandex.metrica.YandexMetrica;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityLocationInfo implements Comparable<CityLocationInfo> {
	
	/**
	 * Preference keys that name where region data is stored.
	 */
	public static final String REGIONS_PREFERENCE = "ybus_regions_preference";
	public static final String REGIONS_APP_VERSION_PREFERENCE = "ybus_app_version_regions_preference";
	
	public String name;
	public Point center;
	/**
	 * Full height and width of the region's rectangle in degrees; null when the JSON had no span.
	 */
	public Point span;
	public int id;
	public int type;
    public int zoom;
    public Date startTime;
    public Date endTime;
    public boolean showOnMap;
    public boolean hideTransport;
    public List<CityLocationInfo> subRegions;
    public List<String> partners;
	
	/**
	 * Each type uses its own bit, so a region's mask is an OR of these values; MASK_ALL is 15.
	 */
	public static final int MASK_BUS = 1;
	public static final int MASK_TROLLEYBUS = 2;
	public static final int MASK_TRAMWAY = 4;
    public static final int MASK_MINIBUS = 8;
	public static final int MASK_ALL = MASK_BUS | MASK_TROLLEYBUS | MASK_TRAMWAY | MASK_MINIBUS;
	
	/**
	 * Transport types the region offers, built in parse from vehicle_types.
	 */
	public int transportMask;
	
	/**
	 * Transport types the user has selected; parse sets it to transportMask.
	 */
	public int transportSelectedMask;
	
	/**
	 * A region with sub-regions is in range when any sub-region is, and its own span is not
	 * consulted. Otherwise the point must lie strictly inside the rectangle centred on center:
	 * with center latitude 55.75 and span latitude 0.5, latitudes between 55.5 and 56.0 match but
	 * the edges themselves do not.
	 */
	public boolean isInRange(Point point) {
        if(subRegions != null && subRegions.size() > 0) {
            for(CityLocationInfo city : subRegions) {
                if(city.isInRange(point)) {
                    return true;
                }
            }
        } else {
            // parse leaves span null when the JSON has no span; such a region matches no point.
            if(span == null) {
                return false;
            }
            double pointLatitude = point.getLatitude();
            double pointLongitude = point.getLongitude();

            if(pointLatitude > center.getLatitude() - span.getLatitude()/2f && pointLatitude < center.getLatitude() + span.getLatitude()/2f) {
                if(pointLongitude > center.getLongitude() - span.getLongitude()/2f && pointLongitude < center.getLongitude() + span.getLongitude()/2f) {
                    return true;
                }
            }

        }
        return false;
	}

    public boolean isTransportSleeping() {
        if(startTime == null || endTime == null) {
            //We don't know work time
            return false;
        } else {
            // The local hour and minute are copied into a GMT calendar on 1 January 1970 so that
            // now sits on the same day and zone as the times parse produced from "HH:mm", and the
            // dates compare by time of day only.
            Calendar local = java.util.Calendar.getInstance();
            Calendar cal = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.set(Calendar.HOUR_OF_DAY, local.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, local.get(Calendar.MINUTE));
            cal.set(Calendar.YEAR, 1970);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            Date now = cal.getTime();

            // For hours within one day, such as 06:00-23:00, transport sleeps after 23:00 or
            // before 06:00. For hours past midnight, such as 05:30-01:00, it sleeps only between
            // 01:00 and 05:30. At exactly a start or end minute neither comparison holds in the
            // first case, so the result is awake.
            if(endTime.after(startTime)) {
                return now.after(endTime) || now.before(startTime);
            } else {
                return now.after(endTime) && now.before(startTime);
            }
        }
    }
	
	public boolean isChecked(int mask) {
		// True when any bit of mask is selected, so isChecked(MASK_ALL) means at least one type is
		// selected.
		return (transportSelectedMask & mask) > 0;
	}
	
	public boolean isEnabled(int mask) {
		return (transportMask & mask) > 0;
	}
	
	public boolean isVehicleEnabled(Vehicle vehicle) {
		// Tests the bits of the vehicle's type value against the selected mask, not the available
		// one.
		return (transportSelectedMask & vehicle.getTypeInt()) > 0;
	}
	
	public static CityLocationInfo parse(JSONObject input) {
		CityLocationInfo res;
		try {			
			res = new CityLocationInfo();
			res.id = input.getInt("id");
			res.name = input.getString("name");
            if(input.has("zoom_level")) {
                res.zoom = input.getInt("zoom_level");
            }
			
			// loc is "latitude,longitude", so "55.75,37.61" gives a center of latitude 55.75 and
			// longitude 37.61. A missing or malformed value throws, and the whole region becomes
			// null.
			String locString = input.getString("loc");
			String[] locSplit = locString.split("\\,");
			
			res.center = new Point(Double.parseDouble(locSplit[0]), Double.parseDouble(locSplit[1]));
			
			if(input.has("span")) {
                String spanString = input.getString("span");
                String[] spanSplit = spanString.split("\\,");
                res.span = new Point(Double.parseDouble(spanSplit[0]), Double.parseDouble(spanSplit[1]));
            }
			
			// show_on_map is required; without it the outer catch makes the result null.
			res.showOnMap = input.getBoolean("show_on_map");

            if (input.has("hide_transport")) {
                res.hideTransport = input.getBoolean("hide_transport");
            } else {
                res.hideTransport = false;
            }
			
			int transportMask = 0;
            if (input.has("vehicle_types")) {
                JSONArray vehicleArray = input.getJSONArray("vehicle_types");
                for (int i = 0; i < vehicleArray.length(); i++) {
                    // Type names other than the four known ones add nothing to the mask.
                    String type = vehicleArray.getString(i);
                    if (type.equals("bus")) {
                        transportMask += MASK_BUS;
                    } else if (type.equals("trolleybus")) {
                        transportMask += MASK_TROLLEYBUS;
                    } else if (type.equals("tramway")) {
                        transportMask += MASK_TRAMWAY;
                    } else if (type.equals("minibus")) {
                        transportMask += MASK_MINIBUS;
                    }
                }
            }

            res.transportMask = transportMask;
			
            if(input.has("sub_regions")) {
                res.subRegions = new ArrayList<CityLocationInfo>();
                JSONArray subRegions = input.getJSONArray("sub_regions");
                for (int i = 0; i < subRegions.length(); i++) {
                    JSONObject subRegionJSON = subRegions.getJSONObject(i);
                    CityLocationInfo newInfo = CityLocationInfo.parse(subRegionJSON);
                    // A sub-region that fails to parse comes back null and is skipped, while its
                    // parent is kept.
                    if(newInfo != null) {
                        res.subRegions.add(newInfo);
                    }
                }
            }

            if(input.has("work_time")) {
                try {
                    String workTimePref = input.getString("work_time");
                    String[] workTimePrefParts = workTimePref.split("-");

                    // Equal start and end times, as in "00:00-00:00", leave both times null, so
                    // isTransportSleeping returns false.
                    if(workTimePrefParts[0].equals(workTimePrefParts[1])) {
                        //Ignore work time for 24h regions
                        throw new Exception();
                    }

                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    // Times are parsed in GMT, and isTransportSleeping places the local time of
                    // day in GMT too.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT"));



                    res.startTime = formatter.parse(workTimePrefParts[0]);
                    res.endTime = formatter.parse(workTimePrefParts[1]);

                } catch (Exception e) {
                    //Error parsing work time, just ignore it
                    res.startTime = null;
                    res.endTime = null;
                }
            }

            // An empty list is created as soon as the key exists, so partners is non-null even
            // when reading the array fails.
            if(input.has("partners")) {
                res.partners = new ArrayList<String>();

                try {
                    JSONArray partners = input.getJSONArray("partners");
                    for(int i = 0; i < partners.length(); i++) {
                        res.partners.add(partners.getString(i));
                    }
                } catch (Exception e) {
                    //Keep the partners read before the error
                }

            }

            // Starts with every available type selected.
            res.transportSelectedMask = res.transportMask;
		} catch (Exception e) {
			YandexMetrica.reportError("Error parsing region object", e);
			res = null;
		}
		return res;
	}

	@Override
	public int compareTo(CityLocationInfo another) {
		// Regions that both have transport, or both have none, sort by name. Otherwise the one
		// with transport comes first: with another at 5 and this at 0, the result is 5, so this
		// sorts after.
		if(another.transportMask * transportMask > 0 || another.transportMask + transportMask == 0) {
			return name.compareTo(another.name);
		}
		
		return another.transportMask - transportMask;
	}
	
	@Override
	public CityLocationInfo clone() {
		CityLocationInfo res = new CityLocationInfo();
		res.name = name;
		res.center = center;
		res.span = span;
		res.id = id;
		res.transportMask = transportMask;
		res.transportSelectedMask = transportSelectedMask;
        res.zoom = zoom;
        res.startTime = startTime;
        res.endTime = endTime;
        res.showOnMap = showOnMap;
        res.hideTransport = hideTransport;
        res.subRegions = subRegions;
		res.partners = partners;
		res.type = type;

		return res;
	}
}
