/*
 * Holds one offer, parsed from JSON by Moshi through the @Json key names and passed between
 * Android components as a Parcelable. Parcel writing and reading must follow the same field order.
 * equals and hashCode use all eight fields, and isComplete checks that the fields needed for
 * display are present.
 */
package ru.yandex.yandexbus.inhouse.edadeal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Objects;
import com.squareup.moshi.Json;

import java.util.Date;

public class Offer implements Parcelable {

    /**
     * The JSON key "id" is stored here under a different name.
     */
    @Json(name = "id")
    private String offerId;

    @Json(name = "description")
    private String description;

    @Json(name = "imageURL")
    private String imageUrl;

    /**
     * A boxed Double lets a price absent from the JSON stay null; isComplete requires priceNew but
     * not priceOld.
     */
    @Json(name = "priceNew")
    private Double priceNew;

    @Json(name = "priceOld")
    private Double priceOld;

    @Json(name = "shareURL")
    private String shareUrl;

    /**
     * Moshi needs a Date adapter registered to fill these fields.
     */
    @Json(name = "dateEnd")
    private Date dateEnd;

    @Json(name = "dateStart")
    private Date dateStart;

    /**
     * Reads the fields written by writeToParcel, in the same order.
     */
    protected Offer(Parcel in) {
        offerId = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        shareUrl = in.readString();
        // readValue returns either null or a Double, because writeValue records a type tag or a
        // null marker.
        priceNew = (Double) in.readValue(Double.class.getClassLoader());
        priceOld = (Double) in.readValue(Double.class.getClassLoader());
        // A null date written with writeSerializable is read back as null.
        dateEnd = (Date) in.readSerializable();
        dateStart = (Date) in.readSerializable();
    }

    public String getOfferId() {
        return offerId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getPriceNew() {
        return priceNew;
    }

    public Double getPriceOld() {
        return priceOld;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public Date getDateStart() {
        return dateStart;
    }

    /**
     * Needs a non-empty id, description and share URL plus a non-null new price. An offer with all
     * of these but no image URL, old price or dates still counts as complete, while one with
     * description "" does not.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(offerId) &&
                !TextUtils.isEmpty(description) &&
                !TextUtils.isEmpty(shareUrl) &&
                (priceNew != null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the offer holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerId);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(shareUrl);
        // Uses writeValue instead of writeDouble so that a null price survives the round trip.
        dest.writeValue(priceNew);
        dest.writeValue(priceOld);
        dest.writeSerializable(dateEnd);
        dest.writeSerializable(dateStart);
    }

    /**
     * Android finds this field by its name when it recreates an Offer from a Parcel.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer) o;
        // Compares all eight fields.
        return Objects.equal(offerId, offer.offerId)
                && Objects.equal(description, offer.description)
                && Objects.equal(imageUrl, offer.imageUrl)
                && Objects.equal(priceNew, offer.priceNew)
                && Objects.equal(priceOld, offer.priceOld)
                && Objects.equal(shareUrl, offer.shareUrl)
                && Objects.equal(dateEnd, offer.dateEnd)
                && Objects.equal(dateStart, offer.dateStart);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal offers always give equal hash
        // codes.
        return Objects.hashCode(offerId, description, imageUrl, priceNew,
                priceOld, shareUrl, dateEnd, dateStart);
    }

    @Override
    public String toString() {
        // Dates are printed through Date.toString, so the text depends on the default time zone.
        return "Offer{" +
                "id='" + offerId + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", priceNew=" + priceNew +
                ", priceOld=" + priceOld +
                ", shareUrl='" + shareUrl + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", dateStart='" + dateStart + '\'' +
                '}';
    }
}
