/*
 * Public transport vehicle model: an abstract value with a title, tags, a line id and a Type,
 * created through newBuilder. The nested Type enum pairs each constant with the string used in
 * DataSync records and keeps a static map from that string back to the constant. TransportBinding
 * writes apiName and reads it back with fromApiName, while parcels carry the constant name
 * instead.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

/**
 * Транспортное средство
 */
public abstract class Transport extends RecordedModel {

    public abstract String getTitle();

    public abstract List<String> getTags();

    public abstract String getLineId();

    public abstract Type getType();

    public static Builder newBuilder() {
        // Presets tags to an empty list, so only title, line id and type must be set before build.
        return new AutoValue_Transport.Builder()
                .setTags(Collections.emptyList());
    }

    public abstract static class Builder extends RecordedModel.Builder<Builder> {

        public abstract Builder setRecordId(String recordId);

        public abstract Builder setTitle(String title);

        public abstract Builder setTags(List<String> tags);

        public abstract Builder setLineId(String lineId);

        public abstract Builder setType(Type type);

        public abstract Transport build();
    }

    public enum Type {
        BUS("bus"),                    // автобус
        MINIBUS("minibus"),            // маршрутное такси
        TROLLEYBUS("trolleybus"),      // троллейбус
        TRAMWAY("tramway"),            // трамвай
        UNDERGROUND("underground"),    // метро
        RAILWAY("railway"),            // электропоезд
        WATER("water"),                // водный транспорт, пароход
        FUNICULAR("funicular"),        // фуникулер
        CABLE("cable"),                // канатная дорога
        AERO("aero"),
        METROBUS("metrobus"),
        DOLMUS("dolmus"),              // долмуш
        HISTORIC_TRAM("historic_tram"),// исторический трамвай
        RAPID_TRAM("rapid_tram"),      // скоростной трамвай
        SUBURBAN("suburban"),          // электропоезд
        AEROEXPRESS("aeroexpress"),    // поезд аэроэкспресс
        FERRY("ferry");                // паром

        /**
         * Filled by the static block below. Enum constants are initialized before any other static
         * member, so values() is complete when the loop runs.
         */
        private static final Map<String, Type> typesByApiName = new HashMap<>();

        static {
            for (Type type: values()) {
                // Every apiName is distinct, so no entry overwrites another; a duplicate would
                // leave the later constant in the map.
                typesByApiName.put(type.apiName, type);
            }
        }

        /**
         * Returns null for unknown or null names. For example, fromApiName("tram") is null while
         * fromApiName("tramway") is TRAMWAY, so callers must be ready for null.
         */
        public static Type fromApiName(String typeName) {
            return typesByApiName.get(typeName);
        }

        /**
         * Lower-case string stored in DataSync records, which differs from name(): HISTORIC_TRAM
         * has the apiName historic_tram.
         */
        public final String apiName;

        Type(String apiName) {
            this.apiName = apiName;
        }
    }
}
