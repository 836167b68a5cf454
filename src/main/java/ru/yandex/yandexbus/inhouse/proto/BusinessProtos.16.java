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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class BusinessProtos {


  private static Descriptors.Descriptor internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_yandex_maps_search_business_EnumItem_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable;

  public static final class BooleanFilter extends
      GeneratedMessage implements BooleanFilterOrBuilder {
    /**
     * Repeated list of Value entries; the accessors in BooleanFilterOrBuilder read this list by
     * index.
     */
    private List<Value> value_;

    public static final class Value extends
        GeneratedMessage implements ValueOrBuilder {
      // Use Value.newBuilder() to construct.
      private Value(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance, which skips builder state and gets its unknown fields
       * from UnknownFieldSet.b().
       */
      private Value(boolean noInit) { this.unknownFields = UnknownFieldSet.b(); }

      private static final Value defaultInstance;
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
        return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable
            .a(
                Value.class, Value.Builder.class);
      }

      // Parses through a builder so that the partial message is attached to a thrown exception.
      public static Parser<Value> PARSER =
          new AbstractParser<Value>() {
        @Override
        public final Value parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Value.Builder builder = Value.newBuilder();
          try {
            builder.mergeFrom_12(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // A failed parse still hands back what was read so far: the partial message rides on
            // the exception, so callers can inspect the fields that arrived before the error.
            e.a = builder.buildPartial();
            throw e;
          } catch (IOException e) {
            // Any other I/O failure is rewrapped as InvalidProtocolBufferException so the parser
            // surface throws one exception type, again carrying the partial message.
            InvalidProtocolBufferException wrapped =
                new InvalidProtocolBufferException(e.getMessage());
            wrapped.a = builder.buildPartial();
            throw wrapped;
          }
          // buildPartial, not build, so a message missing fields is still returned here; the
          // checked parseFrom paths of AbstractParser apply the initialization check on top of
          // this.
          return builder.buildPartial();
        }
      };

      public static Value parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static Value parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static Value parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Value parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Value parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Value parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Value parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Value parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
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

      @Override
      public final Parser<Value> getParserForType() {
        return PARSER;
      }

      private int bitField0_;
      // bool value = 1;
      public static final int VALUE_FIELD_NUMBER = 1;
      private boolean value_;
      @Override
      public final boolean hasValue() {
        // Bit 0x1 of bitField0_ records whether value was set, separately from its boolean
        // content, so an explicit false is distinguishable from unset.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public final boolean getValue() {
        return value_;
      }

      // bool selected = 2;
      public static final int SELECTED_FIELD_NUMBER = 2;
      private boolean selected_;
      @Override
      public final boolean hasSelected() {
        // Bit 0x2 tracks presence of selected, independent of bit 0x1.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final boolean getSelected() {
        return selected_;
      }

      private void initFields() {
        value_ = false;
        selected_ = false;
      }

      public static Value.Builder newBuilder() { return Value.Builder.create(); }
      @Override
      public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }
      @Override
      public final Value.Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts from an empty builder and merges the prototype, so the result is a copy that can be
       * changed without touching the prototype.
       */
      public static Value.Builder newBuilder(Value prototype) {
        return newBuilder().mergeFrom_13(prototype);
      }
      public final Message.Builder toBuilder() { return toBuilder_2(); }
      public final Value.Builder toBuilder_2() { return newBuilder(this); }

      @Override
      protected final Value.Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        return new Value.Builder(parent);
      }
      /**
       * Protobuf type {@code yandex.maps.search.business.BooleanFilter.Value}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Value.Builder>
         implements ValueOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_fieldAccessorTable
              .a(
                  Value.class, Value.Builder.class);
        }

        // Construct using Value.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Empty hook: no nested field builders exist for these scalar fields.
         */
        private void maybeForceBuilderInitialization() {
          if (Value.alwaysUseFieldBuilders) {
          }
        }
        private static Value.Builder create() {
          return new Value.Builder();
        }

        @Override
        public final Message.Builder clear_2() {
          return clear();
        }

        @Override
        public final MessageLite.Builder clear_3() {
          return clear();
        }

        /**
         * Each field is reset to its default and its presence bit cleared together; resetting one
         * without the other would make hasValue or hasSelected disagree with the stored value.
         */
        @Override
        public final Value.Builder clear() {
          super.clear();
          value_ = false;
          bitField0_ = (bitField0_ & ~0x00000001);
          selected_ = false;
          bitField0_ = (bitField0_ & ~0x00000002);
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
        public final Value.Builder clone_5() {
          // Clones through buildPartial so that a builder with unset fields can still be copied
          // without an exception.
          return create().mergeFrom_13(buildPartial());
        }

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
          return BusinessProtos.internal_static_yandex_maps_search_business_BooleanFilter_Value_descriptor;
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

        /**
         * build rejects a result whose isInitialized check fails; with only optional bool fields
         * here, use buildPartial when a possibly incomplete message is acceptable.
         */
        @Override
        public final Value build() {
          Value result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public final MessageLite buildPartial_2() {
          return buildPartial();
        }

        /**
         * Only presence bits that are set in the builder are copied, one by one, into a fresh
         * mask; the field values are copied regardless, so an unset field carries its cleared
         * default of false.
         */
        @Override
        public final Value buildPartial() {
          Value result = new Value(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.value_ = value_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.selected_ = selected_;
          // Presence mask is written last, after both values, so hasValue and hasSelected on the
          // result reflect exactly the bits set in the builder at build time.
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        private int bitField0_;

        // bool value = 1;
        private boolean value_ ;
        @Override
        public final boolean hasValue() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public final boolean getValue() {
          return value_;
        }
        /**
         * Setting a value, even false, marks the field present; clearValue is the only way to make
         * hasValue false again.
         */
        public final Value.Builder setValue(boolean value) {
          bitField0_ |= 0x00000001;
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * Clearing drops the presence bit and restores the default, so getValue returns false
         * afterwards.
         */
        public final Value.Builder clearValue() {
          bitField0_ = (bitField0_ & ~0x00000001);
          value_ = false;
          onChanged();
          return this;
        }

        // bool selected = 2;
        private boolean selected_ ;
        @Override
        public final boolean hasSelected() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public final boolean getSelected() {
          return selected_;
        }
        public final Value.Builder setSelected(boolean value) {
          bitField0_ |= 0x00000002;
          selected_ = value;
          onChanged();
          return this;
        }
        public final Value.Builder clearSelected() {
          bitField0_ = (bitField0_ & ~0x00000002);
          selected_ = false;
          onChanged();
          return this;
        }
      }

      static {
        // The default instance is built with the no-init constructor, so its fields start unset
        // and initFields then fills in the defaults; getDefaultInstance returns this single shared
        // object.
        defaultInstance = new Value(true);
        defaultInstance.initFields();
      }
    }

    public interface ValueOrBuilder
        extends MessageOrBuilder {

      // bool value = 1;
      boolean hasValue();
      boolean getValue();

      // bool selected = 2;
      boolean hasSelected();
      boolean getSelected();
    }
  }

  public interface BooleanFilterOrBuilder
      extends MessageOrBuilder {

    List<BooleanFilter.Value> getValueList();
    BooleanFilter.Value getValue(int index);
    int getValueCount();
    List<? extends BooleanFilter.ValueOrBuilder>
        getValueOrBuilderList();
    BooleanFilter.ValueOrBuilder getValueOrBuilder(
        int index);
  }
  public static final class EnumItem extends
      GeneratedMessage implements EnumItemOrBuilder {
    // Use EnumItem.newBuilder() to construct.
    private EnumItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance only; fields are filled by initFields in the static
     * block.
     */
    private EnumItem(boolean noInit) { this.unknownFields = UnknownFieldSet.b(); }

    private static final EnumItem defaultInstance;
    public static EnumItem getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public final EnumItem getDefaultInstanceForType() {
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
      return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable
          .a(
              EnumItem.class, EnumItem.Builder.class);
    }

    // Parses through a builder so that the partial message is attached to a thrown exception.
    public static Parser<EnumItem> PARSER =
        new AbstractParser<EnumItem>() {
      @Override
      public final EnumItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        EnumItem.Builder builder = EnumItem.newBuilder();
        try {
          builder.mergeFrom_12(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          e.a = builder.buildPartial();
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped =
              new InvalidProtocolBufferException(e.getMessage());
          wrapped.a = builder.buildPartial();
          throw wrapped;
        }
        return builder.buildPartial();
      }
    };

    public static EnumItem parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static EnumItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EnumItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EnumItem parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static EnumItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static EnumItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static EnumItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EnumItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Parser<EnumItem> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private Object id_;
    @Override
    public final boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The field holds either a String or a ByteString. Decoded text is cached back into id_ only
     * when bs.e() holds, so bytes that fail that test are decoded again on every call and the raw
     * bytes are kept for getIdBytes.
     */
    @Override
    public final String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
          id_ = s;
        }
        return s;
      }
    }
    @Override
    public final ByteString
        getIdBytes() {
      // Converting caches the ByteString in place of the String, so after this call getId takes
      // the decode path; both getters swap the stored form, and the message stays logically
      // unchanged.
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.a((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    @Override
    public final boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same caching rule as getId: name_ is replaced by the String only when bs.e() holds for the
     * bytes.
     */
    @Override
    public final String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
          name_ = s;
        }
        return s;
      }
    }
    @Override
    public final ByteString
        getNameBytes() {
      // Same swap as getIdBytes: the ByteString replaces the cached String in name_.
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.a((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      name_ = "";
    }

    public static EnumItem.Builder newBuilder() { return EnumItem.Builder.create(); }
    @Override
    public final MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }
    @Override
    public final EnumItem.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copy-by-merge, as for Value: the prototype is never modified.
     */
    public static EnumItem.Builder newBuilder(EnumItem prototype) {
      return newBuilder().mergeFrom_13(prototype);
    }
    public final Message.Builder toBuilder() { return toBuilder_2(); }
    public final EnumItem.Builder toBuilder_2() { return newBuilder(this); }

    @Override
    protected final EnumItem.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new EnumItem.Builder(parent);
    }
    /**
     * Protobuf type {@code yandex.maps.search.business.EnumItem}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<EnumItem.Builder>
       implements EnumItemOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_fieldAccessorTable
            .a(
                EnumItem.class, EnumItem.Builder.class);
      }

      // Construct using EnumItem.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (EnumItem.alwaysUseFieldBuilders) {
        }
      }
      private static EnumItem.Builder create() {
        return new EnumItem.Builder();
      }

      @Override
      public final Message.Builder clear_2() {
        return clear();
      }

      @Override
      public final MessageLite.Builder clear_3() {
        return clear();
      }

      /**
       * Resets both strings to "" and clears their presence bits, matching the defaults set by
       * initFields.
       */
      @Override
      public final EnumItem.Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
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
      public final EnumItem.Builder clone_5() {
        // Same as the Value clone: buildPartial avoids the initialization check, so partial
        // builders can be cloned.
        return create().mergeFrom_13(buildPartial());
      }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_EnumItem_descriptor;
      }

      @Override
      public final MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      @Override
      public final EnumItem getDefaultInstanceForType() {
        return EnumItem.getDefaultInstance();
      }

      @Override
      public final MessageLite build_2() {
        return build();
      }

      @Override
      public final EnumItem build() {
        EnumItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial_2() {
        return buildPartial();
      }

      /**
       * Same rule as the Value builder: values are copied as they stand, including an unset
       * field's default "", and presence is taken only from the builder's bits.
       */
      @Override
      public final EnumItem buildPartial() {
        EnumItem result = new EnumItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // id_ may be a String or a ByteString here; the message accepts either form and converts
        // lazily in its getters.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      private int bitField0_;

      // string id = 1;
      private Object id_ = "";
      @Override
      public final boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, the builder caches the decoded String unconditionally, without
       * checking bs.e(); the original bytes are dropped from the builder after this call.
       */
      @Override
      public final String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).d();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes and caches the bytes; buildPartial copies whichever form id_ holds at that moment
       * into the built message.
       */
      @Override
      public final ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.a((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected up front; to unset the field use clearId, which also resets presence.
       */
      public final EnumItem.Builder setId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      public final EnumItem.Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Default is read from the default instance, whose initFields set it to "".
        id_ = EnumItem.getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * Accepts raw bytes without decoding them; any decoding happens later, when getId is called.
       */
      public final EnumItem.Builder setIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      // string name = 2;
      private Object name_ = "";
      @Override
      public final boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).d();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.a((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearName is the way to unset.
       */
      public final EnumItem.Builder setName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      public final EnumItem.Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = EnumItem.getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * Stores bytes as given; they are decoded lazily by getName.
       */
      public final EnumItem.Builder setNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Same pattern for EnumItem: a shared default instance whose id and name are "" with no
      // presence bits set.
      defaultInstance = new EnumItem(true);
      defaultInstance.initFields();
    }
  }

  public interface EnumItemOrBuilder
      extends MessageOrBuilder {

    // string id = 1;
    boolean hasId();
    String getId();
    ByteString
        getIdBytes();

    // string name = 2;
    boolean hasName();
    String getName();
    ByteString
        getNameBytes();
  }
}
