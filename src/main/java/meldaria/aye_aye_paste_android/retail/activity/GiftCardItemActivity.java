/*
 * Shows the item specs of one gift-card activity in a vertical list. onCreate binds the views,
 * reads the activity id from the launching intent and starts a single GET request. The callback
 * either attaches a GiftCardItemAdapter built from the parsed detail or reveals the empty-state
 * text. The back arrow closes the screen.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.GiftCardItemAdapter;
import meldaria.aye_aye_paste_android.retail.bean.GiftCardItemBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.ObjectUtils;

import org.json.JSONObject;

public class GiftCardItemActivity extends BaseActivity {

    @BindView(R.id.agi_rv)
    RecyclerView mAgiRv;
    @BindView(R.id.agi_empty_tv)
    TextView mAgiTv;

    /**
     * Id of the gift-card activity whose detail is requested. onCreate sets it from the intent
     * extra "id" before initData runs.
     */
    private int itemId;

    private void initData() {
        // After a network failure the empty-state view is shown.
        HttpRequest.get(ApiRequests.getGiftCardActivityDetail(itemId),new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request,Exception e) {
                e.printStackTrace();
                mAgiTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(HttpRequest2 request,JSONObject response) {
                // The whole response is wrapped in a ResultCode, and only its data part is parsed
                // into GiftCardItemBean.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    GiftCardItemBean detailVoBean = new Gson().fromJson(resultCode.getData(),GiftCardItemBean.class);
                    // The list appears only when both the bean and its spec list are non-empty. A
                    // null bean or an empty list falls through to the empty-state text.
                    if (!ObjectUtils.isEmpty(detailVoBean) && !CollectionUtils.isEmpty(detailVoBean.activityItemSpecRespVOList)) {
                        mAgiRv.setAdapter(new GiftCardItemAdapter(GiftCardItemActivity.this,detailVoBean));
                    } else {
                        mAgiTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A server-side error only shows its message. The empty-state view stays
                    // hidden, unlike the network-failure and empty-data cases.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back_title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giftcard_item);
        ButterKnife.bind(this);
        // A missing extra leaves the id at -1, which is still sent in the request URL.
        itemId = getIntent().getIntExtra("id",-1);
        mAgiRv.setLayoutManager(new LinearLayoutManager(this));
        // The request goes out only after ButterKnife.bind and setLayoutManager, because the
        // callback writes to mAgiRv and mAgiTv. The RecyclerView needs its layout manager before
        // the adapter can lay out rows.
        initData();
    }

}
