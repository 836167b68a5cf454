package ru.yandex.yandexbus.inhouse.view.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    // Routes the inherited apply through applyOptions so the result stays a GlideOptions.
    @Override
    public final BaseRequestOptions b(BaseRequestOptions options) {
        return applyOptions(options);
    }

    /**
     * The cast holds because applying options returns this same instance.
     */
    public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.b(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideOptions) super.b();
    }

}
