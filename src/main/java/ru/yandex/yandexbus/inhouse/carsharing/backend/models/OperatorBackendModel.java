/*
 * Holds one carsharing operator read from JSON, with the currency of its prices nested as
 * Currency, and passes both through a Parcel. writeToParcel and the Parcel constructor handle the
 * seven fields in one order, and the currency is written as its own Parcelable. isComplete checks
 * the fields that getLowerCaseShortName and the currency code depend on, so an operator should be
 * checked with it before those are read.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.util.Locale;

/**
 * A carsharing operator as the carsharing backend lists it (an element of "operators").
 */
public class OperatorBackendModel implements Parcelable {

    @Json(name = "name")
    public String name;

    @Json(name = "short_name")
    private String shortName;

    @Json(name = "phone")
    private String phone;

    @Json(name = "android_store_url")
    private String androidStoreUrl;

    @Json(name = "faq_url")
    private String faqUrl;

    @Json(name = "info")
    private String info;

    @Json(name = "currency")
    private Currency currency;

    /**
     * Reads in writeToParcel's order. The Currency class loader lets readParcelable find
     * Currency's CREATOR, and a null currency reads back as null.
     */
    protected OperatorBackendModel(Parcel in) {
        name = in.readString();
        shortName = in.readString();
        phone = in.readString();
        androidStoreUrl = in.readString();
        faqUrl = in.readString();
        info = in.readString();
        currency = in.readParcelable(Currency.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The key under which the operator's settings and region lists name it.
     */
    public String getLowerCaseShortName() {
        // Locale.US keeps the lowering independent of the device's locale; under Turkish rules,
        // for example, "I" would lower to a dotless i. shortName must be non-null here, which
        // isComplete guarantees.
        return shortName.toLowerCase(Locale.US);
    }

    public String getPhone() {
        return phone;
    }

    public String getAndroidStoreUrl() {
        return androidStoreUrl;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getInfo() {
        return info;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * An operator can be shown and keyed only with a name, a short name, a store link to fall
     * back on and the currency of its prices.
     */
    public boolean isComplete() {
        // TextUtils.isEmpty counts both null and "" as empty, so an operator whose currency is
        // {"code": ""}, for example, is incomplete. phone, faq_url and info may be missing without
        // making the operator incomplete.
        return !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(shortName)
                && !TextUtils.isEmpty(androidStoreUrl)
                && currency != null
                && !TextUtils.isEmpty(currency.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(phone);
        dest.writeString(androidStoreUrl);
        dest.writeString(faqUrl);
        dest.writeString(info);
        dest.writeParcelable(currency, flags);
    }

    public static final Creator<OperatorBackendModel> CREATOR = new Creator<OperatorBackendModel>() {
        @Override
        public OperatorBackendModel createFromParcel(Parcel in) {
            return new OperatorBackendModel(in);
        }

        @Override
        public OperatorBackendModel[] newArray(int size) {
            return new OperatorBackendModel[size];
        }
    };

    /**
     * The currency of an operator's prices.
     */
    public static class Currency implements Parcelable {

        /**
         * Read directly by isComplete, which can reach this private field because it belongs to
         * the enclosing class.
         */
        @Json(name = "code")
        private String code;

        /**
         * Reads the single string that writeToParcel writes.
         */
        protected Currency(Parcel in) {
            code = in.readString();
        }

        public String getCode() {
            return code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
        }

        /**
         * Lets readParcelable in OperatorBackendModel rebuild the nested currency.
         */
        public static final Creator<Currency> CREATOR = new Creator<Currency>() {
            @Override
            public Currency createFromParcel(Parcel in) {
                return new Currency(in);
            }

            @Override
            public Currency[] newArray(int size) {
                return new Currency[size];
            }
        };
    }
}
