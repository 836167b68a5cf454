/*
 * Public transport stop model: an abstract value with a record id from RecordedModel, a required
 * stop id, an optional title, tags, coordinates and a list of Transport children. Instances come
 * from newBuilder or toBuilder. Both return the concrete builder, so callers never name the
 * implementation class.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop;

import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;

/**
 * Остановка общественного транспорта
 */
public abstract class Stop extends RecordedModel {

    public abstract String getStopId();

    public abstract String getTitle();

    public abstract List<String> getTags();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract List<Transport> getChildren();

    public static Builder newBuilder() {
        // Presets tags to an empty list so build succeeds without setTags. stopId, both
        // coordinates and children must still be set.
        return new AutoValue_Stop.Builder()
                .setTags(Collections.emptyList());
    }

    public final Builder toBuilder() {
        // Copies the current values into a fresh builder. A caller can change one property and
        // build a new stop while this one stays as it is.
        return new AutoValue_Stop.Builder(this);
    }

    public abstract static class Builder extends RecordedModel.Builder<Builder> {

        public abstract Builder setRecordId(String recordId);

        public abstract Builder setStopId(String stopId);

        public abstract Builder setTitle(String title);

        public abstract Builder setTags(List<String> tags);

        public abstract Builder setLatitude(double latitude);

        public abstract Builder setLongitude(double longitude);

        public abstract Builder setChildren(List<Transport> children);

        public abstract Stop build();
    }
}
