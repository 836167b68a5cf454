/*
 * Typed wrapper over Glide's RequestBuilder whose builder methods return GlideRequest instead of
 * the base type, so call chains stay on this class. Each override calls the base method and casts
 * its result back, which holds because the base returns this builder or a copy of it. Instances
 * are created through GlideRequests.as, which passes the manager, the transcode class and the
 * context. Options reach the base builder through apply and then applyRequestOptions.
 */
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

import android.graphics.Bitmap;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequests.as, creates requests.
     */
    GlideRequest(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The single place where applied options are cast back; apply delegates here.
     */
    private GlideRequest<TranscodeType> applyRequestOptions(
            BaseRequestOptions<?> toApply) {
        return (GlideRequest<TranscodeType>) super.apply(toApply);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return applyRequestOptions(options);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * listener replaces any listeners set before, while addListener below adds to them.
     */
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * Gives an independent copy, so a shared base request can be branched without changing it.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object object) {
        return (GlideRequest<TranscodeType>) super.load(object);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * The thumbnail request must produce the same transcode type as the main request.
     */
    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * The value is a fraction of the target size, used to load a smaller resource.
     */
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * When true, a load that misses the caches fails and is not fetched from its source.
     */
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int id) {
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Loads at this fixed size instead of the target's measured size.
     */
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Uses the same value for both width and height.
     */
    @Override
    public GlideRequest<TranscodeType> override(int id) {
        return (GlideRequest<TranscodeType>) super.override(id);
    }

    /**
     * Mixes the key into cache keys, so changing it makes earlier cached results miss.
     */
    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * The value's type must match the option's type parameter.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * Sets the resource class to decode to.
     */
    @Override
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * centerCrop, fitCenter, centerInside and circleCrop are preset ways to fit the image into the
     * target.
     */
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Accepts any bitmap transformation, such as a BlurTransformation built by its Builder.
     */
    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }
}
