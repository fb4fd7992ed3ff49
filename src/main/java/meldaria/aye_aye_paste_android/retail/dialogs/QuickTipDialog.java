/*
 * Shows a bottom-anchored, full-width list of tags fetched from the server and hands the chosen
 * tag back to the caller. The constructor sets up the window, binds the views and builds the
 * QuickTipAdapter, whose pick callback forwards adapter.selectedTag to the caller's DevCallback
 * and then closes the dialog. onCreate runs when the dialog is first created or shown. It attaches
 * the adapter to the RecyclerView and starts the request in loadData, whose success path fills the
 * adapter.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.QuickTipAdapter;
import meldaria.aye_aye_paste_android.retail.bean.QuickTipRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class QuickTipDialog extends Dialog {

    @BindView(R.id.rv_tip)
    RecyclerView rvTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vid_cancel)
    ImageView vid_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Kept for the LinearLayoutManager built in onCreate.
     */
    private Context context;

    /**
     * Created in the constructor and read back inside its own callback; that works because picks
     * can arrive only after this field has been assigned.
     */
    private QuickTipAdapter adapter;

    public QuickTipDialog(Context context, DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_quick_tip);
        ButterKnife.bind(this);
        Window w = this.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The width comes from the screen width reported by ScreenUtils; an exception here is
        // swallowed, so the dialog is still built without these window settings.
        try {
            lp.dimAmount = 0.3f;  //背景暗淡程度
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            w.setAttributes(lp);
        } catch (Exception e) {

        }

        // With both disabled, neither the back key nor an outside tap closes the dialog; only the
        // close icon or a pick does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.context = context;

        vid_cancel.setOnClickListener(v -> onCancelClick(v));

        // Runs when the adapter reports a pick. The outer callback gets the tag only when
        // selectedTag passes ImageViewUtils.D, but the dialog dismisses either way.
        adapter = new QuickTipAdapter(new DevCallback<String>() {
            @Override
            public void callback(String code) {
                super.callback(code);
                if (DevStringUtils.isNotEmpty(adapter.selectedTag)) {
                    //回调选中的标签
                    callback.callback(adapter.selectedTag);
                }
                dismiss();
            }
        });
    }

    /**
     * Success with a data list replaces the adapter's rows, and success without one shows the
     * server message as a toast. A failed result code or a network failure changes nothing, so the
     * list stays as it was.
     */
    private void loadData() {
        HttpRequest.request(ApiRequests.getClerkLabelList(), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject obj) {
                ResultCode data = ResultCode.getResultCode(obj.toString());
                if (data.isSuccess()) {
                    if (data.getDataList() != null) {
                        // The anonymous TypeToken subclass keeps the List<QuickTipRspBean> generic
                        // type so JsonUtils can parse into it.
                        TypeToken type = new TypeToken<List<QuickTipRspBean>>() {
                        };
                        List<QuickTipRspBean> list = JsonUtils.fromJson(data.getDataList(), type.getType());
                        adapter.setNewData(list);
                    } else {
                        dev.utils.app.toast.ToastUtils.showShort(data.getMessage());
                    }
                }
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs here rather than in the constructor, so the request fires once, on first creation,
        // and not when the dialog object is built.
        rvTip.setLayoutManager(new LinearLayoutManager(context));
        rvTip.setAdapter(adapter);

        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
