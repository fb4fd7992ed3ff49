/*
 * Shows a bottom-sheet dialog for picking a gift card. setParams stores the shop id, an
 * OpenCardResult and the callback. onViewCreated wires the confirm text and calls loadGiftCards,
 * which requests the gift cards for that result's specId and mobile and builds available and
 * unavailable tabs of GiftCardDialogFragment pages. Confirming dismisses the dialog and reports
 * the index chosen on the available page. Without an OpenCardResult, no request is made and no
 * tabs appear.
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
import meldaria.aye_aye_paste_android.retail.bean.MyGiftCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.fragments.GiftCardDialogFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import dev.utils.app.ScreenUtils;
import dev.utils.app.ViewUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName GiftCardDialog
 * 使用礼品卡的视图
 */
public class GiftCardDialog extends DialogFragment {
    private int shopId;
    /**
     * Supplies specId and mobile for the request and giftCardId for both pages; null skips
     * loading.
     */
    private OpenCardResult openCardResult;
    /**
     * Receives an index from the available page rather than a card object.
     */
    private DevClickCallback<Integer> selectCallback;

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
     * Released in onDestroyView; null before onCreateView and after onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Index 0 holds the available page and index 1 the unavailable one; the confirm handler reads
     * index 0.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private void loadGiftCards() {
        // With no OpenCardResult the request is skipped and fragmentList stays empty, so
        // confirming only dismisses.
        if (openCardResult == null)
            return;
        HttpRequest.sendAction(ApiRequests.getMyAvailableGiftBagList(shopId, openCardResult.specId, openCardResult.mobile),
                new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed request shows a fixed load-failed message, while a rejected reply shows
                // the server's message.
                dev.utils.app.toast.ToastUtils.showShort("加载失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // A reply that lands after onDestroyView has nulled the bound views is skipped.
                if (mVidVp != null) {
                    ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                    if (resultCode.isSuccess()) {
                        ViewUtils.setVisibility(true, mVidSureRl);
                        // The parsed lists are used as they are, and the tab counts come from
                        // CollectionUtils.length on each.
                        MyGiftCardBean allVO = new Gson().fromJson(resultCode.getData(), MyGiftCardBean.class);
                        titleList.add(DevStringUtils.getFormatString("可用礼品卡(%d)", CollectionUtils.length(allVO.availableList)));
                        titleList.add(DevStringUtils.getFormatString("不可用礼品卡(%d)", CollectionUtils.length(allVO.notAvailableList)));
                        // Both pages get the same giftCardId; the boolean separates the available
                        // page from the other.
                        fragmentList.add(GiftCardDialogFragment.newInstance(allVO.availableList, true, openCardResult.giftCardId));
                        fragmentList.add(GiftCardDialogFragment.newInstance(allVO.notAvailableList, false, openCardResult.giftCardId));
                        // The pages are child fragments of this dialog, and the tab layout
                        // attaches once the adapter is set.
                        mVidVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList, titleList));
                        mVidTablayout.setViewPager(mVidVp);
                    } else {
                        dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requested before DialogFragment sets the dialog content, which happens after this method
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A bottom sheet at full width, 0.7 of ScreenUtils.getScreenHeight() tall; for example, 2000 gives 1400.
        // Reapplied on every start.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.MyDialog;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVidTitleTv.setText("选择礼品卡");
        mVidSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reading the selection, so the callback runs while the dialog is
                // already closing; the index comes from the available page.
                dismiss();
                if (selectCallback != null && CollectionUtils.isNotEmpty(fragmentList)) {
                    int selectedIndex = ((GiftCardDialogFragment) fragmentList.get(0)).getSelectedIndex();
                    selectCallback.onClick(selectedIndex);
                }
            }
        });
        // Loading starts after the views are bound so the reply has views to fill.
        loadGiftCards();
    }

    /**
     * Call this before the dialog's view is created, because loadGiftCards reads these fields from
     * onViewCreated.
     */
    public void setParams(int shopId,
                          OpenCardResult openCardResult,
                          DevClickCallback<Integer> selectCallback
    ) {
        this.selectCallback = selectCallback;
        this.shopId = shopId;
        this.openCardResult = openCardResult;
    }
}
