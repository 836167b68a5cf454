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

	public interface TimeFilterOrBuilder extends MessageOrBuilder {

		List<TimeFilter.Value> getValueList();

		TimeFilter.Value getValue(int index);

		int getValueCount();

		List<? extends TimeFilter.ValueOrBuilder> getValueOrBuilderList();

		TimeFilter.ValueOrBuilder getValueOrBuilder(int index);
	}

	public static final class TimeFilter extends GeneratedMessage implements TimeFilterOrBuilder {

		public interface ValueOrBuilder extends MessageOrBuilder {

			boolean hasValue();

			String getValue();

			ByteString getValueBytes();

			boolean hasSelected();

			boolean getSelected();
		}

		public static final class Value extends GeneratedMessage implements ValueOrBuilder {

			private static final Value defaultInstance;

			private Value(GeneratedMessage.Builder<?> builder) {
					super(builder);
					this.unknownFields = builder.getUnknownFields();
			}

			private Value(boolean noInit) {
					this.unknownFields = UnknownFieldSet.b();
			}

			public static Value getDefaultInstance() {
				return defaultInstance;
			}

			public static Parser<Value> PARSER = new AbstractParser<Value>() {
					@Override
					public final Value parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
							Value.Builder builder = Value.newBuilder();
							try {
								builder.mergeFrom_12(input, extensionRegistry);
							} catch (InvalidProtocolBufferException e) {
								// The partially parsed message is attached to the exception so
								// callers can inspect whatever fields were read before the
								// failure.
								e.a = builder.buildPartial();
								throw e;
							} catch (IOException e) {
								// Plain IO failures are rewrapped so that callers of
								// parsePartialFrom only see InvalidProtocolBufferException, again
								// carrying the partial result.
								InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
								wrapped.a = builder.buildPartial();
								throw wrapped;
							}
							// Returns without checking required fields; build() is the path that
							// rejects an uninitialized message.
							return builder.buildPartial();
					}
			};

			private final UnknownFieldSet unknownFields;

			@Override public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			@Override
			public final MessageLite getDefaultInstanceForType_2() {
				return getDefaultInstanceForType();
			}

			@Override
			public final Value getDefaultInstanceForType() {
				return defaultInstance;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
			}

			@Override
			public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable.a(Value.class, Builder.class);
			}

			@Override
			public final Parser<Value> getParserForType() {
				return Value.PARSER;
			}

			private int bitField0_;

			public static final int VALUE_FIELD_NUMBER = 1;

			private Object value_;

			@Override
			public final boolean hasValue() {
				// Bit 0x1 of bitField0_ records presence of value and bit 0x2 records presence of
				// selected, so a field set to its default ("" or false) still reports has as true.
				return (this.bitField0_ & 0x00000001) == 0x00000001;
			}

			@Override
			public final String getValue() {
				// value_ holds either a String or a ByteString; each getter converts lazily and
				// caches the converted form back into value_, so the field's type can change
				// between calls.
				Object ref = this.value_;
				if (ref instanceof String) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString) ref;
					String s = bs.d();
					if (bs.e()) {
						// The cached String replaces the bytes only when bs.e() holds, so bytes
						// that fail that check are decoded again on every call instead of being
						// cached.
						this.value_ = s;
					}
					return s;
				}
			}

			@Override
			public final ByteString getValueBytes() {
				final Object ref = this.value_;
				if (ref instanceof String) {
					// Caching the encoded bytes means repeated serialization of the same message
					// does not re-encode the string; a later getValue call then decodes these
					// bytes again.
					ByteString b = ByteString.a((String) ref);
					this.value_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public static final int SELECTED_FIELD_NUMBER = 2;

			private boolean selected_;

			@Override
			public final boolean hasSelected() {
				return (this.bitField0_ & 0x00000002) == 0x00000002;
			}

			@Override
			public final boolean getSelected() {
				return this.selected_;
			}

			private void initFields() {
				this.value_ = "";
				this.selected_ = false;
			}

			public static Value parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Value parseFrom(InputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
			}

			public static Value parseDelimitedFrom(InputStream input) throws IOException {
				return PARSER.parseDelimitedFrom(input);
			}

			public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static Value parseFrom(CodedInputStream input) throws IOException {
				return PARSER.parseFrom(input);
			}

			public static Value parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return PARSER.parseFrom(input, extensionRegistry);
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

			public static Builder newBuilder(Value prototype) {
				return newBuilder().mergeFrom_13(prototype);
			}

			public final Message.Builder toBuilder() {
				return toBuilder_2();
			}

			public final Builder toBuilder_2() {
				return newBuilder(this);
			}

			@Override
			protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
				final Builder builder = new Builder(parent);
				return builder;
			}

			public static final class Builder extends GeneratedMessage.Builder<Value.Builder> implements ValueOrBuilder {

				public static final Descriptors.Descriptor getDescriptor() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
				}

				@Override
				public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable.a(Value.class, Builder.class);
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessage.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				/**
				 * Value has no message-typed fields, so there is nothing to create even when
				 * alwaysUseFieldBuilders is set.
				 */
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessage.alwaysUseFieldBuilders) {
					}
				}

				private static Builder create() {
					return new Builder();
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
				public final Builder clear() {
					super.clear();
					this.value_ = "";
					// Each field is reset to its default and its presence bit cleared together, so
					// has and get stay consistent after clear.
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
					this.selected_ = false;
					this.bitField0_ = (this.bitField0_ & ~0x00000002);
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
				public final Builder clone_5() {
					// Cloning goes through buildPartial, so a builder missing required data can
					// still be cloned without an exception.
					return create().mergeFrom_13(buildPartial());
				}

				@Override
				public final Descriptors.Descriptor getDescriptorForType() {
					return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;
				}

				@Override
				public final MessageLite getDefaultInstanceForType_2() {
					return getDefaultInstanceForType();
				}

				@Override
				public final Value getDefaultInstanceForType() {
					return Value.getDefaultInstance();
				}

				@Override
				public final MessageLite build_2() {
					return build();
				}

				@Override
				public final Value build() {
					final Value result = buildPartial();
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
				public final Value buildPartial() {
					// The presence bits are copied one by one rather than assigned wholesale, so
					// only bits 0x1 and 0x2 can reach the built message.
					final Value result = new Value(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x00000001) == 0x00000001) {
						to_bitField0_ |= 0x00000001;
					}
					// Field values are copied whether or not their presence bit is set; an unset
					// field carries its default because clear and the initializers keep it at ""
					// or false.
					result.value_ = this.value_;
					if ((from_bitField0_ & 0x00000002) == 0x00000002) {
						to_bitField0_ |= 0x00000002;
					}
					result.selected_ = this.selected_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				private int bitField0_;

				private Object value_ = "";

				@Override
				public final boolean hasValue() {
					return (this.bitField0_ & 0x00000001) == 0x00000001;
				}

				@Override
				public final String getValue() {
					final Object ref = this.value_;
					// Unlike the message getter, the builder always replaces the bytes with the
					// decoded String, without checking them first.
					if (!(ref instanceof String)) {
						final String s = ((ByteString) ref).d();
						this.value_ = s;
						return s;
					} else {
						return (String) ref;
					}
				}

				public final Builder setValue(String value) {
					// Null is rejected up front because value_ must always be a String or a
					// ByteString; the getters cast without a null check.
					if (value == null) {
						throw new NullPointerException();
					}
					this.bitField0_ |= 0x00000001;
					this.value_ = value;
					onChanged();
					return this;
				}

				@Override
				public final ByteString getValueBytes() {
					final Object ref = this.value_;
					if (ref instanceof String) {
						ByteString b = ByteString.a((String) ref);
						this.value_ = b;
						return b;
					} else {
						return (ByteString) ref;
					}
				}

				public final Builder setValueBytes(ByteString value) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.bitField0_ |= 0x00000001;
					this.value_ = value;
					onChanged();
					return this;
				}

				public final Builder clearValue() {
					this.bitField0_ = (this.bitField0_ & ~0x00000001);
					// Resets to the default instance's value, which initFields sets to the empty
					// string.
					this.value_ = Value.getDefaultInstance().getValue();
					onChanged();
					return this;
				}

				private boolean selected_;

				@Override
				public final boolean hasSelected() {
					return (this.bitField0_ & 0x00000002) == 0x00000002;
				}

				@Override
				public final boolean getSelected() {
					return this.selected_;
				}

				public final Builder setSelected(boolean value) {
					this.bitField0_ |= 0x00000002;
					this.selected_ = value;
					onChanged();
					return this;
				}

				public final Builder clearSelected() {
					this.bitField0_ = (this.bitField0_ & ~0x00000002);
					this.selected_ = false;
					onChanged();
					return this;
				}

			}

			static {
				// The default instance is made with the no-init constructor and filled by
				// initFields here, before any call to getDefaultInstance can return it.
				defaultInstance = new Value(true);
				defaultInstance.initFields();
			}

		}

		/**
		 * Repeated list of Value entries for this filter; an empty filter has an empty list, never
		 * null.
		 */
		private List<Value> value_;

		public static final class Builder extends GeneratedMessage.Builder<TimeFilter.Builder> implements TimeFilterOrBuilder {

			/**
			 * In this builder bit 0x1 of bitField0_ does not mean presence: it means value_ is a
			 * private mutable ArrayList owned by this builder rather than a shared or unmodifiable
			 * list.
			 */
			private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_descriptor;
			}

			@Override
			public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable.a(TimeFilter.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// When alwaysUseFieldBuilders is set, the repeated field starts in field-builder
				// mode right away instead of switching over on first use.
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getValueFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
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
			public final Builder clear() {
				super.clear();
				// Clearing goes through whichever store is active; once the nested builder exists,
				// value_ stays null.
				if (valueBuilder_ == null) {
					value_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					valueBuilder_.c();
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
			public final Builder clone_5() {
				return create().mergeFrom_13(buildPartial());
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return BusinessProtos.internal_static_yandex_maps_search_business_TimeFilter_descriptor;
			}

			@Override
			public final MessageLite getDefaultInstanceForType_2() {
				return getDefaultInstanceForType();
			}

			@Override
			public final TimeFilter getDefaultInstanceForType() {
				return TimeFilter.getDefaultInstance();
			}

			@Override
			public final MessageLite build_2() {
				return build();
			}

			@Override
			public final TimeFilter build() {
				final TimeFilter result = buildPartial();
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
			public final TimeFilter buildPartial() {
				// Once a list has been handed to a built message, it is wrapped unmodifiable and
				// the ownership bit is cleared, so the next edit copies it instead of changing the
				// message's list.
				final TimeFilter result = new TimeFilter(this);
				if (valueBuilder_ == null) {
					if ((bitField0_ & 0x00000001) == 0x00000001) {
						value_ = Collections.unmodifiableList(value_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.value_ = value_;
				} else {
					result.value_ = valueBuilder_.d();
				}
				onBuilt();
				return result;
			}

			/**
			 * The builder starts out sharing the immutable empty list; nothing may be added to it
			 * until ensureValueIsMutable has made a private copy.
			 */
			private List<Value> value_ = Collections.emptyList();

			/**
			 * Copy-on-write: the first edit after creation, clear or build copies the current list
			 * into a fresh ArrayList and marks it as owned. For example, after building a message
			 * with two entries, addValue copies those two into a new list before adding a third.
			 */
			private void ensureValueIsMutable() {
				if ((bitField0_ & 0x00000001) != 0x00000001) {
					value_ = new ArrayList<Value>(value_);
					bitField0_ = (bitField0_ | 0x00000001);
				}
			}

			/**
			 * Once this is non-null it owns the entries and value_ is null, so every accessor
			 * branches on it and must not touch value_ in that case.
			 */
			private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;

			@Override
			public final List<Value> getValueList() {
				if (valueBuilder_ == null) {
					return Collections.unmodifiableList(value_);
				} else {
					return valueBuilder_.e();
				}
			}

			@Override
			public final int getValueCount() {
				if (valueBuilder_ == null) {
					return value_.size();
				} else {
					return valueBuilder_.b();
				}
			}

			@Override
			public final Value getValue(int index) {
				if (valueBuilder_ == null) {
					return value_.get(index);
				} else {
					return valueBuilder_.a(index, false);
				}
			}

			public final Builder setValue(int index, Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.set(index, value);
					onChanged();
				} else {
					valueBuilder_.a(index, value);
				}
				return this;
			}

			public final Builder setValue(int index, Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					// The nested builder is built here, so an uninitialized entry fails at this
					// point rather than later when the filter is built.
					value_.set(index, builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.a(index, builderForValue.build());
				}
				return this;
			}

			public final Builder addValue(Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.add(value);
					onChanged();
				} else {
					valueBuilder_.a(value);
				}
				return this;
			}

			public final Builder addValue(int index, Value value) {
				if (valueBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureValueIsMutable();
					value_.add(index, value);
					onChanged();
				} else {
					valueBuilder_.b(index, value);
				}
				return this;
			}

			public final Builder addValue(Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.add(builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.a(builderForValue.build());
				}
				return this;
			}

			public final Builder addValue(int index, Value.Builder builderForValue) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.add(index, builderForValue.build());
					onChanged();
				} else {
					valueBuilder_.b(index, builderForValue.build());
				}
				return this;
			}

			public final Builder addAllValue(Iterable<? extends Value> values) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					// The list is made mutable before the bulk add, so an empty iterable still
					// leaves the builder holding its own private copy.
					GeneratedMessage.Builder.addAll(values, value_);
					onChanged();
				} else {
					valueBuilder_.a(values);
				}
				return this;
			}

			public final Builder clearValue() {
				if (valueBuilder_ == null) {
					value_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
					onChanged();
				} else {
					valueBuilder_.c();
				}
				return this;
			}

			public final Builder removeValue(int index) {
				if (valueBuilder_ == null) {
					ensureValueIsMutable();
					value_.remove(index);
					onChanged();
				} else {
					valueBuilder_.c(index);
				}
				return this;
			}

			public final Value.Builder getValueBuilder(int index) {
				// Asking for a nested builder switches the whole field to the RepeatedFieldBuilder
				// for the rest of this builder's life; later edits to the returned builder show up
				// in this filter.
				return getValueFieldBuilder().a(index);
			}

			@Override
			public final ValueOrBuilder getValueOrBuilder(int index) {
				if (valueBuilder_ == null) {
					return value_
							.get(index);
				} else {
					return valueBuilder_.b(index);
				}
			}

			@Override
			public final List<? extends ValueOrBuilder> getValueOrBuilderList() {
				if (valueBuilder_ != null) {
					return valueBuilder_.g();
				} else {
					return Collections.unmodifiableList(value_);
				}
			}

			public final Value.Builder addValueBuilder() {
				return getValueFieldBuilder().b(Value.getDefaultInstance());
			}

			public final Value.Builder addValueBuilder(int index) {
				return getValueFieldBuilder().c(index, Value.getDefaultInstance());
			}

			public final List<Value.Builder> getValueBuilderList() {
				return getValueFieldBuilder().f();
			}

			private RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder() {
				if (valueBuilder_ == null) {
					// The current list and its ownership bit are handed to the field builder, and
					// value_ is nulled so that there is only one source of truth for the entries.
					valueBuilder_ = new RepeatedFieldBuilder<Value, Value.Builder, ValueOrBuilder>(value_, (bitField0_ & 0x00000001) == 0x00000001, getParentForChildren(), isClean());
					value_ = null;
				}
				return valueBuilder_;
			}

		}

	}

	private static Descriptors.Descriptor internal_static_yandex_maps_search_business_TimeFilter_descriptor;

	private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_TimeFilter_fieldAccessorTable;

	private static Descriptors.Descriptor internal_static_yandex_maps_search_business_TimeFilter_Value_descriptor;

	private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_TimeFilter_Value_fieldAccessorTable;

}
