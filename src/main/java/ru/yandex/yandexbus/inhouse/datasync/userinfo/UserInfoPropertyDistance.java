/*
 * Models the guidance-mode distance as a long stored in the "guidance_mode_distance" field.
 * writeToRecord overwrites that field outright rather than merging, and toBuilder lets UserInfo
 * derive an updated copy.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import com.yandex.datasync.Record;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

public abstract class UserInfoPropertyDistance extends UserInfoProperty {

    public abstract long getDistance();

    @Override
    void writeToRecord(@NonNull Record record) {
        record.setField("guidance_mode_distance", getDistance());
    }

    public static Builder newBuilder() {
        return new $AutoValue_UserInfoPropertyDistance.Builder().setRecordId("guidance_mode_distance");
    }

    /**
     * Starts a builder prefilled from this instance, so only changed values need setting.
     */
    public Builder toBuilder() {
        return new $AutoValue_UserInfoPropertyDistance.Builder(this);
    }

    public static abstract class Builder extends RecordedModel.Builder<Builder> {

        public abstract Builder setDistance(long value);

        public abstract UserInfoPropertyDistance build();
    }
}
