/*
 * Lets the user set a commission percentage and per-spec prices for one shop service item, then
 * posts them to the server. The constructor lays out a full-width bottom dialog. It passes the
 * bean returned by CloneUtils.deepClone to SetPriceDialogAdapter, which fills the list. savePrice
 * checks the percentage and builds a SetPricePostBean from that same bean. On a successful
 * response it dismisses the dialog and asks the owning SetServiceProjectActivity to reload. The
 * close view dismisses without saving.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.activity.SetServiceProjectActivity;
import meldaria.aye_aye_paste_android.retail.adapter.SetPriceDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.SetPricePostBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CloneUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.ObjectUtils;

import org.json.JSONObject;

/**
 * 添加服务项目-设置价格-弹框
 */
public class SetPriceDialog extends Dialog {
    @BindView(R.id.dsp_close_tv)
    TextView mDstCloseTv;
    @BindView(R.id.dsp_sure_tv)
    TextView mDstSureTv;
    @BindView(R.id.dsp_rv)
    RecyclerView mDspRv;

    private Activity mActivity;

    /**
     * The object returned by CloneUtils.deepClone, so savePrice reads the same instance the
     * adapter was given rather than the one the caller passed in.
     */
    private ShopServiceBean serviceBean;

    private int shopId;

    public SetPriceDialog(Activity activity, ShopServiceBean serviceBean, int shopId) {
        super(activity, R.style.ExitDialog);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_set_price);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //屏幕底部
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
        mActivity = activity;
        this.shopId = shopId;
        this.serviceBean = CloneUtils.deepClone(serviceBean);
        mDspRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mDspRv.setAdapter(new SetPriceDialogAdapter(mActivity, this.serviceBean));
        // setOnClickListener replaces the debounced listener that ButterKnife.bind attached to
        // this view earlier in the constructor. A tap on the sure view therefore calls savePrice
        // directly, while the close view keeps its bound listener.
        mDstSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePrice();
            }
        });
    }

    /**
     * Close dismisses without sending anything.
     */
    @OnClick({R.id.dsp_close_tv, R.id.dsp_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dsp_close_tv:
                dismiss();
                break;
            case R.id.dsp_sure_tv:
                savePrice();
                break;
            default:
                break;
        }
    }

    /**
     * Valid percentages run from 0 up to but not including 100, so -1 or 100 shows a toast and
     * sends nothing. The ratio is the percent over 100, so 15 becomes 0.15. Only specs with a
     * price of zero or more are sent, so a negative price leaves that spec out. If no spec
     * qualifies and the ratio is 0, no request is made and no message appears, and the dialog
     * stays open.
     */
    private void savePrice() {
        if (this.serviceBean.percent < 0 || this.serviceBean.percent >= 100) {
            ToastUtils.showShort("请设置合理的分佣比例");
            return;
        }

        SetPricePostBean postBean = new SetPricePostBean();
        postBean.commissionRatio = serviceBean.percent / 100D;
        postBean.itemsId = serviceBean.itemsId;
        postBean.shopId = shopId;
        for (ShopServiceSpecBean bean : serviceBean.itemsSpecList) {
            if (bean.specPrice >= 0) {
                SetPricePostBean.ItemsSpecListBean specBean = new SetPricePostBean.ItemsSpecListBean();
                specBean.specPrice = bean.specPrice;
                specBean.specId = bean.specId;
                postBean.itemsSpecList.add(specBean);
            }
        }
        if (!CollectionUtils.isEmpty(postBean.itemsSpecList) || postBean.commissionRatio > 0)
            HttpRequest.postJsonAction(ApiRequests.setUserItems(JsonUtils.toJson(postBean)), new AbsCallback<JSONObject>() {
                // On failure the dialog stays open, so the user can tap sure again.
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败，请重试");
                }

                // Dismisses and reloads only when the parsed result code reports success and
                // ObjectUtils.isNotEmpty(mActivity) holds; any other reply leaves the dialog open
                // with no message. The cast requires the dialog to have been created with a
                // SetServiceProjectActivity.
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject json) {
                    // Acts only when the server reports success and DialogUtils.g(mActivity) passes.
                    if (ResultCode.getResultCode(json.toString()).isSuccess() && ObjectUtils.isNotEmpty(mActivity)) {
                        ToastUtils.showShort("保存成功");
                        dismiss();
                        ((SetServiceProjectActivity) mActivity).reloadData();
                    }
                }
            });
    }
}
