// Stand-in for DevUtils (dev.utils.app): the name of a running process.
package dev.utils.app;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName(int pid) {
        try {
            ActivityManager manager = (ActivityManager) dev.DevUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) return info.processName;
                }
            }
        } catch (Exception ignored) {
        }
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) end++;
            return end > 0 ? new String(buffer, 0, end) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
