package ru.yandex.yandexbus.inhouse.proto;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable;

    public interface LinkOrBuilder extends MessageOrBuilder {
        boolean hasType();
        Link.Type getType();
        boolean hasAref();
        String getAref();
        ByteString getArefBytes();
        boolean hasLink();
        AttributionProtos.Link getLink();
        AttributionProtos.LinkOrBuilder getLinkOrBuilder();
    }

    public interface SnippetOrBuilder extends MessageOrBuilder {
        List<String> getFeatureRefList();
        int getFeatureRefCount();
        String getFeatureRef(int index);
        ByteString getFeatureRefBytes(int index);
    }

    public interface FeatureOrBuilder extends MessageOrBuilder {
        boolean hasId();
        String getId();
        ByteString getIdBytes();
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasValue();
        Feature.Value getValue();
        Feature.ValueOrBuilder getValueOrBuilder();
        boolean hasAref();
        String getAref();
        ByteString getArefBytes();
    }

    public interface AdvertOrBuilder extends MessageOrBuilder {
        boolean hasUrl();
        String getUrl();
        ByteString getUrlBytes();
        boolean hasTitle();
        String getTitle();
        ByteString getTitleBytes();
        boolean hasText();
        String getText();
        ByteString getTextBytes();
        List<String> getDisclaimerList();
        int getDisclaimerCount();
        String getDisclaimer(int index);
        ByteString getDisclaimerBytes(int index);
        boolean hasExtra();
        String getExtra();
        ByteString getExtraBytes();
    }

    public interface PhoneOrBuilder extends MessageOrBuilder {
        boolean hasFormatted();
        String getFormatted();
        ByteString getFormattedBytes();
        boolean hasCountry();
        int getCountry();
        boolean hasPrefix();
        int getPrefix();
        boolean hasNumber();
        int getNumber();
        boolean hasExt();
        int getExt();
        boolean hasInfo();
        String getInfo();
        ByteString getInfoBytes();
        boolean hasType();
        Phone.Type getType();
    }

    public interface GeocodeResultOrBuilder extends MessageOrBuilder {
        boolean hasPrecision();
        PrecisionProtos.Precision getPrecision();
    }

    public interface CategoryOrBuilder
        extends GeneratedMessage.ExtendableMessageOrBuilder<Category> {
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasKlass();
        String getKlass();
        ByteString getKlassBytes();
    }

    /**
     * Metadata message with optional id, name, address, advert, openHours, geocodeResult, snippet
     * and distance, plus repeated category, phone, feature and link lists. Extensions are also
     * allowed.
     */
    public static final class GeoObjectMetadata
        extends GeneratedMessage.ExtendableMessage<GeoObjectMetadata>
        implements GeoObjectMetadataOrBuilder {

        /**
         * A shared default instance; getDefaultInstanceForType always returns this one object.
         */
        private static final GeoObjectMetadata defaultInstance = new GeoObjectMetadata(true);
        private int bitField0_;
        private final UnknownFieldSet unknownFields;
        private Object id_;
        private Object name_;
        private AddressProtos.Address address_;
        private List<Category> category_;
        private Advert advert_;
        private List<Phone> phone_;
        private HoursProtos.OpenHours openHours_;
        private GeocodeResult geocodeResult_;
        private List<Feature> feature_;
        private Snippet snippet_;
        private List<Link> link_;
        private I18nProtos.LocalizedValue distance_;

        /**
         * Reads one length-prefixed message from the stream, so several messages can follow each
         * other in one stream.
         */
        public static GeoObjectMetadata parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static GeoObjectMetadata parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static GeoObjectMetadata parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static GeoObjectMetadata parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static GeoObjectMetadata parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static GeoObjectMetadata parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public final AddressProtos.Address getAddress() {
            return this.address_;
        }

        public final AddressProtos.AddressOrBuilder getAddressOrBuilder() {
            return this.address_;
        }

        public final Advert getAdvert() {
            return this.advert_;
        }

        public final AdvertOrBuilder getAdvertOrBuilder() {
            return this.advert_;
        }

        public final Category getCategory(int i) {
            return this.category_.get(i);
        }

        public final int getCategoryCount() {
            return this.category_.size();
        }

        /**
         * Returns the stored list itself; callers must not change it, because the message uses it
         * in place.
         */
        public final List<Category> getCategoryList() {
            return this.category_;
        }

        public final CategoryOrBuilder getCategoryOrBuilder(int i) {
            return this.category_.get(i);
        }

        public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
            return this.category_;
        }

        public final MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public final GeoObjectMetadata getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final I18nProtos.LocalizedValue getDistance() {
            return this.distance_;
        }

        public final I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder() {
            return this.distance_;
        }

        public final Feature getFeature(int i) {
            return this.feature_.get(i);
        }

        public final int getFeatureCount() {
            return this.feature_.size();
        }

        public final List<Feature> getFeatureList() {
            return this.feature_;
        }

        public final FeatureOrBuilder getFeatureOrBuilder(int i) {
            return this.feature_.get(i);
        }

        public final List<? extends FeatureOrBuilder> getFeatureOrBuilderList() {
            return this.feature_;
        }

        public final GeocodeResult getGeocodeResult() {
            return this.geocodeResult_;
        }

        public final GeocodeResultOrBuilder getGeocodeResultOrBuilder() {
            return this.geocodeResult_;
        }

        /**
         * Returns the cached String when present; otherwise decodes the stored bytes and keeps the
         * String only when the check on line 256 passes, so bytes that fail it are decoded again
         * on every call.
         */
        public final String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String value = byteString.d();
            // Caching only on this condition keeps the original bytes in id_ when they fail the
            // check, so getIdBytes still returns exactly what was parsed.
            if (byteString.e()) {
                this.id_ = value;
            }
            return value;
        }

        /**
         * id_ holds either a String or a ByteString; whichever form is asked for last replaces the
         * other in the field.
         */
        public final ByteString getIdBytes() {
            Object obj = this.id_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            // The encoded bytes overwrite the String, so a later getId decodes again rather than
            // reusing the String.
            ByteString bytes = ByteString.a((String) obj);
            this.id_ = bytes;
            return bytes;
        }

        public final Link getLink(int i) {
            return this.link_.get(i);
        }

        public final int getLinkCount() {
            return this.link_.size();
        }

        public final List<Link> getLinkList() {
            return this.link_;
        }

        public final LinkOrBuilder getLinkOrBuilder(int i) {
            return this.link_.get(i);
        }

        public final List<? extends LinkOrBuilder> getLinkOrBuilderList() {
            return this.link_;
        }

        /**
         * Same lazy String/ByteString caching as getId, applied to name_.
         */
        public final String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String value = byteString.d();
            // Bytes that fail the check stay stored as bytes, so getNameBytes still hands back the
            // parsed bytes unchanged.
            if (byteString.e()) {
                this.name_ = value;
            }
            return value;
        }

        public final ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            // Converting stores the bytes in name_, replacing the String form until getName caches
            // a String again.
            ByteString bytes = ByteString.a((String) obj);
            this.name_ = bytes;
            return bytes;
        }

        public final HoursProtos.OpenHours getOpenHours() {
            return this.openHours_;
        }

        public final HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder() {
            return this.openHours_;
        }

        public final Parser<GeoObjectMetadata> getParserForType() {
            return PARSER;
        }

        public final Phone getPhone(int i) {
            return this.phone_.get(i);
        }

        public final int getPhoneCount() {
            return this.phone_.size();
        }

        public final List<Phone> getPhoneList() {
            return this.phone_;
        }

        public final PhoneOrBuilder getPhoneOrBuilder(int i) {
            return this.phone_.get(i);
        }

        public final List<? extends PhoneOrBuilder> getPhoneOrBuilderList() {
            return this.phone_;
        }

        public final Snippet getSnippet() {
            return this.snippet_;
        }

        public final SnippetOrBuilder getSnippetOrBuilder() {
            return this.snippet_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence bits of the message: 1 id, 2 name, 4 address, 8 advert, 16 openHours, 32
         * geocodeResult, 64 snippet, 128 distance. Repeated fields have no bit here and are tested
         * by count instead.
         */
        public final boolean hasAddress() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean hasAdvert() {
            return (this.bitField0_ & 8) == 8;
        }

        public final boolean hasDistance() {
            return (this.bitField0_ & 128) == 128;
        }

        public final boolean hasGeocodeResult() {
            return (this.bitField0_ & 32) == 32;
        }

        public final boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean hasName() {
            return (this.bitField0_ & 2) == 2;
        }

        public final boolean hasOpenHours() {
            return (this.bitField0_ & 16) == 16;
        }

        public final boolean hasSnippet() {
            return (this.bitField0_ & 64) == 64;
        }

        public final FieldAccessorTable internalGetFieldAccessorTable() {
            return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable.a(GeoObjectMetadata.class, Builder.class);
        }

        public final MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        protected final Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        /**
         * Starts a builder from this message's current contents. Changes to the builder leave this
         * message unchanged; its lists are copied before their first edit.
         */
        public final Message.Builder toBuilder() {
            return toBuilder_2();
        }

        public final Builder toBuilder_2() {
            return newBuilder(this);
        }

        public static final class Builder extends ExtendableBuilder<GeoObjectMetadata, Builder> implements GeoObjectMetadataOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private Object name_ = "";
            private AddressProtos.Address address_ = AddressProtos.Address.getDefaultInstance();
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> addressBuilder_;
            private List<Category> category_ = Collections.emptyList();
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private Advert advert_ = Advert.getDefaultInstance();
            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> advertBuilder_;
            private List<Phone> phone_ = Collections.emptyList();
            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> phoneBuilder_;
            private HoursProtos.OpenHours openHours_ = HoursProtos.OpenHours.getDefaultInstance();
            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> openHoursBuilder_;
            private GeocodeResult geocodeResult_ = GeocodeResult.getDefaultInstance();
            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> geocodeResultBuilder_;
            private List<Feature> feature_ = Collections.emptyList();
            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> featureBuilder_;
            private Snippet snippet_ = Snippet.getDefaultInstance();
            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;
            private List<Link> link_ = Collections.emptyList();
            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> linkBuilder_;
            private I18nProtos.LocalizedValue distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> distanceBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builders made with a parent report their changes upward through that parent.
             */
            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * In the Builder, bitField0_ uses its own layout: bit 8 means category_ is a private
             * ArrayList owned by this builder, not the shared empty list or a list taken from a
             * message.
             */
            private void ensureCategoryIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    // Copying before the first write keeps a list shared with a built message or
                    // with Collections.emptyList() from being changed; adding to the empty list
                    // directly would throw.
                    this.category_ = new ArrayList(this.category_);
                    // The flag is set after the copy so later calls skip copying; anything that
                    // hands category_ out again must clear it, or the next edit would change the
                    // list it gave away.
                    this.bitField0_ |= 8;
                }
            }

            /**
             * Bit 256 marks feature_ as owned by this builder; same copy-on-first-write rule as
             * for category.
             */
            private void ensureFeatureIsMutable() {
                if ((this.bitField0_ & 256) != 256) {
                    this.feature_ = new ArrayList(this.feature_);
                    this.bitField0_ |= 256;
                }
            }

            /**
             * Bit 1024 marks link_ as owned by this builder; same copy-on-first-write rule as for
             * category.
             */
            private void ensureLinkIsMutable() {
                if ((this.bitField0_ & 1024) != 1024) {
                    this.link_ = new ArrayList(this.link_);
                    this.bitField0_ |= 1024;
                }
            }

            /**
             * Bit 32 marks phone_ as owned by this builder. Here 32 means owned phone list, while
             * in the message the same value is the geocodeResult presence bit.
             */
            private void ensurePhoneIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.phone_ = new ArrayList(this.phone_);
                    this.bitField0_ |= 32;
                }
            }

            /**
             * Creates the nested builder on first use and then hands the value over to it; from
             * then on address_ is null and every read and write must go through addressBuilder_.
             */
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> getAddressFieldBuilder() {
                if (this.addressBuilder_ == null) {
                    this.addressBuilder_ = new SingleFieldBuilder(this.address_, getParentForChildren(), isClean());
                    // Nulling the plain field leaves one source of truth; code that reads address_
                    // directly after this point sees null.
                    this.address_ = null;
                }
                return this.addressBuilder_;
            }

            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> getAdvertFieldBuilder() {
                if (this.advertBuilder_ == null) {
                    this.advertBuilder_ = new SingleFieldBuilder(this.advert_, getParentForChildren(), isClean());
                    this.advert_ = null;
                }
                return this.advertBuilder_;
            }

            /**
             * The ownership bit passes to the RepeatedFieldBuilder so it knows whether it may
             * change the list in place or must copy it first.
             */
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new RepeatedFieldBuilder(this.category_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                    // After the hand-off category_ is null, so the add and addAll paths must check
                    // categoryBuilder_ before touching the list, as addAllCategory does.
                    this.category_ = null;
                }
                return this.categoryBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
            }

            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> getDistanceFieldBuilder() {
                if (this.distanceBuilder_ == null) {
                    this.distanceBuilder_ = new SingleFieldBuilder(this.distance_, getParentForChildren(), isClean());
                    this.distance_ = null;
                }
                return this.distanceBuilder_;
            }

            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> getFeatureFieldBuilder() {
                if (this.featureBuilder_ == null) {
                    // Same hand-off as for category, using bit 256 for feature ownership.
                    this.featureBuilder_ = new RepeatedFieldBuilder(this.feature_, (this.bitField0_ & 256) == 256, getParentForChildren(), isClean());
                    this.feature_ = null;
                }
                return this.featureBuilder_;
            }

            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> getGeocodeResultFieldBuilder() {
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResultBuilder_ = new SingleFieldBuilder(this.geocodeResult_, getParentForChildren(), isClean());
                    this.geocodeResult_ = null;
                }
                return this.geocodeResultBuilder_;
            }

            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> getLinkFieldBuilder() {
                if (this.linkBuilder_ == null) {
                    // Same hand-off as for category, using bit 1024 for link ownership.
                    this.linkBuilder_ = new RepeatedFieldBuilder(this.link_, (this.bitField0_ & 1024) == 1024, getParentForChildren(), isClean());
                    this.link_ = null;
                }
                return this.linkBuilder_;
            }

            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> getOpenHoursFieldBuilder() {
                if (this.openHoursBuilder_ == null) {
                    this.openHoursBuilder_ = new SingleFieldBuilder(this.openHours_, getParentForChildren(), isClean());
                    this.openHours_ = null;
                }
                return this.openHoursBuilder_;
            }

            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> getPhoneFieldBuilder() {
                if (this.phoneBuilder_ == null) {
                    // Same hand-off as for category, using bit 32 for phone ownership.
                    this.phoneBuilder_ = new RepeatedFieldBuilder(this.phone_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                    this.phone_ = null;
                }
                return this.phoneBuilder_;
            }

            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> getSnippetFieldBuilder() {
                if (this.snippetBuilder_ == null) {
                    this.snippetBuilder_ = new SingleFieldBuilder(this.snippet_, getParentForChildren(), isClean());
                    this.snippet_ = null;
                }
                return this.snippetBuilder_;
            }

            /**
             * When the message class asks for field builders every time, all nested builders are
             * created at once. That moves every message and list field into builder mode before
             * any setter runs, so the null-plain-field rule then holds for all of them.
             */
            private void maybeForceBuilderInitialization() {
                if (GeoObjectMetadata.alwaysUseFieldBuilders) {
                    getAddressFieldBuilder();
                    getCategoryFieldBuilder();
                    getAdvertFieldBuilder();
                    getPhoneFieldBuilder();
                    getOpenHoursFieldBuilder();
                    getGeocodeResultFieldBuilder();
                    getFeatureFieldBuilder();
                    getSnippetFieldBuilder();
                    getLinkFieldBuilder();
                    getDistanceFieldBuilder();
                }
            }

            /**
             * Appends in iteration order to whichever store is live, the plain list or the field
             * builder. Duplicates are kept, and an empty iterable leaves the contents unchanged.
             */
            public final Builder addAllCategory(Iterable<? extends Category> iterable) {
                if (this.categoryBuilder_ == null) {
                    // Must run before addAll so the elements go into this builder's own copy and
                    // never into a shared or immutable list.
                    ensureCategoryIsMutable();
                    addAll(iterable, this.category_);
                    // Tells a parent builder, if there is one, that this builder changed. The
                    // field-builder branch does not call it here.
                    onChanged();
                } else {
                    this.categoryBuilder_.a(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for feature.
             */
            public final Builder addAllFeature(Iterable<? extends Feature> iterable) {
                if (this.featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    addAll(iterable, this.feature_);
                    onChanged();
                } else {
                    this.featureBuilder_.a(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for link.
             */
            public final Builder addAllLink(Iterable<? extends Link> iterable) {
                if (this.linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    addAll(iterable, this.link_);
                    onChanged();
                } else {
                    this.linkBuilder_.a(iterable);
                }
                return this;
            }

            /**
             * Same two-path append as addAllCategory, for phone.
             */
            public final Builder addAllPhone(Iterable<? extends Phone> iterable) {
                if (this.phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    addAll(iterable, this.phone_);
                    onChanged();
                } else {
                    this.phoneBuilder_.a(iterable);
                }
                return this;
            }
        }
    }
}
