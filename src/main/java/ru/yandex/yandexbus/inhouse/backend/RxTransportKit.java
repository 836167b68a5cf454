/*
 * Wraps the transport backend in Rx. The constructor builds one Retrofit builder with Rx call
 * adapters and protobuf and XML converters. It then builds a cached pipeline that fetches the
 * config, reads the mass transit URL from its Transport extension and creates MassTransitApi at
 * that URL. Each public loader subscribes to that cached API, sends its request on the io
 * scheduler and converts the result on the computation scheduler through ModelConverter, sending
 * uuid, lang and origin with every mass transit request.
 */
package ru.yandex.yandexbus.inhouse.backend;

import android.support.annotation.NonNull;

import com.google.protobuf.ExtensionRegistry;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import ru.yandex.yandexbus.inhouse.backend.converter.model.ModelConverter;
import ru.yandex.yandexbus.inhouse.backend.converter.xml.BoundingBoxConverter;
import ru.yandex.yandexbus.inhouse.backend.converter.xml.DateConverter;
import ru.yandex.yandexbus.inhouse.backend.converter.xml.PointArrayConverter;
import ru.yandex.yandexbus.inhouse.backend.converter.xml.PointConverter;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.simplexml.PointArray;
import ru.yandex.yandexbus.inhouse.model.simplexml.XmlThread;
import ru.yandex.yandexbus.inhouse.proto.ConfigProtos;
import ru.yandex.yandexbus.inhouse.proto.Transport;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp;
import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Observable;
import rx.internal.operators.CachedObservable;
import rx.schedulers.Schedulers;

public class RxTransportKit {

    /**
     * The default for Builder.dateFormat, used by the XML Date converter; Z reads a numeric offset
     * such as +0300, and Locale.US keeps the format from following the device locale.
     */
    @NonNull private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    /**
     * Transport.config is registered once at class load, before any config is parsed; without it,
     * protobuf would not decode the extension and getTransportConfig would see its default.
     */
    private static final ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();

    static {
        extensionRegistry.add(Transport.config);
    }

    private final int version;
    /**
     * Read each time a request is built, so a value assigned later affects later requests; the
     * config request reads it only once because its result is cached.
     */
    @NonNull public String uuid;
    @NonNull private final String origin;
    @NonNull private final String lang;
    @NonNull private final String transportType;
    @NonNull private final Observable<NetworkInfoProvider.Event> networkEvents;

    @NonNull
    private final ModelConverter modelConverter;

    /**
     * Every loader starts from this observable; once it has emitted, later subscribers reuse the
     * same MassTransitApi without another config request.
     */
    @NonNull
    private Observable<MassTransitApi> massTransitApi;


    /**
     * Only the config API is built at once, because Observable.just needs its argument; no request
     * is made until a loader subscribes. A failed config request goes through RetryWithDelay and
     * then RetryWhenNetworkIsUp, and an error that survives both is kept and replayed by the
     * cache.
     */
    private RxTransportKit(Builder builder) {
        version         = builder.version;
        origin          = builder.origin;
        lang            = builder.lang;
        transportType   = builder.transportType;
        modelConverter  = builder.modelConverter;
        networkEvents   = builder.networkEvents;
        final String appId         = builder.appId;
        final String appVersion    = builder.appVersion;
        final Class<ConfigApi> configApiClass = ConfigApi.class;
        final String configBaseUrl = builder.configBaseUrl;

        final OkHttpClient httpClient = builder.httpClient;
        final DateFormat dateFormat = builder.dateFormat;
        // Retrofit tries call adapters and converters in the order added: the error-handling
        // adapter is asked before the plain Rx one, and the protobuf converter takes only protobuf
        // messages, so XML model types fall through to SimpleXML. The same builder is reused for
        // both base URLs.
        final Retrofit.Builder serviceFactory =
                new Retrofit.Builder().addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                                      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                      .addConverterFactory(ProtoConverterFactory.createWithRegistry(extensionRegistry))
                                      .addConverterFactory(SimpleXmlConverterFactory.create(
                                              createSerializer(dateFormat)))
                                      .validateEagerly(false)
                                      .client(httpClient);

        // Fetches the config once, then builds the mass transit API from its URL; the result is cached
        massTransitApi = CachedObservable.from(Observable.just(createApi(configApiClass, configBaseUrl, serviceFactory))
                .observeOn(Schedulers.io())
                .flatMap(configApi -> fetchConfig(appVersion, appId, configApi))
                .retryWhen(RetryWithDelay.create())
                .retryWhen(new RetryWhenNetworkIsUp(networkEvents))
                .observeOn(Schedulers.computation())
                .map(RxTransportKit::getTransportConfig)

                .observeOn(Schedulers.computation())


                .map(RxTransportKit::getMassTransitUrl)
                .map(massTransitUrl -> this.createMassTransitApi(serviceFactory, massTransitUrl))
        );
    }

