package com.yandex.promolib.service;

import android.app.IntentService;
import android.content.Intent;

import com.yandex.promolib.impl.BannerClickedCommand;
import com.yandex.promolib.impl.BannerClosedCommand;
import com.yandex.promolib.impl.BannerPoppedCommand;
import com.yandex.promolib.impl.CampaignsBackupCommand;
import com.yandex.promolib.impl.Command;
import com.yandex.promolib.impl.FindDataCommand;
import com.yandex.promolib.impl.Logger;
import com.yandex.promolib.impl.NewCampaignsCommand;
import com.yandex.promolib.impl.ReportLuckyCommand;
import com.yandex.promolib.impl.ReportsCleanupCommand;

import java.util.HashMap;
import java.util.Map;

public class YPLCommandsService extends IntentService {
    private final static String logTag = YPLCommandsService.class.getSimpleName();

    private static Map<String, Command> commandHandlers = new HashMap<String, Command>() {{
        put("CAUSE_BANNER_POPPED", new BannerPoppedCommand());
        put("CAUSE_BANNER_CLOSED", new BannerClosedCommand());
        put("CAUSE_BANNER_CLICKED", new BannerClickedCommand());
        put("CAUSE_NEW_CAMPAIGNS", new NewCampaignsCommand());
        put("CAUSE_REPORT_LUCKY", new ReportLuckyCommand());
        put("EXTRA_VALUE_CAUSE_FIND_DATA", new FindDataCommand());
        put("CAUSE_REPORTS_NEED_CLEANUP", new ReportsCleanupCommand());
        put("CAUSE_CAMPAIGNS_NEED_BACKUP", new CampaignsBackupCommand());
    }};

    public YPLCommandsService() {
        super(logTag);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (null == intent) {
            Logger.log(logTag, "> onHandleIntent with NULL intent");
            return;
        }
        final String cause = intent.getStringExtra("CAUSE");
        Command command = commandHandlers.get(cause);

        if (command != null) {
            command.withContext(this).withExtras(intent.getExtras()).execute();
        }

    }
}
