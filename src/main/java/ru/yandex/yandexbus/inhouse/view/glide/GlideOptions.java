/*
 * RequestOptions subtype whose apply and clone return GlideOptions, so chained calls keep this
 * type.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    // Routes the inherited apply through applyOptions so the result stays a GlideOptions.
    @Override
    public final GlideOptions apply(BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    /**
     * GlideRequests uses this to wrap plain RequestOptions into a GlideOptions; apply forwards
     * here.
     */
    public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

}
