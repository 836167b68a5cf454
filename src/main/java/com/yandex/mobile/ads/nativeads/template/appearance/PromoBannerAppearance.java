/*
 * Holds the style values for a promo banner's parts: banner background and spacing; title, domain
 * and warning text; icon and media images; and two text buttons. Instances come only from Builder,
 * which supplies fixed defaults, or from a Parcel. Every field is final. equals and hashCode cover
 * all eight fields, including mediaAppearance. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.yandex.mobile.ads.nativeads.template.appearance;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mobile.ads.nativeads.template.HorizontalOffset;
import com.yandex.mobile.ads.nativeads.template.SizeConstraint;

/**
 * Describes Promo Banner appearance.
 */
public final class PromoBannerAppearance implements Parcelable {

    private final TextAppearance domainText;

    private final BannerAppearance banner;

    private final TextAppearance warningText;

    private final ButtonAppearance actionButton;

    private final ButtonAppearance secondaryButton;

    private final ImageAppearance iconAppearance;

    private final TextAppearance titleText;

    private final ImageAppearance mediaAppearance;

    /**
     * Stores the builder's references directly into the final fields.
     */
    private PromoBannerAppearance(final Builder builder) {
        this.banner = builder.banner;
        this.domainText = builder.domainText;
        this.warningText = builder.warningText;
        this.titleText = builder.titleText;
        this.iconAppearance = builder.iconAppearance;
        this.mediaAppearance = builder.mediaAppearance;
        this.actionButton = builder.actionButton;
        this.secondaryButton = builder.secondaryButton;
    }

    /**
     * Getter for domain appearance.
     *
     * @return {@code TextAppearance} or {@code null}.
     */
    public TextAppearance getDomainText() {
        return domainText;
    }

    /**
     * Getter for banner appearance.
     *
     * @return {@code BannerAppearance} or {@code null}.
     */
    public BannerAppearance getBannerAppearance() {
        return banner;
    }

    /**
     * Getter for warning appearance.
     *
     * @return {@code TextAppearance} or {@code null}.
     */
    public TextAppearance getWarningText() {
        return warningText;
    }

    /**
     * Getter for action button appearance.
     *
     * @return {@code ButtonAppearance} or {@code null}.
     */
    public ButtonAppearance getActionButtonAppearance() {
        return actionButton;
    }

    /**
     * Getter for secondary button appearance.
     *
     * @return {@code ButtonAppearance} or {@code null}.
     */
    public ButtonAppearance getSecondaryButtonAppearance() {
        return secondaryButton;
    }

    /**
     * Getter for icon appearance.
     *
     * @return {@code ImageAppearance} or {@code null}.
     */
    public ImageAppearance getIconAppearance() {
        return iconAppearance;
    }

    /**
     * Getter for title appearance.
     *
     * @return {@code TextAppearance} or {@code null}.
     */
    public TextAppearance getTitleText() {
        return titleText;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final PromoBannerAppearance that = (PromoBannerAppearance) o;

        // Each field is compared null-safely: two nulls count as equal, while null and non-null
        // differ.
        if (banner != null ? !banner.equals(that.banner) : that.banner != null) {
            return false;
        }
        if (domainText != null ? !domainText.equals(that.domainText) : that.domainText != null) {
            return false;
        }
        if (warningText != null ? !warningText.equals(that.warningText) : that.warningText != null) {
            return false;
        }
        if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
            return false;
        }
        if (iconAppearance != null ? !iconAppearance.equals(that.iconAppearance) : that.iconAppearance != null) {
            return false;
        }
        if (mediaAppearance != null ? !mediaAppearance.equals(that.mediaAppearance) : that.mediaAppearance != null) {
            return false;
        }
        if (actionButton != null ? !actionButton.equals(that.actionButton) : that.actionButton != null) {
            return false;
        }
        return secondaryButton != null ? secondaryButton.equals(that.secondaryButton) : that.secondaryButton == null;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same eight fields equals compares, with null counting
        // as 0, so equal instances hash equally.
        int result = banner != null ? banner.hashCode() : 0;
        result = 31 * result + (domainText != null ? domainText.hashCode() : 0);
        result = 31 * result + (warningText != null ? warningText.hashCode() : 0);
        result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
        result = 31 * result + (iconAppearance != null ? iconAppearance.hashCode() : 0);
        result = 31 * result + (mediaAppearance != null ? mediaAppearance.hashCode() : 0);
        result = 31 * result + (actionButton != null ? actionButton.hashCode() : 0);
        result = 31 * result + (secondaryButton != null ? secondaryButton.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in PromoBannerAppearance(Parcel). Swapping two
        // fields of the same type, such as domain and warning text, would silently exchange them
        // on read.
        dest.writeParcelable(this.banner, flags);
        dest.writeParcelable(this.domainText, flags);
        dest.writeParcelable(this.warningText, flags);
        dest.writeParcelable(this.titleText, flags);
        dest.writeParcelable(this.iconAppearance, flags);
        dest.writeParcelable(this.mediaAppearance, flags);
        dest.writeParcelable(this.actionButton, flags);
        dest.writeParcelable(this.secondaryButton, flags);
    }

