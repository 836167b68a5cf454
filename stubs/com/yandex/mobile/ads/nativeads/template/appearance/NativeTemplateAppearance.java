// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how a template banner of an ad looks.
package com.yandex.mobile.ads.nativeads.template.appearance;

public final class NativeTemplateAppearance {

    private final BannerAppearance bannerAppearance;
    private final TextAppearance titleAppearance;
    private final TextAppearance bodyAppearance;
    private final TextAppearance domainAppearance;

    NativeTemplateAppearance(Builder builder) {
        bannerAppearance = builder.bannerAppearance;
        titleAppearance = builder.titleAppearance;
        bodyAppearance = builder.bodyAppearance;
        domainAppearance = builder.domainAppearance;
    }

    public BannerAppearance getBannerAppearance() {
        return bannerAppearance;
    }

    public TextAppearance getTitleAppearance() {
        return titleAppearance;
    }

    public TextAppearance getBodyAppearance() {
        return bodyAppearance;
    }

    public TextAppearance getDomainAppearance() {
        return domainAppearance;
    }

    public static final class Builder {
        private BannerAppearance bannerAppearance = new BannerAppearance.Builder().build();
        private TextAppearance titleAppearance = new TextAppearance.Builder().build();
        private TextAppearance bodyAppearance = new TextAppearance.Builder().build();
        private TextAppearance domainAppearance = new TextAppearance.Builder().build();

        public Builder withBannerAppearance(BannerAppearance appearance) {
            bannerAppearance = appearance;
            return this;
        }

        public Builder withTitleAppearance(TextAppearance appearance) {
            titleAppearance = appearance;
            return this;
        }

        public Builder withBodyAppearance(TextAppearance appearance) {
            bodyAppearance = appearance;
            return this;
        }

        public Builder withDomainAppearance(TextAppearance appearance) {
            domainAppearance = appearance;
            return this;
        }

        public NativeTemplateAppearance build() {
            return new NativeTemplateAppearance(this);
        }
    }
}
