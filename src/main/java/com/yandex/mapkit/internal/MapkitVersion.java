/*
 * Orders MapKit builds by version string, then by update time, for comparison in the election.
 */
package com.yandex.mapkit.internal;

public class MapkitVersion implements Comparable<MapkitVersion> {
    private String version;
    private long time;

    MapkitVersion(String version, long time) {
        this.version = version;
        this.time = time;
    }

    public String getVersionName() {
        return version;
    }

    public long getUpdateTime() {
        return time;
    }

    /**
     * Splits on dots and hyphens and compares part by part, as numbers when both parts parse as
     * integers and as text otherwise. If all shared parts match, the version with fewer parts
     * ranks lower. Example: 3.10 beats 3.9 since 10 > 9, and 3.1 ranks below 3.1.0.
     */
    private static int compareStringVersions(String versionA, String versionB) {
        String[] versionAParts = versionA.split("[\\.-]");
        String[] versionBParts = versionB.split("[\\.-]");
        int length = Math.min(versionAParts.length, versionBParts.length);
        for (int i = 0; i < length; ++i) {
            int result;
            try {
                result = Integer.valueOf(versionAParts[i]).compareTo(Integer.valueOf(versionBParts[i]));
            } catch (NumberFormatException e) {
                result = versionAParts[i].compareTo(versionBParts[i]);
            }
            if (result != 0)
                return result;
        }
        return Integer.compare(versionAParts.length, versionBParts.length);
    }

    @Override
    public int compareTo(MapkitVersion other) {
        int versionResult = MapkitVersion.compareStringVersions(version, other.version);
        if (versionResult == 0) {
            // With equal versions the earlier update time ranks higher: time 100 against other
            // time 200 returns 1.
            int timeResult = other.time < time ? -1 : other.time == time ? 0 : 1;
            return timeResult;
        }
        return versionResult;
    }
}
