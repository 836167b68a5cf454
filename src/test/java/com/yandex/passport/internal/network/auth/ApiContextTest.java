/*
 * Drives ApiContext.getCountry through an OkHttp client whose interceptor never reaches the
 * network. The interceptor records each outgoing request and answers with a fixed JSON body, so a
 * test can check both the parsed result and the request that was sent. The messenger given to
 * BackendClient and ErrorMapper ignores every event and error. JUnit builds a new instance for
 * each test, so the requests list only holds that test's calls.
 */
package com.yandex.passport.internal.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.api.RequestBuilder2;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in server's country suggest, as the phone binding asks for it on a track. */
@RunWith(RobolectricTestRunner.class)
public class ApiContextTest {
    /**
     * Filled by the interceptor in call order; tests read it after getCountry returns, so index 0
     * is the first request of that test.
     */
    private final List<Request> requests = new ArrayList<>();

    /**
     * Builds a fresh ApiContext on each call. Every request gets HTTP 200 with the given body, so
     * any failure the tests see comes from the body's content, not from the HTTP status.
     */
    private ApiContext answering(final String body) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            requests.add(chain.request());
            // Response.Builder.build throws when the request, protocol, code or message is
            // missing, so all four are set.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build();
        ClientMessenger messenger = new ClientMessenger() {
            @Override
            public void reportEvent(Events.EventBase event, Map<String, String> params) {
            }

            @Override
            public void reportError(String message, Throwable error) {
            }
        };
        return new ApiContext(client, new RequestBuilder2("https://passport.example"),
                ClientCredentials.create("id", "secret"), new BackendClient(messenger, new DefaultHelper()),
                new ErrorMapper(messenger));
    }

    @Test
    public void countryOfTrackIsTheFirstSuggested() throws Exception {
        // The server suggests "tr" then "ru", and the result is the first of the list.
        String country = answering("{\"status\":\"ok\",\"country\":[\"tr\",\"ru\"]}").getCountry("track-1");

        assertEquals("tr", country);
        Request request = requests.get(0);
        assertEquals("/1/suggest/country/", request.url().encodedPath());
        // The form body is written into an okio Buffer so it can be read back as text; with a
        // single field the form is exactly "track_id=track-1", with no separator.
        Buffer form = new Buffer();
        request.body().writeTo(form);
        assertEquals("track_id=track-1", form.readUtf8());
    }

    @Test
    public void serverErrorIsThrownWithItsCode() {
        // A "status" of "error" becomes an exception even though HTTP said 200, and the error code
        // from the list becomes its message.
        ServerResponseException e = assertThrows(ServerResponseException.class,
                () -> answering("{\"status\":\"error\",\"errors\":[\"track.invalid_state\"]}").getCountry("track-1"));

        assertEquals("track.invalid_state", e.getMessage());
    }
}