    // Public entry point; the byte argument is ignored
    public RxTransportKit(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Sets the base URL on the shared builder and builds a fresh Retrofit. Retrofit rejects a null
     * URL or one whose path does not end in '/': for the config URL this throws from the
     * constructor, and for the mass transit URL it reaches subscribers as an error.
     */
    private static <T> T createApi(Class<T> clazz, String baseUrl, Retrofit.Builder builder) {
        return builder.baseUrl(baseUrl)
                      .build()
                      .create(clazz);
    }

    /**
     * String.replace changes every occurrence, not only the leading scheme, so any plain-HTTP text
     * anywhere in the URL is switched to HTTPS.
     */
    private static String getMassTransitUrl(final Transport.Config config) {
        return config.getMasstransitUrl()
                     .replace("http://", "https://");
    }

    /**
     * Called inside flatMap, so uuid is read when the config is requested.
     */
    private Observable<ConfigProtos.Config> fetchConfig(@NonNull String appVersion,
                         @NonNull String appId,
                         @NonNull ConfigApi configApi) {
        return configApi.getConfig(uuid, appVersion, appId);
    }

    /**
     * The Registry maps each type to its converter, and RegistryStrategy makes the Persister
     * consult it; bind declares a checked Exception, so a failure is rethrown unchecked from the
     * constructor.
     */
    private static Serializer createSerializer(DateFormat dateFormat) {
        try {

            final Registry registry = new Registry()
                    .bind(PointArray.class, PointArrayConverter.class)
                    .bind(Point.class, PointConverter.class)
                    .bind(Date.class, new DateConverter(dateFormat))
                    .bind(BoundingBox.class, BoundingBoxConverter.class);

            return new Persister(new RegistryStrategy(registry));
        } catch (Exception exception) {
            throw new RuntimeException("Failed to create serializer", exception);
        }
    }

    private MassTransitApi createMassTransitApi(Retrofit.Builder serviceFactory,
                                                final String massTransitUrl) {
        return createApi(MassTransitApi.class, massTransitUrl, serviceFactory);
    }

    private static Transport.Config getTransportConfig(ConfigProtos.Config config) {
        return config.getExtension(Transport.config);
    }

    /**
     * A response without a geoCollection gives a NullPointerException inside map, which
     * subscribers receive through onError.
     */
    private static XmlThread.XmlGeoObjectCollection getGeoCollection(XmlThread.XmlRoot xmlRoot) {
        return xmlRoot.geoCollection;
    }

    private Observable<XmlThread.XmlRoot> fetchRoute(final String routeId, final MassTransitApi massTransitApi) {
        return massTransitApi.getRoute(uuid, lang, origin, routeId);
    }

    private Observable<XmlThread.XmlRoot> fetchThreads(String threadId, final MassTransitApi massTransitApi) {
        return massTransitApi.getThreads(uuid, lang, origin, threadId);
    }

    private static List<XmlThread> getThreads(XmlThread.XmlRoot threads) {
        return threads.geoCollection.threads;
    }

    /**
     * A retry resubscribes from massTransitApi; since that is cached, it replays the API at once,
     * so only the route request is repeated.
     */
    public final Observable<ThreadResponse> loadRoute(@NonNull final String routeId) {
        return massTransitApi.observeOn(Schedulers.io())
                .flatMap(mta -> fetchRoute(routeId, mta))
                .retryWhen(RetryWithDelay.create())
                .retryWhen(new RetryWhenNetworkIsUp(networkEvents))

                .observeOn(Schedulers.computation())
                .map(RxTransportKit::getGeoCollection)
                .map(modelConverter::convertGeoCollection);
    }

    /**
     * Follows loadRoute, but uses the thread endpoint and converts the list of threads inside the
     * response's geoCollection.
     */
    public final Observable<ThreadResponse> loadThreads(@NonNull final String threadId) {
        return massTransitApi.observeOn(Schedulers.io())
                .flatMap(mta -> fetchThreads(threadId, mta))
                .retryWhen(RetryWithDelay.create())
                .retryWhen(new RetryWhenNetworkIsUp(networkEvents))

                .observeOn(Schedulers.computation())
                .map(RxTransportKit::getThreads)
                .map(modelConverter::convertThreads);
    }

    /**
     * A vehicle with its next stops' estimates, for the older transport card; fetched and retried
     * as loadRoute does.
     */
    public final Observable<Vehicle> getVehicle(@NonNull final String vehicleId) {
        // Only the vehicle element of the XML root is passed to the converter.
        return massTransitApi.observeOn(Schedulers.io())
                .flatMap(mta -> mta.getVehicle(uuid, lang, origin, vehicleId))
                .retryWhen(RetryWithDelay.create())
                .retryWhen(new RetryWhenNetworkIsUp(networkEvents))
                .observeOn(Schedulers.computation())
                .map(root -> modelConverter.convertVehicle(root.vehicle));
    }

    /**
     * The stops around the point, kept to those in the visible region, for the older hotspot
     * overlay (the request of the older GetHotspotsTask: at most 500 stops).
     */
    public final Observable<Hotspot> requestHotspots(@NonNull final Point point, @NonNull final VisibleRegion visibleRegion) {
        // The location is longitude then latitude joined by a comma: a point at latitude 55.75,
        // longitude 37.62 gives "37.62,55.75". No retry is applied here, and each converted
        // hotspot is emitted as its own item.
        return massTransitApi.observeOn(Schedulers.io())
                .flatMap(mta -> mta.getHotspots(uuid, lang, origin, transportType,
                        point.getLongitude() + "," + point.getLatitude(), GeoUtil.formatSpan(visibleRegion), 500))
                .observeOn(Schedulers.computation())
                .flatMap(body -> Observable.from(modelConverter.convertHotspots(
                        ru.yandex.yandexbus.model.Hotspot.parseHotspotList(body.byteStream()), visibleRegion)));
    }

    /**
     * The constructor reads these fields once; the public fields other than version have no
     * defaults.
     */
    public static final class Builder {

        public int version = 1;
        /**
         * origin and transportType are private with no setters, so they keep these defaults and
         * are sent as the origin and l query parameters.
         */
        private String origin = "ybus";

        private String transportType = "mtr";

        private DateFormat dateFormat = RxTransportKit.dateFormat;

        public String lang;
        public String appId;
        public String appVersion;

        public String configBaseUrl;
        public OkHttpClient      httpClient;
        public ModelConverter    modelConverter;
        public Observable<NetworkInfoProvider.Event> networkEvents;


        /**
         * For example, checkNotNull(null, "lang") throws a NullPointerException with the message
         * "Parameter [lang] must be specified"; a non-null param passes silently.
         */
        public static <T> void checkNotNull(final T param,
                                            @NonNull final String paramName) {

            if (param == null) {

                throw new NullPointerException(String.format("Parameter [%s] must be specified", 
                                                             paramName));
            }
        }
    }

}
