package ru.yandex.yandexbus.inhouse.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.Collections;
import java.util.List;

public final class BusinessProtos {
    private static GeneratedMessage.FieldAccessorTable internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable;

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

    public interface SnippetOrBuilder extends MessageOrBuilder {
        String getFeatureRef(int i);

        ByteString getFeatureRefBytes(int i);

        int getFeatureRefCount();

        List<String> getFeatureRefList();
    }

    public interface CategoryOrBuilder extends GeneratedMessage.ExtendableMessageOrBuilder<Category> {
        String getKlass();

        ByteString getKlassBytes();

        String getName();

        ByteString getNameBytes();

        boolean hasKlass();

        boolean hasName();
    }

    public interface AdvertOrBuilder extends MessageOrBuilder {
        String getDisclaimer(int i);

        ByteString getDisclaimerBytes(int i);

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

    public interface GeocodeResultOrBuilder extends MessageOrBuilder {
        PrecisionProtos.Precision getPrecision();

        boolean hasPrecision();
    }

    /**
     * Message type whose single optional fields share one presence mask (bitField0_). Each bit
     * marks one field: 1 id, 2 name, 4 address, 16 advert, 64 openHours, 128 geocodeResult, 512
     * snippet, 2048 distance. The repeated fields carry no bit; their presence is simply a
     * non-empty list.
     */
    public static final class GeoObjectMetadata extends GeneratedMessage.ExtendableMessage<GeoObjectMetadata> implements GeoObjectMetadataOrBuilder {
        private AddressProtos.Address address_;
        private Advert advert_;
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
         * Each sub-message field lives in exactly one of two places: the plain field (e.g.
         * geocodeResult_) while its field builder is null, or the field builder once created.
         * Every accessor branches on the builder being null, so a new accessor must follow the
         * same split or it will read a stale value.
         */
        public static final class Builder extends GeneratedMessage.ExtendableBuilder<GeoObjectMetadata, GeoObjectMetadata.Builder> implements GeoObjectMetadataOrBuilder {
            private SingleFieldBuilder<AddressProtos.Address, AddressProtos.Address.Builder, AddressProtos.AddressOrBuilder> addressBuilder_;
            private SingleFieldBuilder<Advert, Advert.Builder, AdvertOrBuilder> advertBuilder_;
            private int bitField0_;
            private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
            private SingleFieldBuilder<I18nProtos.LocalizedValue, I18nProtos.LocalizedValue.Builder, I18nProtos.LocalizedValueOrBuilder> distanceBuilder_;
            private RepeatedFieldBuilder<Feature, Feature.Builder, FeatureOrBuilder> featureBuilder_;
            private SingleFieldBuilder<GeocodeResult, GeocodeResult.Builder, GeocodeResultOrBuilder> geocodeResultBuilder_;
            /**
             * id_ and name_ hold either a String or a ByteString and are converted lazily in
             * whichever direction is asked for; the converted form replaces the stored one so the
             * next call of the same kind skips the conversion.
             */
            private Object id_ = "";
            private RepeatedFieldBuilder<Link, Link.Builder, LinkOrBuilder> linkBuilder_;
            private Object name_ = "";
            private SingleFieldBuilder<HoursProtos.OpenHours, HoursProtos.OpenHours.Builder, HoursProtos.OpenHoursOrBuilder> openHoursBuilder_;
            private RepeatedFieldBuilder<Phone, Phone.Builder, PhoneOrBuilder> phoneBuilder_;
            private SingleFieldBuilder<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;
            /**
             * Sub-message fields start at the type's shared default instance rather than null, so
             * getters never return null. The merge methods compare against that instance by
             * reference to detect "never really set".
             */
            private AddressProtos.Address address_ = AddressProtos.Address.getDefaultInstance();
            /**
             * Repeated fields start as the shared immutable empty list; the ensure...IsMutable
             * calls made before any in-place change are what swap in a list that can be modified.
             */
            private List<Category> category_ = Collections.emptyList();
            private Advert advert_ = Advert.getDefaultInstance();
            private List<Phone> phone_ = Collections.emptyList();
            private HoursProtos.OpenHours openHours_ = HoursProtos.OpenHours.getDefaultInstance();
            private GeocodeResult geocodeResult_ = GeocodeResult.getDefaultInstance();
            private List<Feature> feature_ = Collections.emptyList();
            private Snippet snippet_ = Snippet.getDefaultInstance();
            private List<Link> link_ = Collections.emptyList();
            private I18nProtos.LocalizedValue distance_ = I18nProtos.LocalizedValue.getDefaultInstance();

