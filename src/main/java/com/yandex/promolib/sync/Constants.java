/*
 * Shared keys, values and intent actions for the sync commands that pass data between YPL
 * packages.
 */
package com.yandex.promolib.sync;

public class Constants {
    public static final int MAX_NUMBER_OF_STORED_CAMPAIGNS = 250;

    public static final String YPL_PROCESS_NAME_SUFFIX = ":yandexplib";
    public static final String YPL_SYNC_RECEIVER_NAME = "com.yandex.promolib.sync.YPLSyncReceiver";

    /**
     * The origin package; each forwarding command skips this package when it walks its peers.
     */
    public static final String EXTRA_KEY_FROM_PKG = "SYNC_FROM_PKG";
    public static final String EXTRA_KEY_CAUSE = "CAUSE";
    /**
     * Read by MigrateReportsCommand and passed along with every report it sends.
     */
    public static final String EXTRA_UUID = "UUID";
    /**
     * The payload type depends on the command. It is a campaign id string for the banner commands,
     * a ContentValues for the lucky report, a list of ContentValues for new campaigns, and a
     * package name for backup.
     */
    public static final String EXTRA_KEY_DATA = "SYNC_DATA";
    public static final String EXTRA_KEY_OPTIONAL_DATA = "OPTIONAL_SYNC_DATA";

    public static final String EXTRA_VALUE_CAUSE_NEW_CAMPAIGNS = "CAUSE_NEW_CAMPAIGNS";
    public static final String EXTRA_VALUE_CAUSE_BANNER_POPPED = "CAUSE_BANNER_POPPED";
    public static final String EXTRA_VALUE_CAUSE_BANNER_REACTED = "CAUSE_BANNER_REACTED";
    public static final String EXTRA_VALUE_CAUSE_BANNER_INACTIVE = "CAUSE_BANNER_INACTIVE";
    public static final String EXTRA_VALUE_CAUSE_REPORT_LUCKY = "CAUSE_REPORT_LUCKY";
    public static final String EXTRA_VALUE_CAUSE_MIGRATE_REPORTS = "CAUSE_MIGRATE_REPORTS";
    public static final String EXTRA_VALUE_CAUSE_REPORTS_NEED_CLEANUP = "CAUSE_REPORTS_NEED_CLEANUP";
    public static final String EXTRA_VALUE_CAUSE_CAMPAIGNS_NEED_BACKUP = "CAUSE_CAMPAIGNS_NEED_BACKUP";
    public static final String EXTRA_VALUE_CAUSE_FIND_DATA = "EXTRA_VALUE_CAUSE_FIND_DATA";

    /**
     * Peers are found by querying services that handle this action; the reports command uses the
     * reports action instead.
     */
    public static final String SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION = "com.yandex.promolib.intent.action.YPLSynchronizingAdsService";
    public static final String CLEANUP_ADS_SERVICE_INTENT_ACTION = "com.yandex.promolib.intent.action.YPLCleanupAdsService";
    public static final String SYNCHRONIZING_REPORTS_INTENT_ACTION = "com.yandex.promolib.intent.action.YPLSynchronizingReportsService";
    public static final String BACKUP_DATA_SERVICE_INTENT_ACTION = "com.yandex.promolib.intent.action.YPLBackupDataService";

    private static final String COM_YANDEX_PROMOLIB_INTENT_ACTION_PREFIX = "com.yandex.promolib.intent.action.";
}
