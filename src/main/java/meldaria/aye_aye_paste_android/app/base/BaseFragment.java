/*
 * Shared base for fragments: keeps the attaching Context, offers a toast helper and a single
 * reusable loading dialog, and releases both dialogs in onDestroy. Subclasses override the empty
 * init hooks and the click handler. initMethod runs the four hooks in a fixed order, but nothing
 * in this class calls it.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

/**
 * detail: Fragment 基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public String TAG = getClass().getSimpleName();
    protected Context mContext = null;
    /**
     * 根布局
     */
    protected View rView;
    /**
     * 全局进度对话框
     */
    protected LoadingDialog mBaseProgressDialog;
    /**
     * 全局dialog
     */
    public Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach and not cleared afterwards.
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreDealUtils.dismissDialog(dialog);
        // The instance is dropped as well as dismissed, so a later showProgressDialog builds a new
        // one.
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismiss();
            mBaseProgressDialog = null;
        }
    }

    protected void showToast(String message) {
        // Null or empty messages are skipped, so a caller can pass a server message without
        // checking it first.
        if (!TextUtils.isEmpty(message)) dev.utils.app.toast.ToastUtils.showShort(mContext, message);
    }

    /**
     * 显示等待对话框
     */
    public void showProgressDialog(String message) {
        // Creates the dialog on first use and then reuses it; a dialog already showing is
        // dismissed first. Example: two calls in a row leave one dialog showing the second
        // message.
        if (mBaseProgressDialog == null) {
            mBaseProgressDialog = new LoadingDialog(getActivity());
        } else if (mBaseProgressDialog.isShowing()) mBaseProgressDialog.dismiss();
        mBaseProgressDialog.showLoading(message);
    }

    /**
     * 取消等待对话框
     */
    public void dismissProgressDialog() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isShowing()) mBaseProgressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 检查操作 (分步页面切换到当前页时调用)
     */
    public void checkOperateMethod() {
    }

    public void initViews() {
        Log.d(TAG, "initViews()");
    }

    public void initValues() {
        Log.d(TAG, "initValues()");
    }

    public void initListeners() {
        Log.d(TAG, "initListeners()");
    }

    public void initOtherOperate() {
        Log.d(TAG, "initOtherOperate()");
    }

    /**
     * Views come first so that the value, listener and other steps can rely on them.
     */
    public void initMethod() {
        // 初始化界面
        initViews();
        // 初始化一些数据
        initValues();
        // 初始化事件监听
        initListeners();
        // 其他操作
        initOtherOperate();
    }
}
