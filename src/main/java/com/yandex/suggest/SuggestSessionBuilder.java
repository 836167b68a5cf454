package com.yandex.suggest;

/**
 * SuggestSessionBuilder is used when we want to build a session for the suggests request.
 */
public interface SuggestSessionBuilder {
    /**
     * set device location for suggest request
     */
    SuggestSessionBuilder setLocation(double latitude, double longitude);

    /**
     * set specific region id
     */
    SuggestSessionBuilder setRegion(int regionId);

    /**
     * set client id and build the session
     */
    SuggestSession setClientId(String clientId);

    /**
     * specify server context for request
     */
    SuggestSessionBuilder setSearchContext(SearchContext context);

    /**
     * get or not prefetches on server side
     */
    SuggestSessionBuilder setPrefetch(boolean prefetch);

    /**
     * set max suggests count on server side
     */
    SuggestSessionBuilder setMaxSuggests(int count);

    /**
     * enable or disable history
     */
    SuggestSessionBuilder setHistoryEnabled(boolean enabled);

    /**
     * enable or disable cache
     */
    SuggestSessionBuilder setCacheEnabled(boolean enabled);

    /**
     * set partner id
     */
    SuggestSessionBuilder setPartnerId(String partnerId);

    /**
     * set user id
     */
    SuggestSessionBuilder setUserId(String userId);

    /**
     * set uuid
     */
    SuggestSessionBuilder setUuid(String uuid);

    /**
     * set app version
     */
    SuggestSessionBuilder setAppVersion(String appVersion);

    /**
     * set language for suggest request
     */
    SuggestSessionBuilder setLanguage(String lang);

    /**
     * set country for suggest request
     */
    SuggestSessionBuilder setCountry(String country);

    /**
     * set source
     */
    SuggestSessionBuilder setSource(String source);

    /**
     * set page type
     */
    SuggestSessionBuilder setPageType(String pageType);
}