    /**
     * Each field is read with its own class's loader, in the order writeToParcel used.
     */
    protected PromoBannerAppearance(final Parcel in) {
        this.banner = in.readParcelable(BannerAppearance.class.getClassLoader());
        this.domainText = in.readParcelable(TextAppearance.class.getClassLoader());
        this.warningText = in.readParcelable(TextAppearance.class.getClassLoader());
        this.titleText = in.readParcelable(TextAppearance.class.getClassLoader());
        this.iconAppearance = in.readParcelable(ImageAppearance.class.getClassLoader());
        this.mediaAppearance = in.readParcelable(ImageAppearance.class.getClassLoader());
        this.actionButton = in.readParcelable(ButtonAppearance.class.getClassLoader());
        this.secondaryButton = in.readParcelable(ButtonAppearance.class.getClassLoader());
    }

    /**
     * Required by Parcelable to recreate single instances and arrays from a Parcel.
     */
    public static final Creator<PromoBannerAppearance> CREATOR = new Creator<PromoBannerAppearance>() {
        @Override
        public PromoBannerAppearance createFromParcel(final Parcel in) {
            return new PromoBannerAppearance(in);
        }

        @Override
        public PromoBannerAppearance[] newArray(final int size) {
            return new PromoBannerAppearance[size];
        }
    };

    /**
     * Builder class for {@link PromoBannerAppearance} instances.
     */
    public static final class Builder {

        /**
         * Default banner: white background, 16 dp content padding on each side (read by the view
         * as left and right margins), and image margins of 0 and 12.
         */
        private BannerAppearance banner = new BannerAppearance.Builder()
                .setBackgroundColor(Color.WHITE)
                .setContentPadding(new HorizontalOffset(16f, 16f))
                .setImageMargins(new HorizontalOffset(0f, 12f))
                .build();

        /**
         * The action and secondary buttons default to identical text appearances, size 15.
         */
        private ButtonAppearance actionButton = new ButtonAppearance.Builder()
                .setTextAppearance(new TextAppearance.Builder()
                        .setTextColor(Color.parseColor("#2260ff"))
                        .setTextSize(15f)
                        .setFontFamilyName(null)
                        .setFontStyle(Typeface.NORMAL)
                        .build())
                .build();

        private ButtonAppearance secondaryButton = new ButtonAppearance.Builder()
                .setTextAppearance(new TextAppearance.Builder()
                        .setTextColor(Color.parseColor("#2260ff"))
                        .setTextSize(15f)
                        .setFontFamilyName(null)
                        .setFontStyle(Typeface.NORMAL)
                        .build())
                .build();

        /**
         * The icon uses a FIXED width constraint of 48, which the view turns into dp for both icon
         * sides.
         */
        private ImageAppearance iconAppearance = new ImageAppearance.Builder()
                .setWidthConstraint(new SizeConstraint(SizeConstraint.SizeConstraintType.FIXED, 48f))
                .build();

        /**
         * The media constraint is FIXED_RATIO with value 1.
         */
        private ImageAppearance mediaAppearance = new ImageAppearance.Builder()
                .setWidthConstraint(new SizeConstraint(SizeConstraint.SizeConstraintType.FIXED_RATIO, 1f))
                .build();

        /**
         * Domain and warning text share size 12 and the same color; the title default is larger,
         * at 16.
         */
        private TextAppearance domainText = new TextAppearance.Builder()
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(12f)
                .setFontFamilyName(null)
                .setFontStyle(Typeface.NORMAL)
                .build();

        private TextAppearance warningText = new TextAppearance.Builder()
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(12f)
                .setFontFamilyName(null)
                .setFontStyle(Typeface.NORMAL)
                .build();

        private TextAppearance titleText = new TextAppearance.Builder()
                .setTextColor(Color.parseColor("#333333"))
                .setTextSize(16f)
                .setFontFamilyName(null)
                .setFontStyle(Typeface.NORMAL)
                .build();

        /**
         * Create an {@link PromoBannerAppearance} instance.
         *
         * @return new instance of {@code PromoBannerAppearance}
         */
        public PromoBannerAppearance build() {
            // Passes this builder to the private constructor, which takes its current field
            // values.
            return new PromoBannerAppearance(this);
        }
    }

}
