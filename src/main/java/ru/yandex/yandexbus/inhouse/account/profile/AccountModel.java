/*
 * Holds a user name and an email derived from a YandexAccount and lets them travel through an
 * Android Parcel. fromAccount builds the model, and CREATOR with the Parcel constructor rebuilds
 * it from what writeToParcel wrote.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yandex.auth.YandexAccount;

public class AccountModel implements Parcelable {

    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(final Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(final int size) {
            return new AccountModel[size];
        }
    };

    @NonNull
    private final String userName;
    @NonNull
    private final String email;

    public static AccountModel fromAccount(@Nullable final YandexAccount account) {
        if (account == null) {
            return null;
        } else {
            String userName = account.getDisplayName();
            if (TextUtils.isEmpty(userName)) {
                userName = account.getNormalizedName();
            }
            if (TextUtils.isEmpty(userName)) {
                userName = account.name;
            }
            return new AccountModel(userName, account.name.concat("@yandex.ru"));
        }
    }

    public AccountModel(@NonNull final String userName, @NonNull final String email) {
        this.userName = userName;
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;

    }

    /**
     * Fields are read in the order writeToParcel writes them, userName then email; changing one
     * order without the other swaps the two values.
     */
    protected AccountModel(final Parcel in) {
        userName = in.readString();
        email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(userName);
        dest.writeString(email);
    }
}
