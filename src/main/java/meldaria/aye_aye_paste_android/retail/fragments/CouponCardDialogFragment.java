/*
 * Shows the coupons passed in the arguments, lets the user pick one or tick a box for using none,
 * and exposes the choice through getSelectedCoupon. newInstance packs the list, an add-allowed
 * flag and a preselected coupon id into a Bundle. onCreateView inflates or reuses the root and
 * binds views. onViewCreated registers the checkbox listener before initView reads the arguments
 * and builds the adapter. The adapter callback and the checkbox listener both write selectedCoupon
 * and the discount text, keeping them in step.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.adapter.CouponCardDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.UserCouponInfoAllVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponCardDialogFragment extends BaseFragment {
    @BindView(R.id.vid_rv)
    RecyclerView mVidRecyclerView;
    private List<UserCouponInfoAllVO.UserCouponInfoListVO> coupons;
    private boolean allowAdd;
    @BindView(R.id.lay_empty)
    View layEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lay_center)
    View layCenter;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private Unbinder unbinder;
    private CouponCardDialogAdapter adapter;
    /**
     * A null value means no coupon is chosen, which the ticked checkbox represents.
     */
    private UserCouponInfoAllVO.UserCouponInfoListVO selectedCoupon;
    /**
     * The preselected coupon id from the arguments; initView also hands it to the adapter to mark
     * the matching row.
     */
    public int selectedId;

    private void initView() {
        coupons = (List<UserCouponInfoAllVO.UserCouponInfoListVO>) getArguments().getSerializable("data");
        allowAdd = getArguments().getBoolean("isAllowAdd");
        // The middle section shows only when adding is allowed and at least one coupon exists.
        layCenter.setVisibility(allowAdd&&CollectionUtils.isNotEmpty(coupons)?View.VISIBLE:View.GONE);
        selectedId = getArguments().getInt("id");
        // Looks for the coupon whose userCouponId equals the passed id. If none matches,
        // selectedCoupon stays null and the no-coupon box is ticked.
        for (UserCouponInfoAllVO.UserCouponInfoListVO coupon : coupons) {
            if (coupon.userCouponId == selectedId) {
                selectedCoupon = coupon;
                break;
            }
        }
        if (selectedCoupon == null) {
            // This fires the listener from onViewCreated when the box changes state. On the first
            // pass the adapter is still null, so only the discount text is reset to zero.
            cbSelect.setChecked(true);
        }
        mVidRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponCardDialogAdapter(allowAdd);
        adapter.selectedCouponId = selectedId;
        adapter.setCallback(new DevCallback<UserCouponInfoAllVO.UserCouponInfoListVO>() {
            @Override
            public void callback(UserCouponInfoAllVO.UserCouponInfoListVO vo) {
                super.callback(vo);
                // Picking a coupon clears the no-coupon box. The listener acts only on checking,
                // so this does not reset the adapter's selection.
                cbSelect.setChecked(false);
                selectedCoupon = vo;
                // Formats the amount to one decimal and then strips ".0". For example, 12.0 shows
                // as 12, while 3.5 stays 3.5.
                tvDiscount.setText("（减 " + String.format(Locale.ENGLISH,"%.01f",vo.deductAmount).replace(".0","") + " 元）");
            }
        });
        mVidRecyclerView.setAdapter(adapter);
        adapter.setNewData(coupons);
        // Prevents a second bottom spacer from stacking up when the same RecyclerView is set up
        // again.
        if (mVidRecyclerView.getItemDecorationCount() == 0) {
            mVidRecyclerView.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x140)));
        }
        layEmpty.setVisibility(CollectionUtils.isEmpty(coupons) ? View.VISIBLE : View.GONE);
        tvEmpty.setText("啥也没有，空荡荡~");
        ivEmpty.setImageResource(R.mipmap.ic_coupon_empty);
    }

    /**
     * Returns null while the no-coupon option is in effect.
     */
    public UserCouponInfoAllVO.UserCouponInfoListVO getSelectedCoupon() {
        return selectedCoupon;
    }

    public static CouponCardDialogFragment newInstance(List<UserCouponInfoAllVO.UserCouponInfoListVO> list, boolean isAllowAdd, int selectedId) {

        Bundle args = new Bundle();
        CouponCardDialogFragment fragment = new CouponCardDialogFragment();
        // Copied into an ArrayList so the Bundle can hold it as Serializable whatever List type
        // the caller passed.
        args.putSerializable("data", new ArrayList<>(list));
        args.putBoolean("isAllowAdd", isAllowAdd);
        args.putInt("id", selectedId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rView, held by BaseFragment, outlives view recreation. A view can have only one parent,
        // so it is detached from its old container before being returned again.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
        } else {
            rView = inflater.inflate(R.layout.fragment_gift_card_dialog, container, false);
        }
        unbinder = ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ticking the box sets the adapter's selection to -1 and redraws the list, clearing any
        // highlighted coupon.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvDiscount.setText("（减 0 元）");
                    if (adapter != null) {
                        adapter.selectedCouponId = -1;
                        selectedCoupon = null;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        initView();
    }

}
