package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable;

    public interface BooleanFilterOrBuilder extends MessageOrBuilder {
        BooleanFilter.Value getValue(int index);

        int getValueCount();

        List<BooleanFilter.Value> getValueList();

        BooleanFilter.ValueOrBuilder getValueOrBuilder(int index);

        List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList();
    }

    public static final class BooleanFilter extends
            GeneratedMessage implements BooleanFilterOrBuilder {

        // Use BooleanFilter.newBuilder() to construct.
        private BooleanFilter(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * This constructor serves only the default instance. Its fields are filled in by
         * initFields in the static block.
         */
        private BooleanFilter(boolean noInit) {
            this.unknownFields = UnknownFieldSet.b();
        }

        private static final BooleanFilter defaultInstance;

        public static BooleanFilter getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public final BooleanFilter getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable
                    .a(BooleanFilter.class, BooleanFilter.Builder.class);
        }

        /**
         * The parser always starts from a fresh builder, so it does not merge into existing state.
         */
        public static Parser<BooleanFilter> PARSER = new AbstractParser<BooleanFilter>() {
            @Override
            public final BooleanFilter parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The partial result is attached to the exception in both catch branches. A caller
                // can then inspect whatever fields were read before the failure.
                final Builder builder = BooleanFilter.newBuilder();
                try {
                    builder.mergeFrom_12(input,
                            extensionRegistry);
                    // buildPartial skips the initialization check. Callers that need a complete
                    // message go through build() or the parser's checking entry points.
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    e.a = builder.buildPartial();
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                            e.getMessage());
                    wrapped.a = builder.buildPartial();
                    throw wrapped;
                }
            }
        };

        @java.lang.Override
        public final Parser<BooleanFilter> getParserForType() {
            return PARSER;
        }

        public interface ValueOrBuilder extends MessageOrBuilder {

            boolean hasValue();

            boolean getValue();

            boolean hasSelected();

            boolean getSelected();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<BooleanFilter.Builder>
                implements BooleanFilterOrBuilder {

            private Builder() {
                super();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_fieldAccessorTable
                        .a(BooleanFilter.class,
                                BooleanFilter.Builder.class);
            }

            private Builder(
                    final GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With alwaysUseFieldBuilders set, nested-builder mode is entered at construction, so
             * only the valueBuilder_ branches are ever used.
             */
            private void maybeForceBuilderInitialization() {
                if (BooleanFilter.alwaysUseFieldBuilders) {
                    getValueFieldBuilder();
                }
            }

            private static BooleanFilter.Builder create() {
                return new BooleanFilter.Builder();
            }

            @Override
            public final Message.Builder clear_2() {
                return clear();
            }

            @Override
            public final MessageLite.Builder clear_3() {
                return clear();
            }

            @Override
            public final BooleanFilter.Builder clear() {
                super.clear();
                // clear() must reset whichever store is active. In list mode this means the shared
                // empty list with the ownership bit cleared, so the next add copies it. In
                // nested-builder mode the RepeatedFieldBuilder is emptied instead, and
                // valueBuilder_ is not dropped.
                if (this.valueBuilder_ == null) {
                    this.value_ = Collections.emptyList();
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                } else {
                    this.valueBuilder_.c();
                }
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            @Override
            public final Message.Builder clone_3() {
                return clone_5();
            }

            @Override
            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            @Override
            public final BooleanFilter.Builder clone_5() {
                // The clone is made by building a partial message and merging it into a fresh
                // builder. The copy does not share mutable lists with this builder.
                return create().mergeFrom_13(buildPartial());
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_descriptor;
            }

            @Override
            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            @Override
            public final BooleanFilter getDefaultInstanceForType() {
                return BooleanFilter.getDefaultInstance();
            }

            @Override
            public final MessageLite build_2() {
                return build();
            }

            /**
             * This throws if the result is not initialized. buildPartial returns the same object
             * without the check.
             */
            @Override
            public final BooleanFilter build() {
                final BooleanFilter result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            @Override
            public final BooleanFilter buildPartial() {
                // Every build path goes through here, so the copy-on-write flag and the shared
                // list must stay consistent. The first build wraps the builder's own list
                // read-only and clears bit 0, so the message and the builder share one list. The
                // next edit through ensureValueIsMutable then copies it, and the built message
                // never sees later changes.
                final BooleanFilter result = new BooleanFilter(
                        this);
                if (this.valueBuilder_ == null) {
                    if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                        this.value_ = Collections
                                .unmodifiableList(this.value_);
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    }
                    result.value_ = this.value_;
                } else {
                    result.value_ = this.valueBuilder_.d();
                }
                onBuilt();
                return result;
            }

            private int bitField0_;

            // repeated .yandex.maps.search.business.BooleanFilter.Value value = 1;
            private List<Value> value_ = Collections.emptyList();

            /**
             * Bit 0 of bitField0_ means value_ is a private ArrayList this builder may change.
             * When the bit is clear, value_ may be the shared empty list or a list already handed
             * to a built message, so it is copied first. For example, after build() a later
             * addValue copies the list and leaves the built message as it was.
             */
            private void ensureValueIsMutable() {
                if (!((this.bitField0_ & 0x00000001) == 0x00000001)) {
                    this.value_ = new ArrayList<BooleanFilter.Value>(
                            this.value_);
                    this.bitField0_ = (this.bitField0_ | 0x00000001);
                }
            }

            private RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder> valueBuilder_;

            /**
             * In list mode this returns a read-only view. Callers cannot bypass
             * ensureValueIsMutable and change a list that may be shared with a built message.
             */
            @Override
            public final List<BooleanFilter.Value> getValueList() {
                if (this.valueBuilder_ == null) {
                    return Collections.unmodifiableList(this.value_);
                } else {
                    return this.valueBuilder_.e();
                }
            }

            @Override
            public final int getValueCount() {
                if (this.valueBuilder_ == null) {
                    return this.value_.size();
                } else {
                    return this.valueBuilder_.b();
                }
            }

            @Override
            public final BooleanFilter.Value getValue(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    return this.value_.get(index);
                } else {
                    return this.valueBuilder_.a(index, false);
                }
            }

            /**
             * A null element is rejected up front in list mode. In nested-builder mode the check
             * is left to the RepeatedFieldBuilder. An index outside 0..count-1 throws from
             * List.set.
             */
            public final BooleanFilter.Builder setValue(
                    final int index,
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.set(index, value);
                    onChanged();
                } else {
                    this.valueBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * builderForValue.build() is called at this point. Later edits to that builder do not
             * reach this list, and an uninitialized value throws from build() here.
             */
            public final BooleanFilter.Builder setValue(
                    final int index,
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.add(value);
                    onChanged();
                } else {
                    this.valueBuilder_.a(value);
                }
                return this;
            }

            /**
             * The index may equal the current count, which appends at the end. A larger index
             * throws from List.add.
             */
            public final BooleanFilter.Builder addValue(
                    final int index,
                    final BooleanFilter.Value value) {
                if (this.valueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureValueIsMutable();
                    this.value_.add(index, value);
                    onChanged();
                } else {
                    this.valueBuilder_.b(index, value);
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.a(builderForValue.build());
                }
                return this;
            }

            public final BooleanFilter.Builder addValue(
                    final int index,
                    final BooleanFilter.Value.Builder builderForValue) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.valueBuilder_.b(index, builderForValue.build());
                }
                return this;
            }

            /**
             * The list is made mutable before the bulk add, so the elements are appended to this
             * builder's private copy rather than to a list shared with a built message.
             */
            public final BooleanFilter.Builder addAllValue(
                    final Iterable<? extends BooleanFilter.Value> values) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.value_);
                    onChanged();
                } else {
                    this.valueBuilder_.a(values);
                }
                return this;
            }

            /**
             * This matches clear() for the value field, but it also calls onChanged so that a
             * parent builder is told about the change.
             */
            public final BooleanFilter.Builder clearValue() {
                if (this.valueBuilder_ == null) {
                    this.value_ = Collections.emptyList();
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    this.valueBuilder_.c();
                }
                return this;
            }

            /**
             * The list is copied first even though this only removes an element. value_ may be the
             * read-only list shared with an earlier build.
             */
            public final BooleanFilter.Builder removeValue(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    ensureValueIsMutable();
                    this.value_.remove(index);
                    onChanged();
                } else {
                    this.valueBuilder_.c(index);
                }
                return this;
            }

            /**
             * Asking for element builders switches the field to nested-builder mode for good.
             */
            public final BooleanFilter.Value.Builder getValueBuilder(
                    final int index) {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().a(index);
            }

            @Override
            public final BooleanFilter.ValueOrBuilder getValueOrBuilder(
                    final int index) {
                if (this.valueBuilder_ == null) {
                    return this.value_.get(index);
                } else {
                    return this.valueBuilder_.b(index);
                }
            }

            @Override
            public final List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList() {
                if (this.valueBuilder_ != null) {
                    return this.valueBuilder_.g();
                } else {
                    return Collections.unmodifiableList(this.value_);
                }
            }

            /**
             * This appends a default Value and returns its live builder. Changes made through that
             * builder show up in the next build, and the field stays in nested-builder mode.
             */
            public final BooleanFilter.Value.Builder addValueBuilder() {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().b(
                        BooleanFilter.Value.getDefaultInstance());
            }

            public final BooleanFilter.Value.Builder addValueBuilder(
                    final int index) {
                return (BooleanFilter.Value.Builder) getValueFieldBuilder().c(index,
                        BooleanFilter.Value.getDefaultInstance());
            }

            public final List<BooleanFilter.Value.Builder> getValueBuilderList() {
                return getValueFieldBuilder().f();
            }

            /**
             * This switches the field to nested-builder mode for the rest of the builder's life.
             * The current list and its ownership bit are handed to the RepeatedFieldBuilder, and
             * value_ is set to null. From then on every accessor must take the valueBuilder_
             * branch; reading value_ directly here would throw a NullPointerException.
             */
            private RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder> getValueFieldBuilder() {
                if (this.valueBuilder_ == null) {
                    this.valueBuilder_ = new RepeatedFieldBuilder<BooleanFilter.Value, BooleanFilter.Value.Builder, BooleanFilter.ValueOrBuilder>(
                            this.value_,
                            ((this.bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(), this.isClean());
                    // value_ is nulled so that valueBuilder_ is the only holder of the elements.
                    // Otherwise two copies could drift apart.
                    this.value_ = null;
                }
                return this.valueBuilder_;
            }
        }

        // repeated .yandex.maps.search.business.BooleanFilter.Value value = 1;
        public static final int VALUE_FIELD_NUMBER = 1;
        /**
         * In a built message this list is read-only or the shared empty list. The getters below
         * return it without copying.
         */
        private List<Value> value_;

        @Override
        public final List<BooleanFilter.Value> getValueList() {
            return this.value_;
        }

        @Override
        public final List<? extends BooleanFilter.ValueOrBuilder> getValueOrBuilderList() {
            return this.value_;
        }

        @Override
        public final int getValueCount() {
            return this.value_.size();
        }

        @Override
        public final BooleanFilter.Value getValue(
                final int index) {
            return this.value_.get(index);
        }

        @Override
        public final BooleanFilter.ValueOrBuilder getValueOrBuilder(
                final int index) {
            return this.value_.get(index);
        }

        private void initFields() {
            this.value_ = Collections.emptyList();
        }

        public static BooleanFilter parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BooleanFilter parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BooleanFilter parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BooleanFilter parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input,
                    extensionRegistry);
        }

        public static BooleanFilter parseDelimitedFrom(
                final InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BooleanFilter parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input,
                    extensionRegistry);
        }

        public static BooleanFilter parseFrom(
                final CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BooleanFilter parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input,
                    extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The result starts as a builder copy of the given message and can then be changed without
         * affecting it.
         */
        public static Builder newBuilder(
                final BooleanFilter type) {
            return newBuilder()
                    .mergeFrom_13(type);
        }

        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final BooleanFilter.Builder toBuilder_2() {
            return newBuilder(this);
        }

        /**
         * Builders created here report their changes to the parent, so the enclosing builder is
         * marked as changed.
         */
        @Override
        protected final BooleanFilter.Builder newBuilderForType(
                final GeneratedMessage.BuilderParent parent) {
            final BooleanFilter.Builder builder = new BooleanFilter.Builder(
                    parent);
            return builder;
        }

        static {
            // initFields must run right after construction. Otherwise the default instance's
            // value_ stays null and getValueCount throws.
            defaultInstance = new BooleanFilter(true);
            defaultInstance.initFields();
        }
    }
}
