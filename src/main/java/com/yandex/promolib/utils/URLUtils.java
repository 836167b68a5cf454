package com.yandex.promolib.utils;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.reports.YPLReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for url creation
 */
public final class URLUtils {

    private static final String TAG = URLUtils.class.getSimpleName();

    /**
     * The first placeholder is the host and the second is the path. Custom parameters are appended
     * after the question mark.
     */
    public static final String YPL_DEFAULT_ADS_URL = "%s/%s?";

    public static final String YPL_DEFAULT_GET_BANNER_HOST = "%s/%s?campaign_id=%s&";

    public static final String DEFAULT_PARAM_URL_SEPARATOR = "&";

    public static final String DEFAULT_KEY_VALUE_URL_SEPARATOR = "=";

    /**
     * List of reserved parameters that couldn't be replaced by custom parameters
     * set
     */
    private static List<String> forbiddenOwnStartupParams = new ArrayList<String>();
    static {
        // These keys are set from the configuration itself. Custom parameters with these names are
        // dropped so they cannot override them.
        forbiddenOwnStartupParams.add("ads_url");
        forbiddenOwnStartupParams.add("campaigns_url_path");
        forbiddenOwnStartupParams.add("banners_url_path");
        forbiddenOwnStartupParams.add("reports_url_path");
        forbiddenOwnStartupParams.add("api_key");
        forbiddenOwnStartupParams.add("platform_deviceid");
        forbiddenOwnStartupParams.add("deviceid");
        forbiddenOwnStartupParams.add("required_banner_types");
    }

    /**
     * Restrict default constructor
     */
    private URLUtils() {
    }

    /**
     * Makes start-up url with given configuration
     * 
     * @param configuration
     *            YPLConfiguration for library
     * @return URL string with all campaign preloading parameters
     */
    public static final String makeStartUpURL(YPLConfiguration configuration) {

        /** Default host, replaced by the configured ads url if present */
        String host = "https://ads-host.example";

        StringBuilder link = new StringBuilder(String.format(Locale.US, YPL_DEFAULT_ADS_URL, host,
                configuration.getCampaignsUrlPath()));

        // A non-empty configured ads url replaces the default host, and the path stays the same.
        if (!StringUtils.isNullOrEmpty(configuration.getAdsUrl())) {
            link = new StringBuilder(String.format(Locale.US, YPL_DEFAULT_ADS_URL,
                    configuration.getAdsUrl(), configuration.getCampaignsUrlPath()));
        }

        /** Add other custom parameters to url */
        for (Map.Entry<String, Object> icd : configuration.paramsMapping()) {
            // Entries with a null value are skipped entirely. Keys and values are appended without
            // URL encoding.
            if (!forbiddenOwnStartupParams.contains(icd.getKey())) {
                if (icd.getValue() != null)
                    link.append(icd.getKey()).append(DEFAULT_KEY_VALUE_URL_SEPARATOR).append(icd.getValue().toString())
                            .append(DEFAULT_PARAM_URL_SEPARATOR);
            }
        }
        /** Cut trailing redundant separators */
        if (link.toString().endsWith(DEFAULT_PARAM_URL_SEPARATOR)) {
            // Only one trailing "&" is removed. With no custom parameters the url ends with "?".
            link.delete(link.length() - DEFAULT_PARAM_URL_SEPARATOR.length(), link.length());
        }

        return link.toString();
    }

    /**
     * Makes the url of a campaign's banner: the campaign's banner host, the banners path, the
     * campaign id and the configuration's own parameters.
     */
    public static final String makeBannerURL(YPLConfiguration configuration, Campaign campaign) {
        StringBuilder link = new StringBuilder(String.format(Locale.US, YPL_DEFAULT_GET_BANNER_HOST,
                campaign.getHosts().getBannerHost(), configuration.getBannersUrlPath(), campaign.getID()));
        return appendParams(link, configuration.paramsMapping(), true);
    }

    /**
     * Makes the url that reports a reaction to a banner: the ads host, the reports path and the
     * report's fields.
     */
    public static final String makeReportURL(YPLConfiguration configuration, YPLReport report) {
        String host = StringUtils.isNullOrEmpty(configuration.getAdsUrl()) ? "https://ads-host.example"
                : configuration.getAdsUrl();
        StringBuilder link = new StringBuilder(String.format(Locale.US, YPL_DEFAULT_ADS_URL, host,
                configuration.getReportsUrlPath()));
        return appendParams(link, report.toMap(configuration.getUUID()).entrySet(), false);
    }

    /**
     * Appends the parameters that have a value (the reserved ones only when allowed) and cuts the
     * trailing separator.
     */
    private static String appendParams(StringBuilder link, Iterable<? extends Map.Entry<?, ?>> params,
            boolean skipReserved) {
        for (Map.Entry<?, ?> param : params) {
            if (param.getValue() != null && !(skipReserved && forbiddenOwnStartupParams.contains(param.getKey()))) {
                link.append(param.getKey()).append(DEFAULT_KEY_VALUE_URL_SEPARATOR).append(param.getValue())
                        .append(DEFAULT_PARAM_URL_SEPARATOR);
            }
        }
        if (link.toString().endsWith(DEFAULT_PARAM_URL_SEPARATOR)) {
            link.delete(link.length() - DEFAULT_PARAM_URL_SEPARATOR.length(), link.length());
        }
        return link.toString();
    }
}
