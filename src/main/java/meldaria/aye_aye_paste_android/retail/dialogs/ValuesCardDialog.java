/*
 * Shows, as a bottom sheet at 70% of screen height, the prepaid cards a user can apply to a
 * card-opening result, split into an available tab and an unavailable tab. setData must run before
 * the view is created, because onViewCreated starts loadAvailableCards, which returns at once
 * without an OpenCardResult. The response fills the parallel titles and fragments lists, which
 * feed a FragmentAdapter on the ViewPager that SlidingTabLayout follows. The confirm view reads
 * the chosen id from the first tab and passes it to selectCallback.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.FragmentAdapter;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.retail.bean.MyAvailablePrepaidCardVO;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.fragments.ValuesCardDialogFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ValuesCardDialog extends DialogFragment{
    @BindView(R.id.vid_title_tv)
    TextView mVidTitleTv;
    @BindView(R.id.vid_tablayout)
    SlidingTabLayout mVidTablayout;
    @BindView(R.id.vid_vp)
    ViewPager mVidVp;
    @BindView(R.id.vid_sure_rl)
    RelativeLayout mVidSureRl;
    @BindView(R.id.vid_sure_tv)
    TextView mVidSureTv;

    /**
     * Set from specType in setData and sent as the first argument of getUserPrepaidCardList.
     */
    private int cardType;
    /**
     * titles and fragments line up by index, with 0 holding the available cards and 1 the
     * unavailable ones.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private OpenCardResult openCardResult;
    private DevClickCallback<Integer> selectCallback;
    /**
     * May be null, and it is passed to the request as given.
     */
    private Integer extraId;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * unbind nulls the bound fields, and that is how the request callback detects a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requestFeature has to come before the dialog gets its content, and DialogFragment
        // attaches the returned view only after onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window settings are applied again whenever the fragment
        // restarts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;  //修改动画样式
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of ScreenUtils.getScreenHeight(), truncated by the cast. For example, 2000 gives 1400.
        params.height = (int) (ScreenUtils.getScreenHeight()*0.7);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);//点击外部Dialog消失
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVidTitleTv.setText("选择储值卡");
        mVidSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first fragment is read, so a selection in the unavailable tab is never
                // reported. Before a successful load the list is empty and the tap does nothing.
                if(selectCallback!=null&& CollectionUtils.isNotEmpty(fragments)){
                    int selectedId=((ValuesCardDialogFragment) fragments.get(0)).getSelectedId();
                    selectCallback.onClick(selectedId);
                }
            }
        });
        loadAvailableCards();
    }

    private void loadAvailableCards() {
        if (openCardResult == null)
            return;
        // Clearing before each load keeps a recreated view from adding a second pair of tabs.
        titles.clear();
        fragments.clear();
        HttpRequest.execute(ApiRequests.getUserPrepaidCardList(cardType, openCardResult.specId, openCardResult.mobile, openCardResult.specIds, extraId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                // A null pager means onDestroyView has already unbound the views, so a late
                // response is dropped.
                if (mVidVp == null)
                    return;
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    // The confirm row is made visible only after a successful load.
                    ViewUtils.setVisibility(true,mVidSureRl);
                    MyAvailablePrepaidCardVO value = new Gson().fromJson(resultCode.getData(), MyAvailablePrepaidCardVO.class);
                    // For three available cards the first title reads 可用储值卡(3).
                    titles.add(DevStringUtils.getFormatString("可用储值卡(%d)", CollectionUtils.length(value.availableList)));
                    titles.add(DevStringUtils.getFormatString("不可用储值卡(%d)", CollectionUtils.length(value.notAvailableList)));
                    // The boolean marks which tab a fragment serves, and both tabs get the same
                    // prepaidUserId.
                    fragments.add(ValuesCardDialogFragment.newInstance(value.availableList, true,openCardResult.prepaidUserId));
                    fragments.add(ValuesCardDialogFragment.newInstance(value.notAvailableList, false,openCardResult.prepaidUserId));
                    // The child fragment manager is used because the pages live inside this
                    // fragment.
                    mVidVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
                    mVidTablayout.setViewPager(mVidVp);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the lists stay empty, so the tabs show nothing and confirm sends
                // nothing.
                ToastUtils.showShort("加载失败");
            }
        });
    }

    /**
     * Only stores the values, and nothing loads until the view is created.
     */
    public void setData(int specType, OpenCardResult openCardResult, Integer extraOrdertId, DevClickCallback<Integer> selectCallback) {
        this.selectCallback=selectCallback;
        cardType = specType;
        this.extraId=extraOrdertId;
        this.openCardResult = openCardResult;
    }

}
