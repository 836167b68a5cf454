package com.yandex.mapkit.stopwatch;

import com.yandex.mapkit.geometry.Polyline;

/**
 * Stopwatch manager interaction interface
 */
public interface StopwatchManager {
    
    /**
    * @param requestType - contents of the requested metadata
    * @param route - route to get stopwatch information
    * @param listener - request status listener
    * @return stopwatch session instance
    */
    public Session submit(RequestType requestType, Polyline route, Session.StopwatchListener listener);
}
