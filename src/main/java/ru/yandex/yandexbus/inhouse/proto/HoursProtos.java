/*
 * Defines protocol-buffer message types for opening hours: OpenHours holds a list of Hours plus a
 * required text, each Hours pairs a list of DayOfWeek values with a list of TimeRange entries, and
 * TimeRange carries optional from, to and all-day values. Each message is immutable once built and
 * comes either from its nested Builder or from its static PARSER, which fills a fresh Builder and
 * calls buildPartial. Scalar presence is tracked in bitField0_ masks, while repeated fields use
 * copy-on-write lists that a builder can later hand over to a RepeatedFieldBuilder. The outer
 * class's static block has to run before any descriptor or reflective use, because it parses the
 * embedded file descriptor and fills the descriptor and field accessor tables that every nested
 * type reads.
 */
package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the nested enum, message and interface types together with the static descriptor state
 * they share; loading the class runs the static block at the end, which builds that state.
 */
public final class HoursProtos {
    /**
     * Never instantiated; every member is static or nested.
     */
    private HoursProtos() {
    }

    /**
     * The body is empty, so calling this leaves the registry unchanged; nothing in the shown code
     * declares an extension that would need registering.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Protobuf enum {@code yandex.maps.search.hours.DayOfWeek}
     */
    public enum DayOfWeek implements ProtocolMessageEnum {
        /**
         * <code>SUNDAY = 0;</code>
         */
        SUNDAY(0, 0),

        /**
         * <code>MONDAY = 1;</code>
         */
        MONDAY(1, 1),

        /**
         * <code>TUESDAY = 2;</code>
         */
        TUESDAY(2, 2),

        /**
         * <code>WEDNESDAY = 3;</code>
         */
        WEDNESDAY(3, 3),

        /**
         * <code>THURSDAY = 4;</code>
         */
        THURSDAY(4, 4),

        /**
         * <code>FRIDAY = 5;</code>
         */
        FRIDAY(5, 5),

        /**
         * <code>SATURDAY = 6;</code>
         */
        SATURDAY(6, 6),

        /**
         * <code>EVERYDAY = 7;</code>
         */
        EVERYDAY(7, 7),

        /**
         * Each constant passes two numbers: its position in the enum descriptor's value list
         * (index) and its wire number (value). Here both run 0 through 7 in step, so valueOf(int)
         * and valueOf(descriptor) reach the same constant. Adding a constant also needs a new case
         * in valueOf's switch, or its number will decode as null.
         */
        ;

        /**
         * <code>SUNDAY = 0;</code>
         */
        public static final int SUNDAY_VALUE = 0;
        /**
         * <code>MONDAY = 1;</code>
         */
        public static final int MONDAY_VALUE = 1;
        /**
         * <code>TUESDAY = 2;</code>
         */
        public static final int TUESDAY_VALUE = 2;
        /**
         * <code>WEDNESDAY = 3;</code>
         */
        public static final int WEDNESDAY_VALUE = 3;
        /**
         * <code>THURSDAY = 4;</code>
         */
        public static final int THURSDAY_VALUE = 4;
        /**
         * <code>FRIDAY = 5;</code>
         */
        public static final int FRIDAY_VALUE = 5;
        /**
         * <code>SATURDAY = 6;</code>
         */
        public static final int SATURDAY_VALUE = 6;
        /**
         * <code>EVERYDAY = 7;</code>
         */
        public static final int EVERYDAY_VALUE = 7;


