/*
 * Animates one vehicle's placemark along its list of trajectory geometries, interpolating linearly
 * over time. Each move call adds the wall-clock seconds elapsed since the previous call, places
 * the marker between two coordinates of the current geometry, and switches to the next geometry
 * once the elapsed time equals that geometry's duration. The wrapper posts itself on the default
 * EventBus when it enters a new geometry or section. getHorizonAngle uses the same trajectory
 * index and elapsed time to give a heading.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.model.Geometry;
import ru.yandex.yandexbus.model.Vehicle;

public class VehicleMoveWrapper {

    private Vehicle vehicle;
    private PlacemarkMapObject placemark;
    private boolean moving = true;
    private int currentTrajectory = 0;
    private int currentSection = 0;
    private double passedDuration = 0;
    private double currentAngle = 0;
    private long lastMove = System.currentTimeMillis();

    public VehicleMoveWrapper(Vehicle vehicle, PlacemarkMapObject placemark) {
        this.vehicle = vehicle;
        this.placemark = placemark;
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }

    public boolean move() {
        if (this.moving) {
            final Geometry currentGeometry = this.vehicle.trajectory.get(this.currentTrajectory);

            final int totalDuration = currentGeometry.duration;
            final int sectionCount = currentGeometry.coordinates.size() - 1;
            // Section index from the elapsed fraction. With a duration of 60 s and 4 coordinates
            // (3 sections), 25 s elapsed gives floor(25/60*3)=1. At the full duration the index
            // equals sectionCount, so pointTo is clamped to the last coordinate.
            final int currentSection = Math.max((int) Math.floor((this.passedDuration / totalDuration) * sectionCount), 0);

            Point currentPoint;
            Point pointFrom = currentGeometry.coordinates.get(currentSection);
            Point pointTo = currentGeometry.coordinates.get(currentSection == sectionCount ? currentSection : currentSection + 1);

            double currLat = pointFrom.getLatitude();
            double currLon = pointFrom.getLongitude();

            if (sectionCount > 0 && totalDuration > 0) {

                final double sectionDuration = totalDuration / (double) sectionCount;
                // p is the part of the current section already travelled. In the example above
                // each section lasts 20 s, so p = (25-20)/20 = 0.25.
                final double p = (this.passedDuration - (currentSection * sectionDuration)) / sectionDuration;

                currLat = pointTo.getLatitude() * p + (1 - p) * pointFrom.getLatitude();
                currLon = pointTo.getLongitude() * p + (1 - p) * pointFrom.getLongitude();
            }

            currentPoint = new Point(currLat, currLon);
            this.placemark.setGeometry(currentPoint);

            // Exact equality works because elapsed time is clamped to totalDuration below. The
            // next geometry therefore starts on the call after the one that reached the end.
            if (this.passedDuration == totalDuration) {
                this.currentTrajectory++;

                if (this.currentTrajectory >= this.vehicle.trajectory.size()) {
                    this.moving = false;

                } else {
                    this.passedDuration = 0;
                    EventBus.getDefault().post(this);
                }

            } else {
                // Converts milliseconds since the previous move, or since construction, into
                // seconds to match duration.
                this.passedDuration += (System.currentTimeMillis() - this.lastMove) / 1000D;
                this.lastMove = System.currentTimeMillis();

                if (this.passedDuration > totalDuration) {
                    this.passedDuration = totalDuration;
                }
            }

            // Compares the new section with the section seen on the previous call, so subscribers
            // are notified once per section change.
            if (this.currentSection != currentSection) {
                this.currentSection = currentSection;
                EventBus.getDefault().post(this);
            }
        }
        return this.moving;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public Point getCurrentPoint() {
        return this.placemark.getGeometry();
    }

    public double getHorizonAngle() {
        // Past the last geometry there is no segment, so the angle is 0.
        if (this.vehicle.trajectory.size() <= this.currentTrajectory) {
            return 0;
        }

        final Geometry currentGeometry = this.vehicle.trajectory.get(this.currentTrajectory);

        final int totalDuration = currentGeometry.duration;
        final int sectionCount = currentGeometry.coordinates.size() - 1;
        final int currentSection = Math.max((int) Math.floor((this.passedDuration / totalDuration) * sectionCount), 0);

        final Point pointFrom = currentGeometry.coordinates.get(currentSection);
        final Point pointTo = currentGeometry.coordinates.get(currentSection == sectionCount ? currentSection : currentSection + 1);

        if (pointFrom.getLatitude() != pointTo.getLatitude() || pointFrom.getLongitude() != pointTo.getLongitude()) {

            // Angle in radians of the vector from pointTo to pointFrom, with latitude as y and
            // longitude as x. When both points coincide, the previous angle is kept.
            this.currentAngle = Math.atan2(pointFrom.getLatitude() - pointTo.getLatitude(),
                    pointFrom.getLongitude() - pointTo.getLongitude());
        }

        return this.currentAngle;
    }
}
