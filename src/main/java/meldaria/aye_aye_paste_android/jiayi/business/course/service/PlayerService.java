/*
 * Service whose lifetime frames the shared player: creating it initializes PlayerManager with the
 * service, and destroying it tears the player down.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 课程音频播放服务: 运行期间持有 PlayerManager
 */
public class PlayerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        PlayerManager.getInstance().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        PlayerManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
