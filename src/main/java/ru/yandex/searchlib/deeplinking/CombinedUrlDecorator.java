/*
 * Chains UrlDecorators: each one gets the builder the previous one returned, so later decorators
 * see, and may override, earlier changes.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies several decorators, in the order they were added.
 */
public final class CombinedUrlDecorator implements UrlDecorator {
    @NonNull
    private final List<UrlDecorator> decorators;

    CombinedUrlDecorator(@NonNull final List<UrlDecorator> decorators) {
        this.decorators = decorators;
    }

    @Override
    public Uri decorate(@Nullable final Uri uri) {
        // A null uri yields null; otherwise the uri becomes a builder, runs through the chain and
        // is built back.
        return uri != null ? decorate(uri.buildUpon()).build() : null;
    }

    @Override
    public Uri.Builder decorate(@NonNull final Uri.Builder uriBuilder) {
        Uri.Builder builder = uriBuilder;
        for (final UrlDecorator decorator : decorators) {
            builder = decorator.decorate(builder);
        }
        // With no decorators, the given builder comes back unchanged.
        return builder;
    }

    public static final class Builder {
        private final List<UrlDecorator> decorators = new ArrayList<>();

        public Builder add(@NonNull final UrlDecorator decorator) {
            decorators.add(decorator);
            return this;
        }

        public CombinedUrlDecorator build() {
            // Copies the list, so adding to the builder later leaves an already built decorator as
            // it was.
            return new CombinedUrlDecorator(new ArrayList<>(decorators));
        }
    }
}
