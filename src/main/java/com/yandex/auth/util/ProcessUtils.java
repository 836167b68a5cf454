/*
 * Static helpers. One reads the running process's name from ActivityManager; the other scans the
 * current thread's stack trace for a given class and method.
 */
package com.yandex.auth.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Which process this is, and who called.
 */
public class ProcessUtils {

    /**
     * The main process is the one named after the package; when the name can't be found it counts
     * as the main one.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list leaves the name unknown, which isMainProcess
        // treats as the main process.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Picks the entry whose pid is this process's; a process absent from the list also
                // gives null.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * True when the current call stack passes through className.methodName.
     */
    public static boolean isCalledFrom(String className, String methodName) {
        if (className == null) {
            return false;
        }
        // The scan covers every frame, including this method's own, and stops at the first frame
        // that matches both names exactly.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (className.equals(element.getClassName()) && methodName.equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}
