/*
 * Shows a two-tab shopping cart whose pages are CommonShopCartFragment instances created with type
 * "0" and "1", with one bottom bar shared by both. The top-bar button toggles editMode. That turns
 * the bottom button from settling into deleting and makes the select-all checkbox track only the
 * current page instead of both. Fragments report changes through EventBus codes 115 and 117, which
 * re-derive the checkbox state and the summed total price. A delete posts the checked cart ids to
 * the server and, on success, removes them locally from the page it started on. Settling opens the
 * order screen, asking first when both pages have checked items.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.ShopCartTabLayoutAdapter;
import meldaria.aye_aye_paste_android.store.bean.ShopCart;
import meldaria.aye_aye_paste_android.store.bean.ShopCartSettleInfo;
import meldaria.aye_aye_paste_android.store.dialog.SettleDialog;
import meldaria.aye_aye_paste_android.store.fragment.CommonShopCartFragment;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.top_view)
    CustomTopView mTopView;
    @BindView(R.id.asc_tl)
    SlidingTabLayout mAscTl;
    @BindView(R.id.asc_vp)
    ViewPager mAscVp;
    @BindView(R.id.asc_line)
    View mAscLine;
    @BindView(R.id.asc_fl)
    FrameLayout mAscFl;
    @BindView(R.id.cb_edit_is_all)
    CheckBox mCbEditIsAll;
    @BindView(R.id.tv_settle_delete)
    TextView mTvSettleDelete;
    @BindView(R.id.tv_total_price_tip)
    TextView mTvTotalPriceTip;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.asc_bottom_rl)
    RelativeLayout mAscBottomRl;

    /**
     * Page 0 and page 1 fragments, reassigned in instantiateItem so they refer to the instances
     * the pager actually attaches.
     */
    private CommonShopCartFragment firstCartFragment;
    private CommonShopCartFragment secondCartFragment;
    /**
     * mCbEditIsAll is shared by both modes: in edit mode editAllChecked mirrors it for the current
     * page only, in normal mode normalAllChecked mirrors it for both pages together.
     */
    private boolean editMode, editAllChecked, normalAllChecked;  //编辑模式
    /**
     * Stays null when no user is logged in; it is sent with the delete request.
     */
    private String userId;
    /**
     * Page index captured when a delete request was issued; removeDeletedCarts reads it to decide
     * which fragment's lists to prune.
     */
    private int deletePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // Binding must come before initView and initTopView, which use the bound pager, tab strip
        // and top view.
        ButterKnife.bind(this);
        initUserId();
        initView();
        initTopView();
        // Registered only after the fragments exist, because both event handlers call into
        // firstCartFragment and secondCartFragment.
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Any exception thrown while refreshing, for example from a fragment whose adapter is not
        // yet set up, is printed and swallowed so the event bus dispatch continues.
        try {
            switch (event.code) {
                case 115: //刷新全选状态
                    refreshCheckAllState();
                    break;
                case 117: //刷新总金额
                    updateTotalPrice();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initUserId() {
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
    }

    private void initView() {
        List<BaseFragment> fgls = new ArrayList<>();
        firstCartFragment = new CommonShopCartFragment();
        Bundle firstBundle = new Bundle();
        firstBundle.putString("type", "0");
        firstCartFragment.setArguments(firstBundle);

        secondCartFragment = new CommonShopCartFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putString("type", "1");
        secondCartFragment.setArguments(secondBundle);

        fgls.add(firstCartFragment);
        fgls.add(secondCartFragment);

        // super.instantiateItem may hand back a fragment other than the one created above, so the
        // fields are updated to whatever instance is returned for position 0 or 1.
        ShopCartTabLayoutAdapter adapter = new ShopCartTabLayoutAdapter(getSupportFragmentManager(), fgls) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CommonShopCartFragment fragment = (CommonShopCartFragment) super.instantiateItem(container, position);
                if (position == 0) {
                    firstCartFragment = fragment;
                } else {
                    secondCartFragment = fragment;
                }
                return fragment;
            }
        };
        mAscVp.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off screen, which the code relies on when it sums
        // prices and checks selection across both fragments at once.
        mAscVp.setOffscreenPageLimit(fgls.size());
        mAscTl.setViewPager(mAscVp);

        mAscVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In edit mode the newly shown page is put into edit mode and the select-all
                // checkbox is reset, since in that mode the checkbox describes only the current
                // page.
                if (editMode) {
                    if (position == 0) {
                        firstCartFragment.setEditMode(true);
                    } else if (position == 1) {
                        secondCartFragment.setEditMode(true);
                    }
                    editAllChecked = false;
                    mCbEditIsAll.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 全选
     */
    private void toggleSelectAll() {
        // The flag is passed to selectAll before it is flipped, so each tap hands the fragment the
        // previous state and then inverts the stored one; edit mode touches only the current page,
        // normal mode both pages plus the total.
        if (editMode) {
            if (mAscVp.getCurrentItem() == 0) {
                firstCartFragment.selectAll(true, editAllChecked);
            } else if (mAscVp.getCurrentItem() == 1) {
                secondCartFragment.selectAll(true, editAllChecked);
            }
            editAllChecked = !editAllChecked;
        } else {
            firstCartFragment.selectAll(false, normalAllChecked);
            secondCartFragment.selectAll(false, normalAllChecked);
            normalAllChecked = !normalAllChecked;
            updateTotalPrice();
        }
    }

    /**
     * 结算按钮
     */
    private void onSettleClick() {
        if (editMode) { //编辑模式
            showDeleteDialog();
        } else {  //结算
            // getSettleInfo can return null per page. With both pages holding checked items the
            // user picks one in SettleDialog; otherwise the single page with checkedCount > 0 is
            // settled. A non-null info with zero checked items does nothing, and only both being
            // null shows the toast.
            final ShopCartSettleInfo firstInfo = firstCartFragment.getSettleInfo();
            final ShopCartSettleInfo secondInfo = secondCartFragment.getSettleInfo();
            if (firstInfo != null && secondInfo != null) {
                if (firstInfo.checkedCount > 0 && secondInfo.checkedCount > 0) {  //两种商品提示选择
                    showSettleDialog(firstInfo, secondInfo);
                } else if (firstInfo.checkedCount > 0) {
                    goToSettle(firstInfo);
                } else if (secondInfo.checkedCount > 0) {
                    goToSettle(secondInfo);
                }
            } else if (firstInfo != null) {
                if (firstInfo.checkedCount > 0) {
                    goToSettle(firstInfo);
                }
            } else if (secondInfo != null) {
                if (secondInfo.checkedCount > 0) {
                    goToSettle(secondInfo);
                }
            } else {
                showToast("请选择需要结算的商品");
            }
        }
    }

    /***
     * 更新总金额
     */
    private void updateTotalPrice() {
        // Sums both pages; for example 12.5 + 0 gives "¥" followed by formatDouble(12.5), while an
        // exact 0 total is shown as "¥0.00" without going through the formatter.
        double totalPrice = firstCartFragment.calculateTotalPrice() + secondCartFragment.calculateTotalPrice();
        mTvTotalPrice.setText("¥" + (totalPrice == 0 ? "0.00" : PriceFormatUtils.formatDouble(totalPrice)));
    }

    private void initTopView() {
        // The right button label starts as "编辑" because editMode is false at creation.
        TopViewUtils.setTitle(mTopView, "购物车", editMode ? "完成" : "编辑");
        TopViewUtils.setListener(mTopView, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                //切换状态
                mTopView.setRightButton(editMode ? "编辑" : "完成", null, null);
                // Leaving edit mode: both fragments leave edit mode and editMode is flipped before
                // refreshCheckAllState so the checkbox is recomputed with the normal-mode,
                // two-page rules and the total is refreshed.
                if (editMode) {
                    mTvTotalPrice.setVisibility(View.VISIBLE);
                    mTvTotalPriceTip.setVisibility(View.VISIBLE);
                    mTvSettleDelete.setText("结算");
                    firstCartFragment.setEditMode(false);
                    secondCartFragment.setEditMode(false);
                    editMode = !editMode;
                    refreshCheckAllState();
                } else {
                    // Entering edit mode: the checkbox is cleared, price labels hidden and only
                    // the current page switched to edit mode; other pages enter edit mode later
                    // via onPageSelected.
                    editAllChecked = false;
                    mCbEditIsAll.setChecked(false);
                    mTvTotalPrice.setVisibility(View.GONE);
                    mTvTotalPriceTip.setVisibility(View.GONE);
                    mTvSettleDelete.setText("删除");
                    if (mAscVp.getCurrentItem() == 0) {
                        firstCartFragment.setEditMode(true);
                    } else if (mAscVp.getCurrentItem() == 1) {
                        secondCartFragment.setEditMode(true);
                    }
                    editMode = !editMode;
                }
            }
        });
    }

    /**
     * 删除提示
     */
    private void showDeleteDialog() {
        // Uses the settle info of the page currently shown, so a delete only ever covers one
        // page's checked items.
        final ShopCartSettleInfo settleInfo = mAscVp.getCurrentItem() == 0 ? firstCartFragment.getSettleInfo() : secondCartFragment.getSettleInfo();
        if (settleInfo != null) {
            BaseDialog dialog = new BaseDialog(ShopCartActivity.this, "确定要删除选中("+settleInfo.productCount+"件)商品么？", "取消", "确定", new BaseDialog.OnActionListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    deleteCarts(settleInfo);
                }
            });
            dialog.show();
            // The colour is applied after show().
            dialog.setRightTextColor(R.color.c_29cda0);
        } else {
            showToast("请选择需要删除的商品!");
        }
    }

    private void showSettleDialog(final ShopCartSettleInfo firstInfo, final ShopCartSettleInfo secondInfo) {
        // The dialog gets the checked counts of both pages; TYPE_COMMON settles the first page and
        // TYPE_RETAIL the second, any other code does nothing.
        new SettleDialog(this, firstInfo.checkedCount, secondInfo.checkedCount, new SettleDialog.OnConfirmListener() {
            @Override
            public void confirm(int code) {
                if (code == SettleDialog.TYPE_COMMON) {
                    goToSettle(firstInfo);
                } else if (code == SettleDialog.TYPE_RETAIL) {
                    goToSettle(secondInfo);
                }
            }
        }).show();
    }

    /**
     * 刷新全选状态
     */
    public void refreshCheckAllState() {
        // Edit mode reflects only the current page: an empty page forces unchecked, otherwise the
        // checkbox copies that fragment's isAllSelected().
        if (editMode) {  //编辑模式
            if (mAscVp.getCurrentItem() == 0) {
                if (firstCartFragment.adapter.getData().size() > 0) {
                    editAllChecked = firstCartFragment.isAllSelected();
                    mCbEditIsAll.setChecked(editAllChecked);
                } else {
                    editAllChecked = false;
                    mCbEditIsAll.setChecked(editAllChecked);
                }

            } else if (mAscVp.getCurrentItem() == 1) {
                if (secondCartFragment.adapter.getData().size() > 0) {
                    editAllChecked = secondCartFragment.isAllSelected();
                    mCbEditIsAll.setChecked(editAllChecked);
                } else {
                    editAllChecked = false;
                    mCbEditIsAll.setChecked(editAllChecked);
                }
            }
        } else {  //正常模式
            // Normal mode ignores an empty page: with both pages non-empty both must be fully
            // selected, with one empty only the other decides, and with both empty the checkbox is
            // cleared.
            if (firstCartFragment.adapter.getData().size() <= 0 && secondCartFragment.adapter.getData().size() <= 0) {  //两个列表都没有数据,清空全选状态
                normalAllChecked = false;
                mCbEditIsAll.setChecked(normalAllChecked);
            } else {
                if (firstCartFragment.adapter.getData().size() > 0 && secondCartFragment.adapter.getData().size() > 0) {  //两个列表都有数据
                    normalAllChecked = secondCartFragment.isAllSelected() && firstCartFragment.isAllSelected();
                } else if (firstCartFragment.adapter.getData().size() <= 0) {   //第一个列表没数据
                    normalAllChecked = secondCartFragment.isAllSelected();
                } else if (secondCartFragment.adapter.getData().size() <= 0) {  //第二个列表没数据
                    normalAllChecked = firstCartFragment.isAllSelected();
                }
                mCbEditIsAll.setChecked(normalAllChecked);
            }
        }
        // Runs in every branch, so every select-all refresh also recomputes the displayed total.
        updateTotalPrice();
    }

    /**
     * carts holds "#"-separated cart ids. For example, "12#15" removes the items with CartID 12
     * and 15 from both cartItems and the adapter data of the page the deletion was made on.
     */
    private void removeDeletedCarts(String carts) {
        //删除选中的Adapter Cart数据
        String[] split = carts.split("#");
        Iterator<ShopCart.DataBean.DsBean> iterator = null;
        Iterator<ShopCart.DataBean.DsBean> iterator2 = null;
        if (deletePage == 0) {
            iterator = firstCartFragment.cartItems.iterator();
            iterator2 = firstCartFragment.adapter.getData().iterator();
        } else if (deletePage == 1) {
            iterator = secondCartFragment.cartItems.iterator();
            iterator2 = secondCartFragment.adapter.getData().iterator();
        }
        // cartItems and the adapter data are pruned one after the other with the same id list,
        // matching each item's CartID converted to a string.
        while (iterator.hasNext()) {
            ShopCart.DataBean.DsBean next = iterator.next();
            for (String str : split) {
                if (str.equals(String.valueOf(next.CartID))) {
                    iterator.remove();
                }
            }
        }

        while (iterator2.hasNext()) {
            ShopCart.DataBean.DsBean next = iterator2.next();
            for (String str : split) {
                if (str.equals(String.valueOf(next.CartID))) {
                    iterator2.remove();
                }
            }
        }

        // Only the page the delete came from is redrawn and has its empty view re-evaluated.
        if (deletePage == 0) {
            firstCartFragment.adapter.notifyDataSetChanged();
            firstCartFragment.updateEmptyView();
        } else if (deletePage == 1) {
            secondCartFragment.adapter.notifyDataSetChanged();
            secondCartFragment.updateEmptyView();
        }
    }

    /**
     * 删除选中购物车
     */
    private void deleteCarts(final ShopCartSettleInfo settleInfo) {
        if (settleInfo != null && settleInfo.checkedCount != 0) {
            // The page is captured before the request so the local removal targets the page the
            // delete started on even if the user swipes tabs before the response arrives.
            final int page = mAscVp.getCurrentItem();
            HttpRequest.postJsonAction(ApiRequests.deleteCartItem(userId, settleInfo.checkedCarts), new AbsCallback<JSONObject>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    ShopCartActivity.this.showToast("删除失败，请重试");
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject json) {
                    MessageCode msgCode = MessageCode.parse(json.toString());

                    // A response whose message code is not a success leaves the lists untouched
                    // and shows nothing; only transport failures show the retry toast.
                    if (msgCode.isSuccess()) {
                        // deletePage must be set before removeDeletedCarts, which reads it, and
                        // refreshCheckAllState then updates the checkbox and total for the
                        // shortened lists.
                        deletePage = page;
                        removeDeletedCarts(settleInfo.checkedCarts);
                        refreshCheckAllState();
                    }
                }
            });
        } else {
            showToast("请选择需要删除的商品");
        }
    }

    /**
     * 去结算
     */
    private void goToSettle(ShopCartSettleInfo settleInfo) {
        // Passes the selected page's checked cart ids and product ids to the order screen together
        // with fixed arguments.
        ActivityNavigator.openRimPlaceOrder(this, "19", "2", "1", "", settleInfo.checkedCarts, settleInfo.checkedProductIDs);
    }

    @OnClick({R.id.cb_edit_is_all, R.id.tv_settle_delete})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the two ids here are the ones ButterKnife routes
        // to this method.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cb_edit_is_all: //全选
                toggleSelectAll();
                break;
            case R.id.tv_settle_delete:   //结算 || 删除
                onSettleClick();
                break;
        }
    }
}
