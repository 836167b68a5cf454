package ru.yandex.yandexbus.inhouse.view.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Each override only narrows the return type so chained calls keep the GlideRequest type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    GlideRequest(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    private GlideRequest<TranscodeType> applyRequestOptions(
            BaseRequestOptions<?> toApply) {
        // The base builder returns itself, so casting to this subclass is valid.
        return (GlideRequest<TranscodeType>) super.a(toApply);
    }

    @Override
    public final RequestBuilder a(BaseRequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public final RequestBuilder a(TransitionOptions transitionOptions) {
        return (GlideRequest<TranscodeType>) super.a(transitionOptions);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public final RequestBuilder a(RequestListener listener) {
        return (GlideRequest<TranscodeType>) super.a(listener);
    }

    @Override
    public final RequestBuilder b(RequestListener listener) {
        return (GlideRequest<TranscodeType>) super.b(listener);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequest<TranscodeType>) super.a();
    }

    @Override
    public final RequestBuilder a() {
        return (GlideRequest<TranscodeType>) super.a();
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideRequest<TranscodeType>) super.a();
    }

    @Override
    public final RequestBuilder a(Uri uri) {
        return (GlideRequest<TranscodeType>) super.a(uri);
    }

    @Override
    public final RequestBuilder a(String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @Override
    public final RequestBuilder a(Object object) {
        return (GlideRequest<TranscodeType>) super.a(object);
    }

    @Override
    public final RequestBuilder a(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @Override
    public final RequestBuilder a(RequestBuilder thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
    }

    @Override
    public final BaseRequestOptions a(float value) {
        return (GlideRequest<TranscodeType>) super.a(value);
    }

    @Override
    public final BaseRequestOptions a(boolean flag) {
        return (GlideRequest<TranscodeType>) super.a(flag);
    }

    @Override
    public final BaseRequestOptions a(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.a(strategy);
    }

    @Override
    public final BaseRequestOptions a(Priority priority) {
        return (GlideRequest<TranscodeType>) super.a(priority);
    }

    @Override
    public final BaseRequestOptions a(int id) {
        return (GlideRequest<TranscodeType>) super.a(id);
    }

    @Override
    public final BaseRequestOptions b(boolean flag) {
        return (GlideRequest<TranscodeType>) super.b(flag);
    }

    @Override
    public final BaseRequestOptions a(int width, int height) {
        return (GlideRequest<TranscodeType>) super.a(width, height);
    }

    @Override
    public final BaseRequestOptions b(int id) {
        return (GlideRequest<TranscodeType>) super.b(id);
    }

    @Override
    public final BaseRequestOptions a(Key key) {
        return (GlideRequest<TranscodeType>) super.a(key);
    }

    @Override
    public final BaseRequestOptions a(Option option, Object value) {
        return (GlideRequest<TranscodeType>) super.a(option, value);
    }

    @Override
    public final BaseRequestOptions a(Class clazz) {
        return (GlideRequest<TranscodeType>) super.a(clazz);
    }

    @Override
    public final BaseRequestOptions a(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.a(strategy);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    @Override
    public final BaseRequestOptions d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @Override
    public final BaseRequestOptions e() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    @Override
    public final BaseRequestOptions f() {
        return (GlideRequest<TranscodeType>) super.f();
    }

    @Override
    public final BaseRequestOptions a(Transformation transformation) {
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }
}
