/*
 * Shows a pull-to-refresh list of official templates fetched for either a pack or a card activity,
 * and opens the matching edit activity either blank or pre-filled from the chosen template.
 * Arguments packed by get() are read back in initViews. The adapter's item callback stores the
 * tapped row in mSelectDTO, each successful refresh clears it, and the "use template" button reads
 * it. onCreateView keeps the inflated root in rView, so binding and initMethod run only on the
 * first inflation.
 */
package meldaria.aye_aye_paste_android.store_share.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store_share.activity.SSCardEditActivity;
import meldaria.aye_aye_paste_android.store_share.activity.SSPackEditActivity;
import meldaria.aye_aye_paste_android.store_share.adapter.SSOfficialTemplateAdapter;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevItemClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SSOfficialTemplateFragment extends BaseFragment {

    @BindView(R.id.vid_list)            BasePullToRefreshView vid_list;
    @BindView(R.id.vid_empty)           TextView vid_empty;
    @BindView(R.id.vid_custom_create)  TextView vid_custom_create;
    @BindView(R.id.vid_use_template)  TextView vid_use_template;

    /**
     * Shop id read from the arguments and passed unchanged to whichever edit activity is opened.
     */
    private int mShopId;
    /**
     * Chooses the pack or the card path: the adapter mode, the list request and which edit
     * activity is started.
     */
    private boolean isPack;
    /**
     * Sent with isPack to ApiRequests.getTypeList to pick the template list that is fetched.
     */
    private int mType;

    private SSOfficialTemplateAdapter mAdapter = new SSOfficialTemplateAdapter();
    /**
     * The last tapped template. It stays null until a row is tapped and is set back to null by
     * every successful refresh.
     */
    private SSOfficialTemplateBean.DataDTO mSelectDTO = null;

    /**
     * Decoded from the JSON "data" argument and handed unchanged to both edit activities.
     */
    private ActivityConfigDes.DataBean mActConfig;

    //获取该fragment的静态方法
    public static SSOfficialTemplateFragment get(int shopId, boolean isPack, int type, ActivityConfigDes.DataBean actConfig) {
        SSOfficialTemplateFragment fragment = new SSOfficialTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putBoolean("isPack", isPack);
        bundle.putInt("type", type);
        bundle.putString("data", JsonUtils.toJson(actConfig));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so a cached root is detached from its old container
        // before it is returned again.
        if (null != this.rView) {
            ViewGroup mViewGroup = (ViewGroup) this.rView.getParent();
            if (null != mViewGroup) {
                mViewGroup.removeView(this.rView);
            }
        } else {
            this.rView = inflater.inflate(R.layout.fragment_ss_official_template, container, false);
            this.mContext = this.rView.getContext();
            // view ButterKnife 注入
            ButterKnife.bind(this, rView);
            this.initMethod();
        }
        return this.rView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hiding or showing a fragment through a transaction does not trigger the pause/resume
     * callbacks, so they are called here by hand.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void initViews() {
        super.initViews();
        // Expects the fragment to be built through get(); with no arguments Bundle, the getInt
        // call would throw NullPointerException.
        Bundle bundle = this.getArguments();
        this.mShopId = bundle.getInt("shopId");
        this.isPack = bundle.getBoolean("isPack");
        this.mType = bundle.getInt("type");
        this.mActConfig = JsonUtils.fromJson(bundle.getString("data"), ActivityConfigDes.DataBean.class);

        mAdapter.setPack(isPack).bindAdapter(vid_list.getRecycler());
        vid_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        // Only the refresh side does work. Load-more is switched off below, so onLoadmore stays
        // empty.
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Fetches the whole template list in one request; there is no paging.
                HttpRequest.execute(ApiRequests.getTypeList(isPack, mType), new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 httpRequest, Exception e) {
                        // On failure the spinner is stopped and the current rows and selection are
                        // kept.
                        resumeRefreshLayout();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                        resumeRefreshLayout();
                        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                        if (resultCode.isSuccess()) {
                            // The rows are about to be replaced, so both the adapter's template id
                            // (0) and mSelectDTO are reset; otherwise "use template" could send an
                            // id from the old list.
                            mAdapter.setTemplateId(0);
                            mSelectDTO = null;
                            SSOfficialTemplateBean ssOfficialTemplateBean = JsonUtils.fromJson(jsonObject.toString(), SSOfficialTemplateBean.class);
                            // If the body or its data list is null, the old rows stay but the
                            // selection is still cleared.
                            if (null != ssOfficialTemplateBean && null != ssOfficialTemplateBean.data) {
                                mAdapter.setDataList(ssOfficialTemplateBean.data);
                            }
                            // Shows vid_list or vid_empty according to mAdapter.isDataNotEmpty().
                            ViewHelper.get().reverseVisibilitys(mAdapter.isDataNotEmpty(), vid_list, vid_empty);
                        } else {
                            // A non-success result code only shows the server's message and leaves
                            // the list unchanged.
                            showToast(resultCode.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // autoRefresh fires onRefresh for the first load, so it has to come after the listener is
        // set.
        vid_list.getSmartRefreshLayout().setEnableAutoLoadmore(false).setEnableLoadmore(false).autoRefresh();
    }

    /**
     * Ends both the refresh and load-more states so the indicator stops on either outcome.
     */
    private void resumeRefreshLayout() {
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }


    @Override
    public void initListeners() {
        super.initListeners();

        //自定义创建
        vid_custom_create.setOnClickListener(view -> {
            // Drops a second tap within 1000 ms so the edit screen is not opened twice.
            if(ClickUtils.isFastDoubleClick(-1, 1000)){
                return;
            }
            if(isPack){
                // The two buttons differ only in the third argument (0 here, 4 for a template) and
                // the fourth (-1 here, the selected templateId there).
                SSPackEditActivity.startActivity(mShopId, -1, 0, -1, mActConfig, getActivity());
            }else {
                SSCardEditActivity.startActivity(mShopId, -1, 0, -1, mActConfig, getActivity());
            }
        });

        //使用该模板
        vid_use_template.setOnClickListener(view -> {
            // The selection check runs before ClickUtils.isFastDoubleClick, so a tap with nothing selected only shows the
            // prompt.
            if(null == mSelectDTO){
                ToastUtils.showShort("请选择活动模板");
                return;
            }
            if(ClickUtils.isFastDoubleClick(-1, 1000)){
                return;
            }
            // Only templateId is taken from the selection; the other DataDTO fields are not passed
            // on.
            int id = mSelectDTO.templateId;
            if(isPack){
                SSPackEditActivity.startActivity(mShopId, -1, 4, id, mActConfig, getActivity());
            }else {
                SSCardEditActivity.startActivity(mShopId, -1, 4, id, mActConfig, getActivity());
            }
        });

        // Each tap replaces the selection; no code path here clears it except a refresh.
        mAdapter.setItemCallback(new DevItemClickCallback<SSOfficialTemplateBean.DataDTO>() {
            @Override
            public void onItemClick(SSOfficialTemplateBean.DataDTO data, int position) {
                mSelectDTO = data;
            }
        });
    }

}
