/*
 * Shows a bottom-anchored, full-width dialog for choosing one store clerk for a named project, and
 * returns the choice through a callback. loadClerks records a preset clerk, resets the request
 * state, shows the dialog and fetches the store's clerk list. When the list arrives, the preset is
 * pushed into the adapter before the list. Confirm dismisses the dialog and returns the adapter's
 * clerk once the list has arrived, and the preset otherwise.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectTechnicianAdapter;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.FirstLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

import java.util.List;

/**
 * 门店技师选择
 */
public class SeletcTechnicianDialog extends Dialog {
    @BindView(R.id.vid_close)
    ImageView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;

    private SelectTechnicianAdapter adapter = new SelectTechnicianAdapter();

    private RequestState<String> requestState = new RequestState<>();

    /**
     * Preset clerk from loadClerks. Confirm returns it while no list has arrived.
     */
    private StoreClerk.DataBean selectedClerk;

    public SeletcTechnicianDialog(Context context, String projectName, DevCallback<StoreClerk.DataBean> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_ss_technician);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;// 半透明
            lp.width = ScreenUtils.getScreenWidthHeight()[0];  // 设置宽度
            lp.x = 0;   // 设置位置
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception ignored) {
        }
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The project name is only displayed; it plays no part in the request or the result.
        tv_project.setText(projectName);
        vid_close.setOnClickListener(this::onCloseClick);
        vid_sure.setOnClickListener(view -> onSureClick(callback, view));

        adapter.bindAdapter(vid_project_recy);
        vid_project_recy.addItemDecoration(new FirstLineItemDecoration(SSUtils.getDimensionInt(20)));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSureClick(DevCallback<StoreClerk.DataBean> callback, View view) {
        // Confirm is refused only when neither the preset nor the adapter has a clerk.
        if (selectedClerk == null && adapter.getSelectedClerk() == null) {
            ToastUtils.showShort("请选择技师");
            return;
        }
        dismiss();
        if (callback != null) {
            // After the list arrives the adapter's choice is returned; before that the preset is.
            if (requestState.isRequestSuccess()) {
                callback.callback(adapter.getSelectedClerk());
            } else {
                callback.callback(selectedClerk);
            }
        }
    }

    /**
     * Returns this for chaining. storeId selects whose clerks are loaded, and clerk may be null
     * for no preset. The dialog is shown before the list arrives.
     */
    public SeletcTechnicianDialog loadClerks(int storeId, StoreClerk.DataBean clerk) {
        selectedClerk = clerk;
        requestState.setRequestNormal();
        this.show();
        SSUtils.getSSClerkList(storeId, new DevCallback<List<StoreClerk.DataBean>>() {
            @Override
            public void callback(List<StoreClerk.DataBean> list) {
                // Success is recorded only when the list arrives, and until then confirm returns
                // the preset.
                requestState.setRequestSuccess();
                // The preset is handed to the adapter before the list, so it is already in place
                // when the rows are set.
                if (selectedClerk != null) {
                    adapter.setSelectedClerk(selectedClerk);
                }
                adapter.setDataList(list);
            }
        });
        return this;
    }

}
