/*
 * Promo offer model whose fields map to JSON keys through Moshi @Json names and which can pass
 * between Android components as a Parcelable. PromoCode holds the offer texts and the code, plus a
 * nested PromoService describing the partner service with its name, optional icon bitmap, URL
 * scheme and app link. Both classes write and read their fields in one fixed order. Both define
 * value equality over all fields, with null handled only where a field is marked @Nullable.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class PromoCode implements Parcelable {

    /**
     * PromoCode writes this nested Parcelable with writeParcelable and reads it back using
     * PromoService's class loader.
     */
    public static class PromoService implements Parcelable {
        @Json(name = "id")
        @NonNull
        public final String id;

        @Json(name = "name")
        @NonNull
        public final String name;

        @Json(name = "icon")
        @Nullable
        public final Bitmap icon;

        @Json(name = "url_scheme")
        @NonNull
        public final String urlScheme;

        @Json(name = "applink")
        @NonNull
        public final String appLink;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering either side
         * shifts every later value.
         */
        protected PromoService(Parcel in) {
            id = in.readString();
            name = in.readString();
            // The icon travels as a nested Parcelable, so a null icon is written as a null marker
            // and read back as null.
            icon = in.readParcelable(Bitmap.class.getClassLoader());
            urlScheme = in.readString();
            appLink = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeParcelable(icon, flags);
            dest.writeString(urlScheme);
            dest.writeString(appLink);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract; the platform looks it up by this exact public
         * static name.
         */
        public static final Creator<PromoService> CREATOR = new Creator<PromoService>() {
            @Override
            public PromoService createFromParcel(Parcel in) {
                return new PromoService(in);
            }

            @Override
            public PromoService[] newArray(int size) {
                return new PromoService[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a PromoService.
            if (o == null || getClass() != o.getClass()) return false;

            PromoService that = (PromoService) o;

            // Non-null fields are dereferenced directly, so a null in id, name, urlScheme or
            // appLink throws NullPointerException here.
            if (!id.equals(that.id)) return false;
            if (!name.equals(that.name)) return false;
            // icon is the only nullable field: two nulls count as equal, while a null and a bitmap
            // do not.
            if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
            if (!urlScheme.equals(that.urlScheme)) return false;
            return appLink.equals(that.appLink);

        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination over the same fields as equals. A null icon
            // contributes 0, so objects that are equal by equals get equal hashes.
            int result = id.hashCode();
            result = 31 * result + name.hashCode();
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            result = 31 * result + urlScheme.hashCode();
            result = 31 * result + appLink.hashCode();
            return result;
        }
    }

    @Json(name = "promo_id")
    @NonNull
    public final String promoId;

    @Json(name = "promo_title")
    @NonNull
    public final String promoTitle;

    @Json(name = "promo_description")
    @NonNull
    public final String promoDescription;

    @Json(name = "promo_link")
    @NonNull
    public final String promoLink;

    @Json(name = "promo_code")
    @NonNull
    public final String promoCode;

    @Json(name = "promo_terms")
    @NonNull
    public final String promoTerms;

    @Json(name = "promo_button_text")
    @Nullable
    public final String promoButtonText;

    @Json(name = "promo_service")
    @NonNull
    public final PromoService promoService;

    /**
     * This is the only constructor. It reads the eight fields in the order writeToParcel writes
     * them, with promoService last through the nested class's loader.
     */
    protected PromoCode(Parcel in) {
        promoId = in.readString();
        promoTitle = in.readString();
        promoDescription = in.readString();
        promoLink = in.readString();
        promoCode = in.readString();
        promoTerms = in.readString();
        // promoButtonText may be null; readString returns null when a null string was written.
        promoButtonText = in.readString();
        promoService = in.readParcelable(PromoService.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoId);
        dest.writeString(promoTitle);
        dest.writeString(promoDescription);
        dest.writeString(promoLink);
        dest.writeString(promoCode);
        dest.writeString(promoTerms);
        dest.writeString(promoButtonText);
        dest.writeParcelable(promoService, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PromoCode promoCode1 = (PromoCode) o;

        if (!promoId.equals(promoCode1.promoId)) return false;
        if (!promoTitle.equals(promoCode1.promoTitle)) return false;
        if (!promoDescription.equals(promoCode1.promoDescription)) return false;
        if (!promoLink.equals(promoCode1.promoLink)) return false;
        if (!promoCode.equals(promoCode1.promoCode)) return false;
        if (!promoTerms.equals(promoCode1.promoTerms)) return false;
        // Null-aware comparison for the optional button text. Every other field is assumed
        // non-null, and a null there throws.
        if (promoButtonText != null ? !promoButtonText.equals(promoCode1.promoButtonText) : promoCode1.promoButtonText != null)
            return false;
        // Delegates to PromoService.equals, so the partner service is compared by value, icon
        // included.
        return promoService.equals(promoCode1.promoService);

    }

    @Override
    public int hashCode() {
        // Same order and 31 multiplier as equals uses; a null button text contributes 0.
        int result = promoId.hashCode();
        result = 31 * result + promoTitle.hashCode();
        result = 31 * result + promoDescription.hashCode();
        result = 31 * result + promoLink.hashCode();
        result = 31 * result + promoCode.hashCode();
        result = 31 * result + promoTerms.hashCode();
        result = 31 * result + (promoButtonText != null ? promoButtonText.hashCode() : 0);
        result = 31 * result + promoService.hashCode();
        return result;
    }
}
