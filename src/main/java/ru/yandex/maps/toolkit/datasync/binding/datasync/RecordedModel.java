/*
 * Base for parcelable DataSync record models identified by a record id.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import android.os.Parcelable;

/**
 * Базовая модель записи DataSync.
 */
public abstract class RecordedModel implements Parcelable {

    abstract public static class Builder<T> {}

    public abstract String getRecordId();
}
