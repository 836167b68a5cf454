// Stand-in of the map SDK runtime (com.yandex.runtime): the account that the map services act for.
package com.yandex.runtime.auth;

public interface Account {
    String uid();
    void requestToken(TokenListener tokenListener);
    void invalidateToken(String token);
    /** The header that authorizes a request to a url; older accounts give none. */
    default String httpAuth(String url) { return null; }
}
