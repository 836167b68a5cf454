/*
 * Request manager subclass that hands out GlideRequest builders and keeps its default options as
 * GlideOptions. as() is the factory for typed requests and passes this manager, the resource class
 * and the context. load(String) goes through loadRequest, which casts the base builder.
 * setRequestOptions wraps any plain RequestOptions by applying it onto a new GlideOptions.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequest<Drawable> loadRequest(String string) {
        // The cast holds because the base load builds its request through as(Drawable.class),
        // which this class overrides.
        return (GlideRequest) super.load(string);
    }

    @Override
    protected final void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // For example, a plain RequestOptions that has centerCrop becomes a GlideOptions that
            // carries centerCrop.
            super.setRequestOptions(new GlideOptions().applyOptions(toSet));
        }
    }

    @Override
    public final GlideRequest<Drawable> load(String string) {
        return loadRequest(string);
    }

    @Override
    public final <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