            @Override
            public final GeocodeResult getGeocodeResult() {
                if (geocodeResultBuilder_ == null) {
                    return geocodeResult_;
                }
                return geocodeResultBuilder_.b();
            }

            /**
             * Asking for the nested builder counts as setting the field: bit 128 goes on and the
             * parent is notified before the builder is handed out, so edits made through it are
             * seen as present even if no value is ever assigned.
             */
            public final GeocodeResult.Builder getGeocodeResultBuilder() {
                bitField0_ |= 128;
                onChanged();
                return (GeocodeResult.Builder) getGeocodeResultFieldBuilder().d();
            }

            @Override
            public final GeocodeResultOrBuilder getGeocodeResultOrBuilder() {
                if (geocodeResultBuilder_ != null) {
                    return geocodeResultBuilder_.e();
                }
                return geocodeResult_;
            }

            @Override
            public final String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    // Caching the decoded String here means a later getIdBytes call re-encodes it
                    // rather than returning the original bytes.
                    String s = ((ByteString) ref).d();
                    id_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    id_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final Link getLink(int index) {
                if (linkBuilder_ == null) {
                    return link_.get(index);
                }
                // With a field builder in place, reads go through it so unbuilt nested edits are
                // reflected.
                return linkBuilder_.a(index, false);
            }

            public final Link.Builder getLinkBuilder(int index) {
                return (Link.Builder) getLinkFieldBuilder().a(index);
            }

            public final List<Link.Builder> getLinkBuilderList() {
                return getLinkFieldBuilder().f();
            }

            @Override
            public final int getLinkCount() {
                if (linkBuilder_ == null) {
                    return link_.size();
                }
                return linkBuilder_.b();
            }

            @Override
            public final List<Link> getLinkList() {
                if (linkBuilder_ == null) {
                    // Without a field builder the caller gets a read-only view of the live list,
                    // not a copy; later changes to this builder show through it.
                    return Collections.unmodifiableList(link_);
                }
                return linkBuilder_.e();
            }

            @Override
            public final LinkOrBuilder getLinkOrBuilder(int index) {
                if (linkBuilder_ == null) {
                    return link_.get(index);
                }
                return linkBuilder_.b(index);
            }

            @Override
            public final List<? extends LinkOrBuilder> getLinkOrBuilderList() {
                if (linkBuilder_ != null) {
                    return linkBuilder_.g();
                }
                return Collections.unmodifiableList(link_);
            }

            @Override
            public final String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).d();
                    name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public final ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public final HoursProtos.OpenHours getOpenHours() {
                if (openHoursBuilder_ == null) {
                    return openHours_;
                }
                return openHoursBuilder_.b();
            }

            /**
             * Same rule as getGeocodeResultBuilder, using bit 64 for openHours.
             */
            public final HoursProtos.OpenHours.Builder getOpenHoursBuilder() {
                bitField0_ |= 64;
                onChanged();
                return (HoursProtos.OpenHours.Builder) getOpenHoursFieldBuilder().d();
            }

            @Override
            public final HoursProtos.OpenHoursOrBuilder getOpenHoursOrBuilder() {
                if (openHoursBuilder_ != null) {
                    return openHoursBuilder_.e();
                }
                return openHours_;
            }

            @Override
            public final Phone getPhone(int index) {
                if (phoneBuilder_ == null) {
                    return phone_.get(index);
                }
                return phoneBuilder_.a(index, false);
            }

            public final Phone.Builder getPhoneBuilder(int index) {
                return (Phone.Builder) getPhoneFieldBuilder().a(index);
            }

            public final List<Phone.Builder> getPhoneBuilderList() {
                return getPhoneFieldBuilder().f();
            }

            @Override
            public final int getPhoneCount() {
                if (phoneBuilder_ == null) {
                    return phone_.size();
                }
                return phoneBuilder_.b();
            }

