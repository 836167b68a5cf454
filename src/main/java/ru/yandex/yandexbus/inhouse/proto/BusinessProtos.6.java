package ru.yandex.yandexbus.inhouse.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Container for the message types, their OrBuilder read interfaces and builders. Each optional
 * field has a has-method alongside its getter, so an unset field can be told apart from one
 * holding its default.
 */
public final class BusinessProtos {
    public interface AdvertOrBuilder extends MessageOrBuilder {
        String getDisclaimer(int index);
        ByteString getDisclaimerBytes(int index);
        int getDisclaimerCount();
        List<String> getDisclaimerList();
        String getExtra();
        ByteString getExtraBytes();
        String getText();
        ByteString getTextBytes();
        String getTitle();
        ByteString getTitleBytes();
        String getUrl();
        ByteString getUrlBytes();
        boolean hasExtra();
        boolean hasText();
        boolean hasTitle();
        boolean hasUrl();
    }

    /**
     * Category is extendable, so instances can carry extension fields in addition to those listed
     * here.
     */
    public interface CategoryOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<Category> {
        String getKlass();
        ByteString getKlassBytes();
        String getName();
        ByteString getNameBytes();
        boolean hasKlass();
        boolean hasName();
    }

    public interface FeatureOrBuilder extends MessageOrBuilder {
        String getAref();
        ByteString getArefBytes();
        String getId();
        ByteString getIdBytes();
        String getName();
        ByteString getNameBytes();
        Feature.Value getValue();
        Feature.ValueOrBuilder getValueOrBuilder();
        boolean hasAref();
        boolean hasId();
        boolean hasName();
        boolean hasValue();
    }

    public interface GeocodeResultOrBuilder extends MessageOrBuilder {
        PrecisionProtos.Precision getPrecision();
        boolean hasPrecision();
    }

    /**
     * Extendable as well. Extensions registered for GeoObjectMetadata travel with it.
     */
    public interface GeoObjectMetadataOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<GeoObjectMetadata> {
        AddressProtos.Address getAddress();
        AddressProtos.AddressOrBuilder getAddressOrBuilder();
        Advert getAdvert();
        AdvertOrBuilder getAdvertOrBuilder();
        Category getCategory(int index);
        int getCategoryCount();
        List<Category> getCategoryList();
        CategoryOrBuilder getCategoryOrBuilder(int index);
        List<? extends CategoryOrBuilder> getCategoryOrBuilderList();
        I18nProtos.LocalizedValue getDistance();
        I18nProtos.LocalizedValueOrBuilder getDistanceOrBuilder();
        Feature getFeature(int index);
        int getFeatureCount();
        List<Feature> getFeatureList();
        FeatureOrBuilder getFeatureOrBuilder(int index);
        List<? extends FeatureOrBuilder> getFeatureOrBuilderList();
        GeocodeResult getGeocodeResult();
        GeocodeResultOrBuilder getGeocodeResultOrBuilder();
        String getId();
        ByteString getIdBytes();
        Link getLink(int index);
        int getLinkCount();
        List<Link> getLinkList();
        LinkOrBuilder getLinkOrBuilder(int index);
        List<? extends LinkOrBuilder> getLinkOrBuilderList();
        String getName();
        ByteString getNameBytes();
        HoursProtos.OpenHours getOpenHours();
        HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder();
        Phone getPhone(int index);
        int getPhoneCount();
        List<Phone> getPhoneList();
        PhoneOrBuilder getPhoneOrBuilder(int index);
        List<? extends PhoneOrBuilder> getPhoneOrBuilderList();
        Snippet getSnippet();
        SnippetOrBuilder getSnippetOrBuilder();
        boolean hasAddress();
        boolean hasAdvert();
        boolean hasDistance();
        boolean hasGeocodeResult();
        boolean hasId();
        boolean hasName();
        boolean hasOpenHours();
        boolean hasSnippet();
    }

    public interface LinkOrBuilder extends MessageOrBuilder {
        String getAref();
        ByteString getArefBytes();
        AttributionProtos.Link getLink();
        AttributionProtos.LinkOrBuilder getLinkOrBuilder();
        Link.Type getType();
        boolean hasAref();
        boolean hasLink();
        boolean hasType();
    }

