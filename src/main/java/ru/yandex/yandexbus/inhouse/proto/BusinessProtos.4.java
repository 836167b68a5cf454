package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static Descriptors.Descriptor internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;

    public interface LinkOrBuilder extends MessageOrBuilder {
        String getAref();

        ByteString getArefBytes();

        Link.Type getType();

        AttributionProtos.Link getLink();

        AttributionProtos.LinkOrBuilder getLinkOrBuilder();

        boolean hasAref();

        boolean hasType();

        boolean hasLink();
    }

    public interface SnippetOrBuilder extends MessageOrBuilder {
        String getFeatureRef(int i);

        ByteString getFeatureRefBytes(int i);

        int getFeatureRefCount();

        List<String> getFeatureRefList();
    }

    public interface FeatureOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        Feature.Value getValue();

        Feature.ValueOrBuilder getValueOrBuilder();

        String getAref();

        ByteString getArefBytes();

        boolean hasId();

        boolean hasName();

        boolean hasValue();

        boolean hasAref();
    }

    public interface AdvertOrBuilder extends MessageOrBuilder {
        String getTitle();

        ByteString getTitleBytes();

        String getText();

        ByteString getTextBytes();

        String getDisclaimer(int i);

        ByteString getDisclaimerBytes(int i);

        int getDisclaimerCount();

        List<String> getDisclaimerList();

        String getUrl();

        ByteString getUrlBytes();

        String getExtra();

        ByteString getExtraBytes();

        boolean hasTitle();

        boolean hasText();

        boolean hasUrl();

        boolean hasExtra();
    }

    public interface PhoneOrBuilder extends MessageOrBuilder {
        String getFormatted();

        ByteString getFormattedBytes();

        int getCountry();

        int getPrefix();

        int getNumber();

        int getExt();

        String getInfo();

        ByteString getInfoBytes();

        Phone.Type getType();

        boolean hasFormatted();

        boolean hasCountry();

        boolean hasPrefix();

        boolean hasNumber();

        boolean hasExt();

        boolean hasInfo();

        boolean hasType();
    }

    public interface GeocodeResultOrBuilder extends MessageOrBuilder {
        PrecisionProtos.Precision getPrecision();

        boolean hasPrecision();
    }

    /**
     * Message that carries business data for a geo object: id, name, address, categories, advert,
     * phones, hours, geocode result, features, snippet, links and distance. It extends
     * ExtendableMessage, so other messages can attach extensions to it.
     */
    public static final class GeoObjectMetadata extends GeneratedMessage.ExtendableMessage<GeoObjectMetadata> implements GeoObjectMetadataOrBuilder {
        /**
         * One presence bit per field, in declaration order: id 1, name 2, address 4, category 8,
         * advert 16, phone 32, openHours 64, geocodeResult 128, feature 256, snippet 512, link
         * 1024, distance 2048.
         */
        private int bitField0_;
        /**
         * Held as Object so it can be either a String or a ByteString.
         */
        private java.lang.Object id_;
        private java.lang.Object name_;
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
         * Builder for GeoObjectMetadata. Each message field is stored either as a plain value or
         * through a lazily created field builder. Once a field builder exists, the accessors go
         * through it and the plain field is no longer read.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.ExtendableBuilder<GeoObjectMetadata, Builder> implements GeoObjectMetadataOrBuilder {
            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> openHoursBuilder_;
            /**
             * Uses the same bit layout as the message. For the repeated fields (8, 32, 256, 1024),
             * a set bit marks the list as the builder's own mutable copy rather than the shared
             * empty list.
             */
            private int bitField0_;
            /**
             * Starts as the empty string so an unset id reads as "" instead of null.
             */
            private java.lang.Object id_ = "";
            private java.lang.Object name_ = "";
            private AddressProtos.Address address_ = AddressProtos.Address.getDefaultInstance();
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> addressBuilder_;
            /**
             * Starts as the shared immutable empty list. A builder-owned list replaces it before
             * anything is added.
             */
            private List<Category> category_ = Collections.emptyList();
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private Advert advert_ = Advert.getDefaultInstance();
            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> advertBuilder_;
            private List<Phone> phone_ = Collections.emptyList();
            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> phoneBuilder_;
            private HoursProtos.OpenHours openHours_ = HoursProtos.OpenHours.getDefaultInstance();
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

            /**
             * Resets every field to its default and drops every presence bit. Field builders are
             * kept and reset in place, so references handed out earlier stay attached to this
             * builder.
             */
            public final Builder clear() {
                super.clear();
                this.id_ = "";
                // Clears bit 1 (id). Each negative mask is the complement of one field's bit, for
                // example -2 is ~1 and -2049 is ~2048.
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                if (this.addressBuilder_ == null) {
                    this.address_ = AddressProtos.Address.getDefaultInstance();
                } else {
                    this.addressBuilder_.f();
                }
                // The address bit is cleared on both branches. Presence does not depend on which
                // storage is in use.
                this.bitField0_ &= -5;
                // For repeated fields, the ownership bit is cleared only when no field builder
                // exists. Once a field builder exists, it tracks the list itself.
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    // Clearing bit 8 marks the list as shared again, so a later add must copy it
                    // first.
                    this.bitField0_ &= -9;
                } else {
                    this.categoryBuilder_.c();
                }
                if (this.advertBuilder_ == null) {
                    this.advert_ = Advert.getDefaultInstance();
                } else {
                    this.advertBuilder_.f();
                }
                // Clears bit 16 (advert).
                this.bitField0_ &= -17;
                if (this.phoneBuilder_ == null) {
                    this.phone_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    this.phoneBuilder_.c();
                }
                if (this.openHoursBuilder_ == null) {
                    this.openHours_ = HoursProtos.OpenHours.getDefaultInstance();
                } else {
                    this.openHoursBuilder_.f();
                }
                // Clears bit 64 (openHours).
                this.bitField0_ &= -65;
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResult_ = GeocodeResult.getDefaultInstance();
                } else {
                    this.geocodeResultBuilder_.f();
                }
                // Clears bit 128 (geocodeResult).
                this.bitField0_ &= -129;
                if (this.featureBuilder_ == null) {
                    this.feature_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                } else {
                    this.featureBuilder_.c();
                }
                if (this.snippetBuilder_ == null) {
                    this.snippet_ = Snippet.getDefaultInstance();
                } else {
                    this.snippetBuilder_.f();
                }
                // Clears bit 512 (snippet).
                this.bitField0_ &= -513;
                if (this.linkBuilder_ == null) {
                    this.link_ = Collections.emptyList();
                    this.bitField0_ &= -1025;
                } else {
                    this.linkBuilder_.c();
                }
                if (this.distanceBuilder_ == null) {
                    this.distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
                } else {
                    this.distanceBuilder_.f();
                }
                // Clears bit 2048 (distance), the highest bit in use.
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * Uses the descriptor held in the outer class. It has to be assigned before any
             * builder's descriptor is requested.
             */
            public final Descriptors.Descriptor getDescriptorForType() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_descriptor;
            }

            public final GeoObjectMetadata getDefaultInstanceForType() {
                return GeoObjectMetadata.getDefaultInstance();
            }

            /**
             * Copies through buildPartial, so the clone works even when required fields are
             * missing. Later edits to either builder do not affect the other.
             */
            public final Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public final Builder clearId() {
                this.bitField0_ &= -2;
                // The default instance's id is "", which is the same value clear() uses.
                this.id_ = GeoObjectMetadata.getDefaultInstance().getId();
                // Notifies any parent builder that this builder has changed.
                onChanged();
                return this;
            }

            public final Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = GeoObjectMetadata.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * On the plain path it calls onChanged directly. On the field-builder path it leaves
             * the notification to the field-builder call.
             */
            public final Builder clearAddress() {
                if (this.addressBuilder_ == null) {
                    this.address_ = AddressProtos.Address.getDefaultInstance();
                    onChanged();
                } else {
                    this.addressBuilder_.f();
                }
                // Presence is dropped last, on both branches.
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Only the plain path clears ownership bit 8. The field-builder path keeps its own
             * list state.
             */
            public final Builder clearCategory() {
                if (this.categoryBuilder_ == null) {
                    this.category_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    onChanged();
                } else {
                    this.categoryBuilder_.c();
                }
                return this;
            }

            public final Builder clearAdvert() {
                if (this.advertBuilder_ == null) {
                    this.advert_ = Advert.getDefaultInstance();
                    onChanged();
                } else {
                    this.advertBuilder_.f();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public final Builder clearPhone() {
                if (this.phoneBuilder_ == null) {
                    this.phone_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    onChanged();
                } else {
                    this.phoneBuilder_.c();
                }
                return this;
            }

            public final Builder clearSnippet() {
                if (this.snippetBuilder_ == null) {
                    this.snippet_ = Snippet.getDefaultInstance();
                    onChanged();
                } else {
                    this.snippetBuilder_.f();
                }
                this.bitField0_ &= -513;
                return this;
            }

            public final Builder clearLink() {
                if (this.linkBuilder_ == null) {
                    this.link_ = Collections.emptyList();
                    this.bitField0_ &= -1025;
                    onChanged();
                } else {
                    this.linkBuilder_.c();
                }
                return this;
            }

            public final Builder clearDistance() {
                if (this.distanceBuilder_ == null) {
                    this.distance_ = I18nProtos.LocalizedValue.getDefaultInstance();
                    onChanged();
                } else {
                    this.distanceBuilder_.f();
                }
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * Reads from whichever storage is active. When unset, this is the default Address, not
             * null.
             */
            public final AddressProtos.Address getAddress() {
                return this.addressBuilder_ == null ? this.address_ : this.addressBuilder_.b();
            }

            /**
             * Asking for a mutable sub-builder marks address as present (bit 4) even if nothing is
             * set on it afterwards. It also creates the field builder, so later reads go through
             * it.
             */
            public final AddressProtos.Address.Builder getAddressBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (AddressProtos.Address.Builder) getAddressFieldBuilder().d();
            }

            public final AddressProtos.AddressOrBuilder getAddressOrBuilder() {
                return this.addressBuilder_ != null ? this.addressBuilder_.e() : this.address_;
            }

            public final int getCategoryCount() {
                return this.categoryBuilder_ == null ? this.category_.size() : this.categoryBuilder_.b();
            }

            /**
             * Wraps the list as unmodifiable, so callers cannot change the builder's list without
             * going through its methods.
             */
            public final List<Category> getCategoryList() {
                return this.categoryBuilder_ == null ? Collections.unmodifiableList(this.category_) : this.categoryBuilder_.e();
            }

            /**
             * Throws IndexOutOfBoundsException on the plain path when i is outside 0..count-1.
             */
            public final Category getCategory(int i) {
                return this.categoryBuilder_ == null ? this.category_.get(i) : this.categoryBuilder_.a(i, false);
            }

            /**
             * Always creates the category field builder, switching the builder to that storage
             * from then on.
             */
            public final Category.Builder getCategoryBuilder(int i) {
                return (Category.Builder) getCategoryFieldBuilder().a(i);
            }

            public final CategoryOrBuilder getCategoryOrBuilder(int i) {
                return this.categoryBuilder_ == null ? this.category_.get(i) : this.categoryBuilder_.b(i);
            }

            public final List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
                // Same two-way choice as getCategoryList, with the condition written the other way
                // round.
                return this.categoryBuilder_ != null ? this.categoryBuilder_.g() : Collections.unmodifiableList(this.category_);
            }

            /**
             * Calling this creates the field builder even if only a read was intended.
             */
            public final List<Category.Builder> getCategoryBuilderList() {
                return getCategoryFieldBuilder().f();
            }

            public final Advert getAdvert() {
                return this.advertBuilder_ == null ? this.advert_ : this.advertBuilder_.b();
            }

            /**
             * Sets bit 16 before returning the sub-builder. Calling it only to inspect the advert
             * still makes the field present.
             */
            public final Advert.Builder getAdvertBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return (Advert.Builder) getAdvertFieldBuilder().d();
            }

            public final AdvertOrBuilder getAdvertOrBuilder() {
                return this.advertBuilder_ != null ? this.advertBuilder_.e() : this.advert_;
            }

            /**
             * Uses the same pattern as clearAddress for openHours, bit 64.
             */
            public final Builder clearOpenHours() {
                if (this.openHoursBuilder_ == null) {
                    this.openHours_ = HoursProtos.OpenHours.getDefaultInstance();
                    onChanged();
                } else {
                    this.openHoursBuilder_.f();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * An index outside 0..getFeatureCount()-1 throws on the plain path.
             */
            public final Feature getFeature(int i) {
                return this.featureBuilder_ == null ? this.feature_.get(i) : this.featureBuilder_.a(i, false);
            }

            public final Feature.Builder getFeatureBuilder(int i) {
                return (Feature.Builder) getFeatureFieldBuilder().a(i);
            }

            public final int getFeatureCount() {
                return this.featureBuilder_ == null ? this.feature_.size() : this.featureBuilder_.b();
            }

            public final List<Feature> getFeatureList() {
                return this.featureBuilder_ == null ? Collections.unmodifiableList(this.feature_) : this.featureBuilder_.e();
            }

            public final FeatureOrBuilder getFeatureOrBuilder(int i) {
                return this.featureBuilder_ == null ? this.feature_.get(i) : this.featureBuilder_.b(i);
            }

            public final List<? extends FeatureOrBuilder> getFeatureOrBuilderList() {
                return this.featureBuilder_ != null ? this.featureBuilder_.g() : Collections.unmodifiableList(this.feature_);
            }

            public final List<Feature.Builder> getFeatureBuilderList() {
                return getFeatureFieldBuilder().f();
            }

            /**
             * Uses the same pattern as clearAddress for geocodeResult, bit 128.
             */
            public final Builder clearGeocodeResult() {
                if (this.geocodeResultBuilder_ == null) {
                    this.geocodeResult_ = GeocodeResult.getDefaultInstance();
                    onChanged();
                } else {
                    this.geocodeResultBuilder_.f();
                }
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Only the plain path clears ownership bit 256.
             */
            public final Builder clearFeature() {
                if (this.featureBuilder_ == null) {
                    this.feature_ = Collections.emptyList();
                    this.bitField0_ &= -257;
                    onChanged();
                } else {
                    this.featureBuilder_.c();
                }
                return this;
            }

            /**
             * When unset, returns the default LocalizedValue rather than null.
             */
            public final I18nProtos.LocalizedValue getDistance() {
                return this.distanceBuilder_ == null ? this.distance_ : this.distanceBuilder_.b();
            }

            /**
             * Sets bit 2048 and notifies the parent before creating or returning the distance
             * field builder.
             */
            public final I18nProtos.LocalizedValue.Builder getDistanceBuilder() {
                this.bitField0_ |= 2048;
                onChanged();
                return (I18nProtos.LocalizedValue.Builder) getDistanceFieldBuilder().d();
            }

            public final I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder() {
                return this.distanceBuilder_ != null ? this.distanceBuilder_.e() : this.distance_;
            }
        }
    }
}
