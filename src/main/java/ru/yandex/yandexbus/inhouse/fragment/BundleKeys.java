/*
 * String keys that fragments share for Bundle arguments; each value equals its constant name. A
 * point is stored as two double entries under paired LAT/LON keys. Readers in this package rebuild
 * a point only when both keys are present.
 */
package ru.yandex.yandexbus.inhouse.fragment;

public class BundleKeys {

    public final static String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    public final static String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public final static String KEY_LAT_MY_CAMERA_POSITION = "KEY_LAT_MY_CAMERA_POSITION";
    public final static String KEY_LON_MY_CAMERA_POSITION = "KEY_LON_MY_CAMERA_POSITION";
    public final static String KEY_LAT_FROM_POINT = "KEY_LAT_FROM_POINT";
    public final static String KEY_LON_FROM_POINT = "KEY_LON_FROM_POINT";
    public final static String KEY_LAT_TO_POINT = "KEY_LAT_TO_POINT";
    public final static String KEY_LON_TO_POINT = "KEY_LON_TO_POINT";
    public static final String KEY_FROM_ADDRESS = "KEY_FROM_ADDRESS";
    public static final String KEY_TO_ADDRESS = "KEY_TO_ADDRESS";
    public static final String KEY_SOURCE = "KEY_SOURCE";

    public static final String KEY_BUILD_TYPE = "KEY_BUILD_TYPE";
    public static final String KEY_FROM_BUS_ACTIVITY = "KEY_FROM_BUS_ACTIVITY";


    /**
     * Holds a serialized PointType enum, read back with getSerializable and a cast.
     */
    public static final String POINT_TYPE = "POINT_TYPE";
    public static final String STORED_ROUTE_EXTRA = "STORED_ROUTE_EXTRA";

}
