package com.yandex.mapkit.routing;

import com.yandex.mapkit.driving.DrivingOptions;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Request
 */
public final class RequestOptions implements Serializable {
    
    /**
    * Allow using mass transit information in route request.
    * If this mode is used, different parts of route can be made using public transport.
    * Default mode is off.
    */
    
    private boolean masstransitEnabled = false;
    
    /**
    * Specify driving options if driving or truck route is requested
    */
    
    private DrivingOptions drivingOptions;
    
    /**
     * drivingOptions is not checked and may be null, which fits its optional use in serialize
     * below.
     */
    @SuppressWarnings("UnusedDeclaration")
    public RequestOptions(
            boolean masstransitEnabled,
            DrivingOptions drivingOptions)
    {
        this.masstransitEnabled = masstransitEnabled;
        this.drivingOptions = drivingOptions;
    }

    /**
    * Allow using mass transit information in route request.
    * If this mode is used, different parts of route can be made using public transport.
    * Default mode is off.
    */
    public boolean getMasstransitEnabled() { return masstransitEnabled; }

    /**
    * Allow using mass transit information in route request.
    * If this mode is used, different parts of route can be made using public transport.
    * Default mode is off.
    */
    public RequestOptions setMasstransitEnabled(boolean masstransitEnabled) { this.masstransitEnabled = masstransitEnabled; return this; }

    /**
    * Specify driving options if driving or truck route is requested
    */
    public DrivingOptions getDrivingOptions() { return drivingOptions; }

    /**
    * Specify driving options if driving or truck route is requested
    */
    public RequestOptions setDrivingOptions(DrivingOptions drivingOptions) { this.drivingOptions = drivingOptions; return this; }

    /**
     * Form used by the archive reader: mass transit stays off and drivingOptions stays null until
     * serialize fills them.
     */
    public RequestOptions() {}

    /**
     * The same method both reads and writes. Each add returns the stored value when reading, so
     * the assignments must stay and the field order must match on both sides.
     */
    public void serialize(Archive archive) {
        masstransitEnabled = archive.add(masstransitEnabled);
        // Passed as optional (true), unlike the required fields of RequestPoint, so a null
        // drivingOptions survives a round trip.
        drivingOptions = archive.add(drivingOptions, true, DrivingOptions.class);
    }
}
