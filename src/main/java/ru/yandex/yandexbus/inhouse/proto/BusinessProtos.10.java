package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
  private static Descriptors.Descriptor
    internal_static_yandex_maps_search_business_Feature_Value_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable;

  public interface FeatureOrBuilder extends MessageOrBuilder {

    boolean hasId();
    String getId();
    ByteString getIdBytes();

    boolean hasAref();
    String getAref();
    ByteString getArefBytes();

    boolean hasName();
    String getName();
    ByteString getNameBytes();

    boolean hasValue();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Feature.Value getValue();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Feature.ValueOrBuilder getValueOrBuilder();
  }

  public interface EnumItemOrBuilder extends MessageOrBuilder {

    boolean hasId();
    String getId();
    ByteString getIdBytes();

    boolean hasName();
    String getName();
    ByteString getNameBytes();
  }

  public static final class Feature extends
      GeneratedMessage
      implements FeatureOrBuilder {
    private int bitField0_;

    public interface ValueOrBuilder extends MessageOrBuilder {

      // optional bool boolean_value = 1;
      boolean hasBooleanValue();
      boolean getBooleanValue();

      // repeated string text_value = 2;
      List<String> getTextValueList();
      int getTextValueCount();
      String getTextValue(int index);
      ByteString getTextValueBytes(int index);

      // repeated .yandex.maps.search.business.EnumItem enum_value = 3;
      List<EnumItem>
          getEnumValueList();
      EnumItem getEnumValue(int index);
      int getEnumValueCount();
      List<? extends EnumItemOrBuilder>
          getEnumValueOrBuilderList();
      EnumItemOrBuilder getEnumValueOrBuilder(
          int index);
    }
    public static final class Value extends
        GeneratedMessage
        implements ValueOrBuilder {
      // Use Value.newBuilder() to construct.
      private Value(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // The message shares the builder's unknown-field set rather than starting empty.
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance; fields are set afterwards by initFields in the static
       * block.
       */
      private Value(boolean noInit) { this.unknownFields = UnknownFieldSet.b(); }

      public static Value getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public final MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      @Override
      public final Value getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable
            .a(Value.class,
                Builder.class);
      }

      private int bitField0_;
      // optional bool boolean_value = 1;
      public static final int BOOLEAN_VALUE_FIELD_NUMBER = 1;
      private boolean booleanValue_;
      /**
       * Bit 0x1 of bitField0_ records whether boolean_value was set, since false alone cannot tell
       * "unset" from "set to false".
       */
      public final boolean hasBooleanValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public final boolean getBooleanValue() {
        return booleanValue_;
      }

      // repeated string text_value = 2;
      public static final int TEXT_VALUE_FIELD_NUMBER = 2;
      private LazyStringList textValue_;
      public final List<String>
          getTextValueList() {
        // This list is unmodifiable in any Value produced by buildPartial, and is the shared empty
        // list by default.
        return textValue_;
      }
      public final int getTextValueCount() {
        return textValue_.size();
      }
      public final String getTextValue(int index) {
        return textValue_.get(index);
      }
      public final ByteString
          getTextValueBytes(int index) {
        return textValue_.b(index);
      }

      // repeated .yandex.maps.search.business.EnumItem enum_value = 3;
      public static final int ENUM_VALUE_FIELD_NUMBER = 3;
      private List<EnumItem> enumValue_;
      public final List<EnumItem> getEnumValueList() {
        return enumValue_;
      }
      public final List<? extends EnumItemOrBuilder>
          getEnumValueOrBuilderList() {
        return enumValue_;
      }
      public final int getEnumValueCount() {
        return enumValue_.size();
      }
      public final EnumItem getEnumValue(int index) {
        return enumValue_.get(index);
      }
      public final EnumItemOrBuilder getEnumValueOrBuilder(
          int index) {
        return enumValue_.get(index);
      }

      /**
       * Defaults for a message with no fields set: false, and empty lists shared by all instances.
       */
      private void initFields() {
        booleanValue_ = false;
        textValue_ = LazyStringArrayList.b;
        enumValue_ = Collections.emptyList();
      }

      public static Parser<Value> PARSER =
          new AbstractParser<Value>() {
          @Override
          public final Value parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
              // A parse failure still attaches whatever was read so far to the exception, so
              // callers can inspect a partial message.
              Builder builder = newBuilder();
              try {
                builder.mergeFrom_12(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                e.a = builder.buildPartial();
                throw e;
              } catch (IOException e) {
                InvalidProtocolBufferException exception =
                    new InvalidProtocolBufferException(
                        e.getMessage());
                exception.a = builder.buildPartial();
                throw exception;
              }
              // buildPartial, not build, so parsing never fails only because the result is
              // uninitialized.
              return builder.buildPartial();
            }
          };

      @Override
      public final Parser<Value> getParserForType() { return PARSER; }

      public static Value parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Value parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Value parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Value parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Value parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Value parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static Value parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static Value parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static Value parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Value parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public final Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(Value prototype) {
        return newBuilder().mergeFrom_13(prototype);
      }
      public final Message.Builder toBuilder() { return toBuilder_2(); }
      public final Builder toBuilder_2() { return newBuilder(this); }

      @Override
      protected final Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
          implements ValueOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return internal_static_yandex_maps_search_business_Feature_Value_fieldAccessorTable
              .a(Value.class,
                        Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // Creating the field builder eagerly moves enum_value into builder mode from the start.
          if (Value.alwaysUseFieldBuilders) {
            getEnumValueFieldBuilder();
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
          booleanValue_ = false;
          // Each repeated field is reset to the shared empty list and its ownership bit cleared,
          // so the next mutation copies rather than writing into that shared instance.
          bitField0_ = (bitField0_ & ~0x00000001);
          textValue_ = LazyStringArrayList.b;
          bitField0_ = (bitField0_ & ~0x00000002);
          // When the field builder is active, enumValue_ is null and the builder is cleared
          // instead; the two branches must stay in step with getEnumValueFieldBuilder.
          if (enumValueBuilder_ == null) {
            enumValue_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            enumValueBuilder_.c();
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
          // Cloning goes through buildPartial, which freezes this builder's lists; the clone and
          // this builder then both copy before their next edit.
          return create().mergeFrom_13(buildPartial());
        }

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
          return internal_static_yandex_maps_search_business_Feature_Value_descriptor;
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
          Value result = buildPartial();
          // build rejects an uninitialized result, whereas buildPartial does not check.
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
          Value result = new Value(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          // Presence of boolean_value is copied bit-for-bit into the message; the text and enum
          // bits below are builder-only ownership flags and are not carried over, so
          // result.bitField0_ ends up holding only bit 0x1.
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.booleanValue_ = booleanValue_;
          // Bit 0x2 means the builder owns a private mutable copy of textValue_. Wrapping it as
          // unmodifiable and clearing the bit hands that list to the message, so any later edit
          // through this builder makes a fresh copy first instead of changing the built message.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            textValue_ = new UnmodifiableLazyStringList(
                textValue_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.textValue_ = textValue_;
          // Same hand-off for enum_value when no field builder exists: bit 0x4 marks a
          // builder-owned ArrayList, which is frozen and then shared with the result. Once the
          // field builder exists, it alone produces the list.
          if (enumValueBuilder_ == null) {
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              enumValue_ = Collections.unmodifiableList(enumValue_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.enumValue_ = enumValue_;
          } else {
            result.enumValue_ = enumValueBuilder_.d();
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        private int bitField0_;

        // optional bool boolean_value = 1;
        private boolean booleanValue_ ;
        public final boolean hasBooleanValue() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final boolean getBooleanValue() {
          return booleanValue_;
        }
        public final Builder setBooleanValue(boolean value) {
          bitField0_ |= 0x00000001;
          booleanValue_ = value;
          onChanged();
          return this;
        }
        public final Builder clearBooleanValue() {
          bitField0_ = (bitField0_ & ~0x00000001);
          booleanValue_ = false;
          onChanged();
          return this;
        }

        // repeated string text_value = 2;
        private LazyStringList textValue_ = LazyStringArrayList.b;
        /**
         * Copy-on-write: until bit 0x2 is set, textValue_ may be the shared empty list or a list
         * already handed to a built message, so it is copied before the first mutation.
         */
        private void ensureTextValueIsMutable() {
          if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            textValue_ = new LazyStringArrayList(textValue_);
            bitField0_ |= 0x00000002;
           }
        }
        public final List<String>
            getTextValueList() {
          // Callers get a read-only view, so every change has to go through the copy-on-write
          // setters.
          return Collections.unmodifiableList(textValue_);
        }
        public final int getTextValueCount() {
          return textValue_.size();
        }
        public final String getTextValue(int index) {
          return textValue_.get(index);
        }
        public final ByteString
            getTextValueBytes(int index) {
          return textValue_.b(index);
        }
        public final Builder setTextValue(
            int index, String value) {
          // Nulls are rejected here, before the list is copied or modified.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.set(index, value);
          onChanged();
          return this;
        }
        public final Builder addTextValue(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.add(value);
          onChanged();
          return this;
        }
        public final Builder addTextValueBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextValueIsMutable();
          textValue_.a(value);
          onChanged();
          return this;
        }
        /**
         * Null elements inside values are not checked here; what happens to them depends on
         * Builder.addAll.
         */
        public final Builder addAllTextValue(
            Iterable<String> values) {
          ensureTextValueIsMutable();
          Builder.addAll(
              values, textValue_);
          onChanged();
          return this;
        }
        public final Builder clearTextValue() {
          // Shares the empty list again rather than clearing the owned copy, which may already be
          // in use by a built message.
          textValue_ = LazyStringArrayList.b;
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }

        // repeated .yandex.maps.search.business.EnumItem enum_value = 3;
        private List<EnumItem> enumValue_ =
          Collections.emptyList();
        /**
         * Copy-on-write for enum_value, as for text_value: without bit 0x4 the list may be the
         * shared empty list or one owned by a built Value, and must not be changed in place.
         */
        private void ensureEnumValueIsMutable() {
          if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            enumValue_ = new ArrayList<EnumItem>(enumValue_);
            bitField0_ |= 0x00000004;
           }
        }

        private RepeatedFieldBuilder<
            EnumItem, EnumItem.Builder, EnumItemOrBuilder> enumValueBuilder_;

        public final List<EnumItem> getEnumValueList() {
          if (enumValueBuilder_ == null) {
            return Collections.unmodifiableList(enumValue_);
          } else {
            return enumValueBuilder_.e();
          }
        }
        public final int getEnumValueCount() {
          if (enumValueBuilder_ == null) {
            return enumValue_.size();
          } else {
            return enumValueBuilder_.b();
          }
        }
        public final EnumItem getEnumValue(int index) {
          if (enumValueBuilder_ == null) {
            return enumValue_.get(index);
          } else {
            return enumValueBuilder_.a(index, false);
          }
        }
        public final EnumItemOrBuilder getEnumValueOrBuilder(
            int index) {
          if (enumValueBuilder_ == null) {
            return enumValue_.get(index);
          } else {
            return enumValueBuilder_.b(index);
          }
        }
        public final List<? extends EnumItemOrBuilder>
            getEnumValueOrBuilderList() {
          if (enumValueBuilder_ != null) {
            return enumValueBuilder_.g();
          } else {
            return Collections.unmodifiableList(enumValue_);
          }
        }
        public final Builder addAllEnumValue(
            Iterable<? extends EnumItem> values) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            Builder.addAll(
                values, enumValue_);
            onChanged();
          } else {
            enumValueBuilder_.a(values);
          }
          return this;
        }
        public final Builder addEnumValue(EnumItem value) {
          if (enumValueBuilder_ == null) {
            // The null check exists only on the list path; in field-builder mode the null check is
            // left to enumValueBuilder_.
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.add(value);
            onChanged();
          } else {
            enumValueBuilder_.a(value);
          }
          return this;
        }
        public final Builder clearEnumValue() {
          if (enumValueBuilder_ == null) {
            enumValue_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
          } else {
            enumValueBuilder_.c();
          }
          return this;
        }
        public final Builder removeEnumValue(int index) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.remove(index);
            onChanged();
          } else {
            enumValueBuilder_.c(index);
          }
          return this;
        }
        /**
         * Any builder-level access switches enum_value to field-builder mode for good.
         */
        public final EnumItem.Builder getEnumValueBuilder(
            int index) {
          return getEnumValueFieldBuilder().a(index);
        }

        public final EnumItem.Builder addEnumValueBuilder() {
          return getEnumValueFieldBuilder().b(
              EnumItem.getDefaultInstance());
        }
        public final EnumItem.Builder addEnumValueBuilder(
            int index) {
          return getEnumValueFieldBuilder().c(
              index, EnumItem.getDefaultInstance());
        }

        public final List<EnumItem.Builder>
            getEnumValueBuilderList() {
          return getEnumValueFieldBuilder().f();
        }

        public final Builder setEnumValue(
            int index, EnumItem value) {
          if (enumValueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.set(index, value);
            onChanged();
          } else {
            enumValueBuilder_.a(index, value);
          }
          return this;
        }
        /**
         * builderForValue is built immediately, so later changes to that builder do not affect the
         * stored item.
         */
        public final Builder setEnumValue(
            int index, EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.set(index, builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.a(index, builderForValue.build());
          }
          return this;
        }
        public final Builder addEnumValue(
            int index, EnumItem value) {
          if (enumValueBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEnumValueIsMutable();
            enumValue_.add(index, value);
            onChanged();
          } else {
            enumValueBuilder_.b(index, value);
          }
          return this;
        }
        public final Builder addEnumValue(
            EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.add(builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.a(builderForValue.build());
          }
          return this;
        }
        public final Builder addEnumValue(
            int index, EnumItem.Builder builderForValue) {
          if (enumValueBuilder_ == null) {
            ensureEnumValueIsMutable();
            enumValue_.add(index, builderForValue.build());
            onChanged();
          } else {
            enumValueBuilder_.b(index, builderForValue.build());
          }
          return this;
        }
        private RepeatedFieldBuilder<
            EnumItem, EnumItem.Builder, EnumItemOrBuilder>
            getEnumValueFieldBuilder() {
          if (enumValueBuilder_ == null) {
            // Switching to the field builder is one-way: the current list and its ownership bit
            // are passed in, and enumValue_ is nulled so every enum accessor must go through
            // enumValueBuilder_ from then on.
            enumValueBuilder_ = new RepeatedFieldBuilder<EnumItem, EnumItem.Builder, EnumItemOrBuilder>(enumValue_, ((bitField0_ & 0x00000004) == 0x00000004), getParentForChildren(), isClean());
            enumValue_ = null;
          }
          return enumValueBuilder_;
        }
      }

      @Override
      public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }

      /**
       * Shared immutable instance returned by getDefaultInstance; its lists are the shared empty
       * ones.
       */
      private static final Value defaultInstance =
          new Value(true);
      static {
        defaultInstance.initFields();
      }
    }
  }
}