    public interface PhoneOrBuilder extends MessageOrBuilder {
        int getCountry();
        int getExt();
        String getFormatted();
        ByteString getFormattedBytes();
        String getInfo();
        ByteString getInfoBytes();
        int getNumber();
        int getPrefix();
        Phone.Type getType();
        boolean hasCountry();
        boolean hasExt();
        boolean hasFormatted();
        boolean hasInfo();
        boolean hasNumber();
        boolean hasPrefix();
        boolean hasType();
    }

    public interface SnippetOrBuilder extends MessageOrBuilder {
        String getFeatureRef(int index);
        ByteString getFeatureRefBytes(int index);
        int getFeatureRefCount();
        List<String> getFeatureRefList();
    }

    public static final class GeoObjectMetadata extends GeneratedMessage.ExtendableMessage<GeoObjectMetadata> implements GeoObjectMetadataOrBuilder {
        private Advert advert_;
        /**
         * Presence flags for the optional fields, one bit per field, in the same layout the
         * Builder uses.
         */
        private int bitField0_;
        private List<Category> category_;
        private I18nProtos.LocalizedValue distance_;
        private List<Feature> feature_;
        private GeocodeResult geocodeResult_;
        private Object id_;
        private List<Link> link_;
        private Object name_;
        private HoursProtos.OpenHours openHours_;
        private List<Phone> phone_;
        private Snippet snippet_;

        /**
         * Each message field is kept in one of two forms. One is a plain value field. The other,
         * once created, is a field builder (the *Builder_ members). Every setter checks which form
         * is active and writes only there, so the two never diverge.
         */
        public static final class Builder extends GeneratedMessage.ExtendableBuilder<GeoObjectMetadata, Builder> implements GeoObjectMetadataOrBuilder {
            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> advertBuilder_;
            /**
             * Same bit layout as the message's bitField0_. A setter must set its field's bit, or
             * the value counts as unset even though it is stored.
             */
            private int bitField0_;
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> distanceBuilder_;
            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> featureBuilder_;
            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> geocodeResultBuilder_;
            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> linkBuilder_;
            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> openHoursBuilder_;
            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> phoneBuilder_;
            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;
            /**
             * id_ and name_ hold either a String or a ByteString. setId stores a String and
             * setIdBytes stores the raw bytes, and both set the same presence bit 0x1.
             */
            private Object id_ = "";
            private Object name_ = "";
            /**
             * Starts as the immutable empty list. The ensure*IsMutable methods swap it for a
             * private copy before the first in-place change.
             */
            private List<Category> category_ = Collections.emptyList();
            /**
             * Singular message fields start as the type's default instance rather than null.
             * Getters can therefore return without a null check while the presence bit stays
             * clear.
             */
            private Advert advert_ = Advert.getDefaultInstance();
            private List<Phone> phone_ = Collections.emptyList();
            private HoursProtos.OpenHours openHours_ = HoursProtos.OpenHours.getDefaultInstance();
            private GeocodeResult geocodeResult_ = GeocodeResult.getDefaultInstance();
            private List<Feature> feature_ = Collections.emptyList();
            private Snippet snippet_ = Snippet.getDefaultInstance();
            private List<Link> link_ = Collections.emptyList();
            private I18nProtos.LocalizedValue distance_ = I18nProtos.LocalizedValue.getDefaultInstance();

            /**
             * A null value is rejected only on the plain-field path. When advertBuilder_ exists,
             * the value is passed straight to it.
             */
            public final Builder setAdvert(Advert value) {
                if (advertBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    advert_ = value;
                    // Lets a parent builder that holds this builder know its content changed. The
                    // field-builder path leaves this call to the field builder.
                    onChanged();
                } else {
                    advertBuilder_.a(value);
                }
                // Presence bit for advert. The bits seen here are id 0x1, name 0x2, advert 0x10,
                // openHours 0x40, geocodeResult 0x80, snippet 0x200 and distance 0x800. Reusing a
                // bit for another field would make one field's has-method report the other.
                bitField0_ |= 0x10;
                return this;
            }

