package ru.yandex.yandexbus.inhouse.view.glide;

import android.util.Base64;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUri;

import timber.log.Timber;

/**
 * Decodes base64 data held in a DataUri in memory, with no network access.
 */
final class DataUrlLoader implements ModelLoader<DataUri, InputStream> {

    /**
     * Holds no state, so the factory hands out one shared instance.
     */
    private static final DataUrlLoader INSTANCE = new DataUrlLoader();

    @Override
    public final LoadData<InputStream> buildLoadData(DataUri model,
                                               int width,
                                               int height,
                                               Options options) {

        // The DataUri itself is the cache key, so its equals and hashCode decide cache hits.
        return new LoadData<>(new ObjectKey(model), new DataUriFetcher(model));
    }

    @Override
    public final boolean handles(DataUri model) {
        // Accepts every DataUri; malformed base64 makes the decode throw in loadData.
        return true;
    }

    static final class DataUriFetcher implements DataFetcher<InputStream> {

        private final DataUri uri;

        /**
         * Volatile because cleanup may run on a different thread than loading.
         */
        private volatile InputStream stream;

        DataUriFetcher(DataUri uri) {
            this.uri = uri;
        }

        @Override
        public final void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // Flag 0 is Base64.DEFAULT.
            byte[] bytes = Base64.decode(uri.data, 0);
            stream = new ByteArrayInputStream(bytes);

            callback.onDataReady(stream);
        }

        // Closes the decoded stream, if one was opened.
        @Override
        public final void b() {
            try {
                InputStream stream = this.stream;
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                Timber.d(e);
            }
        }

        /**
         * Decoding is synchronous, so there is nothing to cancel.
         */
        @Override
        public final void c() {
        }

        @Override
        public final Class<InputStream> a() {
            return InputStream.class;
        }

        @Override
        public final DataSource d() {
            // Data comes from memory, so Glide treats it as a local source.
            return DataSource.LOCAL;
        }
    }

    public static final class Factory implements ModelLoaderFactory<DataUri, InputStream> {

        @Override
        public final ModelLoader<DataUri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return INSTANCE;
        }

    }
}
