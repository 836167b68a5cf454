package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.List;

public final class BusinessProtos {

    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_Feature_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_Feature_fieldAccessorTable;

    
    /**
     * This message has four optional fields: id, value, name and aref. Their presence is tracked
     * by bits 0x1 to 0x8 of bitField0_.
     */
    public static final class Feature extends GeneratedMessage implements FeatureOrBuilder {
        
        private int bitField0_;

        private Object id_;
 
        
        private Value value_;
 
        
        private Object name_ ;
 
        
        private Object aref_ ;

        /**
         * These are read accessors shared by a Value and its builder. The repeated enum and text
         * lists are indexed from 0 up to their matching count minus one.
         */
        public interface ValueOrBuilder extends MessageOrBuilder {
            boolean getBooleanValue();

            EnumItem getEnumValue(int index);

            int getEnumValueCount();

            List<EnumItem> getEnumValueList();

            EnumItemOrBuilder getEnumValueOrBuilder(int index);

            List<? extends EnumItemOrBuilder> getEnumValueOrBuilderList();

            String getTextValue(int index);

            ByteString getTextValueBytes(int index);

            int getTextValueCount();

            List<String> getTextValueList();

            boolean hasBooleanValue();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FeatureOrBuilder {
            
            private int bitField0_;
 
            
            private Object id_ = "";
 
            
            private Value value_ = Value.getDefaultInstance();
            
            private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> valueBuilder_;
 
            
            private Object name_ = "";
 
            
            private Object aref_ = "";
 
            
            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_yandex_maps_search_business_Feature_descriptor;
            }

            
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_yandex_maps_search_business_Feature_fieldAccessorTable.a(
                        Feature.class,
                        Builder .class);
            }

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
             * The nested builder is created lazily, and from then on it owns the Value. value_ is
             * nulled so that no stale copy is read. Every Value accessor branches on valueBuilder_
             * == null for this reason.
             */
            private SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder> getValueFieldBuilder () {
                if (valueBuilder_  == null) {
                    // The builder is seeded with the current value_, which is the default instance
                    // unless a value was set or merged earlier. isClean() passes on whether this
                    // builder still has unreported changes.
                    valueBuilder_  = new SingleFieldBuilder<Value, Value.Builder, ValueOrBuilder>(value_ , getParentForChildren(), isClean());
                    value_  = null;
                }
                return valueBuilder_ ;
            }

