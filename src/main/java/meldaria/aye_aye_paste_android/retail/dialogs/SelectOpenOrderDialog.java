/*
 * Shows a full-width, bottom-anchored dialog of order-type rows and reports the tapped row to the
 * caller as an integer code through a DevCallback. The constructor inflates and binds the layout
 * itself, so the views are ready before show(). It then sets the two offline rows from the shop
 * data held in XunaiActivity.roleStatic, and fires a request whose response toggles two more rows.
 * Row clicks reach onClick through the listeners set by the view binding, and the dialog closes
 * only through the cancel icon.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import meldaria.aye_aye_paste_android.retail.bean.OrderInfoShowVO;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.bean.UserRoleStaticBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ScreenUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SelectOpenOrderDialog extends Dialog {

    /**
     * Receives the row code from onClick; while null, every row tap is ignored.
     */
    private DevCallback<Integer> callback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vid_cancel)
    ImageView vid_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.lay_xxckzxs)
    View layXxckzxs;
    @BindView(R.id.lay_xxczkzxs)
    View layXxczkzxs;
    @BindView(R.id.lay_fbzfwdd)
    View lay_fbzfwdd;
    @BindView(R.id.lay_mxcp)
    View lay_mxcp;

    private Context context;

    public SelectOpenOrderDialog(Context context, DevCallback<Integer> callback) {
        // The content view is set and bound here rather than in onCreate, so the bound fields can
        // be used later in this constructor.
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //设置为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_open_order);
        //ButterKnife绑定Dialog视图
        ButterKnife.bind(this);
        /** 获取当前Dialog的窗体 */
        Window dialogWindow = getWindow();
        // Any exception while sizing the window is swallowed, which leaves the theme's default
        // size and position; otherwise the dialog spans the screen width at the bottom with a 30%
        // dim behind it.
        try {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
        // Neither back press nor an outside tap can close the dialog; the cancel icon wired below
        // is the only way out besides the caller dismissing it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.context = context;
        tvTitle.setText("代客开单");
        vid_cancel.setOnClickListener(view -> dismissOnCancel(view));
        this.callback = callback;
        loadServiceVisibility();
        UserRoleStaticBean roleStatic = XunaiActivity.roleStatic;
        // Both offline rows are shown only when the shop's offlineCard is exactly 1; a missing
        // role, a missing shop or any other value falls through and hides both.
        if (roleStatic != null) {
            ShopHomeListBean.DataBean.AuthorizedShopsBean shopsBean = roleStatic.shopsBean;
            if (shopsBean != null && shopsBean.offlineCard == 1) {
                layXxckzxs.setVisibility(View.VISIBLE);
                layXxczkzxs.setVisibility(View.VISIBLE);
                return;
            }
        }
        layXxczkzxs.setVisibility(View.GONE);
        layXxckzxs.setVisibility(View.GONE);
    }

    /**
     * 获取服务配置
     */
    private void loadServiceVisibility() {
        // Requests the service configuration and maps showNonStandardService to lay_fbzfwdd and
        // showStarOrder to lay_mxcp, with 1 meaning visible and any other value gone. A failed
        // request, a non-success result code or data that parses to null leaves both rows as the
        // layout defines them.
        HttpRequest.execute(ApiRequests.createListAllRequest(), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    OrderInfoShowVO orderInfoShowVO = JsonUtils.fromJson(resultCode.getData(), OrderInfoShowVO.class);
                    if (orderInfoShowVO != null) {
                        if (orderInfoShowVO.showNonStandardService == 1) {
                            lay_fbzfwdd.setVisibility(View.VISIBLE);
                        } else {
                            lay_fbzfwdd.setVisibility(View.GONE);
                        }
                        if (orderInfoShowVO.showStarOrder == 1) {
                            lay_mxcp.setVisibility(View.VISIBLE);
                        } else {
                            lay_mxcp.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Dismisses without calling the callback, so the caller receives no code on cancel.
     */
    private void dismissOnCancel(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The mapping is: lay_hxkx and lay_bzfwdd both send 0, lay_czk sends 2, lay_ck 3, lay_mxcp 4,
     * lay_tck 5, lay_fbzfwdd 6, lay_xxczkzxs 7 and lay_xxckzxs 8, and no row sends 1. The dialog
     * stays open after a tap, so closing it is left to the callback.
     */
    @OnClick({R.id.lay_xxckzxs, R.id.lay_xxczkzxs, R.id.lay_fbzfwdd, R.id.lay_mxcp, R.id.lay_hxkx, R.id.lay_bzfwdd, R.id.lay_czk, R.id.lay_ck, R.id.lay_tck})
    public void onClick(View v) {
        if (callback == null) return;
        switch (v.getId()) {
            case R.id.lay_hxkx:
                callback.callback(0);
                break;
            case R.id.lay_bzfwdd:
                callback.callback(0);
                break;
            case R.id.lay_czk:
                callback.callback(2);
                break;
            case R.id.lay_ck:
                callback.callback(3);
                break;
            case R.id.lay_mxcp:
                callback.callback(4);
                break;
            case R.id.lay_tck:
                callback.callback(5);
                break;
            case R.id.lay_fbzfwdd:
                callback.callback(6);
                break;
            case R.id.lay_xxczkzxs:
                callback.callback(7);
                break;
            case R.id.lay_xxckzxs:
                callback.callback(8);
                break;
        }
    }

}