            @Override
            public final List<Phone> getPhoneList() {
                if (phoneBuilder_ == null) {
                    return Collections.unmodifiableList(phone_);
                }
                return phoneBuilder_.e();
            }

            @Override
            public final PhoneOrBuilder getPhoneOrBuilder(int index) {
                if (phoneBuilder_ == null) {
                    return phone_.get(index);
                }
                return phoneBuilder_.b(index);
            }

            @Override
            public final List<? extends PhoneOrBuilder> getPhoneOrBuilderList() {
                if (phoneBuilder_ != null) {
                    return phoneBuilder_.g();
                }
                return Collections.unmodifiableList(phone_);
            }

            @Override
            public final Snippet getSnippet() {
                if (snippetBuilder_ == null) {
                    return snippet_;
                }
                return snippetBuilder_.b();
            }

            /**
             * Same rule as getGeocodeResultBuilder, using bit 512 for snippet.
             */
            public final Snippet.Builder getSnippetBuilder() {
                bitField0_ |= 512;
                onChanged();
                return (Snippet.Builder) getSnippetFieldBuilder().d();
            }

            @Override
            public final SnippetOrBuilder getSnippetOrBuilder() {
                if (snippetBuilder_ != null) {
                    return snippetBuilder_.e();
                }
                return snippet_;
            }

            /**
             * Presence is read only from the mask, not from the value: a field set to its default
             * instance still reports true, and a cleared bit reports false whatever the stored
             * value.
             */
            @Override
            public final boolean hasAddress() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public final boolean hasAdvert() {
                return (bitField0_ & 16) == 16;
            }

            @Override
            public final boolean hasDistance() {
                return (bitField0_ & 2048) == 2048;
            }

            @Override
            public final boolean hasGeocodeResult() {
                return (bitField0_ & 128) == 128;
            }

            @Override
            public final boolean hasId() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public final boolean hasName() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public final boolean hasOpenHours() {
                return (bitField0_ & 64) == 64;
            }

            @Override
            public final boolean hasSnippet() {
                return (bitField0_ & 512) == 512;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return BusinessProtos.internal_static_yandex_maps_search_business_GeoObjectMetadata_fieldAccessorTable.a(GeoObjectMetadata.class, Builder.class);
            }