            /**
             * When alwaysUseFieldBuilders is set, the nested Value builder is created at
             * construction, so the builder-backed branches of the accessors are always the ones
             * taken.
             */
            private void maybeForceBuilderInitialization () {
                if (Feature.alwaysUseFieldBuilders) {
                    getValueFieldBuilder ();
                }
            }

            
            /**
             * Each field goes back to its default and its has-bit is cleared. 0x1 is id, 0x2 is
             * value, 0x4 is name and 0x8 is aref. A Value held by the nested builder is reset
             * through it rather than replaced.
             */
            public final Builder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (valueBuilder_  == null) {
                    value_ = Value.getDefaultInstance();
                } else {
                    valueBuilder_ .f();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                aref_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public final Message.Builder clear_2() {
                return clear();
            }

            public final MessageLite.Builder clear_3() {
                return clear();
            }

            public final Object clone() throws CloneNotSupportedException {
                return clone_5();
            }

            public final AbstractMessageLite.Builder clone_2() {
                return clone_5();
            }

            public final Message.Builder clone_3() {
                return clone_5();
            }

            public final MessageLite.Builder clone_4() {
                return clone_5();
            }

            /**
             * The copy is taken through buildPartial, so cloning a builder that is missing
             * required fields does not throw.
             */
            public final Builder clone_5() {
                return create().mergeFrom_13(buildPartial());
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return internal_static_yandex_maps_search_business_Feature_descriptor;
            }

            public final Feature getDefaultInstanceForType() {
                return Feature.getDefaultInstance();
            }

            public final MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            /**
             * buildPartial never checks initialization. Only this method throws when required
             * content is missing.
             */
            public final Feature build() {
                Feature result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final MessageLite build_2() {
                return build();
            }

            /**
             * Presence bits are copied one by one into to_bitField0_, while the field values are
             * copied whether or not their bit is set. A cleared field therefore carries its
             * default value into the result with its has-bit unset.
             */
            public final Feature buildPartial() {
                Feature result = new Feature(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (valueBuilder_  == null) {
                    result.value_ = value_;
                } else {
                    // Once a nested builder exists, value_ has been set to null, so the built
                    // value has to come from valueBuilder_ rather than from the field.
                    result.value_ = valueBuilder_ .c();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.aref_ = aref_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public final MessageLite buildPartial_2() {
                return buildPartial();
            }

            
            public final boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            
            /**
             * id_ holds either a String or a ByteString. The first String read converts the bytes
             * and caches the String in the field, so later reads skip the conversion.
             */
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
             * This is the mirror of getId. A String is encoded once and the ByteString is cached
             * in its place, so id_ switches representation to whichever form was asked for last.
             */
            public final ByteString getIdBytes() {
                Object ref = id_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.a((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            /**
             * null is rejected before the has-bit is touched, so a failed call leaves the builder
             * unchanged.
             */
            public final Builder setId( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            
            public final Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The default instance's id is used, and that value is "" as initialized above,
                // rather than null. getId never has to handle null.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            
            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            
            public final boolean hasValue() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            
            public final Value getValue() {
                if (valueBuilder_  == null) {
                    return value_;
                } else {
                    return valueBuilder_ .b();
                }
            }

            
            /**
             * A null value throws only on the plain-field path. When a nested builder exists, null
             * is passed straight to it.
             */
            public final Builder setValue(Value value) {
                if (valueBuilder_  == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    value_ = value;
                    onChanged();
                } else {
                    valueBuilder_ .a(value);
                }
                // The has-bit is set after either branch, so hasValue is true even when the value
                // equals the default instance.
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * The nested Value builder is built, and a build failure for missing required fields
             * propagates before any state here changes.
             */
            public final Builder setValue(Value.Builder builderForValue) {
                if (valueBuilder_  == null) {
                    value_ = builderForValue.build();
                    onChanged();
                } else {
                    valueBuilder_ .a(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * Merging takes place only when a non-default Value is already present. Otherwise the
             * incoming value simply replaces value_. In either case the has-bit ends up set.
             */
            public final Builder mergeValue(Value value) {
                if (valueBuilder_  == null) {
                    // The identity comparison with the default instance skips a merge into the
                    // shared empty Value, which would produce the same result as a replacement.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            value_ != Value.getDefaultInstance()) {
                        value_ =
                            Value.newBuilder(value_).mergeFrom_13(value).buildPartial();
                    } else {
                        value_ = value;
                    }
                    onChanged();
                } else {
                    valueBuilder_.b(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            
            /**
             * The has-bit is cleared after the reset, so hasValue is false while getValue returns
             * the default instance.
             */
            public final Builder clearValue() {
                if (valueBuilder_  == null) {
                    value_ = Value.getDefaultInstance();
                    onChanged();
                } else {
                    valueBuilder_ .f();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            
            /**
             * Asking for the builder marks value as present and forces the nested builder into
             * existence, even if the caller never edits it.
             */
            public final Value.Builder getValueBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return (Value.Builder) getValueFieldBuilder().d();
            }

            
            /**
             * While a nested builder exists, this returns a view from it and not a built copy, so
             * it can reflect later edits made through getValueBuilder.
             */
            public final ValueOrBuilder getValueOrBuilder() {
                if (valueBuilder_  != null) {
                    return valueBuilder_ .e();
                } else {
                    return value_;
                }
            }

            
            public final boolean hasName() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            
            /**
             * This uses the same lazy String/ByteString caching as getId, on name_.
             */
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

            
            /**
             * A String is encoded once and cached as a ByteString in name_.
             */
            public final ByteString getNameBytes() {
                Object ref = name_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.a((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            public final Builder setName( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }

            
            /**
             * name falls back to the default instance's value, which is "", and its has-bit is
             * cleared.
             */
            public final Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000004);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            
            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                name_ = value;
                onChanged();
                return this;
            }

            
            public final boolean hasAref() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            
            /**
             * This uses the same lazy String/ByteString caching as getId, on aref_.
             */
            public final String getAref() {
                Object ref = aref_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).d();
                    aref_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            
            /**
             * A String is encoded once and cached as a ByteString in aref_.
             */
            public final ByteString getArefBytes() {
                Object ref = aref_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.a((String) ref);
                    aref_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            public final Builder setAref( String value ) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                aref_ = value;
                onChanged();
                return this;
            }

            
            /**
             * aref falls back to the default instance's value, which is "", and its has-bit is
             * cleared.
             */
            public final Builder clearAref() {
                bitField0_ = (bitField0_ & ~0x00000008);
                aref_ = getDefaultInstance().getAref();
                onChanged();
                return this;
            }

            
            public final Builder setArefBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                aref_ = value;
                onChanged();
                return this;
            }
        }

    }

    public interface FeatureOrBuilder extends MessageOrBuilder {

        
        boolean hasId();
        
        String getId();
        
        ByteString getIdBytes();

        
        boolean hasValue();
        
        Feature.Value getValue();
        
        Feature.ValueOrBuilder getValueOrBuilder();

        
        boolean hasName();
        
        String getName();
        
        ByteString getNameBytes();

        
        boolean hasAref();
        
        String getAref();
        
        ByteString getArefBytes();
    }
}
