/*
 * Shows a bottom-sheet dialog where the user picks a coupon for an order. setParams stores the
 * order and shop values and the result callback. onViewCreated then wires the buttons and calls
 * loadCoupons, which requests the user's coupon list and, on success, builds two tabs (available
 * and not available) backed by CouponCardDialogFragment pages in a ViewPager. The confirm text
 * reads the choice from the first page and hands it to the callback. setParams has to run before
 * the view is created, because the request reads the fields it sets.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.FragmentAdapter;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.retail.bean.UserCouponInfoAllVO;
import meldaria.aye_aye_paste_android.retail.fragments.CouponCardDialogFragment;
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
 * @ClassName CouponCardDialog
 * 使用优惠券的视图
 */
public class CouponCardDialog extends DialogFragment {
    /**
     * Request inputs, set only by setParams; until then the ints stay 0 and the strings, storeId
     * and memberId stay null.
     */
    private int shopId;
    private String goodsName;
    private String orderNo;
    private int orderAmount;
    private int couponType;
    /**
     * Passed to both pages when they are built rather than sent with the request.
     */
    private int couponSelectId;
    private String extraParam;
    private Integer storeId;
    private Integer memberId;
    /**
     * Receives the coupon read from the available page when the confirm text is tapped; while it
     * is null, confirming does nothing.
     */
    private DevClickCallback<UserCouponInfoAllVO.UserCouponInfoListVO> selectCallback;

    /**
     * Filled by ButterKnife.bind in onCreateView through CouponCardDialog_ViewBinding and set back
     * to null by the unbind in onDestroyView.
     */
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
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Kept so onDestroyView can release the bindings; null before onCreateView and after
     * onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Close-icon handler; the View parameter only matches the listener shape and is not read.
     */
    private void closeDialog(View view) {
        this.dismiss();
    }

    /**
     * Parallel lists, where the title at index i labels the page at index i. loadCoupons puts the
     * available list at index 0 and the unavailable one at index 1, and the confirm handler
     * depends on that order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private void loadCoupons() {
        // Cleared before the request so a repeated call cannot stack extra tabs; until the reply
        // arrives fragmentList is empty, so confirming does nothing.
        titleList.clear();
        fragmentList.clear();
        HttpRequest.send(ApiRequests.getUserCouponList(shopId, storeId, orderNo, goodsName, memberId, orderAmount, couponType, extraParam), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // 失败时不做处理
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The reply can arrive after onDestroyView, whose unbind sets mVidVp to null; in
                // that case the result is dropped instead of touching released views.
                if (mVidVp != null) {
                    ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                    if (resultCode.isSuccess()) {
                        // The confirm bar is made visible only once a successful list has arrived.
                        ViewUtils.setVisibility(true, mVidSureRl);
                        UserCouponInfoAllVO allVO = new Gson().fromJson(resultCode.getData(), UserCouponInfoAllVO.class);
                        // Missing lists are replaced with empty ones, so each page gets a list and
                        // its tab count reads 0.
                        if (allVO.availableList == null)
                            allVO.availableList = new ArrayList<>();
                        if (allVO.notAvailableList == null)
                            allVO.notAvailableList = new ArrayList<>();

                        // %d takes the list size; for example, 3 available and 1 unavailable
                        // coupon give tabs ending in (3) and (1).
                        titleList.add(DevStringUtils.getFormatString("可用优惠券(%d)", CollectionUtils.length(allVO.availableList)));
                        titleList.add(DevStringUtils.getFormatString("不可用优惠券(%d)", CollectionUtils.length(allVO.notAvailableList)));
                        fragmentList.add(CouponCardDialogFragment.newInstance(allVO.availableList, true, couponSelectId));
                        fragmentList.add(CouponCardDialogFragment.newInstance(allVO.notAvailableList, false, couponSelectId));
                        // The pages are child fragments of this dialog, and the tab layout is
                        // attached only after the adapter exists.
                        mVidVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList, titleList));
                        mVidTablayout.setViewPager(mVidVp);
                    } else {
                        // A rejected reply shows the server's message, while a failed request
                        // shows nothing.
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
        View view = inflater.inflate(R.layout.dialog_coupon_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requested here because a window feature must be requested before the dialog's content is
        // set, and DialogFragment sets that content after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, once the dialog window exists: a bottom sheet across the full
        // width, 0.7 of ScreenUtils.getScreenHeight() tall. For example, 2000 gives 1400.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.MyDialog;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVidTitleTv.setText("选择优惠券");
        mVidSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first page is read, so the callback gets the choice from the available
                // list. This handler does not dismiss the dialog.
                if (selectCallback != null && CollectionUtils.isNotEmpty(fragmentList)) {
                    UserCouponInfoAllVO.UserCouponInfoListVO selectedCoupon = ((CouponCardDialogFragment) fragmentList.get(0)).getSelectedCoupon();
                    selectCallback.onClick(selectedCoupon);
                }
            }
        });
        ivClose.setOnClickListener(v -> {
            closeDialog(v);
        });
        // Loading starts after the views are bound so the reply has views to fill.
        loadCoupons();

    }

    /**
     * Must be called before the dialog's view is created. The argument order is shopId, memberId,
     * storeId, unlike the request's shopId, storeId, and so on. storeId arrives as an int and is
     * boxed, while memberId may be null.
     */
    public void setParams(int shopId,
                          Integer memberId,
                          int storeId,
                          String goodsName,
                          String orderNo,
                          int orderAmount,
                          int couponType,
                          int couponSelectId,
                          String extraParam,
                          DevClickCallback<UserCouponInfoAllVO.UserCouponInfoListVO> selectCallback
    ) {
        this.selectCallback = selectCallback;
        this.shopId = shopId;
        this.storeId = storeId;
        this.memberId = memberId;
        this.orderNo = orderNo;
        this.goodsName = goodsName;
        this.orderAmount = orderAmount;
        this.couponType = couponType;
        this.couponSelectId = couponSelectId;
        this.extraParam = extraParam;

    }
}
