package ru.yandex.yandexbus.inhouse;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexbus.inhouse.push.SilentPushReceiver;

/** System jobs: silent pushes. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Test
    public void silentPushesReachTheirReceiver() {
        AppRun.startOnMap();
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(app.getPackageName() + ".action.ymp.SILENT_PUSH_RECEIVE").setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(SilentPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
