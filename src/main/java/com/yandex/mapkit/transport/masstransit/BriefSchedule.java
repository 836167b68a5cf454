/*
 * Models a short stop schedule as a list of entries. Each entry holds a Periodical part (a
 * frequency, optional begin and end times and a list of arrival estimations) and a Scheduled part
 * (arrival, departure and one estimation); the entry constructor checks neither part, so either
 * may be null. BriefSchedule, ScheduleEntry and Periodical wrap native objects: the full
 * constructor caches every value, while the other constructors make each synchronized getter fetch
 * from native code once and keep the result. Estimation and Scheduled are plain Java values whose
 * serialize handles each field through the Archive, while the native-backed types serialize as
 * opaque bytes through saveNative and loadNative.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class BriefSchedule implements Serializable {

    /**
     * Must be non-null when passed to the constructor; otherwise it holds whatever the native side
     * returned on first fetch.
     */
    private List<ScheduleEntry> scheduleEntries;

    // Constructor helper fields
    private boolean scheduleEntries__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(List<ScheduleEntry> scheduleEntries);
    /**
     * Wraps an existing native object; the list is fetched on the first getScheduleEntries call.
     */
    private BriefSchedule(NativeObject nativeObject) {
        scheduleEntries__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    /**
     * A null list throws before init, so no native object is built.
     */
    public BriefSchedule(List<ScheduleEntry> scheduleEntries) {
        if (scheduleEntries == null) throw new IllegalArgumentException("Required field \"scheduleEntries\" cannot be null");
        this.nativeObject = init(scheduleEntries);
        this.scheduleEntries = scheduleEntries;
        this.scheduleEntries__is_initialized = true;
    }
    /**
     * Leaves nativeObject unset; a reading serialize supplies it before getScheduleEntries can
     * fetch.
     */
    public BriefSchedule() {
        this.scheduleEntries__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::BriefSchedule";
    }
    private native List<ScheduleEntry> getScheduleEntries__Native();

    // Getters
    public synchronized List<ScheduleEntry> getScheduleEntries() {
        // The flag, not a null test, marks the list as fetched, so the native call happens at most
        // once per instance.
        if (!scheduleEntries__is_initialized) {
            this.scheduleEntries = getScheduleEntries__Native();
            this.scheduleEntries__is_initialized = true;
        }
        return this.scheduleEntries;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
       // Reading replaces nativeObject with one built from the archived bytes; writing archives
       // the bytes of the current native object.
       if (_archive.isReader()) {
            ByteBuffer bytes = null;
            bytes = _archive.add(bytes);
            nativeObject = loadNative(bytes);
        } else {
            ByteBuffer bytes = ByteBuffer.allocateDirect(10); // using 10 bytes placeholder;
            bytes = saveNative();
            _archive.add(bytes);
        }
    }

    /**
     * One schedule line; periodical and scheduled are both unchecked, so either, both or neither
     * may be null.
     */
    public static class ScheduleEntry implements Serializable {

        private ScheduleEntry.Periodical periodical;
        private ScheduleEntry.Scheduled scheduled;

        // Constructor helper fields
        private boolean periodical__is_initialized;
        private boolean scheduled__is_initialized;
        private NativeObject nativeObject;

        // Native object constructors
        private native NativeObject init(ScheduleEntry.Periodical periodical, ScheduleEntry.Scheduled scheduled);
        private ScheduleEntry(NativeObject nativeObject) {
            periodical__is_initialized = false;
            scheduled__is_initialized = false;
            this.nativeObject = nativeObject;
        }
        /**
         * Builds the native object from both parts, then caches them, so the getters return these
         * exact references.
         */
        public ScheduleEntry(ScheduleEntry.Periodical periodical, ScheduleEntry.Scheduled scheduled) {
            this.nativeObject = init(periodical, scheduled);
            this.periodical = periodical;
            this.periodical__is_initialized = true;
            this.scheduled = scheduled;
            this.scheduled__is_initialized = true;
        }
        /**
         * Has no native object until serialize reads one in; the getters depend on it.
         */
        public ScheduleEntry() {
            this.periodical__is_initialized = false;
            this.scheduled__is_initialized = false;
        }

        // Native methods
        private native static NativeObject loadNative(ByteBuffer data);
        private native ByteBuffer saveNative();
        public static String getNativeName() {
            return "yandex::maps::mapkit::transport::masstransit::BriefSchedule::ScheduleEntry";
        }
        private native ScheduleEntry.Periodical getPeriodical__Native();
        private native ScheduleEntry.Scheduled getScheduled__Native();

        // Getters
        public synchronized ScheduleEntry.Periodical getPeriodical() {
            // A null result is cached too, because the flag is set whatever the value.
            if (!periodical__is_initialized) {
                this.periodical = getPeriodical__Native();
                this.periodical__is_initialized = true;
            }
            return this.periodical;
        }
        public synchronized ScheduleEntry.Scheduled getScheduled() {
            if (!scheduled__is_initialized) {
                this.scheduled = getScheduled__Native();
                this.scheduled__is_initialized = true;
            }
            return this.scheduled;
        }

        // Serialize metods
        public void serialize(Archive _archive) {
           // Same byte round trip as BriefSchedule.serialize, but through this entry's own native
           // object.
           if (_archive.isReader()) {
                ByteBuffer bytes = null;
                bytes = _archive.add(bytes);
                nativeObject = loadNative(bytes);
            } else {
                ByteBuffer bytes = ByteBuffer.allocateDirect(10); // using 10 bytes placeholder;
                bytes = saveNative();
                _archive.add(bytes);
            }
        }

        /**
         * The repeating-interval part of an entry: a required frequency, optional begin and end
         * times, and a required list of estimations.
         */
        public static class Periodical implements Serializable {

            private LocalizedValue frequency;
            /**
             * begin and end are not checked, so either may be null, and a cached null still counts
             * as initialized.
             */
            private Time begin;
            private Time end;
            /**
             * The element type is the sibling Estimation class, so each estimation is a plain Java
             * value inside a native-backed Periodical.
             */
            private List<ScheduleEntry.Estimation> estimations;

            // Constructor helper fields
            private boolean frequency__is_initialized;
            private boolean begin__is_initialized;
            private boolean end__is_initialized;
            private boolean estimations__is_initialized;
            private NativeObject nativeObject;

            // Native object constructors
            private native NativeObject init(LocalizedValue frequency, Time begin, Time end, List<ScheduleEntry.Estimation> estimations);
            private Periodical(NativeObject nativeObject) {
                frequency__is_initialized = false;
                begin__is_initialized = false;
                end__is_initialized = false;
                estimations__is_initialized = false;
                this.nativeObject = nativeObject;
            }
            /**
             * Throws on a null frequency or estimations before init; begin and end pass through as
             * given.
             */
            public Periodical(LocalizedValue frequency, Time begin, Time end, List<ScheduleEntry.Estimation> estimations) {
                if (frequency == null) throw new IllegalArgumentException("Required field \"frequency\" cannot be null");
                if (estimations == null) throw new IllegalArgumentException("Required field \"estimations\" cannot be null");
                this.nativeObject = init(frequency, begin, end, estimations);
                this.frequency = frequency;
                this.frequency__is_initialized = true;
                this.begin = begin;
                this.begin__is_initialized = true;
                this.end = end;
                this.end__is_initialized = true;
                this.estimations = estimations;
                this.estimations__is_initialized = true;
            }
            /**
             * All flags are false and there is no native object, so a reading serialize must run
             * before the getters.
             */
            public Periodical() {
                this.frequency__is_initialized = false;
                this.begin__is_initialized = false;
                this.end__is_initialized = false;
                this.estimations__is_initialized = false;
            }

            // Native methods
            private native static NativeObject loadNative(ByteBuffer data);
            private native ByteBuffer saveNative();
            public static String getNativeName() {
                return "yandex::maps::mapkit::transport::masstransit::BriefSchedule::ScheduleEntry::Periodical";
            }
            private native LocalizedValue getFrequency__Native();
            private native Time getBegin__Native();
            private native Time getEnd__Native();
            private native List<ScheduleEntry.Estimation> getEstimations__Native();

            // Getters
            public synchronized LocalizedValue getFrequency() {
                // Each getter takes the object's lock, so its check and native fetch cannot
                // interleave with another getter on the same instance.
                if (!frequency__is_initialized) {
                    this.frequency = getFrequency__Native();
                    this.frequency__is_initialized = true;
                }
                return this.frequency;
            }
            public synchronized Time getBegin() {
                if (!begin__is_initialized) {
                    this.begin = getBegin__Native();
                    this.begin__is_initialized = true;
                }
                return this.begin;
            }
            public synchronized Time getEnd() {
                if (!end__is_initialized) {
                    this.end = getEnd__Native();
                    this.end__is_initialized = true;
                }
                return this.end;
            }
            public synchronized List<ScheduleEntry.Estimation> getEstimations() {
                if (!estimations__is_initialized) {
                    this.estimations = getEstimations__Native();
                    this.estimations__is_initialized = true;
                }
                return this.estimations;
            }

            // Serialize metods
            public void serialize(Archive _archive) {
               // Archives or restores the whole Periodical as one block of native bytes, not field
               // by field.
               if (_archive.isReader()) {
                    ByteBuffer bytes = null;
                    bytes = _archive.add(bytes);
                    nativeObject = loadNative(bytes);
                } else {
                    ByteBuffer bytes = ByteBuffer.allocateDirect(10); // using 10 bytes placeholder;
                    bytes = saveNative();
                    _archive.add(bytes);
                }
            }

        }

        /**
         * A plain Java value with no native object and no flags; the getters return the fields
         * directly.
         */
        public static class Estimation implements Serializable {

            private String vehicleId;
            private Time arrivalTime;

            public String getVehicleId() {
                return vehicleId;
            }

            public Time getArrivalTime() {
                return arrivalTime;
            }

            /**
             * Neither field is checked, so both may be null.
             */
            public Estimation(String vehicleId, Time arrivalTime) {
                this.vehicleId = vehicleId;
                this.arrivalTime = arrivalTime;
            }
            public Estimation() {
            }

            public void serialize(Archive _archive) {
                // Reading and writing share this one path: each add result is assigned back so
                // that a reading archive fills the field, and vehicleId is always handled before
                // arrivalTime.
                vehicleId = _archive.add(vehicleId, true);
                arrivalTime = _archive.add(arrivalTime, true, Time.class);
            }

        }

        /**
         * The fixed-time part of an entry: arrival and departure times plus one nested Estimation,
         * all plain fields that may be null.
         */
        public static class Scheduled implements Serializable {

            private Time arrivalTime;
            private Time departureTime;
            /**
             * May be null; when set, it is the same Estimation type that Periodical lists.
             */
            private ScheduleEntry.Estimation estimation;

            public Time getArrivalTime() {
                return arrivalTime;
            }

            public Time getDepartureTime() {
                return departureTime;
            }

            public ScheduleEntry.Estimation getEstimation() {
                return estimation;
            }

            /**
             * Stores the three references as given, with no checks.
             */
            public Scheduled(Time arrivalTime, Time departureTime, ScheduleEntry.Estimation estimation) {
                this.arrivalTime = arrivalTime;
                this.departureTime = departureTime;
                this.estimation = estimation;
            }
            public Scheduled() {
            }

            public void serialize(Archive _archive) {
                // Unlike Periodical, this class is archived field by field rather than as native
                // bytes, with the nested Estimation passed together with its class.
                arrivalTime = _archive.add(arrivalTime, true, Time.class);
                departureTime = _archive.add(departureTime, true, Time.class);
                estimation = _archive.add(estimation, true, ScheduleEntry.Estimation.class);
            }

        }

    }

}
