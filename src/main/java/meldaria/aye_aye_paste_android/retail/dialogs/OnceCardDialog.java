/*
 * A DialogFragment anchored to the bottom, 70% of the screen tall, that requests a card list from
 * the server and shows it in two tabs, available and not available, each a OnceCardDialogFragment.
 * setCardArgs must run before the view is created, because onViewCreated starts loadCards and
 * loadCards returns at once while openCardResult is null. Views are bound in onCreateView and
 * unbound in onDestroyView, and the request callback checks mVidVp so that a late response does
 * not touch cleared views. Confirm dismisses and reports the index selected in the first tab to
 * selectCallback.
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
import meldaria.aye_aye_paste_android.retail.bean.MyOnceCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.fragments.OnceCardDialogFragment;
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

public class OnceCardDialog extends DialogFragment {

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
     * Parallel lists: titles[i] labels the tab for fragments[i]; loadCards rebuilds both.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private DevClickCallback<Integer> selectCallback;

    /**
     * These four fields are set only through setCardArgs and are read by loadCards when the view
     * is created.
     */
    private int cardType;
    private Integer extraId;
    private OpenCardResult openCardResult;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The title bar can still be removed here because the dialog's content has not yet been
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, when the dialog's window exists; the width fills the parent and
        // the window sits at the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 0.7 of ScreenUtils.getScreenHeight(), truncated; for example, 1920 gives 1344.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVidTitleTv.setText("选择次卡");
        mVidSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first. The callback runs only if a load succeeded and filled
                // fragments, and it reads the index from fragments[0], the available tab.
                dismiss();
                if (null != selectCallback && CollectionUtils.isNotEmpty(fragments)) {
                    int n = ((OnceCardDialogFragment) fragments.get(0)).getSelectedIndex();
                    selectCallback.onClick(n);
                }
            }
        });
        // A load starts each time the view is created, using whatever setCardArgs provided
        // beforehand.
        loadCards();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, which would throw.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Values given after the view exists are not loaded, because loadCards runs only from
     * onViewCreated.
     */
    public void setCardArgs(int cardType, OpenCardResult openCardResult, Integer extraId, DevClickCallback<Integer> selectCallback) {
        this.selectCallback = selectCallback;
        this.cardType = cardType;
        this.extraId = extraId;
        this.openCardResult = openCardResult;
    }

    private void loadCards() {
        // With no openCardResult no request is made; the tabs stay empty and the confirm callback
        // cannot fire.
        if (null == openCardResult)
            return;

        // Cleared before the request so that a load after the view is recreated does not append
        // duplicate tabs.
        titles.clear();
        fragments.clear();
        HttpRequest.send(ApiRequests.buildMyOnceCardRequest(cardType, openCardResult.specId, openCardResult.mobile, extraId),
                new HttpCallback() {
                    // Failures show a message, and the pager is left without an adapter.
                    @Override
                    public void onFailure(HttpRequest2 httpRequest, Exception e) {
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                        // mVidVp is null after onDestroyView has unbound the views, so a response
                        // that arrives late is dropped.
                        if (null != mVidVp) {
                            ResultCode result = ResultCode.getResultCode(jsonObject.toString());
                            if (result.isSuccess()) {
                                // The confirm area is made visible only when the result succeeds.
                                ViewUtils.setVisibility(true, mVidSureRl);
                                MyOnceCardBean data = new Gson().fromJson(result.getData(), MyOnceCardBean.class);
                                // Titles show the count from CollectionUtils.length; if it returns 3, the title is
                                // "可用次卡(3)". Titles and fragments are added in the same order,
                                // available first, so their positions match.
                                titles.add(DevStringUtils.getFormatString("可用次卡(%d)", CollectionUtils.length(data.availableList)));
                                titles.add(DevStringUtils.getFormatString("不可用次卡(%d)", CollectionUtils.length(data.notAvailableList)));

                                fragments.add(OnceCardDialogFragment.newInstance(data.availableList, true,openCardResult.onceCardActivityOrderId));
                                fragments.add(OnceCardDialogFragment.newInstance(data.notAvailableList, false,openCardResult.onceCardActivityOrderId));
                                // The child fragment manager ties the tab fragments to this
                                // dialog. The tab layout is attached after the adapter is set, so
                                // it can read the pages and titles.
                                mVidVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
                                mVidTablayout.setViewPager(mVidVp);
                            } else {
                                // On a result that is not a success, the server's message is shown
                                // and no tabs are built.
                                ToastUtils.showShort(result.getMessage());
                            }
                        }
                    }
                });
    }
}
