package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class BusinessProtos {
  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor
    internal_static_yandex_maps_search_business_Link_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_yandex_maps_search_business_Link_fieldAccessorTable;

  public interface LinkOrBuilder
      extends MessageOrBuilder {

    boolean hasLink();
    ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink();
    ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder();

    boolean hasType();
    ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.Type getType();

    boolean hasAref();
    String getAref();
    ByteString
        getArefBytes();
  }
  /**
   * Protobuf type {@code yandex.maps.search.business.Link}
   */
  public static final class Link extends
      GeneratedMessage
      implements LinkOrBuilder {
    // Use Link.newBuilder() to construct.
    private Link(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * The flag argument only picks this overload; it sets up an empty unknown-field set instead of
     * taking one from a builder.
     */
    private Link(boolean noInit) { this.unknownFields = UnknownFieldSet.b(); }

    private static final Link defaultInstance;
    public static Link getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final Link getDefaultInstanceForType() {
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
      return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
    }

    @Override
    public final GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusinessProtos.internal_static_yandex_maps_search_business_Link_fieldAccessorTable
          .a(Link.class, Builder.class);
    }

    public static Parser<Link> PARSER =
        new AbstractParser<Link>() {
      @Override
      public final Link parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom_12(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partially read message is attached to the exception so a caller can inspect
          // whatever fields were read before the failure.
          e.a = builder.buildPartial();
          throw e;
        } catch (IOException e) {
          // Any other I/O failure is rewrapped so parsePartialFrom only ever throws
          // InvalidProtocolBufferException, again carrying the partial message.
          InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
              e.getMessage());
          ex.a = builder.buildPartial();
          throw ex;
        }
        // buildPartial, not build, so a message lacking required content is still returned; the
        // Parser's parseFrom overloads layer any initialization check on top.
        return builder.buildPartial();
      }
    };

    @Override
    public final Parser<Link> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code yandex.maps.search.business.Link.Type}
     */
    public enum Type
        implements ProtocolMessageEnum {
      /**
       * <code>SELF = 1;</code>
       */
      SELF(0, 1),
      /**
       * <code>SOCIAL = 2;</code>
       */
      SOCIAL(1, 2),
      /**
       * <code>ATTRIBUTION = 3;</code>
       */
      ATTRIBUTION(2, 3),
      /**
       * <code>SHOWTIMES = 4;</code>
       */
      SHOWTIMES(3, 4),
      /**
       * <code>BOOKING = 5;</code>
       */
      BOOKING(4, 5),
      ;

      /**
       * <code>SELF = 1;</code>
       */
      public static final int SELF_VALUE = 1;
      /**
       * <code>SOCIAL = 2;</code>
       */
      public static final int SOCIAL_VALUE = 2;
      /**
       * <code>ATTRIBUTION = 3;</code>
       */
      public static final int ATTRIBUTION_VALUE = 3;
      /**
       * <code>SHOWTIMES = 4;</code>
       */
      public static final int SHOWTIMES_VALUE = 4;
      /**
       * <code>BOOKING = 5;</code>
       */
      public static final int BOOKING_VALUE = 5;

      @Override
      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 1..5, so unknown wire values must be handled by the
       * caller rather than mapped to a constant.
       */
      public static Type valueOf(int value) {
        switch (value) {
          case 1: return SELF;
          case 2: return SOCIAL;
          case 3: return ATTRIBUTION;
          case 4: return SHOWTIMES;
          case 5: return BOOKING;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<Type>
          internalValueMap =
            new Internal.EnumLiteMap<Type>() {
              @Override
              public final Internal.EnumLite findValueByNumber(int number) {
                return findValueByNumber_2(number);
              }

              public final Type findValueByNumber_2(int number) {
                return Type.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // index is the position in declaration order (0..4), not the wire number; for example
        // BOOKING has index 4 and number 5.
        return getDescriptor().d().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Type is the first and only enum nested in Link, hence position 0.
        return ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.getDescriptor().g().get(0);
      }

      /**
       * values() is cached once because each call to it allocates a new array.
       */
      private static final Type[] VALUES = values();

      public static Type valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Only descriptors from this enum type are accepted; desc.a is then used as an index into
        // VALUES, which lines up with the first constructor argument (0..4).
        if (desc.c != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.a];
      }

      private final int index;
      private final int value;

      private Type(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Presence mask: 0x1 link, 0x2 type, 0x4 aref. A has-method reads its bit, never the field
     * value, so a field holding its default can still be reported as set.
     */
    private int bitField0_;
    public static final int LINK_FIELD_NUMBER = 1;
    private ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link link_;
    @Override
    public final boolean hasLink() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink() {
      return link_;
    }
    @Override
    public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder() {
      return link_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private Type type_;
    @Override
    public final boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public final Type getType() {
      return type_;
    }

    public static final int AREF_FIELD_NUMBER = 3;
    private Object aref_;
    @Override
    public final boolean hasAref() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public final String getAref() {
      // aref_ holds either a String or a ByteString. A ByteString is decoded on each call and
      // cached back as a String only when bs.e() accepts it, so bytes that fail that check stay
      // raw and are decoded again next time.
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
    @Override
    public final ByteString
        getArefBytes() {
      // Encoding replaces the cached String with the ByteString, so aref_ flips between the two
      // forms depending on which getter ran last; both forms must be handled everywhere aref_ is
      // read.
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

    /**
     * Defaults for the default instance: an empty nested Link, SELF (the first constant, wire
     * number 1), and the empty string.
     */
    private void initFields() {
      link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
      type_ = Type.SELF;
      aref_ = "";
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    @Override
    public final Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(Link prototype) {
      return newBuilder().mergeFrom_13(prototype);
    }

    public final Message.Builder toBuilder() {
      return toBuilder_2();
    }

    @Override
    protected final Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static Link parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static Link parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Link parseDelimitedFrom(InputStream input) throws IOException { return PARSER.parseDelimitedFrom(input); }

    public static Link parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseDelimitedFrom(input, extensionRegistry); }

    public static Link parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Link parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Link parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static Link parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Link parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Link parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Builder toBuilder_2() { return newBuilder(this); }

    @Override
    public final MessageLite.Builder newBuilderForType_2() { return this.newBuilderForType(); }

    @Override
    public final MessageLite getDefaultInstanceForType_2() { return this.getDefaultInstanceForType(); }

    /**
     * Protobuf type {@code yandex.maps.search.business.Link}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ru.yandex.yandexbus.inhouse.proto.BusinessProtos.LinkOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
      }

      @Override
      public final GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_fieldAccessorTable
            .a(Link.class, Builder.class);
      }

      // Construct using ru.yandex.yandexbus.inhouse.proto.BusinessProtos.Link.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is on, the nested builder is created eagerly,
       * which moves link_ into it at once.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getLinkFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public final Builder clear() {
        super.clear();
        // Clearing either resets the plain field or empties the field builder, depending on which
        // of the two currently owns the link.
        if (linkBuilder_ == null) {
          link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
        } else {
          linkBuilder_.f();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = Type.SELF;
        bitField0_ = (bitField0_ & ~0x00000002);
        aref_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public final Message.Builder clear_2() { return this.clear(); }

      @Override
      public final MessageLite.Builder clear_3() { return this.clear(); }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return clone_5();
      }

      @Override
      public final Message.Builder clone_3() { return this.clone_5(); }

      @Override
      public final MessageLite.Builder clone_4() { return this.clone_5(); }

      @Override
      public final AbstractMessageLite.Builder clone_2() { return this.clone_5(); }

      /**
       * The clone is made by merging a partial build into a fresh builder, so it shares no mutable
       * state with this one.
       */
      @Override
      public final Builder clone_5() { return create().mergeFrom_13(buildPartial()); }

      @Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        return BusinessProtos.internal_static_yandex_maps_search_business_Link_descriptor;
      }

      @Override
      public final Link getDefaultInstanceForType() {
        return Link.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType_2() { return this.getDefaultInstanceForType(); }

      @Override
      public final Link build() {
        Link result = buildPartial();
        // build() differs from buildPartial() only by this initialization check, which throws if
        // the result is not initialized.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite build_2() { return this.build(); }

      @Override
      public final Link buildPartial() {
        Link result = new Link(this);
        // Presence bits are copied one by one into a fresh mask, so only bits 0x1, 0x2 and 0x4
        // reach the message; any other builder bits are dropped.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (linkBuilder_ == null) {
          result.link_ = link_;
        } else {
          result.link_ = linkBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // Values are copied even when their presence bit is clear, so an unset field carries its
        // default (Type.SELF, "" or the default Link) rather than null.
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.aref_ = aref_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public final MessageLite buildPartial_2() { return this.buildPartial(); }

      private int bitField0_;

      private ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
      private SingleFieldBuilder<
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder> linkBuilder_;
      @Override
      public final boolean hasLink() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link getLink() {
        if (linkBuilder_ == null) {
          return link_;
        } else {
          return linkBuilder_.b();
        }
      }
      public final Builder setLink(ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link value) {
        if (linkBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          link_ = value;
          onChanged();
        } else {
          // With a field builder present, the value goes straight to it and no null check is made
          // here.
          linkBuilder_.a(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder setLink(
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder builderForValue) {
        if (linkBuilder_ == null) {
          // Unlike setLink(Link), no null check is made here; a null builderForValue fails on the
          // build() call.
          link_ = builderForValue.build();
          onChanged();
        } else {
          linkBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder mergeLink(ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link value) {
        if (linkBuilder_ == null) {
          // A real merge happens only when link is already set and is not the shared default
          // instance; otherwise the incoming value simply replaces it, avoiding a needless copy.
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              link_ != ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance()) {
            link_ =
              ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.newBuilder(link_).mergeFrom_13(value).buildPartial();
          } else {
            link_ = value;
          }
          onChanged();
        } else {
          linkBuilder_.b(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public final Builder clearLink() {
        if (linkBuilder_ == null) {
          link_ = ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.getDefaultInstance();
          onChanged();
        } else {
          linkBuilder_.f();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Asking for the nested builder marks link as present even if nothing is then changed on it.
       */
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder getLinkBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getLinkFieldBuilder().d();
      }
      @Override
      public final ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder getLinkOrBuilder() {
        if (linkBuilder_ != null) {
          return linkBuilder_.e();
        } else {
          return link_;
        }
      }
      private SingleFieldBuilder<
          ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder>
          getLinkFieldBuilder() {
        if (linkBuilder_ == null) {
          linkBuilder_ = new SingleFieldBuilder<
              ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.Link.Builder, ru.yandex.yandexbus.inhouse.proto.AttributionProtos.LinkOrBuilder>(
                  link_,
                  getParentForChildren(),
                  isClean());
          // Once the SingleFieldBuilder owns the nested message, link_ is nulled so there is one
          // source of truth; every reader must check linkBuilder_ first, as getLink,
          // getLinkOrBuilder, clear and buildPartial do.
          link_ = null;
        }
        return linkBuilder_;
      }

      private Type type_ = Type.SELF;
      @Override
      public final boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public final Type getType() {
        return type_;
      }
      /**
       * Presence is set before the value, and the null check comes first so a rejected call leaves
       * the builder unchanged.
       */
      public final Builder setType(Type value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }
      public final Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = Type.SELF;
        onChanged();
        return this;
      }

      private Object aref_ = "";
      @Override
      public final boolean hasAref() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public final String getAref() {
        // Unlike the message getter, the builder always caches the decoded String, whatever the
        // bytes hold.
        Object ref = aref_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).d();
          aref_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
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
      public final Builder setAref(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Strings are stored as given; conversion to bytes waits until getArefBytes or serialization
  // needs it.
  bitField0_ |= 0x00000004;
        aref_ = value;
        onChanged();
        return this;
      }
      public final Builder clearAref() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default instance's value, which initFields sets to the empty string.
        aref_ = getDefaultInstance().getAref();
        onChanged();
        return this;
      }
      public final Builder setArefBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        // Raw bytes are stored without any check of their encoding; getAref decodes them later.
        aref_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // The default instance is built with the no-init constructor and then given its field
      // defaults; its bitField0_ stays 0, so every has-method reports false on it.
      defaultInstance = new Link(true);
      defaultInstance.initFields();
    }
  }
}
