package com.yandex.mapkit.routing;

import java.util.List;

/**
 * RoutingManager interface is designed to get routing responses.
 */
public interface RoutingManager {
    
    /**
    * @param points - route points with locations and types
    * @param options - various routing options
    * @param listener - request status listener
    * @return session instance
    */
    public Session submit(List<RequestPoint> points, RequestOptions options, Session.RoutingListener listener);

    /**
    * @param uri - uri to resolve
    * @param listener - request status listener
    * @return session instance
    */
    @SuppressWarnings("UnusedDeclaration")
    public Session resolveUri(String uri, Session.RoutingListener listener);

    /**
    * Obtain alternative routes.
    * @param uri Route URI.
    * @param listener Associated routing listener.
    * @return session instance.
    */
    public Session alternatives(String uri, Session.RoutingListener listener);
}
