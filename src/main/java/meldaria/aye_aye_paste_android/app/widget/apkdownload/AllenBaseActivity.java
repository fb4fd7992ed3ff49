package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * detail: 版本更新的对话框页面 (下载进度、权限申请) 的基类
 * <p>
 * A page of its own that only shows a dialog: it listens for DownloadEvent on the EventBus from
 * onCreate to onDestroy (receiveEvent runs on the main thread) and tells its subclass when to
 * show and close the dialog.
 */
public abstract class AllenBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Shows this page's dialog. */
    public abstract void showDialog();

    /** Closes this page's dialog. */
    public abstract void dismissDialog();

    /** A download event (progress, install, error ...); nothing by default. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(DownloadEvent event) {
    }
}
