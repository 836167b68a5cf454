package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {

  public interface FeatureOrBuilder
      extends MessageOrBuilder {

    // optional string id = 1;
    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional string id = 1;</code>
     */
    String getId();
    /**
     * <code>optional string id = 1;</code>
     */
    ByteString
        getIdBytes();

    // optional .yandex.maps.search.business.Feature.Value value = 2;
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    boolean hasValue();
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    Feature.Value getValue();
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    Feature.ValueOrBuilder getValueOrBuilder();

    // optional string name = 3;
    /**
     * <code>optional string name = 3;</code>
     */
    boolean hasName();
    /**
     * <code>optional string name = 3;</code>
     */
    String getName();
    /**
     * <code>optional string name = 3;</code>
     */
    ByteString
        getNameBytes();

    // optional string aref = 4;
    /**
     * <code>optional string aref = 4;</code>
     */
    boolean hasAref();
    /**
     * <code>optional string aref = 4;</code>
     */
    String getAref();
    /**
     * <code>optional string aref = 4;</code>
     */
    ByteString
        getArefBytes();
  }
  /**
   * Protobuf type {@code yandex.maps.search.business.Feature}
   */
  public static final class Feature extends
      GeneratedMessage
      implements FeatureOrBuilder {
    public static Parser<Feature> PARSER = new AbstractParser<Feature>() {
      @Override
      public Feature parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attach what was read before the failure to the exception, so a caller that catches it
          // can still inspect the fields merged up to that point.
          e.a = builder.buildPartial();
          throw e;
        } catch (IOException e) {
          // Any other I/O failure is rethrown as InvalidProtocolBufferException, keeping the
          // original message and the partial result, so callers of parsePartialFrom handle a
          // single exception type.
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.a = builder.buildPartial();
          throw wrapped;
        }
        // Returns without an initialization check; a message missing fields comes back as is, and
        // checking is left to callers that need a complete message.
        return builder.buildPartial();
      }
    };

    // Use Feature.newBuilder() to construct.
    private Feature(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Unknown fields read during parsing are kept from the builder, so they survive a round trip
      // through this message.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance: it starts with an empty unknown-field set instead of one
     * taken from a builder.
     */
    private Feature(boolean noInit) { this.unknownFields = UnknownFieldSet.b(); }

    private static final Feature defaultInstance = new Feature(true);

    static {
      // The default instance is made with the no-init constructor, so its fields stay null until
      // this runs; getDefaultInstance must not be reached before class setup finishes.
      defaultInstance.initFields();
    }

    public static Feature getDefaultInstance() {
      return defaultInstance;
    }

    public Feature getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Feature_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Feature_fieldAccessorTable
          .a(Feature.class, Builder.class);
    }

    @Override
    public Parser<Feature> getParserForType() {
      return PARSER;
    }

    public interface ValueOrBuilder
        extends MessageOrBuilder {

      // optional bool boolean_value = 1;
      /**
       * <code>optional bool boolean_value = 1;</code>
       */
      boolean hasBooleanValue();
      /**
       * <code>optional bool boolean_value = 1;</code>
       */
      boolean getBooleanValue();

      // repeated string text_value = 2;
      /**
       * <code>repeated string text_value = 2;</code>
       */
      List<String>
          getTextValueList();
      /**
       * <code>repeated string text_value = 2;</code>
       */
      int getTextValueCount();
      /**
       * <code>repeated string text_value = 2;</code>
       */
      String getTextValue(int index);
      /**
       * <code>repeated string text_value = 2;</code>
       */
      ByteString
          getTextValueBytes(int index);

      // repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      List<EnumItem>
          getEnumValueList();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      EnumItem getEnumValue(int index);
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      int getEnumValueCount();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      List<? extends EnumItemOrBuilder>
          getEnumValueOrBuilderList();
      /**
       * <code>repeated .yandex.maps.search.business.Feature.Value.EnumItem enum_value = 3;</code>
       */
      EnumItemOrBuilder getEnumValueOrBuilder(
          int index);
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private Object id_;
    /**
     * <code>optional string id = 1;</code>
     */
    public boolean hasId() {
      // Presence bits in bitField0_: 0x1 id, 0x2 value, 0x4 name, 0x8 aref, one bit per field
      // number 1 through 4.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Decode the stored bytes into a string; the cached string replaces the bytes only when
        // the check on the next line passes, so a failed check leaves the raw bytes in place and
        // every later call decodes again.
        String s = bs.d();
        if (bs.e()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        // Encode the cached string to bytes and keep the bytes in its place, so the field holds
        // one form at a time and a later getId decodes again from these bytes.
        ByteString b =
            ByteString.a((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private Value value_;
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public Value getValue() {
      return value_;
    }
    /**
     * <code>optional .yandex.maps.search.business.Feature.Value value = 2;</code>
     */
    public ValueOrBuilder getValueOrBuilder() {
      return value_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private Object name_;
    /**
     * <code>optional string name = 3;</code>
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string name = 3;</code>
     */
    public String getName() {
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
    /**
     * <code>optional string name = 3;</code>
     */
    public ByteString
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

    public static final int AREF_FIELD_NUMBER = 4;
    private Object aref_;
    /**
     * <code>optional string aref = 4;</code>
     */
    public boolean hasAref() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string aref = 4;</code>
     */
    public String getAref() {
      Object ref = aref_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.d();
        if (bs.e()) {
          aref_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string aref = 4;</code>
     */
    public ByteString
        getArefBytes() {
      Object ref = aref_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.a((String) ref);
        aref_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      // String fields start as the empty string; has* reports presence from bitField0_, not from
      // these values.
      id_ = "";
      // The nested value starts as its own default instance, not null, so getValue never returns
      // null even when hasValue is false.
      value_ = Value.getDefaultInstance();
      name_ = "";
      aref_ = "";
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Feature prototype) {
      // Copies the prototype through a fresh builder; the prototype itself is not changed.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static Feature parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Feature parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Feature parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Feature parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Feature parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Feature parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix first and then only that many bytes, so several messages can follow
     * one another on the same stream.
     */
    public static Feature parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Feature parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Feature parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Feature parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
  }

  public interface SnippetOrBuilder
      extends MessageOrBuilder {

    // repeated string feature_ref = 1;
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    List<String>
        getFeatureRefList();
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    int getFeatureRefCount();
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    String getFeatureRef(int index);
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    ByteString
        getFeatureRefBytes(int index);
  }
  /**
   * Protobuf type {@code yandex.maps.search.business.Snippet}
   */
  public static final class Snippet extends
      GeneratedMessage
      implements SnippetOrBuilder {
    public static final int FEATURE_REF_FIELD_NUMBER = 1;
    public static Parser<Snippet> PARSER = new AbstractParser<Snippet>() {
      @Override
      public Snippet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          e.a = builder.buildPartial();
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.a = builder.buildPartial();
          throw wrapped;
        }
        return builder.buildPartial();
      }
    };
    /**
     * Created with the no-init constructor; the static block below fills featureRef_ with the
     * shared empty list.
     */
    private static final Snippet defaultInstance = new Snippet(true);
    private final UnknownFieldSet unknownFields;
    private LazyStringList featureRef_;

    static {
      defaultInstance.initFields();
    }

    /**
     * Protobuf type {@code yandex.maps.search.business.Snippet}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
        implements SnippetOrBuilder {
      private int bitField0_;
      /**
       * Starts on the shared empty list with bit 0x1 clear, so nothing is allocated until the
       * first change.
       */
      private LazyStringList featureRef_ = LazyStringArrayList.b;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void ensureFeatureRefIsMutable() {
        // Copy-on-write: bit 0x1 marks that featureRef_ is this builder's own mutable copy. Until
        // it is set, the list may be the shared empty list or a list already handed to a built
        // message, so it must be copied before the first change.
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          featureRef_ = new LazyStringArrayList(featureRef_);
          bitField0_ |= 0x00000001;
        }
      }

      private void maybeForceBuilderInitialization() {
        if (Snippet.alwaysUseFieldBuilders) {
        }
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public List<String>
          getFeatureRefList() {
        // Read-only view over the builder's current list, so callers can't bypass the
        // copy-on-write bit; later edits on the builder show through this view.
        return Collections.unmodifiableList(featureRef_);
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable
            .a(Snippet.class, Builder.class);
      }

      private static Builder create() {
        return new Builder();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
      }

      @Override
      public Snippet getDefaultInstanceForType() {
        return Snippet.getDefaultInstance();
      }

      @Override
      public Snippet build() {
        Snippet result = buildPartial();
        // build adds an initialization check on top of buildPartial and throws when it fails; the
        // parser uses buildPartial and skips this check.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Snippet buildPartial() {
        Snippet result = new Snippet(this);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Freeze the list before handing it to the message and clear bit 0x1, so further edits
          // on this builder make a fresh copy instead of changing the built message.
          featureRef_ = new UnmodifiableLazyStringList(
              featureRef_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        // The built message and this builder share the same list object until the builder next
        // changes it.
        result.featureRef_ = featureRef_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Clone goes through buildPartial, which freezes the current list, so the clone and this
        // builder each make their own copy on their next change.
        return create().mergeFrom(buildPartial());
      }
      @Override
      public Builder clear() {
        super.clear();
        // Reset to the shared empty list; clearing bit 0x1 makes sure the next add copies it first
        // rather than writing into the shared instance.
        featureRef_ = LazyStringArrayList.b;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clearFeatureRef() {
        // Same reset as clear(), but clearFeatureRef also calls onChanged so a parent builder sees
        // the change.
        featureRef_ = LazyStringArrayList.b;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public int getFeatureRefCount() {
        return featureRef_.size();
      }
      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public String getFeatureRef(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to count minus one.
        return featureRef_.get(index);
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public ByteString
          getFeatureRefBytes(int index) {
        return featureRef_.b(index);
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder setFeatureRef(
          int index, String value) {
        // Null values are rejected before the list is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        // The index must already exist; setFeatureRef replaces an element and never grows the
        // list.
        featureRef_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addFeatureRef(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        featureRef_.add(value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addFeatureRefBytes(
          ByteString value) {
        // The bytes are stored as they are and only decoded when read as a String.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFeatureRefIsMutable();
        featureRef_.a(value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string feature_ref = 1;</code>
       */
      public Builder addAllFeatureRef(
          Iterable<String> values) {
        // The copy is made first, so addAll writes into this builder's own list; an empty iterable
        // still forces a copy and still calls onChanged.
        ensureFeatureRefIsMutable();
        super.addAll(values, featureRef_);
        onChanged();
        return this;
      }
    }

    private Snippet(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Snippet(boolean noInit) {
      this.unknownFields = UnknownFieldSet.b();
    }

    public static Snippet getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    public Snippet getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_descriptor;
    }

    // repeated string feature_ref = 1;
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public List<String>
        getFeatureRefList() {
      // Returns the message's own list without another wrapper; after buildPartial this is the
      // frozen list that was set there.
      return featureRef_;
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public int getFeatureRefCount() {
      return featureRef_.size();
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public String getFeatureRef(int index) {
      return featureRef_.get(index);
    }
    /**
     * <code>repeated string feature_ref = 1;</code>
     */
    public ByteString
        getFeatureRefBytes(int index) {
      return featureRef_.b(index);
    }

    @Override
    public Parser<Snippet> getParserForType() {
      return PARSER;
    }

    private void initFields() {
      featureRef_ = LazyStringArrayList.b;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable
          .a(Snippet.class, Builder.class);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Snippet prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static Snippet parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Snippet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Snippet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Snippet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Snippet parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Snippet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Snippet parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Snippet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Snippet parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Snippet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

  }

  private static Descriptors.Descriptor
      internal_static_yandex_maps_search_business_Snippet_descriptor;
  private static
      GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Snippet_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_yandex_maps_search_business_Feature_descriptor;
  private static
      GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Feature_fieldAccessorTable;
}
