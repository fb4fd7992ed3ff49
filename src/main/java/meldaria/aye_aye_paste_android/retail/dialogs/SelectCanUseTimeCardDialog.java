/*
 * Shows a bottom-anchored, full-width dialog that fetches a card list for the given card type,
 * order number and member id, and lets the user pick one entry. The constructor sets up the window
 * and binds the views, and onCreate starts loadCards and attaches the two button listeners. The
 * callback from loadCards either installs a new OnceCardDialogAdapter or shows the empty layout.
 * On confirm, the selection is read back from that adapter, handed to the DevCallback given at
 * construction, and the dialog closes. The adapter field is the state shared between loading and
 * confirming, and it stays null until a non-empty list arrives.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.OnceCardDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OnceCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.List;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SelectCanUseTimeCardDialog extends Dialog  {

    @BindView(R.id.vid_rv)
    RecyclerView mVidRecyclerView;
    @BindView(R.id.lay_empty)
    View layEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Null until a load returns a non-empty list, and onSureClick does nothing while it is null.
     */
    private OnceCardDialogAdapter adapter;
    private DevCallback<OnceCardBean> callback;
    private Integer memberId;
    private String orderNo;
    private int cardType;
    /**
     * Kept so the network callback can build the adapter with it.
     */
    private Context context;

    public SelectCanUseTimeCardDialog(@NonNull Context context, int cardType, String orderNo, Integer memberId, DevCallback<OnceCardBean> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        // Set before setContentView so the window starts without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_select_can_use_time_card);
        // Must follow setContentView, because binding looks the views up in the content just set;
        // a missing id throws here.
        ButterKnife.bind(this);

        /** 设置显示在底部 */
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        try {
            // 设置背景不透明度
            wlp.dimAmount = 0.3f;
            // 宽度
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            // 位置 - 底部
            wlp.gravity = Gravity.BOTTOM;
            // 设置显示位置
            window.setAttributes(wlp);
        } catch (Exception e) {
        }

        // loadCards reads these three values when onCreate runs, and callback is used only on
        // confirm.
        this.cardType = cardType;
        this.orderNo = orderNo;
        this.memberId = memberId;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog.onCreate runs once, on the first show, so the list loads only then and not again
        // when the same instance is shown after a dismiss.
        super.onCreate(savedInstanceState);

        loadCards();
        vid_sure.setOnClickListener(this::onSureClick);
        tvClose.setOnClickListener(this::onCloseClick);
    }

    private void loadCards() {
        // The request is built straight from the constructor arguments, which are passed as given.
        HttpRequest2 httpRequest = ApiRequests.getClientCardList(cardType, orderNo, memberId);
        HttpRequest.send(httpRequest, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                // The JSON object is turned back into a string and parsed into a ResultCode, and
                // isSuccess picks between filling the list and the rejection branch.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<List<OnceCardBean>> typeToken = new TypeToken<List<OnceCardBean>>() {};
                    // The list is parsed from the result's data list. When the CollectionUtils.isNotEmpty check fails,
                    // the empty layout shows and adapter keeps whatever value it had.
                    List<OnceCardBean> cardBeans = JsonUtils.fromJson(resultCode.getDataList(), typeToken.getType());
                    if(CollectionUtils.isNotEmpty(cardBeans)){
                        mVidRecyclerView.setVisibility(View.VISIBLE);
                        layEmpty.setVisibility(View.GONE);
                        // Each successful non-empty load creates a fresh adapter, so any selection
                        // held by a previous adapter is dropped.
                        adapter = new OnceCardDialogAdapter(context, cardBeans, true, 0);
                        mVidRecyclerView.setAdapter(adapter);
                    }else{
                        mVidRecyclerView.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A rejected result hides the list, shows the empty layout and passes the
                    // server message to ToastUtils.showShort.
                    mVidRecyclerView.setVisibility(View.GONE);
                    layEmpty.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                // A transport failure gets the same empty state as a rejected result, but shows a
                // fixed toast instead of the server message.
                mVidRecyclerView.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
                ToastUtils.showShort("加载失败，请检查网络");
            }


        });
    }

    private void onSureClick(View v) {
        // When no adapter exists, because the load failed, was rejected or returned no cards, the
        // click is ignored with no message.
        if (adapter != null) {
            OnceCardBean cardBean = adapter.getSelectedBean();
            if(cardBean!= null) {
                // The dialog closes only after the callback returns; with no selection it stays
                // open and shows a toast instead.
                callback.callback(cardBean);
                dismiss();
            }else{
                ToastUtils.showShort("请选择次卡");
            }
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }


}