            /**
             * Replaces an existing element only. set(index, ...) throws if index is outside
             * 0..count-1, so this cannot append. There is no presence bit for repeated fields,
             * because emptiness stands in for it.
             */
            public final Builder setCategory(int index, Category.Builder builderForValue) {
                if (categoryBuilder_ == null) {
                    // The list may still be the shared Collections.emptyList() or a list taken
                    // from a built message. It must be copied into a private mutable list before
                    // set(), or the call would fail or change shared state.
                    ensureCategoryIsMutable();
                    // build() is called on the given builder at this point. Later changes to that
                    // builder are not seen by this message.
                    category_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    categoryBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setCategory(int index, Category value) {
                if (categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCategoryIsMutable();
                    this.category_.set(index, value);
                    onChanged();
                } else {
                    categoryBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * The builder form takes a snapshot via build(). The bit 0x800 is set on both paths.
             */
            public final Builder setDistance(I18nProtos.LocalizedValue.Builder builderForValue) {
                if (distanceBuilder_ == null) {
                    distance_ = builderForValue.build();
                    onChanged();
                } else {
                    distanceBuilder_.a(builderForValue.build());
                }
                // Set after either branch, so presence is recorded no matter which storage form is
                // active.
                bitField0_ |= 0x800;
                return this;
            }

            public final Builder setDistance(I18nProtos.LocalizedValue value) {
                if (distanceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    distance_ = value;
                    onChanged();
                } else {
                    distanceBuilder_.a(value);
                }
                bitField0_ |= 0x800;
                return this;
            }

            public final Builder setFeature(int index, Feature.Builder builderForValue) {
                if (featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    feature_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    featureBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setFeature(int index, Feature value) {
                if (featureBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFeatureIsMutable();
                    this.feature_.set(index, value);
                    onChanged();
                } else {
                    featureBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * Same two-path pattern as setDistance, using presence bit 0x80.
             */
            public final Builder setGeocodeResult(GeocodeResult.Builder builderForValue) {
                if (geocodeResultBuilder_ == null) {
                    geocodeResult_ = builderForValue.build();
                    onChanged();
                } else {
                    geocodeResultBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 0x80;
                return this;
            }

            public final Builder setGeocodeResult(GeocodeResult value) {
                if (geocodeResultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    geocodeResult_ = value;
                    onChanged();
                } else {
                    geocodeResultBuilder_.a(value);
                }
                bitField0_ |= 0x80;
                return this;
            }

            /**
             * Null is rejected before the bit is set, so a failed call leaves the presence flags
             * unchanged.
             */
            public final Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, with no conversion at this point. A later getId() reads
             * the String from whichever form is held.
             */
            public final Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;
                onChanged();
                return this;
            }

            public final Builder setLink(int index, Link.Builder builderForValue) {
                if (linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    link_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    linkBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setLink(int index, Link value) {
                if (linkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLinkIsMutable();
                    this.link_.set(index, value);
                    onChanged();
                } else {
                    linkBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * Same as setId, using presence bit 0x2.
             */
            public final Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            public final Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Same two-path pattern, using presence bit 0x40.
             */
            public final Builder setOpenHours(HoursProtos.OpenHours.Builder builderForValue) {
                if (openHoursBuilder_ == null) {
                    openHours_ = builderForValue.build();
                    onChanged();
                } else {
                    openHoursBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 0x40;
                return this;
            }

            public final Builder setOpenHours(HoursProtos.OpenHours value) {
                if (openHoursBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    openHours_ = value;
                    onChanged();
                } else {
                    openHoursBuilder_.a(value);
                }
                bitField0_ |= 0x40;
                return this;
            }

            /**
             * Replaces the phone at index, which must already exist. Out-of-range indexes throw.
             */
            public final Builder setPhone(int index, Phone.Builder builderForValue) {
                if (phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    phone_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    phoneBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final Builder setPhone(int index, Phone value) {
                if (phoneBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePhoneIsMutable();
                    this.phone_.set(index, value);
                    onChanged();
                } else {
                    phoneBuilder_.a(index, value);
                }
                return this;
            }

            /**
             * Same two-path pattern, using presence bit 0x200.
             */
            public final Builder setSnippet(Snippet.Builder builderForValue) {
                if (snippetBuilder_ == null) {
                    snippet_ = builderForValue.build();
                    onChanged();
                } else {
                    snippetBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 0x200;
                return this;
            }

            public final Builder setSnippet(Snippet value) {
                if (snippetBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    snippet_ = value;
                    onChanged();
                } else {
                    snippetBuilder_.a(value);
                }
                bitField0_ |= 0x200;
                return this;
            }
        }
    }
}
