/*
 * Base for retrievers that know where the images of a response are: subclasses list the URLs, and
 * retrieve hands each one to a BlobLoader built over the given cache.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.FileCache;

/**
 * Loads the images that a response refers to into the file cache ahead, so that the bar finds
 * them there.
 */
public abstract class BaseImagesRetriever {
    @NonNull
    private final BlobLoader<FileCache> blobLoader;

    protected BaseImagesRetriever(@NonNull final FileCache cache) {
        blobLoader = new BlobLoader.Builder<>(cache).build();
    }

    @Nullable
    public abstract List<String> getImageUrls(Object response);

    public final void retrieve(final Object response) {
        final List<String> urls = getImageUrls(response);
        // A null list or a null URL is skipped; no callback is passed, so nothing here waits for
        // or reads the loaded bytes.
        if (urls != null) {
            for (final String url : urls) {
                if (url != null) {
                    blobLoader.load(url, BlobLoader.Transformer.BYTES, null);
                }
            }
        }
    }
}
