/*
 * Fixes getParser to createParser, so subclasses only build parsers. The null body, headers and
 * content type can still be overridden.
 */
package ru.yandex.searchlib.network;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.Response;

import java.util.Map;

/**
 * A request without a body or headers of its own; the subclass gives the link, the method and the
 * parser.
 */
public abstract class BaseRequest<T extends Response> implements Request<T> {

    @NonNull
    protected abstract Parser<T> createParser();

    @Override
    public final Parser<T> getParser() {
        // createParser is called on every call, so callers may get a new parser each time.
        return createParser();
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }
}