        /**
         * Returns the wire number rather than the ordinal, e.g. EVERYDAY gives 7; serialization
         * writes this number.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * Maps a wire number back to a constant. Numbers outside 0..7 return null instead of
         * throwing, so a caller decoding outside data must check for null; e.g. valueOf(8) is
         * null, valueOf(3) is WEDNESDAY.
         */
        public static DayOfWeek valueOf(int value) {
            switch (value) {
                case 0:
                    return SUNDAY;
                case 1:
                    return MONDAY;
                case 2:
                    return TUESDAY;
                case 3:
                    return WEDNESDAY;
                case 4:
                    return THURSDAY;
                case 5:
                    return FRIDAY;
                case 6:
                    return SATURDAY;
                case 7:
                    return EVERYDAY;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant lookup that the protobuf runtime uses when reading this
         * enum's fields.
         */
        public static Internal.EnumLiteMap<DayOfWeek> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to valueOf(int), so an unknown number yields null here too, and the caller of
         * findValueByNumber decides what to do with it.
         */
        private static Internal.EnumLiteMap<DayOfWeek> internalValueMap = new Internal.EnumLiteMap<DayOfWeek>() {
            public DayOfWeek findValueByNumber(int number) {
                return DayOfWeek.valueOf(number);
            }
        };

        /**
         * Uses index, not value, to pick from the descriptor's value list, so the constants' index
         * arguments must follow the order in which the embedded descriptor lists the values.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The enum's descriptor is the first enum type (position 0) of the file descriptor, which
         * only exists after HoursProtos's static block has assigned it.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return HoursProtos.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a fresh array on every call; valueOf(descriptor)
         * indexes into it.
         */
        private static final DayOfWeek[] VALUES = values();

        /**
         * Rejects a value descriptor from any other enum with IllegalArgumentException, then maps
         * by descriptor position; e.g. a descriptor at position 3 gives VALUES[3], WEDNESDAY.
         */
        public static DayOfWeek valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Position of this constant in the enum descriptor's value list, used by
         * getValueDescriptor.
         */
        private final int index;
        /**
         * Wire number returned by getNumber.
         */
        private final int value;

        private DayOfWeek(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Protobuf type {@code yandex.maps.search.hours.TimeRange}
     */
    public static final class TimeRange extends GeneratedMessage
            implements TimeRangeOrBuilder {
        // Use TimeRange.newBuilder() to construct.
        private TimeRange(GeneratedMessage.Builder<?> builder) {
            // The base class takes over the builder's shared state; copying the builder's unknown
            // fields means tags the parser did not recognise stay attached to the message and can
            // be written back out.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create defaultInstance: it bypasses any builder, starts with an empty
         * unknown-field set, and leaves field values to initFields in the static block.
         */
        private TimeRange(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with no field set; assigned in the static block at the end of the class
         * and returned by both default-instance getters.
         */
        private static final TimeRange defaultInstance;

        public static TimeRange getDefaultInstance() {
            return defaultInstance;
        }

        public TimeRange getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields carried from the builder; empty for the default instance.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HoursProtos.internal_static_yandex_maps_search_hours_TimeRange_descriptor;
        }

        /**
         * On first use, binds the reflective accessors of the shared table to TimeRange and its
         * Builder; inherited reflection-based operations such as merging, field iteration and
         * serialization read and write fields through this table.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HoursProtos.internal_static_yandex_maps_search_hours_TimeRange_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TimeRange.class, Builder.class);
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload below ends up here.
         */
        public static Parser<TimeRange> PARSER =
                new AbstractParser<TimeRange>() {
                    public TimeRange parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // A fresh builder per call keeps separate parses from sharing state.
                        TimeRange.Builder builder = TimeRange.newBuilder();
                        try {
                            // The inherited mergeFrom reads tags until the input ends, routing
                            // each known field through the descriptor and keeping unknown ones.
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // On malformed input the exception carries whatever had been read so
                            // far as the unfinished message, so a caller can inspect the partial
                            // data.
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            // Any other I/O failure is rewrapped so this method only throws
                            // InvalidProtocolBufferException, again with the partial message
                            // attached.
                            throw new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                        }
                        // buildPartial skips the required-field check; the protobuf
                        // AbstractParser's parseFrom methods check initialization after this
                        // returns.
                        return builder.buildPartial();
                    }
                };

        @Override
        public Parser<TimeRange> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 for from, 0x2 for to, 0x4 for all_day. A range with only to set holds
         * 0x2, so hasFrom is false while getFrom still returns 0.
         */
        private int bitField0_;
        // optional uint32 from = 1;
        public static final int FROM_FIELD_NUMBER = 1;
        /**
         * A uint32 held in a Java int: values above 2147483647 read back negative, e.g. 4294967295
         * reads as -1, so callers needing the full range should widen with Integer.toUnsignedLong.
         */
        private int from_;

        /**
         * <code>optional uint32 from = 1;</code>
         */
        public boolean hasFrom() {
            // The only way to tell an explicit 0 from an absent value, since getFrom returns 0 in
            // both cases.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional uint32 from = 1;</code>
         */
        public int getFrom() {
            // Returns the stored value whether or not hasFrom is true; when unset it is 0, because
            // the builder starts from 0 and clearFrom resets to 0.
            return from_;
        }

        // optional uint32 to = 2;
        public static final int TO_FIELD_NUMBER = 2;
        private int to_;

        /**
         * <code>optional uint32 to = 2;</code>
         */
        public boolean hasTo() {
            // Bit 0x2 of the message mask; set only when the builder had to set.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional uint32 to = 2;</code>
         */
        public int getTo() {
            // Same unsigned-in-int storage as from; 0 when unset.
            return to_;
        }

        // optional bool all_day = 3;
        public static final int ALL_DAY_FIELD_NUMBER = 3;
        private boolean allDay_;

        /**
         * <code>optional bool all_day = 3;</code>
         */
        public boolean hasAllDay() {
            // Bit 0x4; distinguishes an explicit false from an absent all_day.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional bool all_day = 3;</code>
         */
        public boolean getAllDay() {
            // false when unset, so check hasAllDay when false and absent must be treated
            // differently.
            return allDay_;
        }

        /**
         * Runs only for the default instance; built instances take every value from their builder
         * in buildPartial.
         */
        private void initFields() {
            from_ = 0;
            to_ = 0;
            allDay_ = false;
        }

        /**
         * Each parseFrom overload delegates to PARSER; the forms taking an ExtensionRegistryLite
         * pass it through, and the stream forms consume the input to its end.
         */
        public static TimeRange parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TimeRange parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeRange parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TimeRange parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeRange parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TimeRange parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from the same stream.
         */
        public static TimeRange parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TimeRange parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TimeRange parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TimeRange parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder; newBuilder(prototype) merges every set field of the
         * prototype into it.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(TimeRange prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns an editable copy; changes to it never alter this immutable message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder is created with a parent so its changes are reported upward; this path is
         * taken when a TimeRange is edited inside an Hours builder's RepeatedFieldBuilder.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code yandex.maps.search.hours.TimeRange}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements TimeRangeOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return HoursProtos.internal_static_yandex_maps_search_hours_TimeRange_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return HoursProtos.internal_static_yandex_maps_search_hours_TimeRange_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TimeRange.class, Builder.class);
            }

            // Construct using ru.yandex.yandexbus.inhouse.proto.HoursProtos.TimeRange.newBuilder()
            private Builder() {
                // TimeRange has no message fields, so the eager-initialization check below has
                // nothing to create.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each value together with its presence bit, so a cleared builder builds a
             * message equal in content to the default instance; super.clear also drops unknown
             * fields.
             */
            public Builder clear() {
                super.clear();
                from_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                to_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                allDay_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Snapshots the current state through buildPartial into a new builder, so later edits
             * to either builder do not affect the other.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HoursProtos.internal_static_yandex_maps_search_hours_TimeRange_descriptor;
            }

            public TimeRange getDefaultInstanceForType() {
                return TimeRange.getDefaultInstance();
            }

            /**
             * TimeRange declares only optional fields, so the inherited isInitialized check passes
             * whatever the builder holds and this never throws here.
             */
            public TimeRange build() {
                TimeRange result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied unconditionally, but presence bits only for fields that were set,
             * keeping the same bit positions. Example: builder bits 0x5 (from and all_day set)
             * give message bits 0x5, so hasTo is false and getTo reads the builder's untouched 0.
             */
            public TimeRange buildPartial() {
                TimeRange result = new TimeRange(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.from_ = from_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.to_ = to_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.allDay_ = allDay_;
                result.bitField0_ = to_bitField0_;
                // Marks the builder as having produced a message, so a later change is reported to
                // a parent builder again.
                onBuilt();
                return result;
            }

            /**
             * Uses the same bit positions as the message: 0x1 from, 0x2 to, 0x4 all_day.
             */
            private int bitField0_;

            // optional uint32 from = 1;
            private int from_;

            /**
             * <code>optional uint32 from = 1;</code>
             */
            public boolean hasFrom() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional uint32 from = 1;</code>
             */
            public int getFrom() {
                return from_;
            }

            /**
             * <code>optional uint32 from = 1;</code>
             */
            public Builder setFrom(int value) {
                // Setting the bit marks the field present even for 0; onChanged then reports the
                // change to a parent builder, if one exists.
                bitField0_ |= 0x00000001;
                from_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 from = 1;</code>
             */
            public Builder clearFrom() {
                // Clears the bit and restores 0, so messages built afterwards report from as
                // absent.
                bitField0_ = (bitField0_ & ~0x00000001);
                from_ = 0;
                onChanged();
                return this;
            }

            // optional uint32 to = 2;
            private int to_;

            /**
             * <code>optional uint32 to = 2;</code>
             */
            public boolean hasTo() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional uint32 to = 2;</code>
             */
            public int getTo() {
                return to_;
            }

            /**
             * <code>optional uint32 to = 2;</code>
             */
            public Builder setTo(int value) {
                // Marks to present even when value is 0, then stores it.
                bitField0_ |= 0x00000002;
                to_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 to = 2;</code>
             */
            public Builder clearTo() {
                // Restores both the unset bit and the 0 value so later builds match the default.
                bitField0_ = (bitField0_ & ~0x00000002);
                to_ = 0;
                onChanged();
                return this;
            }

            // optional bool all_day = 3;
            private boolean allDay_;

            /**
             * <code>optional bool all_day = 3;</code>
             */
            public boolean hasAllDay() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional bool all_day = 3;</code>
             */
            public boolean getAllDay() {
                return allDay_;
            }

            /**
             * <code>optional bool all_day = 3;</code>
             */
            public Builder setAllDay(boolean value) {
                // Marks all_day present; an explicit false differs from an absent value in
                // hasAllDay.
                bitField0_ |= 0x00000004;
                allDay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool all_day = 3;</code>
             */
            public Builder clearAllDay() {
                // Clears bit 0x4 and restores false.
                bitField0_ = (bitField0_ & ~0x00000004);
                allDay_ = false;
                onChanged();
                return this;
            }
        }

        static {
            // Runs once when TimeRange is initialized: builds the shared default via the
            // no-builder constructor, then fills zero values with initFields.
            defaultInstance = new TimeRange(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-side methods shared by TimeRange and its Builder, so code can read fields from either
     * without building.
     */
    public interface TimeRangeOrBuilder
            extends MessageOrBuilder {

        // optional uint32 from = 1;

        /**
         * <code>optional uint32 from = 1;</code>
         */
        boolean hasFrom();

        /**
         * <code>optional uint32 from = 1;</code>
         */
        int getFrom();

        // optional uint32 to = 2;

        /**
         * <code>optional uint32 to = 2;</code>
         */
        boolean hasTo();

        /**
         * <code>optional uint32 to = 2;</code>
         */
        int getTo();

        // optional bool all_day = 3;

        /**
         * <code>optional bool all_day = 3;</code>
         */
        boolean hasAllDay();

        /**
         * <code>optional bool all_day = 3;</code>
         */
        boolean getAllDay();
    }

    /**
     * Protobuf type {@code yandex.maps.search.hours.Hours}
     */
    public static final class Hours extends GeneratedMessage
            implements HoursOrBuilder {
        // Use Hours.newBuilder() to construct.
        private Hours(GeneratedMessage.Builder<?> builder) {
            // Takes the builder's state and unknown fields, as in TimeRange.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for defaultInstance; its lists are filled by initFields in the static block.
         */
        private Hours(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty Hours with both lists empty; assigned in the static block at the end of the
         * class.
         */
        private static final Hours defaultInstance;

        public static Hours getDefaultInstance() {
            return defaultInstance;
        }

        public Hours getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HoursProtos.internal_static_yandex_maps_search_hours_Hours_descriptor;
        }

        /**
         * Binds the shared accessor table to Hours and its Builder on first use; inherited
         * reflective merging and serialization depend on it.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HoursProtos.internal_static_yandex_maps_search_hours_Hours_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Hours.class, Builder.class);
        }

        /**
         * Same flow as TimeRange's parser: fill a fresh builder, attach the partial result to any
         * error, return buildPartial.
         */
        public static Parser<Hours> PARSER =
                new AbstractParser<Hours>() {
                    public Hours parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Hours.Builder builder = Hours.newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };

        @Override
        public Parser<Hours> getParserForType() {
            return PARSER;
        }

        // repeated .yandex.maps.search.hours.DayOfWeek day = 1;
        public static final int DAY_FIELD_NUMBER = 1;
        /**
         * No presence mask exists for this message, because repeated fields have none; an empty
         * list means no days. The list is always either the shared empty list or a read-only
         * wrapper, because the builder wraps its list before handing it over.
         */
        private List<DayOfWeek> day_;

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        public List<DayOfWeek> getDayList() {
            // Returns the stored list itself, not a copy; attempts to modify it throw
            // UnsupportedOperationException because it is never a list the builder still owns.
            return day_;
        }

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        public int getDayCount() {
            return day_.size();
        }

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        public DayOfWeek getDay(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0..getDayCount()-1.
            return day_.get(index);
        }

        // repeated .yandex.maps.search.hours.TimeRange time_range = 2;
        public static final int TIME_RANGE_FIELD_NUMBER = 2;
        /**
         * Either a read-only list from the builder's list mode or the list produced by a
         * RepeatedFieldBuilder, depending on which mode the builder was in at build time.
         */
        private List<TimeRange> timeRange_;

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        public List<TimeRange> getTimeRangeList() {
            return timeRange_;
        }

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        public List<? extends TimeRangeOrBuilder>
        getTimeRangeOrBuilderList() {
            // Same list as getTimeRangeList, typed as the read-side interface; TimeRange
            // implements TimeRangeOrBuilder, so no conversion is needed.
            return timeRange_;
        }

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        public int getTimeRangeCount() {
            return timeRange_.size();
        }

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        public TimeRange getTimeRange(int index) {
            return timeRange_.get(index);
        }

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        public TimeRangeOrBuilder getTimeRangeOrBuilder(
                int index) {
            return timeRange_.get(index);
        }

        /**
         * Both lists start as the shared empty list for the default instance.
         */
        private void initFields() {
            day_ = Collections.emptyList();
            timeRange_ = Collections.emptyList();
        }

        /**
         * Each parseFrom overload delegates to PARSER, passing any extension registry through.
         */
        public static Hours parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Hours parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Hours parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Hours parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Hours parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Hours parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes.
         */
        public static Hours parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Hours parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Hours parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Hours parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every day and time range of the prototype into a fresh builder.
         */
        public static Builder newBuilder(Hours prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Created with a parent so edits made inside an OpenHours builder propagate upward.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code yandex.maps.search.hours.Hours}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements HoursOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return HoursProtos.internal_static_yandex_maps_search_hours_Hours_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return HoursProtos.internal_static_yandex_maps_search_hours_Hours_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Hours.class, Builder.class);
            }

            // Construct using ru.yandex.yandexbus.inhouse.proto.HoursProtos.Hours.newBuilder()
            private Builder() {
                // Runs the eager field-builder check below for a builder with no parent.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the base class flag alwaysUseFieldBuilders is set, the time_range field
             * switches to its RepeatedFieldBuilder immediately, so that mode is used from the
             * start.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getTimeRangeFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Days always reset to the shared empty list; time ranges reset the same way in list
             * mode, but in builder mode the RepeatedFieldBuilder is emptied and kept, since the
             * builder never returns to list mode.
             */
            public Builder clear() {
                super.clear();
                day_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                if (timeRangeBuilder_ == null) {
                    timeRange_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                else {
                    timeRangeBuilder_.clear();
                }
                return this;
            }

            /**
             * Snapshot via buildPartial, so the clone and the source evolve independently.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HoursProtos.internal_static_yandex_maps_search_hours_Hours_descriptor;
            }

            public Hours getDefaultInstanceForType() {
                return Hours.getDefaultInstance();
            }

            /**
             * Hours has no required fields, so isInitialized passes for any contents and build
             * never throws here.
             */
            public Hours build() {
                Hours result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copy-on-write hand-over: after addDay(MONDAY) the builder owns a private ArrayList
             * [MONDAY] with bit 0x1 set. Here it is wrapped read-only, given to the message, and
             * the bit cleared, so a later addDay(FRIDAY) first copies into a new ArrayList and the
             * message keeps [MONDAY]. The time_range list follows the same rule in list mode.
             */
            public Hours buildPartial() {
                Hours result = new Hours(this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    day_ = Collections.unmodifiableList(day_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.day_ = day_;
                if (timeRangeBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        timeRange_ = Collections.unmodifiableList(timeRange_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.timeRange_ = timeRange_;
                }
                else {
                    // In builder mode the RepeatedFieldBuilder builds each nested TimeRange
                    // builder and returns the resulting list.
                    result.timeRange_ = timeRangeBuilder_.build();
                }
                onBuilt();
                return result;
            }

            /**
             * These bits mean the list is privately owned and mutable, not that a field is
             * present: 0x1 for day_, 0x2 for timeRange_ in list mode.
             */
            private int bitField0_;

            // repeated .yandex.maps.search.hours.DayOfWeek day = 1;
            private List<DayOfWeek> day_ = Collections.emptyList();

            /**
             * Copies the list only when the builder does not yet own it, i.e. it is the shared
             * empty list or one already handed to a built message; afterwards edits go straight
             * into the private copy.
             */
            private void ensureDayIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    day_ = new ArrayList<DayOfWeek>(day_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public List<DayOfWeek> getDayList() {
                // A read-only view, not a snapshot: it reflects in-place edits while the builder
                // keeps the same list, but not edits made after a copy.
                return Collections.unmodifiableList(day_);
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public int getDayCount() {
                // Counts the builder's current list, owned or shared.
                return day_.size();
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public DayOfWeek getDay(int index) {
                return day_.get(index);
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public Builder setDay(
                    int index, DayOfWeek value) {
                // Null is rejected before the list is copied or touched, so a failed call leaves
                // the builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copy before set, since the current list may be shared with a built message or be
                // the immutable empty list.
                ensureDayIsMutable();
                day_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public Builder addDay(DayOfWeek value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Makes the list private before appending, for the same sharing reason as setDay.
                ensureDayIsMutable();
                day_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public Builder addAllDay(
                    Iterable<? extends DayOfWeek> values) {
                // The copy happens before adding, so values from the iterable are appended to a
                // list no built message can see.
                ensureDayIsMutable();
                GeneratedMessage.Builder.addAll(
                        values, day_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
             */
            public Builder clearDay() {
                // Swaps in the shared empty list instead of clearing in place, because the current
                // list may belong to an already built message; clearing the bit makes the next add
                // copy again.
                day_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            // repeated .yandex.maps.search.hours.TimeRange time_range = 2;
            private List<TimeRange> timeRange_ =
                    Collections.emptyList();

            /**
             * Only used in list mode; the same copy-on-write rule as ensureDayIsMutable, tracked
             * by bit 0x2.
             */
            private void ensureTimeRangeIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    timeRange_ = new ArrayList<TimeRange>(timeRange_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * null means list mode, where timeRange_ holds the entries; once created, timeRange_
             * is set to null and every accessor goes through this object. The builder never
             * switches back to list mode.
             */
            private RepeatedFieldBuilder<TimeRange, TimeRange.Builder, TimeRangeOrBuilder> timeRangeBuilder_;

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public List<TimeRange> getTimeRangeList() {
                // Branches on the mode; in list mode the result is a read-only view of the
                // builder's current list.
                if (timeRangeBuilder_ == null) {
                    return Collections.unmodifiableList(timeRange_);
                }
                else {
                    return timeRangeBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public int getTimeRangeCount() {
                // Counts entries in whichever storage the current mode uses.
                if (timeRangeBuilder_ == null) {
                    return timeRange_.size();
                }
                else {
                    return timeRangeBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public TimeRange getTimeRange(int index) {
                if (timeRangeBuilder_ == null) {
                    return timeRange_.get(index);
                }
                else {
                    return timeRangeBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder setTimeRange(
                    int index, TimeRange value) {
                // In list mode null is rejected here; in builder mode null handling is left to
                // RepeatedFieldBuilder.setMessage.
                if (timeRangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTimeRangeIsMutable();
                    timeRange_.set(index, value);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder setTimeRange(
                    int index, TimeRange.Builder builderForValue) {
                // builderForValue is built once here, so later edits to that builder are not
                // reflected; getTimeRangeBuilder gives a live nested builder instead. A null
                // builderForValue throws NullPointerException on the build call.
                if (timeRangeBuilder_ == null) {
                    ensureTimeRangeIsMutable();
                    timeRange_.set(index, builderForValue.build());
                    onChanged();
                }
                else {
                    timeRangeBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder addTimeRange(TimeRange value) {
                // Appends in list mode after the null check and private copy; in builder mode the
                // RepeatedFieldBuilder appends.
                if (timeRangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTimeRangeIsMutable();
                    timeRange_.add(value);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder addTimeRange(
                    int index, TimeRange value) {
                // Inserts before index and shifts later entries right; valid indexes run from 0 to
                // getTimeRangeCount(), and anything else throws IndexOutOfBoundsException.
                if (timeRangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTimeRangeIsMutable();
                    timeRange_.add(index, value);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder addTimeRange(
                    TimeRange.Builder builderForValue) {
                // Appends a snapshot of builderForValue taken at this moment.
                if (timeRangeBuilder_ == null) {
                    ensureTimeRangeIsMutable();
                    timeRange_.add(builderForValue.build());
                    onChanged();
                }
                else {
                    timeRangeBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder addTimeRange(
                    int index, TimeRange.Builder builderForValue) {
                // Inserts a snapshot at index, shifting later entries.
                if (timeRangeBuilder_ == null) {
                    ensureTimeRangeIsMutable();
                    timeRange_.add(index, builderForValue.build());
                    onChanged();
                }
                else {
                    timeRangeBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder addAllTimeRange(
                    Iterable<? extends TimeRange> values) {
                // In list mode the values are appended to a privately owned copy; in builder mode
                // the RepeatedFieldBuilder adds them.
                if (timeRangeBuilder_ == null) {
                    ensureTimeRangeIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, timeRange_);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder clearTimeRange() {
                // List mode swaps in the shared empty list and drops ownership; builder mode
                // empties the RepeatedFieldBuilder but keeps it.
                if (timeRangeBuilder_ == null) {
                    timeRange_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public Builder removeTimeRange(int index) {
                // Removes one entry and shifts later entries left; an index outside 0..count-1
                // throws IndexOutOfBoundsException.
                if (timeRangeBuilder_ == null) {
                    ensureTimeRangeIsMutable();
                    timeRange_.remove(index);
                    onChanged();
                }
                else {
                    timeRangeBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public TimeRange.Builder getTimeRangeBuilder(
                    int index) {
                // Forces builder mode permanently; the returned nested builder is live, so its
                // edits show up in the next build of this Hours and are reported to this builder
                // as its parent.
                return getTimeRangeFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public TimeRangeOrBuilder getTimeRangeOrBuilder(
                    int index) {
                // In builder mode this may return a nested builder rather than a built TimeRange,
                // hence the read-side interface type.
                if (timeRangeBuilder_ == null) {
                    return timeRange_.get(index);
                }
                else {
                    return timeRangeBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public List<? extends TimeRangeOrBuilder>
            getTimeRangeOrBuilderList() {
                // Mode branch written with != null; either way the caller gets a read-only list
                // typed as the read-side interface.
                if (timeRangeBuilder_ != null) {
                    return timeRangeBuilder_.getMessageOrBuilderList();
                }
                else {
                    return Collections.unmodifiableList(timeRange_);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public TimeRange.Builder addTimeRangeBuilder() {
                // Switches to builder mode and appends a builder seeded with the empty default
                // TimeRange, returned so the caller can fill it in place.
                return getTimeRangeFieldBuilder().addBuilder(
                        TimeRange.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public TimeRange.Builder addTimeRangeBuilder(
                    int index) {
                // Same as above, but inserts the new builder at index, shifting later entries.
                return getTimeRangeFieldBuilder().addBuilder(
                        index, TimeRange.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
             */
            public List<TimeRange.Builder>
            getTimeRangeBuilderList() {
                // Forces builder mode and returns the nested builders, one per entry in order.
                return getTimeRangeFieldBuilder().getBuilderList();
            }

            /**
             * The switch to builder mode: the current list is handed over together with whether
             * this builder owns it (bit 0x2), so the RepeatedFieldBuilder knows whether it must
             * copy before mutating; the parent and isClean let it report changes upward.
             */
            private RepeatedFieldBuilder<TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
            getTimeRangeFieldBuilder() {
                if (timeRangeBuilder_ == null) {
                    timeRangeBuilder_ = new RepeatedFieldBuilder<TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                            timeRange_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Drops the list reference so the entries have exactly one holder, the
                    // RepeatedFieldBuilder.
                    timeRange_ = null;
                }
                return timeRangeBuilder_;
            }
        }

        static {
            // Builds the shared default Hours once, with both lists set to the shared empty list
            // by initFields.
            defaultInstance = new Hours(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-side methods shared by Hours and its Builder; the OrBuilder variants let a builder
     * return a nested builder instead of a built message.
     */
    public interface HoursOrBuilder
            extends MessageOrBuilder {

        // repeated .yandex.maps.search.hours.DayOfWeek day = 1;

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        List<DayOfWeek> getDayList();

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        int getDayCount();

        /**
         * <code>repeated .yandex.maps.search.hours.DayOfWeek day = 1;</code>
         */
        DayOfWeek getDay(int index);

        // repeated .yandex.maps.search.hours.TimeRange time_range = 2;

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        List<TimeRange>
        getTimeRangeList();

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        TimeRange getTimeRange(int index);

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        int getTimeRangeCount();

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        List<? extends TimeRangeOrBuilder>
        getTimeRangeOrBuilderList();

        /**
         * <code>repeated .yandex.maps.search.hours.TimeRange time_range = 2;</code>
         */
        TimeRangeOrBuilder getTimeRangeOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code yandex.maps.search.hours.OpenHours}
     */
    public static final class OpenHours extends GeneratedMessage
            implements OpenHoursOrBuilder {
        // Use OpenHours.newBuilder() to construct.
        private OpenHours(GeneratedMessage.Builder<?> builder) {
            // Takes the builder's state and unknown fields, as in the other messages.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for defaultInstance; initFields fills its list and text in the static block.
         */
        private OpenHours(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared OpenHours with no hours and text unset; assigned in the static block at the end
         * of the class.
         */
        private static final OpenHours defaultInstance;

        public static OpenHours getDefaultInstance() {
            return defaultInstance;
        }

        public OpenHours getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HoursProtos.internal_static_yandex_maps_search_hours_OpenHours_descriptor;
        }

        /**
         * Binds the accessor table to OpenHours and its Builder on first use, for inherited
         * reflective operations.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HoursProtos.internal_static_yandex_maps_search_hours_OpenHours_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OpenHours.class, Builder.class);
        }

        /**
         * Same flow as the other parsers; because buildPartial is used, a message missing its
         * required text still comes back from parsePartialFrom, and the AbstractParser's parseFrom
         * methods reject it afterwards.
         */
        public static Parser<OpenHours> PARSER =
                new AbstractParser<OpenHours>() {
                    public OpenHours parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        OpenHours.Builder builder = OpenHours.newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };

        @Override
        public Parser<OpenHours> getParserForType() {
            return PARSER;
        }

        /**
         * Only one presence bit exists in the message: 0x1 for text. The hours list has no
         * presence.
         */
        private int bitField0_;
        // repeated .yandex.maps.search.hours.Hours hours = 1;
        public static final int HOURS_FIELD_NUMBER = 1;
        /**
         * Always either the shared empty list or a list handed over by the builder in a read-only
         * form.
         */
        private List<Hours> hours_;

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        public List<Hours> getHoursList() {
            return hours_;
        }

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        public List<? extends HoursOrBuilder>
        getHoursOrBuilderList() {
            return hours_;
        }

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        public int getHoursCount() {
            return hours_.size();
        }

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        public Hours getHours(int index) {
            return hours_.get(index);
        }

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        public HoursOrBuilder getHoursOrBuilder(
                int index) {
            return hours_.get(index);
        }

        // required string text = 2;
        public static final int TEXT_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString and is converted lazily in each direction, caching
         * the converted form so repeated calls skip the work.
         */
        private Object text_;

        /**
         * <code>required string text = 2;</code>
         */
        public boolean hasText() {
            // text is required: a message where this is false fails the initialization check that
            // build and the parser's parseFrom perform.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string text = 2;</code>
         */
        public String getText() {
            // Fast path when the String form is already cached.
            Object ref = text_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes the raw bytes as UTF-8; malformed sequences come out as replacement
                // characters.
                String s = bs.toStringUtf8();
                // Caches the String only when the bytes are valid UTF-8; otherwise text_ keeps the
                // exact received bytes, so getTextBytes and re-serialization return them unchanged
                // while each getText call decodes again.
                if (bs.isValidUtf8()) {
                    text_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string text = 2;</code>
         */
        public ByteString
        getTextBytes() {
            // Encodes a cached String to UTF-8 once and replaces the String with the bytes; the
            // next getText decodes them again and, being valid UTF-8, caches the String back.
            Object ref = text_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                text_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        /**
         * The default instance gets the shared empty hours list and an empty text, with its
         * presence bit unset.
         */
        private void initFields() {
            hours_ = Collections.emptyList();
            text_ = "";
        }

        /**
         * Each parseFrom overload delegates to PARSER; all of them reject input that lacks text.
         */
        public static OpenHours parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OpenHours parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OpenHours parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OpenHours parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OpenHours parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static OpenHours parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, so several messages can share
         * one stream.
         */
        public static OpenHours parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static OpenHours parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static OpenHours parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static OpenHours parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's hours and, when present, its text into a fresh builder.
         */
        public static Builder newBuilder(OpenHours prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Created with a parent so an enclosing builder hears about changes.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code yandex.maps.search.hours.OpenHours}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements OpenHoursOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return HoursProtos.internal_static_yandex_maps_search_hours_OpenHours_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return HoursProtos.internal_static_yandex_maps_search_hours_OpenHours_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                OpenHours.class, Builder.class);
            }

            // Construct using ru.yandex.yandexbus.inhouse.proto.HoursProtos.OpenHours.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the base class flag alwaysUseFieldBuilders is set, the hours field starts in
             * builder mode.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getHoursFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The hours list follows the same list-mode or builder-mode reset as in Hours.clear;
             * text is restored and its presence bit 0x2 cleared.
             */
            public Builder clear() {
                super.clear();
                if (hoursBuilder_ == null) {
                    hours_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                else {
                    hoursBuilder_.clear();
                }
                text_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Snapshot via buildPartial, which does not require text, so cloning works on an
             * incomplete builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HoursProtos.internal_static_yandex_maps_search_hours_OpenHours_descriptor;
            }

            public OpenHours getDefaultInstanceForType() {
                return OpenHours.getDefaultInstance();
            }

            /**
             * Throws when text was never set, since it is the one required field; nested Hours and
             * TimeRange have none. Example: newBuilder().addHours(h).build() throws, while
             * buildPartial on the same builder succeeds with hasText false.
             */
            public OpenHours build() {
                OpenHours result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The builder and message masks differ: builder bit 0x2 (text set) becomes message bit
             * 0x1, and builder bit 0x1 means only that the hours list is owned. Example: builder
             * bits 0x3 give message bits 0x1. The hours list is handed over with the same
             * copy-on-write rule as Hours.day_.
             */
            public OpenHours buildPartial() {
                OpenHours result = new OpenHours(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (hoursBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        hours_ = Collections.unmodifiableList(hours_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.hours_ = hours_;
                }
                else {
                    result.hours_ = hoursBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, so an unset text reads as the builder's initial value.
                result.text_ = text_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Bit 0x1: the hours list is privately owned in list mode; bit 0x2: text has been set.
             */
            private int bitField0_;

            // repeated .yandex.maps.search.hours.Hours hours = 1;
            private List<Hours> hours_ =
                    Collections.emptyList();

            /**
             * Copies the list only when it may be shared with a built message or is the immutable
             * empty list.
             */
            private void ensureHoursIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    hours_ = new ArrayList<Hours>(hours_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * null means list mode with entries in hours_; once created, hours_ is set to null and
             * every accessor uses this object.
             */
            private RepeatedFieldBuilder<Hours, Hours.Builder, HoursOrBuilder> hoursBuilder_;

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public List<Hours> getHoursList() {
                // Read-only view of the current list in list mode, or the RepeatedFieldBuilder's
                // message list.
                if (hoursBuilder_ == null) {
                    return Collections.unmodifiableList(hours_);
                }
                else {
                    return hoursBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public int getHoursCount() {
                if (hoursBuilder_ == null) {
                    return hours_.size();
                }
                else {
                    return hoursBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Hours getHours(int index) {
                // In builder mode this builds or returns the built form of the nested entry at
                // index.
                if (hoursBuilder_ == null) {
                    return hours_.get(index);
                }
                else {
                    return hoursBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder setHours(
                    int index, Hours value) {
                // In list mode null is rejected before the private copy; builder mode leaves null
                // handling to RepeatedFieldBuilder.
                if (hoursBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHoursIsMutable();
                    hours_.set(index, value);
                    onChanged();
                }
                else {
                    hoursBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder setHours(
                    int index, Hours.Builder builderForValue) {
                // Stores a snapshot of builderForValue; Hours has no required fields, so its build
                // does not throw.
                if (hoursBuilder_ == null) {
                    ensureHoursIsMutable();
                    hours_.set(index, builderForValue.build());
                    onChanged();
                }
                else {
                    hoursBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder addHours(Hours value) {
                // Appends after the null check and private copy in list mode, or through the
                // RepeatedFieldBuilder.
                if (hoursBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHoursIsMutable();
                    hours_.add(value);
                    onChanged();
                }
                else {
                    hoursBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder addHours(
                    int index, Hours value) {
                // Inserts at index, shifting later entries; valid indexes run from 0 to
                // getHoursCount().
                if (hoursBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHoursIsMutable();
                    hours_.add(index, value);
                    onChanged();
                }
                else {
                    hoursBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder addHours(
                    Hours.Builder builderForValue) {
                if (hoursBuilder_ == null) {
                    ensureHoursIsMutable();
                    hours_.add(builderForValue.build());
                    onChanged();
                }
                else {
                    hoursBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder addHours(
                    int index, Hours.Builder builderForValue) {
                if (hoursBuilder_ == null) {
                    ensureHoursIsMutable();
                    hours_.add(index, builderForValue.build());
                    onChanged();
                }
                else {
                    hoursBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder addAllHours(
                    Iterable<? extends Hours> values) {
                // Appends all values to a privately owned list, or hands them to the
                // RepeatedFieldBuilder.
                if (hoursBuilder_ == null) {
                    ensureHoursIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, hours_);
                    onChanged();
                }
                else {
                    hoursBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder clearHours() {
                // List mode swaps in the shared empty list instead of clearing a list a built
                // message may hold; builder mode empties and keeps the RepeatedFieldBuilder.
                if (hoursBuilder_ == null) {
                    hours_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                }
                else {
                    hoursBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Builder removeHours(int index) {
                // Removes and shifts later entries left; an out-of-range index throws
                // IndexOutOfBoundsException.
                if (hoursBuilder_ == null) {
                    ensureHoursIsMutable();
                    hours_.remove(index);
                    onChanged();
                }
                else {
                    hoursBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Hours.Builder getHoursBuilder(
                    int index) {
                // Forces builder mode permanently; the returned Hours builder is live and its
                // edits appear in the next build of this OpenHours.
                return getHoursFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public HoursOrBuilder getHoursOrBuilder(
                    int index) {
                // May return a nested builder in builder mode, hence the read-side interface type.
                if (hoursBuilder_ == null) {
                    return hours_.get(index);
                }
                else {
                    return hoursBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public List<? extends HoursOrBuilder>
            getHoursOrBuilderList() {
                if (hoursBuilder_ != null) {
                    return hoursBuilder_.getMessageOrBuilderList();
                }
                else {
                    return Collections.unmodifiableList(hours_);
                }
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Hours.Builder addHoursBuilder() {
                // Appends a builder seeded with the empty default Hours and returns it for filling
                // in place.
                return getHoursFieldBuilder().addBuilder(
                        Hours.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public Hours.Builder addHoursBuilder(
                    int index) {
                // Inserts such a builder at index instead of appending.
                return getHoursFieldBuilder().addBuilder(
                        index, Hours.getDefaultInstance());
            }

            /**
             * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
             */
            public List<Hours.Builder>
            getHoursBuilderList() {
                // Forces builder mode and returns the nested builders in order.
                return getHoursFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Hours, Hours.Builder, HoursOrBuilder>
            getHoursFieldBuilder() {
                // Switches to builder mode, passing the current list, whether it is owned (bit
                // 0x1), the parent for change reports and the clean state; hours_ is then dropped
                // so the entries have one holder.
                if (hoursBuilder_ == null) {
                    hoursBuilder_ = new RepeatedFieldBuilder<Hours, Hours.Builder, HoursOrBuilder>(
                            hours_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    hours_ = null;
                }
                return hoursBuilder_;
            }

            // required string text = 2;
            private Object text_ = "";

            /**
             * <code>required string text = 2;</code>
             */
            public boolean hasText() {
                // Presence of the required text in the builder, at bit 0x2.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string text = 2;</code>
             */
            public String getText() {
                // Unlike the message's getText, this caches the decoded String even when the bytes
                // were not valid UTF-8, so after one call the exact bytes given to setTextBytes
                // are gone and getTextBytes re-encodes the decoded string.
                Object ref = text_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    text_ = s;
                    return s;
                }
                else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string text = 2;</code>
             */
            public ByteString
            getTextBytes() {
                // Encodes a cached String to UTF-8 and caches the bytes in its place.
                Object ref = text_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    text_ = b;
                    return b;
                }
                else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string text = 2;</code>
             */
            public Builder setText(
                    String value) {
                // Null is rejected before the presence bit is set, so a failed call leaves text
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                text_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string text = 2;</code>
             */
            public Builder clearText() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Clears the presence bit and restores the default instance's text, so build will
                // fail until text is set again.
                text_ = getDefaultInstance().getText();
                onChanged();
                return this;
            }

            /**
             * <code>required string text = 2;</code>
             */
            public Builder setTextBytes(
                    ByteString value) {
                // Stores the bytes as given with no UTF-8 check; decoding waits until getText is
                // called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                text_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the shared default OpenHours once: empty hours, default text, presence unset.
            defaultInstance = new OpenHours(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-side methods shared by OpenHours and its Builder, including both String and byte forms
     * of text.
     */
    public interface OpenHoursOrBuilder
            extends MessageOrBuilder {

        // repeated .yandex.maps.search.hours.Hours hours = 1;

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        List<Hours>
        getHoursList();

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        Hours getHours(int index);

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        int getHoursCount();

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        List<? extends HoursOrBuilder>
        getHoursOrBuilderList();

        /**
         * <code>repeated .yandex.maps.search.hours.Hours hours = 1;</code>
         */
        HoursOrBuilder getHoursOrBuilder(
                int index);

        // required string text = 2;

        /**
         * <code>required string text = 2;</code>
         */
        boolean hasText();

        /**
         * <code>required string text = 2;</code>
         */
        String getText();

        /**
         * <code>required string text = 2;</code>
         */
        ByteString
        getTextBytes();
    }

    /**
     * Each descriptor and accessor-table field below stays null until the static block's assigner
     * fills it; the nested types' getDescriptor and internalGetFieldAccessorTable read them.
     */
    private static Descriptors.Descriptor
            internal_static_yandex_maps_search_hours_TimeRange_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_yandex_maps_search_hours_TimeRange_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_yandex_maps_search_hours_Hours_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_yandex_maps_search_hours_Hours_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_yandex_maps_search_hours_OpenHours_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_yandex_maps_search_hours_OpenHours_fieldAccessorTable;

    /**
     * The file-level descriptor, available once the static block has run; DayOfWeek and the
     * message types look themselves up in it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor split across string literals; it has to describe exactly the
        // messages, fields and enum the Java classes implement, because the type positions and
        // accessor names below are resolved against it.
        String[] descriptorData = {
                "\n\022search/hours.proto\022\030yandex.maps.search" +
                        ".hours\"6\n\tTimeRange\022\014\n\004from\030\001 \001(\r\022\n\n\002to\030" +
                        "\002 \001(\r\022\017\n\007all_day\030\003 \001(\010\"r\n\005Hours\0220\n\003day\030\001" +
                        " \003(\0162#.yandex.maps.search.hours.DayOfWee" +
                        "k\0227\n\ntime_range\030\002 \003(\0132#.yandex.maps.sear" +
                        "ch.hours.TimeRange\"I\n\tOpenHours\022.\n\005hours" +
                        "\030\001 \003(\0132\037.yandex.maps.search.hours.Hours\022" +
                        "\014\n\004text\030\002 \002(\t*u\n\tDayOfWeek\022\n\n\006SUNDAY\020\000\022" +
                        "\n\n\006MONDAY\020\001\022\013\n\007TUESDAY\020\002\022\r\n\tWEDNESDAY\020\003" +
                        "\022\014\n\010THURSDAY\020\004\022\n\n\006FRIDAY\020\005\022\014\n\010SATURDAY\020\006" +
                        "\022\014\n\010EVERYDAY\020\007B*\n\031ru.yandex.yandexbus.pro" +
                        "toB\013HoursProtosH\002",
        };
        // Callback that the library invokes with the parsed descriptor, filling the static fields
        // in one place.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Assigned first because the lookups below go through getDescriptor(),
                        // which reads this field.
                        descriptor = root;
                        // Message types are taken by position: 0 for TimeRange, 1 for Hours, 2 for
                        // OpenHours, so the descriptor must list them in that order.
                        internal_static_yandex_maps_search_hours_TimeRange_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Each name is the stem the library joins with get, has, set and clear to
                        // find accessor methods by reflection, e.g. AllDay finds getAllDay,
                        // hasAllDay, setAllDay and clearAllDay; renaming a method without updating
                        // its stem fails when ensureFieldAccessorsInitialized first runs.
                        internal_static_yandex_maps_search_hours_TimeRange_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_search_hours_TimeRange_descriptor,
                                new String[]{"From", "To", "AllDay",});
                        internal_static_yandex_maps_search_hours_Hours_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        // For repeated fields the stems resolve to list-style methods such as
                        // getDayList, getDayCount, addDay and clearTimeRange.
                        internal_static_yandex_maps_search_hours_Hours_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_search_hours_Hours_descriptor,
                                new String[]{"Day", "TimeRange",});
                        internal_static_yandex_maps_search_hours_OpenHours_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        // Names for hours and the required text of OpenHours, in field-number
                        // order.
                        internal_static_yandex_maps_search_hours_OpenHours_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_yandex_maps_search_hours_OpenHours_descriptor,
                                new String[]{"Hours", "Text",});
                        // Returning null tells the library no extension registry is needed to
                        // reparse the descriptor.
                        return null;
                    }
                };
        // Parses the descriptor data with no dependency files, then calls the assigner, so all
        // static descriptor state is ready once HoursProtos has finished initializing.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }
}
