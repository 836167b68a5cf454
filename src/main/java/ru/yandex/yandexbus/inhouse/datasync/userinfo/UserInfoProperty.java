/*
 * Base type for each user-info property; writeToRecord lets each subtype store its own value into
 * a sync Record.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import com.yandex.datasync.Record;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

public abstract class UserInfoProperty extends RecordedModel {

    abstract void writeToRecord(@NonNull Record record);
}
