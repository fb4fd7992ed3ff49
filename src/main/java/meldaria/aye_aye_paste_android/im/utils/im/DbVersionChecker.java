/*
 * Runs a one-time reset of the cached group-info table when the caller passes database version 20.
 * A no-clear preference keyed by the version text records that the reset has run. Other versions
 * are ignored, and any exception is swallowed so the caller never fails here.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

/**
 * 描    述：数据库版本号检测器
 */
public final class DbVersionChecker {

    private DbVersionChecker() {
    }

    /** 检查数据库版本号（可能会清空数据库或表）*/
    public static void checkVersion(int version) {
        try {
            /** 版本号 */
            String checkVer = version + "";
            /** 需要检查的版本号 */
            int upgradeVer = 20;
            // Only this exact version triggers the check; for example, 19 or 21 skip everything.
            if (version == upgradeVer) {
                boolean isChecked = SharedPreferencesUtils.getNoClearBoolean(checkVer, false);
                if (!isChecked) {
                    try {
                        ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - checkVersion(false) : " + checkVer);
                        ErrorLogger.writeLog("DB - checkVersion(false) : " + checkVer, ErrorLogger.LogType.DB);
                        // The done-marker is written before the table is cleared, so a repeat call
                        // cannot clear it twice. If any later step throws, the catch below resets
                        // it.
                        SharedPreferencesUtils.putNoClearBoolean(checkVer, true);
                        ImDatabaseOperator.clearGroupInfoTable();
                        // 修改群组信息缓存是否加载成功
                        ImUtils.setGroupInfoListLoaded(false);
                        // 修改群组信息状态
                        SharedPreferencesUtils.putBoolean("isReqGroupInfoListSuc", false);
                    } catch (Exception e) {
                        // Resetting the marker to false means the next call with version 20
                        // retries the whole reset.
                        SharedPreferencesUtils.putNoClearBoolean(checkVer, false);
                    }
                } else {
                    ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - checkVersion(true) : " + checkVer);
                    ErrorLogger.writeLog("DB - checkVersion(true) : " + checkVer, ErrorLogger.LogType.DB);
                }
            }
        } catch (Exception e) {
        }
    }
}
