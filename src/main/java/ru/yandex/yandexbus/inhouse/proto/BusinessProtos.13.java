package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Filter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Filter_fieldAccessorTable;

    public interface FilterOrBuilder extends MessageOrBuilder {
        BooleanFilter getBooleanFilter();

        BooleanFilterOrBuilder getBooleanFilterOrBuilder();

        EnumFilter getEnumFilter();

        EnumFilterOrBuilder getEnumFilterOrBuilder();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        TimeFilter getTimeFilter();

        TimeFilterOrBuilder getTimeFilterOrBuilder();

        boolean hasBooleanFilter();

        boolean hasEnumFilter();

        boolean hasId();

        boolean hasName();

        boolean hasTimeFilter();
    }

    public interface EnumFilterOrBuilder extends MessageOrBuilder {
        EnumFilter.Value getValue(int i);

        int getValueCount();

        List<EnumFilter.Value> getValueList();

        EnumFilter.ValueOrBuilder getValueOrBuilder(int i);

        List<? extends EnumFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public interface TimeFilterOrBuilder extends MessageOrBuilder {
        TimeFilter.Value getValue(int i);

        int getValueCount();

        List<TimeFilter.Value> getValueList();

        TimeFilter.ValueOrBuilder getValueOrBuilder(int i);

        List<? extends TimeFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public interface BooleanFilterOrBuilder extends MessageOrBuilder {

        BooleanFilter.Value getValue(int i);

        int getValueCount();

        List<BooleanFilter.Value> getValueList();

        BooleanFilter.ValueOrBuilder getValueOrBuilder(int i);

        List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public static final class Filter extends GeneratedMessage implements FilterOrBuilder {
        private int bitField0_;
        private BooleanFilter booleanFilter_;
        private EnumFilter enumFilter_;
        private Object id_;
        private Object name_;
        private TimeFilter timeFilter_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FilterOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<BooleanFilter, BooleanFilter.Builder, BooleanFilterOrBuilder> booleanFilterBuilder_;
            private SingleFieldBuilder<EnumFilter, EnumFilter.Builder, EnumFilterOrBuilder> enumFilterBuilder_;
            private SingleFieldBuilder<TimeFilter, TimeFilter.Builder, TimeFilterOrBuilder> timeFilterBuilder_;
            private Object id_ = "";
            private Object name_ = "";
            private BooleanFilter booleanFilter_ = BooleanFilter.getDefaultInstance();
            private TimeFilter timeFilter_ = TimeFilter.getDefaultInstance();
            private EnumFilter enumFilter_ = EnumFilter.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * After this call the builder holds the value and the plain field is nulled, so every
             * accessor below must check the builder first; reading booleanFilter_ directly would
             * then give null.
             */
            private SingleFieldBuilder<BooleanFilter, BooleanFilter.Builder, BooleanFilterOrBuilder> getBooleanFilterFieldBuilder() {
                if (this.booleanFilterBuilder_ == null) {
                    // The current value, default or set, seeds the builder, so nothing set before
                    // the first builder request is lost.
                    this.booleanFilterBuilder_ = new SingleFieldBuilder<>(this.booleanFilter_, getParentForChildren(), isClean());
                    this.booleanFilter_ = null;
                }
                return this.booleanFilterBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_yandex_maps_search_business_Filter_descriptor;
            }

            private SingleFieldBuilder<EnumFilter, EnumFilter.Builder, EnumFilterOrBuilder> getEnumFilterFieldBuilder() {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilterBuilder_ = new SingleFieldBuilder<>(this.enumFilter_, getParentForChildren(), isClean());
                    this.enumFilter_ = null;
                }
                return this.enumFilterBuilder_;
            }

            private SingleFieldBuilder<TimeFilter, TimeFilter.Builder, TimeFilterOrBuilder> getTimeFilterFieldBuilder() {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilterBuilder_ = new SingleFieldBuilder<>(this.timeFilter_, getParentForChildren(), isClean());
                    this.timeFilter_ = null;
                }
                return this.timeFilterBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders set, all three nested fields switch to builders at
                // construction, so the plain fields start out null.
                if (Filter.alwaysUseFieldBuilders) {
                    getBooleanFilterFieldBuilder();
                    getTimeFilterFieldBuilder();
                    getEnumFilterFieldBuilder();
                }
            }

            @Override
            public final Filter build() {
                // buildPartial skips the initialization check, so a failing check here throws only
                // after the message object has been made.
                Filter result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final Filter buildPartial() {
                Filter result = new Filter(this);
                // Only the presence bits are moved across; the values themselves are copied
                // whether or not their bit is set, so an unset field still carries its default.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Bit layout, kept the same in every method: 1 id, 2 name, 4 booleanFilter, 8
                // timeFilter, 16 enumFilter. A reordering here would swap the meaning of the
                // has-methods.
                if ((from_bitField0_ & 1) == 1) {
                    // The first copy starts from 0, so the |= 1 form is not needed here.
                    to_bitField0_ = 0 | 1;
                }
                // id_ may be a String or a ByteString; whichever form is cached is shared with the
                // message as it stands.
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.name_ = this.name_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                if (this.booleanFilterBuilder_ == null) {
                    result.booleanFilter_ = this.booleanFilter_;
                } else {
                    result.booleanFilter_ = this.booleanFilterBuilder_.c();
                }
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                if (this.timeFilterBuilder_ == null) {
                    result.timeFilter_ = this.timeFilter_;
                } else {
                    result.timeFilter_ = this.timeFilterBuilder_.c();
                }
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                if (this.enumFilterBuilder_ == null) {
                    result.enumFilter_ = this.enumFilter_;
                } else {
                    result.enumFilter_ = this.enumFilterBuilder_.c();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clear() {
                super.clear();
                this.id_ = "";
                // Each negative mask is the complement of one presence bit: -2 is ~1 (id), -3 is
                // ~2 (name), -5 is ~4, -9 is ~8, -17 is ~16. For example 0b10111 & -5 gives
                // 0b10011.
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                // Once a field builder exists it is reset in place rather than dropped, so child
                // builders handed out earlier stay attached to this parent.
                if (this.booleanFilterBuilder_ == null) {
                    this.booleanFilter_ = BooleanFilter.getDefaultInstance();
                } else {
                    this.booleanFilterBuilder_.f();
                }
                this.bitField0_ &= -5;
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = TimeFilter.getDefaultInstance();
                } else {
                    this.timeFilterBuilder_.f();
                }
                this.bitField0_ &= -9;
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = EnumFilter.getDefaultInstance();
                } else {
                    this.enumFilterBuilder_.f();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearBooleanFilter() {
                // onChanged is only called on the plain-field path; the builder path is left to
                // the field builder.
                if (this.booleanFilterBuilder_ == null) {
                    this.booleanFilter_ = BooleanFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.f();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public final Builder clearEnumFilter() {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = EnumFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.enumFilterBuilder_.f();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearId() {
                this.bitField0_ &= -2;
                // The default instance's id is used so the cleared value matches what an unset
                // message reports.
                this.id_ = Filter.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public final Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = Filter.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public final Builder clearTimeFilter() {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = TimeFilter.getDefaultInstance();
                    onChanged();
                } else {
                    this.timeFilterBuilder_.f();
                }
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            @Override
            public final Builder clone_5() {
                // Round-trips through buildPartial, so the copy keeps an uninitialized state
                // rather than throwing as build would.
                return create().mergeFrom_13(buildPartial());
            }

            @Override
            public final BooleanFilter getBooleanFilter() {
                if (this.booleanFilterBuilder_ == null) {
                    return this.booleanFilter_;
                }
                return this.booleanFilterBuilder_.b();
            }

            /**
             * Asking for the nested builder marks the field present at once, even if nothing is
             * then set on it; hasBooleanFilter will return true from here on.
             */
            public final BooleanFilter.Builder getBooleanFilterBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getBooleanFilterFieldBuilder().d();
            }

            @Override
            public final BooleanFilterOrBuilder getBooleanFilterOrBuilder() {
                if (this.booleanFilterBuilder_ != null) {
                    return this.booleanFilterBuilder_.e();
                }
                return this.booleanFilter_;
            }

            @Override
            public final Filter getDefaultInstanceForType() {
                return Filter.getDefaultInstance();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return internal_static_yandex_maps_search_business_Filter_descriptor;
            }

            @Override
            public final EnumFilter getEnumFilter() {
                if (this.enumFilterBuilder_ == null) {
                    return this.enumFilter_;
                }
                return this.enumFilterBuilder_.b();
            }

            public final EnumFilter.Builder getEnumFilterBuilder() {
                // Sets presence bit 16 before handing out the nested builder, the same rule as for
                // the boolean filter.
                this.bitField0_ |= 16;
                onChanged();
                return getEnumFilterFieldBuilder().d();
            }

            @Override
            public final EnumFilterOrBuilder getEnumFilterOrBuilder() {
                if (this.enumFilterBuilder_ != null) {
                    return this.enumFilterBuilder_.e();
                }
                return this.enumFilter_;
            }

            @Override
            public final String getId() {
                // The field keeps whichever form was last used; the first String read replaces a
                // ByteString with its decoded text so later reads skip decoding.
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).d();
                    this.id_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getIdBytes() {
                // The reverse of getId: a String is turned into a ByteString and stored, so id_
                // switches form on each alternating call.
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    this.id_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).d();
                    this.name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final TimeFilter getTimeFilter() {
                if (this.timeFilterBuilder_ == null) {
                    return this.timeFilter_;
                }
                return this.timeFilterBuilder_.b();
            }

            public final TimeFilter.Builder getTimeFilterBuilder() {
                // Sets presence bit 8 before handing out the nested builder, so requesting it
                // alone makes hasTimeFilter true.
                this.bitField0_ |= 8;
                onChanged();
                return getTimeFilterFieldBuilder().d();
            }

            @Override
            public final TimeFilterOrBuilder getTimeFilterOrBuilder() {
                if (this.timeFilterBuilder_ != null) {
                    return this.timeFilterBuilder_.e();
                }
                return this.timeFilter_;
            }

            @Override
            public final boolean hasBooleanFilter() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasEnumFilter() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public final boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean hasName() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean hasTimeFilter() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_yandex_maps_search_business_Filter_fieldAccessorTable.a(Filter.class, Builder.class);
            }

            public final Builder mergeBooleanFilter(BooleanFilter value) {
                if (this.booleanFilterBuilder_ == null) {
                    // A field that is unset, or still the shared default instance, is simply
                    // replaced; only a real prior value is merged into. The identity check against
                    // the default is deliberate, not an equals test.
                    if ((this.bitField0_ & 4) != 4 || this.booleanFilter_ == BooleanFilter.getDefaultInstance()) {
                        this.booleanFilter_ = value;
                    } else {
                        // Merging goes through a fresh builder and buildPartial, so the merged
                        // value is not checked for required fields here.
                        this.booleanFilter_ = BooleanFilter.newBuilder(this.booleanFilter_).mergeFrom_13(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.b(value);
                }
                // Merging always marks the field present, even when the merged value is itself
                // empty.
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder mergeEnumFilter(EnumFilter value) {
                if (this.enumFilterBuilder_ == null) {
                    // Same replace-or-merge rule as mergeBooleanFilter, keyed on bit 16.
                    if ((this.bitField0_ & 16) != 16 || this.enumFilter_ == EnumFilter.getDefaultInstance()) {
                        this.enumFilter_ = value;
                    } else {
                        this.enumFilter_ = EnumFilter.newBuilder(this.enumFilter_).mergeFrom_13(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.enumFilterBuilder_.b(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder mergeTimeFilter(TimeFilter value) {
                if (this.timeFilterBuilder_ == null) {
                    // Same replace-or-merge rule as mergeBooleanFilter, keyed on bit 8.
                    if ((this.bitField0_ & 8) != 8 || this.timeFilter_ == TimeFilter.getDefaultInstance()) {
                        this.timeFilter_ = value;
                    } else {
                        this.timeFilter_ = TimeFilter.newBuilder(this.timeFilter_).mergeFrom_13(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.timeFilterBuilder_.b(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public final Builder setBooleanFilter(BooleanFilter.Builder builderForValue) {
                if (this.booleanFilterBuilder_ == null) {
                    // build() on the passed builder throws if that value is not initialized,
                    // before any state here changes.
                    this.booleanFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.booleanFilterBuilder_.a(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder setBooleanFilter(BooleanFilter value) {
                // The null check below only runs on the plain-field path; when a field builder
                // exists the value goes to it unchecked by this method.
                if (this.booleanFilterBuilder_ != null) {
                    this.booleanFilterBuilder_.a(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.booleanFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 4;
                return this;
            }

            public final Builder setEnumFilter(EnumFilter.Builder builderForValue) {
                if (this.enumFilterBuilder_ == null) {
                    this.enumFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.enumFilterBuilder_.a(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder setEnumFilter(EnumFilter value) {
                // Null is rejected only when no field builder exists, as in setBooleanFilter.
                if (this.enumFilterBuilder_ != null) {
                    this.enumFilterBuilder_.a(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.enumFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 16;
                return this;
            }

            public final Builder setId(String value) {
                // Null is rejected up front; the presence bit and value stay as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The raw bytes are kept as given and only decoded on the first getId call.
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public final Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Presence is set before the value, but both happen only after the null check, so
                // a failed call changes nothing.
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.name_ = value;
                onChanged();
                return this;
            }

            public final Builder setTimeFilter(TimeFilter.Builder builderForValue) {
                if (this.timeFilterBuilder_ == null) {
                    this.timeFilter_ = builderForValue.build();
                    onChanged();
                } else {
                    this.timeFilterBuilder_.a(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public final Builder setTimeFilter(TimeFilter value) {
                // Null is rejected only when no field builder exists, as in setBooleanFilter.
                if (this.timeFilterBuilder_ != null) {
                    this.timeFilterBuilder_.a(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.timeFilter_ = value;
                    onChanged();
                }
                this.bitField0_ |= 8;
                return this;
            }
        }
    }
}
