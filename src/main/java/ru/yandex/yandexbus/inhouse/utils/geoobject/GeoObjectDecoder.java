/*
 * Reads typed metadata blocks out of a MapKit GeoObject's metadata container and turns them into
 * plain values for callers. Each public getter looks up one block by class: business, toponym,
 * rating, photo, mass transit, stop, road event or transit. When the block or the wanted field is
 * missing, the getter falls back to null, zero or an empty string. Several list getters report an
 * empty list as null, so callers need only one null check for "nothing to show". The private
 * lookups call the object directly, while the four Optional-based getters at the end also accept a
 * null object.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.masstransit.StopMetadata;
import com.yandex.mapkit.road_events.RoadEventMetadata;
import com.yandex.mapkit.search.Address;
import com.yandex.mapkit.search.BusinessObjectMetadata;
import com.yandex.mapkit.search.BusinessPhotoObjectMetadata;
import com.yandex.mapkit.search.BusinessRatingObjectMetadata;
import com.yandex.mapkit.search.Category;
import com.yandex.mapkit.search.Chain;
import com.yandex.mapkit.search.MassTransitObjectMetadata;
import com.yandex.mapkit.search.Phone;
import com.yandex.mapkit.search.Stop;
import com.yandex.mapkit.search.ToponymObjectMetadata;
import com.yandex.mapkit.search.TransitObjectMetadata;
import com.yandex.mapkit.traffic.RoadEventTapInfo;

import java.util.List;

public class GeoObjectDecoder {

    /**
     * True only when the object carries neither a toponym block nor a business block; an object
     * with either one gives false.
     */
    public static boolean isNeitherBusinessNorToponym(GeoObject geoObject) {
        return getToponymData(geoObject) == null && getBusinessData(geoObject) == null;
    }

    public static boolean isNotBusiness(GeoObject object) {
        return getBusinessData(object) == null;
    }

    /**
     * An object without business metadata counts as having no advertisement rather than raising an
     * error.
     */
    public static boolean hasAdvertisement(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        return businessMetadata != null && businessMetadata.getAdvertisement() != null;
    }

    public static String getBusinessOid(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        return businessMetadata != null ? businessMetadata.getOid() : null;
    }

    public static String getFormattedAddress(GeoObject object) {
        Address address = getAddress(object);
        return address != null ? address.getFormattedAddress() : null;
    }

    /**
     * The business address wins, and the toponym address is the fallback. For example, an
     * organization whose business block has an address returns that address even if a toponym
     * block is also attached; the toponym address is used when there is no business block or its
     * address is null.
     */
    private static Address getAddress(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        Address address = businessMetadata != null ?
                businessMetadata.getAddress() :
                null;
        if (address == null) {
            ToponymObjectMetadata toponymMetadata = getToponymData(object);
            address = toponymMetadata != null ? toponymMetadata.getAddress() : null;
        }

        return address;
    }

    /**
     * Returns a boxed Float so that a missing rating block gives null, distinct from a real score;
     * the two count getters below fall back to 0 instead.
     */
    public static Float getBusinessScore(GeoObject object) {
        final BusinessRatingObjectMetadata ratingMetadata = getRatingData(object);
        return ratingMetadata != null ? ratingMetadata.getScore() : null;
    }

    /**
     * Missing rating data reads as 0 ratings, so callers can't tell a missing block from a real
     * zero.
     */
    public static int getRatingsCount(GeoObject object) {
        final BusinessRatingObjectMetadata ratingMetadata = getRatingData(object);
        return ratingMetadata != null ? ratingMetadata.getRatings() : 0;
    }

    public static int getReviewsCount(GeoObject object) {
        final BusinessRatingObjectMetadata ratingMetadata = getRatingData(object);
        return ratingMetadata != null ? ratingMetadata.getReviews() : 0;
    }

    /**
     * An empty phone list is turned into null, so a non-null result always has at least one phone.
     */
    public static List<Phone> getPhones(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        return businessMetadata != null && !businessMetadata.getPhones().isEmpty() ?
                businessMetadata.getPhones() :
                null;
    }

    /**
     * Checks the photo list before get(0), so a photo block with no photos yields null instead of an
     * index error.
     */
    public static BusinessPhotoObjectMetadata.Photo getFirstPhoto(GeoObject object) {
        // Reads the photo block straight from the container; there is no private helper for this
        // block.
        BusinessPhotoObjectMetadata photoMetadata =
                object.getMetadataContainer().getItem(BusinessPhotoObjectMetadata.class);
        return photoMetadata != null && !photoMetadata.getPhotos().isEmpty() ?
                photoMetadata.getPhotos().get(0) :
                null;
    }

    /**
     * Reads the block's own count field rather than counting the entries of the photo list.
     */
    public static int getPhotoCount(GeoObject object) {
        BusinessPhotoObjectMetadata photoMetadata =
                object.getMetadataContainer().getItem(BusinessPhotoObjectMetadata.class);
        return photoMetadata != null ? photoMetadata.getCount() : 0;
    }

    /**
     * A null category list and an empty one both map to null.
     */
    public static List<Category> getCategories(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        return businessMetadata != null && businessMetadata.getCategories() != null &&
                !businessMetadata.getCategories().isEmpty() ?
                businessMetadata.getCategories() : null;
    }

    /**
     * Returns the name of the first category only, behind the same null and empty guard as
     * getCategories.
     */
    public static String getFirstCategoryName(GeoObject object) {
        BusinessObjectMetadata businessMetadata = getBusinessData(object);
        return businessMetadata != null &&
                businessMetadata.getCategories() != null &&
                !businessMetadata.getCategories().isEmpty() ?
                businessMetadata.getCategories().get(0).getName() :
                null;
    }

    /**
     * Stops come from the mass-transit block; a null or empty stop list becomes null.
     */
    public static List<Stop> getStops(GeoObject object) {
        MassTransitObjectMetadata massTransitMetadata = getMassTransitData(object);
        return massTransitMetadata != null &&
                massTransitMetadata.getStops() != null &&
                !massTransitMetadata.getStops().isEmpty() ?
                massTransitMetadata.getStops() : null;
    }

    @Nullable
    public static String getFirstChainId(@NonNull GeoObject object) {
        // Returns the id of the first chain in the list; an empty chain list gives null.
        BusinessObjectMetadata businessData = getBusinessData(object);
        return businessData != null && !businessData.getChains().isEmpty() ? businessData.getChains().get(0).getId() : null;
    }

    @Nullable
    public static Double getDistance(@NonNull GeoObject object) {
        BusinessObjectMetadata businessData = getBusinessData(object);
        // The distance's numeric value is boxed into a Double so that a missing business block or
        // missing distance yields null.
        return businessData != null && businessData.getDistance() != null ? Double.valueOf(businessData.getDistance().getValue()) : null;
    }

    /**
     * Shared lookup for the business block; callers treat a null result as "no business block".
     */
    private static BusinessObjectMetadata getBusinessData(GeoObject object) {
        return object.getMetadataContainer().getItem(BusinessObjectMetadata.class);
    }

    private static ToponymObjectMetadata getToponymData(GeoObject object) {
        return object.getMetadataContainer().getItem(ToponymObjectMetadata.class);
    }

    private static BusinessRatingObjectMetadata getRatingData(GeoObject object) {
        return object.getMetadataContainer().getItem(BusinessRatingObjectMetadata.class);
    }

    private static MassTransitObjectMetadata getMassTransitData(GeoObject object) {
        return object.getMetadataContainer().getItem(MassTransitObjectMetadata.class);
    }

    @Nullable
    public static String getName2(@Nullable GeoObject object) {
        // A null object gives a null name instead of an exception.
        return object == null ? null : object.getName();
    }

    @NonNull
    public static String getCountryCode2(GeoObject object) {
        ToponymObjectMetadata toponymData = getToponymData(object);
        // When there is no toponym block, the result is the empty string rather than null,
        // matching the NonNull annotation.
        return toponymData == null ? "" : toponymData.getAddress().getCountryCode();
    }

    @Nullable
    public static String getSeoname(GeoObject object) {
        BusinessObjectMetadata businessData = getBusinessData(object);
        // An empty seoname is treated like a missing one and returns null.
        return businessData != null && businessData.getSeoname() != null && !businessData.getSeoname().isEmpty() ? businessData.getSeoname() : null;
    }

    public static boolean hasRoadEventInfo(GeoObject object) {
        // Either a tap-info item or a road-event metadata item is enough, and both lookups accept
        // a null object.
        return getRoadEventTapInfo(object) != null || getRoadEventMetadata(object) != null;
    }

    public static boolean hasUri(GeoObject object) {
        // Extraction and validation are both delegated to UriHelper; this method only combines the
        // two calls.
        return UriHelper.isValidUri(UriHelper.extractUri(object));
    }

    public static boolean hasTransitMetadata(GeoObject object) {
        return getTransitMetadata(object) != null;
    }

    public static StopMetadata getStopMetadata(GeoObject geoObject) {
        // Each step of the Optional chain stops at null, so a null object and a container without
        // the item both return null.
        return Optional.ofNullable(geoObject).map(GeoObject::getMetadataContainer).map(c -> c.getItem(StopMetadata.class)).orElse(null);
    }

    public static RoadEventTapInfo getRoadEventTapInfo(GeoObject geoObject) {
        return Optional.ofNullable(geoObject).map(GeoObject::getMetadataContainer).map(c -> c.getItem(RoadEventTapInfo.class)).orElse(null);
    }

    public static RoadEventMetadata getRoadEventMetadata(GeoObject geoObject) {
        return Optional.ofNullable(geoObject).map(GeoObject::getMetadataContainer).map(c -> c.getItem(RoadEventMetadata.class)).orElse(null);
    }

    public static TransitObjectMetadata getTransitMetadata(GeoObject geoObject) {
        return Optional.ofNullable(geoObject).map(GeoObject::getMetadataContainer).map(c -> c.getItem(TransitObjectMetadata.class)).orElse(null);
    }
}
