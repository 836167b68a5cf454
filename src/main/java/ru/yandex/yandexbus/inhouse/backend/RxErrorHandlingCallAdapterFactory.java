/*
 * Wraps each call adapter that RxJava's Retrofit factory builds, so that the Observable, Single or
 * Completable of a backend method turns any error into a RetrofitException carrying the request's
 * url. get asks the RxJava factory first and wraps only what it returns.
 * RxCallAdapterWrapper.adapt lets the RxJava adapter build the stream, then routes its error path
 * through asRetrofitException, which sorts the error into HTTP, network or unexpected.
 */
package ru.yandex.yandexbus.inhouse.backend;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Makes the RxJava calls of the backend fail with RetrofitException, which tells the url and
 * whether the network, the HTTP status or something else failed.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Builds the Rx streams themselves; this factory only decorates the adapters it returns.
     */
    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The RxJava factory returns null for return types it does not handle, and passing that
        // null on lets Retrofit try its next factory.
        CallAdapter<Object, Object> wrapped = (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
        return wrapped == null ? null : new RxCallAdapterWrapper(wrapped);
    }

    private static final class RxCallAdapterWrapper implements CallAdapter<Object, Object> {
        private final CallAdapter<Object, Object> wrapped;

        RxCallAdapterWrapper(CallAdapter<Object, Object> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<Object> call) {
            Object adapted = wrapped.adapt(call);
            // Read once per adapted call, so every error of this stream names the url of the
            // request it came from.
            String url = call.request().url().toString();
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(error -> Observable.error(asRetrofitException(url, error)));
            } else if (adapted instanceof Single) {
                return ((Single<?>) adapted).onErrorResumeNext(error -> Single.error(asRetrofitException(url, error)));
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(error -> Completable.error(asRetrofitException(url, error)));
            }
            // Any other adapted type is returned unwrapped, and its errors stay as they are.
            return adapted;
        }

        private static RetrofitException asRetrofitException(String url, Throwable error) {
            // An error that is already a RetrofitException passes through, so it is never wrapped
            // twice. A 404, for example, arrives as an HttpException and becomes httpError with
            // its response, and a timeout is an IOException and becomes networkError.
            if (error instanceof RetrofitException) {
                return (RetrofitException) error;
            } else if (error instanceof HttpException) {
                return RetrofitException.httpError(url, ((HttpException) error).response());
            } else if (error instanceof IOException) {
                return RetrofitException.networkError(url, (IOException) error);
            }
            return RetrofitException.unexpectedError(url, error);
        }
    }
}
