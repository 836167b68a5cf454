package com.yandex.promolib;

import android.content.ContentValues;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.promolib.utils.ConfigUtils;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of the host application and its device that go with every request to the promo
 * server, kept as one ContentValues mapping (the keys are the request parameters), so that the
 * configuration travels to the promo service in a Parcel.
 */
public class YPLConfiguration implements Parcelable {
    public static final String YPL_DEFAULT_CONFIG_MODEL = Build.MODEL;
    public static final String YPL_DEFAULT_CONFIG_OS_VERSION = Build.VERSION.RELEASE;

    private static final String KEY_ADS_URL = "ads_url";
    private static final String KEY_CAMPAIGNS_URL_PATH = "campaigns_url_path";
    private static final String KEY_BANNERS_URL_PATH = "banners_url_path";
    private static final String KEY_REPORTS_URL_PATH = "reports_url_path";
    private static final String KEY_PLATFORM_DEVICE_ID = "platform_deviceid";
    private static final String KEY_REQUIRED_BANNER_TYPES = "required_banner_types";
    private static final String KEY_PKG = "app_id";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_LIBRARY_API_LEVEL = "api_level";
    private static final String KEY_APP_PLATFORM = "app_platform";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_VERSION_NAME = "app_version_name";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_DEVICE_TYPE = "device_type";
    private static final String KEY_SCREEN_WIDTH = "screen_width";
    private static final String KEY_SCREEN_HEIGHT = "screen_height";
    private static final String KEY_SCREEN_DPI = "screen_dpi";
    private static final String KEY_SCALE_FACTOR = "scalefactor";
    private static final String KEY_MODEL = "model";
    private static final String KEY_OS_VERSION = "os_version";
    private static final String KEY_MANUFACTURER = "manufacturer";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_OPERATOR_ID = "operator_id";

    public static final Creator<YPLConfiguration> CREATOR = new Creator<YPLConfiguration>() {
        @Override
        public YPLConfiguration createFromParcel(final Parcel in) {
            return new YPLConfiguration((ContentValues) in.readParcelable(ContentValues.class.getClassLoader()));
        }

        @Override
        public YPLConfiguration[] newArray(final int size) {
            return new YPLConfiguration[size];
        }
    };

    private final ContentValues mParamsMapping;

    /**
     * A new configuration names this library's API level and the server's default paths.
     */
    public YPLConfiguration() {
        this(new ContentValues());
        mParamsMapping.put(KEY_LIBRARY_API_LEVEL, YPLGlobalConfiguration.getLibraryApiLevel());
        mParamsMapping.put(KEY_CAMPAIGNS_URL_PATH, "campaigns");
        mParamsMapping.put(KEY_BANNERS_URL_PATH, "banner");
        mParamsMapping.put(KEY_REPORTS_URL_PATH, "report");
    }

    private YPLConfiguration(final ContentValues mapping) {
        mParamsMapping = mapping;
    }

    /**
     * Every parameter set in the other configuration replaces this one's.
     */
    public void overlapByConfig(final YPLConfiguration config) {
        mParamsMapping.putAll(config.mParamsMapping);
    }

    /**
     * A configuration can make requests once it names the application and its device: the
     * package, the platform, the application version and the locale.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getPkg())
                && !TextUtils.isEmpty(mParamsMapping.getAsString(KEY_APP_PLATFORM))
                && !TextUtils.isEmpty(mParamsMapping.getAsString(KEY_APP_VERSION))
                && !TextUtils.isEmpty(mParamsMapping.getAsString(KEY_LOCALE));
    }

    public Set<Map.Entry<String, Object>> paramsMapping() {
        return mParamsMapping.valueSet();
    }

    public String getAdsUrl() {
        return mParamsMapping.getAsString(KEY_ADS_URL);
    }

    public String getCampaignsUrlPath() {
        return mParamsMapping.getAsString(KEY_CAMPAIGNS_URL_PATH);
    }

    public String getBannersUrlPath() {
        return mParamsMapping.getAsString(KEY_BANNERS_URL_PATH);
    }

    public String getReportsUrlPath() {
        return mParamsMapping.getAsString(KEY_REPORTS_URL_PATH);
    }

    public Integer getLibraryApiLevel() {
        return mParamsMapping.getAsInteger(KEY_LIBRARY_API_LEVEL);
    }

    public String getPkg() {
        return mParamsMapping.getAsString(KEY_PKG);
    }

    /**
     * The banner types that the application shows, as flags (text 1, image 2, fullscreen 4); 0
     * when not set.
     */
    public int getRequiredBannerTypesMask() {
        final Integer mask = mParamsMapping.getAsInteger(KEY_REQUIRED_BANNER_TYPES);
        return mask != null ? mask : 0;
    }

    public String getUUID() {
        return mParamsMapping.getAsString(KEY_UUID);
    }

    public void setAdsUrl(final String adsUrl) {
        mParamsMapping.put(KEY_ADS_URL, adsUrl);
    }

    public void setAppPlatform(final String platform) {
        mParamsMapping.put(KEY_APP_PLATFORM, platform);
    }

    public void setAppVersion(final String version) {
        mParamsMapping.put(KEY_APP_VERSION, version);
    }

    public void setAppVersionName(final String versionName) {
        mParamsMapping.put(KEY_APP_VERSION_NAME, versionName);
    }

    public void setCountryCode(final int countryCode) {
        mParamsMapping.put(KEY_COUNTRY_CODE, countryCode);
    }

    public void setDeviceSizeType(final ConfigUtils.DeviceSizeType type) {
        mParamsMapping.put(KEY_DEVICE_TYPE, type.name().toLowerCase(Locale.US));
    }

    public void setLocale(final String locale) {
        mParamsMapping.put(KEY_LOCALE, locale);
    }

    public void setManufacturer(final String manufacturer) {
        mParamsMapping.put(KEY_MANUFACTURER, manufacturer);
    }

    public void setModel(final String model) {
        mParamsMapping.put(KEY_MODEL, model);
    }

    public void setOperatorID(final int operatorId) {
        mParamsMapping.put(KEY_OPERATOR_ID, operatorId);
    }

    public void setOsVersion(final String osVersion) {
        mParamsMapping.put(KEY_OS_VERSION, osVersion);
    }

    public void setPkg(final String pkg) {
        mParamsMapping.put(KEY_PKG, pkg);
    }

    public void setPlatformDeviceId(final String platformDeviceId) {
        mParamsMapping.put(KEY_PLATFORM_DEVICE_ID, platformDeviceId);
    }

    public void setScalefactor(final float scaleFactor) {
        mParamsMapping.put(KEY_SCALE_FACTOR, scaleFactor);
    }

    public void setScreenDpi(final int dpi) {
        mParamsMapping.put(KEY_SCREEN_DPI, dpi);
    }

    public void setScreenHeight(final int height) {
        mParamsMapping.put(KEY_SCREEN_HEIGHT, height);
    }

    public void setScreenWidth(final int width) {
        mParamsMapping.put(KEY_SCREEN_WIDTH, width);
    }

    public void setUUID(final String uuid) {
        mParamsMapping.put(KEY_UUID, uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(mParamsMapping, flags);
    }
}