            /**
             * Merge rather than replace only when the field is already marked present and holds
             * something other than the default instance; otherwise the incoming value is taken
             * as-is. E.g. merging into an unset address stores value itself, while merging into a
             * set one combines both, with value's set fields taking precedence.
             */
            public final Builder mergeAddress(AddressProtos.Address value) {
                if (addressBuilder_ == null) {
                    // The reference comparison with the default instance is deliberate: merging
                    // into the default would only copy value, so the direct assignment is the
                    // cheaper equivalent.
                    if ((bitField0_ & 4) == 4 && address_ != AddressProtos.Address.getDefaultInstance()) {
                        address_ = AddressProtos.Address.newBuilder(address_).mergeFrom_13(value).buildPartial();
                    } else {
                        address_ = value;
                    }
                    onChanged();
                } else {
                    addressBuilder_.b(value);
                }
                // The bit is set on both paths, so after any merge hasAddress() is true even if
                // value carried no fields.
                bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 16 for advert.
             */
            public final Builder mergeAdvert(Advert value) {
                if (advertBuilder_ == null) {
                    if ((bitField0_ & 16) == 16 && advert_ != Advert.getDefaultInstance()) {
                        advert_ = Advert.newBuilder(advert_).mergeFrom_13(value).buildPartial();
                    } else {
                        advert_ = value;
                    }
                    onChanged();
                } else {
                    advertBuilder_.b(value);
                }
                bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 2048 for distance.
             */
            public final Builder mergeDistance(I18nProtos.LocalizedValue value) {
                if (distanceBuilder_ == null) {
                    if ((bitField0_ & 2048) == 2048 && distance_ != I18nProtos.LocalizedValue.getDefaultInstance()) {
                        distance_ = I18nProtos.LocalizedValue.newBuilder(distance_).mergeFrom_13(value).buildPartial();
                    } else {
                        distance_ = value;
                    }
                    onChanged();
                } else {
                    distanceBuilder_.b(value);
                }
                bitField0_ |= 2048;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 128 for geocodeResult.
             */
            public final Builder mergeGeocodeResult(GeocodeResult value) {
                if (geocodeResultBuilder_ == null) {
                    if ((bitField0_ & 128) == 128 && geocodeResult_ != GeocodeResult.getDefaultInstance()) {
                        geocodeResult_ = GeocodeResult.newBuilder(geocodeResult_).mergeFrom_13(value).buildPartial();
                    } else {
                        geocodeResult_ = value;
                    }
                    onChanged();
                } else {
                    geocodeResultBuilder_.b(value);
                }
                bitField0_ |= 128;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 64 for openHours.
             */
            public final Builder mergeOpenHours(HoursProtos.OpenHours value) {
                if (openHoursBuilder_ == null) {
                    if ((bitField0_ & 64) == 64 && openHours_ != HoursProtos.OpenHours.getDefaultInstance()) {
                        openHours_ = HoursProtos.OpenHours.newBuilder(openHours_).mergeFrom_13(value).buildPartial();
                    } else {
                        openHours_ = value;
                    }
                    onChanged();
                } else {
                    openHoursBuilder_.b(value);
                }
                bitField0_ |= 64;
                return this;
            }

            /**
             * Same merge rule as mergeAddress, using bit 512 for snippet.
             */
            public final Builder mergeSnippet(Snippet value) {
                if (snippetBuilder_ == null) {
                    if ((bitField0_ & 512) == 512 && snippet_ != Snippet.getDefaultInstance()) {
                        snippet_ = Snippet.newBuilder(snippet_).mergeFrom_13(value).buildPartial();
                    } else {
                        snippet_ = value;
                    }
                    onChanged();
                } else {
                    snippetBuilder_.b(value);
                }
                bitField0_ |= 512;
                return this;
            }

            /**
             * Removes one entry and shifts later ones down; index must be within 0..count-1 or the
             * list throws. Repeated fields have no presence bit, so nothing in the mask changes.
             */
            public final Builder removeCategory(int index) {
                if (categoryBuilder_ == null) {
                    // Must run before remove: the list may still be the shared immutable empty
                    // list or one shared with a built message, and changing it in place would fail
                    // or leak into that message.
                    ensureCategoryIsMutable();
                    category_.remove(index);
                    onChanged();
                } else {
                    categoryBuilder_.c(index);
                }
                return this;
            }

            public final Builder removeFeature(int index) {
                if (featureBuilder_ == null) {
                    ensureFeatureIsMutable();
                    feature_.remove(index);
                    onChanged();
                } else {
                    featureBuilder_.c(index);
                }
                return this;
            }

            public final Builder removeLink(int index) {
                if (linkBuilder_ == null) {
                    ensureLinkIsMutable();
                    link_.remove(index);
                    onChanged();
                } else {
                    linkBuilder_.c(index);
                }
                return this;
            }

            public final Builder removePhone(int index) {
                if (phoneBuilder_ == null) {
                    ensurePhoneIsMutable();
                    phone_.remove(index);
                    onChanged();
                } else {
                    phoneBuilder_.c(index);
                }
                return this;
            }

            /**
             * The passed builder is built at call time, so later edits to it are not reflected
             * here. build() rather than buildPartial() means an incomplete value fails now instead
             * of at the parent's build.
             */
            public final Builder setAddress(AddressProtos.Address.Builder builderForValue) {
                if (addressBuilder_ == null) {
                    address_ = builderForValue.build();
                    onChanged();
                } else {
                    addressBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * Null is rejected explicitly only on the plain-field path; on the field-builder path
             * the check is left to the builder.
             */
            public final Builder setAddress(AddressProtos.Address value) {
                if (addressBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    address_ = value;
                    onChanged();
                } else {
                    addressBuilder_.a(value);
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * Same snapshot behaviour as setAddress(Builder): later changes to builderForValue are
             * not picked up, and bit 16 is set on both paths.
             */
            public final Builder setAdvert(Advert.Builder builderForValue) {
                if (advertBuilder_ == null) {
                    advert_ = builderForValue.build();
                    onChanged();
                } else {
                    advertBuilder_.a(builderForValue.build());
                }
                bitField0_ |= 16;
                return this;
            }
        }
    }
}
