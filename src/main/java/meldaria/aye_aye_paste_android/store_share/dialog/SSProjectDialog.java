/*
 * Lets the user pick project items in a bottom sheet loaded by page, and returns the picked list
 * through the constructor's callback. The constructor sets up the window and buttons and attaches
 * the adapter to the list. showDialog then records the caller's current selection, marks the
 * request as not yet done, shows the dialog and starts loading items. When items arrive, the
 * current selection is marked in the adapter's multi-select map before the data is set. On
 * confirm, the result depends on whether that load has finished.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.adapter.SSProjectImageAdapter;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.FirstLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

import java.util.List;
import java.util.Map;

public class SSProjectDialog extends Dialog {

    @BindView(R.id.vid_close)
    TextView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;

    /**
     * Holds the shown items and the multi-select map that confirm reads once the load has
     * finished.
     */
    private SSProjectImageAdapter mSSProjectImageAdapter = new SSProjectImageAdapter();
    /**
     * Selection passed to showDialog; it is returned unchanged on confirm while no load has
     * succeeded.
     */
    private List<StoreProject.DataBean> mCurrentSelects;
    /**
     * Reset by each showDialog and set to success when the items callback fires; confirm reads it
     * to choose its result.
     */
    private RequestState mRequestState = new RequestState();

    public SSProjectDialog(Context context, DevCallback<List<StoreProject.DataBean>> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setContentView(R.layout.dialog_ss_project);
        ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f; // 指定 黑暗区域的透明度
            layoutParams.width = ScreenUtils.getScreenWidthHeight()[0]; // 指定 布局 宽度
            layoutParams.x = 0; // X轴坐标
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams); // 设置 布局参数
        } catch (Exception e) {
        }
        setCancelable(false); // 是否可以 点击取消
        setCanceledOnTouchOutside(false); // 点击触摸事件 取消

        vid_close.setOnClickListener(v -> dismiss());
        vid_sure.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                // Example: pressing confirm before the items arrive returns the list given to
                // showDialog; after they arrive it returns the adapter's selected values, which
                // include the entries pre-marked from that list.
                if (mRequestState.isRequestSuccess()) {
                    callback.callback(mSSProjectImageAdapter.getMultiSelectMap().getSelectValues());
                } else {
                    callback.callback(mCurrentSelects);
                }
            }
        });
        mSSProjectImageAdapter.bindAdapter(vid_project_recy);
        vid_project_recy.addItemDecoration(new FirstLineItemDecoration(SSUtils.getDimensionInt(20)));
    }

    /**
     * Passed to the adapter as given; returns this so it can be chained before showDialog.
     */
    public SSProjectDialog setSelectProjectIds(Map<String, String> selectProjectIds) {
        mSSProjectImageAdapter.setSelectProjectIds(selectProjectIds);
        return this;
    }

    /**
     * currentSelects is iterated when the items arrive, so pass a list, empty for no selection.
     * The dialog is shown before the load starts.
     */
    public SSProjectDialog showDialog(int curPage, List<StoreProject.DataBean> currentSelects) {
        mCurrentSelects = currentSelects;
        mRequestState.setRequestNormal();
        show();
        SSUtils.getSSProjectItems(curPage, new DevCallback<List<StoreProject.DataBean>>() {
            @Override
            public void callback(List<StoreProject.DataBean> beans) {
                mRequestState.setRequestSuccess();
                // Marks each current selection by its project key before setDataList, so those
                // rows are already selected when the new data is drawn.
                for (StoreProject.DataBean dataBean : mCurrentSelects) {
                    mSSProjectImageAdapter.getMultiSelectMap().select(SSUtils.getProjectKey(dataBean), dataBean);
                }
                mSSProjectImageAdapter.setDataList(beans);
            }
        });
        return this;
    }
}
