/*
 * Runs promo commands sent as intents: IntentService handles each intent on a worker thread, one
 * at a time. The "CAUSE" string extra selects a command object from a static map, which then gets
 * this service as context and the intent's extras as data before it is invoked. Intents with no
 * cause, or one not in the map, are dropped.
 */
package com.yandex.promolib.service;

import android.app.IntentService;
import android.content.Intent;

import com.yandex.promolib.sync.FindDataCommand;
import com.yandex.promolib.sync.OnBannerPoppedCommand;
import com.yandex.promolib.sync.OnBannerReactedCommand;
import com.yandex.promolib.sync.OnLuckySentReportCommand;
import com.yandex.promolib.sync.OnNewCampaignsCommand;
import com.yandex.promolib.sync.OnTimeToBackupDataCommand;
import com.yandex.promolib.sync.OnTimeToCleanupDataCommand;
import com.yandex.promolib.sync.ServiceCommand;
import com.yandex.promolib.utils.DebugUtils;

import java.util.HashMap;
import java.util.Map;

public class YPLCommandsService extends IntentService {
    private final static String logTag = YPLCommandsService.class.getSimpleName();

    /**
     * One static instance per key, reused for every intent with that cause; CAUSE_BANNER_CLOSED
     * and CAUSE_BANNER_CLICKED each get their own OnBannerReactedCommand.
     */
    private static Map<String, ServiceCommand> commandHandlers = new HashMap<String, ServiceCommand>() {{
        put("CAUSE_BANNER_POPPED", new OnBannerPoppedCommand());
        put("CAUSE_BANNER_CLOSED", new OnBannerReactedCommand());
        put("CAUSE_BANNER_CLICKED", new OnBannerReactedCommand());
        put("CAUSE_NEW_CAMPAIGNS", new OnNewCampaignsCommand());
        put("CAUSE_REPORT_LUCKY", new OnLuckySentReportCommand());
        put("EXTRA_VALUE_CAUSE_FIND_DATA", new FindDataCommand());
        put("CAUSE_REPORTS_NEED_CLEANUP", new OnTimeToCleanupDataCommand());
        put("CAUSE_CAMPAIGNS_NEED_BACKUP", new OnTimeToBackupDataCommand());
    }};

    public YPLCommandsService() {
        super(logTag);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (null == intent) {
            DebugUtils.logI(logTag, "> onHandleIntent with NULL intent");
            return;
        }
        final String cause = intent.getStringExtra("CAUSE");
        // A missing extra gives a null key, and HashMap.get then returns null because no null key
        // is stored, so the intent is ignored like any unknown cause.
        ServiceCommand command = commandHandlers.get(cause);

        if (command != null) {
            // Context and extras are set on the shared command before invokeCommand, on every
            // call.
            command.setContext(this).setCommandData(intent.getExtras()).invokeCommand();
        }

    }
}
