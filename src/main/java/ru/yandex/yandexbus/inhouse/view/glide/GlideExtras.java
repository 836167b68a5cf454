/*
 * Builds Glide request listeners whose success result comes from a readiness check the caller
 * supplies. Returning true from onResourceReady tells Glide the resource was handled, so Glide
 * does not update the target; false lets Glide set the resource as usual. Failures always return
 * false, which leaves Glide's own error handling in place.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideExtras {

    public interface OnReadyListener {
        boolean isReady();
    }

    public static <R> RequestListener<R> createRequestListener(OnReadyListener listener) {
        return new RequestListener<R>() {
            @Override
            public final boolean onLoadFailed(GlideException e,
                                 Object model,
                                 Target<R> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public final boolean onResourceReady(R resource,
                                 Object model,
                                 Target<R> target,
                                 DataSource dataSource, boolean isFirstResource) {
                return listener.isReady();
            }
        };
    }
}
