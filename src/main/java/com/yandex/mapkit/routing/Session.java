package com.yandex.mapkit.routing;

/**
 * Session represents a single technical query made to routing server.
 */
public interface Session {
    
    //// @brief handler interface for request events
    
    public interface RoutingListener {

        //// route found
        //// @param routes - different alternatives of the requested route
        public void onRoutingResponse(RoutingResponse _routes);

        //// route not found
        // @param Error - reason of failure
        public void onRoutingError(com.yandex.runtime.Error _error);
    }
    
    /**
    * Cancel the session request.
    */
    public void cancel();

    // retry the routing request
    public void retry(Session.RoutingListener _routingListener);
}
