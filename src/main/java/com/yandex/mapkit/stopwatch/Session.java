package com.yandex.mapkit.stopwatch;

/**
 * Session represents a single technical query made to stopwatch server.
 */
public interface Session {
    
    //// @brief handler interface for request events
    public interface StopwatchListener {

        //// stopwatch data received
        // @param response - stopwatch response
        public void onStopwatchResponse(com.yandex.mapkit.stopwatch.StopwatchResponse _response);

        //// request failed
        //// @param Error - reason of failure
        public void onStopwatchError(com.yandex.runtime.Error _error);
    }
    
    /**
    * Cancel the session request.
    */
    public void cancel();

    // retry the stopwatch request
    public void retry(Session.StopwatchListener _listener);
}
