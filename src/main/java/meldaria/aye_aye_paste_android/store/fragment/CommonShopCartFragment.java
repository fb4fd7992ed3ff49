/*
 * Shows the user's shopping cart of one type in a RecyclerView and keeps the list, edit mode and
 * check marks in step with the server. onCreateView inflates the layout once and reuses that view
 * afterwards; on the first pass it reads the user id and fetches the cart, and the response
 * replaces cartItems and binds the adapter. The adapter reports quantity changes and check toggles
 * through the listener methods, and a quantity change is applied locally only after the server
 * accepts it. In edit mode the adapter is given an unchecked copy of cartItems, otherwise
 * cartItems itself; getSettleInfo and isAllSelected read the adapter's list, while
 * calculateTotalPrice reads cartItems.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.adapter.CommonShopCartAdapter;
import meldaria.aye_aye_paste_android.store.bean.ShopCart;
import meldaria.aye_aye_paste_android.store.bean.ShopCartSettleInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommonShopCartFragment extends BaseFragment implements CommonShopCartAdapter.OnCartChangeListener {

    @BindView(R.id.rv_cart)
    RecyclerView mRvCart;
    @BindView(R.id.tv_empty_data)
    TextView mTvEmptyData;
    Unbinder unbinder;
    public CommonShopCartAdapter adapter;
    /**
     * Replaced by a new list on each successful load and cleared when the server reports failure;
     * quantity updates write into it by position.
     */
    public List<ShopCart.DataBean.DsBean> cartItems = new ArrayList<>();
    private boolean editMode;
    /**
     * Stays null when no user is logged in, and is still sent with the requests.
     */
    private String userId;
    private String cartType;
    /**
     * Taken from BaseApplication.currentActivity in initView and used as the adapter's context.
     */
    private Activity activity;

    private void initData() {
        loadUserId();
        loadCartData();
    }

    private void initView() {
        activity = BaseApplication.currentActivity;
    }

    private void loadUserId() {
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
    }

    /**
     * Builds the adapter and layout manager only once and registers this fragment as the listener;
     * returns early if the views aren't bound yet. Every call then reapplies edit mode and hands
     * the adapter cartItems, so in edit mode this replaces the unchecked copy.
     */
    private void bindAdapter() {
        if (adapter == null) {
            if (mRvCart == null) return;
            adapter = new CommonShopCartAdapter(activity);
            mRvCart.setLayoutManager(new LinearLayoutManager(activity));
            mRvCart.setAdapter(adapter);
            adapter.setListener(this);
        }
        adapter.setEditMode(editMode);
        adapter.setNewData(cartItems);
    }

    @Override
    public void onQuantityChanged(final int position, final int quantity) {
        // position indexes both cartItems and the adapter's list, so both lists must keep the same
        // order.
        final int cartId = cartItems.get(position).CartID;
        HttpRequest2 url = ApiRequests.updateCartQuantity(userId, cartId + "", quantity + "");
        HttpRequest.execute(url, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("更改购物车数量失败，请重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                MessageCode messageCode = MessageCode.parse(jsonObject.toString());
                if (messageCode.isSuccess()) {
                    // cartItems is updated only after the server accepts the change. In edit mode
                    // the adapter holds a separate copy, so that copy is patched in place and
                    // redrawn, which keeps its check marks.
                    cartItems.get(position).Quantity = quantity;
                    if (editMode) {
                        adapter.getData().get(position).Quantity = quantity;
                        adapter.notifyDataSetChanged();
                        EventBusUtils2.post(new EventMessage<>(117));
                    } else {
                        adapter.setEditMode(editMode);
                        adapter.setNewData(cartItems);
                        EventBusUtils2.post(new EventMessage<>(117));
                    }
                } else {
                    showToast(messageCode.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemChecked(int position) {
        // Flips the flag on the adapter's list; in edit mode that is the copy, so cartItems keeps
        // its own check marks.
        adapter.getData().get(position).isChecked = !adapter.getData().get(position).isChecked;
        EventBusUtils2.post(new EventMessage<>(115));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the first inflation the same view is returned. It is detached from its old parent
        // because a view can have only one parent, and it is bound again because onDestroyView
        // unbinds it. The cart is not reloaded here.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            if (adapter == null) {
                bindAdapter();
                updateEmptyView();
            }
            return rView;
        }

        View view = inflater.inflate(R.layout.fragment_common_shop_cart, container, false);
        mContext = view.getContext();
        rView = view;
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; onCreateView binds them again when the cached
        // view is reused.
        unbinder.unbind();
    }

    /**
     * The adapter must already exist, so call this only after bindAdapter has run.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        adapter.setEditMode(editMode);
        if (editMode) {
            List<ShopCart.DataBean.DsBean> temp = new ArrayList<>(); // 复制购物车数据, 编辑状态下全部取消勾选
            // Clearing checks only on the copy leaves cartItems' check marks as they were, so
            // leaving edit mode brings them back.
            dev.utils.common.CloneUtils.deepCloneAll(temp, cartItems);
            for (int i = 0; i < temp.size(); i++) {
                temp.get(i).isChecked = false;
            }
            adapter.setNewData(temp);
        } else {
            adapter.setNewData(cartItems);
        }
    }

    public void loadCartData() {
        Bundle bundle = getArguments();
        cartType = bundle.getString("type");
        // The "type" argument selects which cart is fetched.
        HttpRequest2 url = ApiRequests.getCart(userId, "19", cartType);
        HttpRequest.execute(url, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On network failure the existing items and adapter stay as they were; only the
                // empty view is refreshed.
                updateEmptyView();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                MessageCode messageCode = MessageCode.parse(jsonObject.toString());
                if (messageCode.isSuccess()) {
                    final ShopCart tempCartItems = new Gson().fromJson(jsonObject.toString(), ShopCart.class);
                    // Replaces the list reference instead of refilling the old list.
                    cartItems = tempCartItems.data.ds;
                    TrackUtils.laiaiShoppingCartPageShow(cartItems.size());
                } else {
                    cartItems.clear();
                }
                bindAdapter();
                updateEmptyView();
            }
        });
    }

    /**
     *  获取结算数据
     */
    public ShopCartSettleInfo getSettleInfo() {
        // Walks the adapter's list, so in edit mode it counts the copy's checks. Each checked item
        // adds its Quantity and appends its ids followed by '#'. For example, checked items with
        // CartID 5 (quantity 2) and CartID 8 (quantity 1) give cartIds "5#8#", totalQuantity 3 and
        // count 2. With nothing checked it returns empty strings and zeros; null comes only from a
        // missing adapter or an empty list.
        if (adapter == null || adapter.getData().size() == 0)
            return null;
        String productId = null;
        String cartId = null;
        StringBuilder productIds = new StringBuilder();
        StringBuilder cartIds = new StringBuilder();
        int totalQuantity = 0;//总的商品件数
        int pIdsCount = 0;//已勾选的个数
        for (int i = 0; i < adapter.getData().size(); i++) {
            ShopCart.DataBean.DsBean dsBean = adapter.getData().get(i);
            if (dsBean.isChecked) {
                totalQuantity += dsBean.Quantity;
                pIdsCount++;
                productId = String.valueOf(dsBean.ProductID);
                cartId = String.valueOf(dsBean.CartID);
                cartIds.append(cartId + "#");
                productIds.append(productId + "#");
            }
        }
        return new ShopCartSettleInfo(cartIds.toString(), productIds.toString(), totalQuantity, pIdsCount);
    }

    /**
     *  已勾选商品的总价 = 各商品的 价格*件数 之和
     */
    public double calculateTotalPrice() {
        // Sums over cartItems, not the adapter's list, so checks made on the edit-mode copy don't
        // count. Example: a checked item at 2.5 × 2 and an unchecked one at 4.0 × 1 give 5.0.
        double totalPrice = 0.0;
        for (int i = 0; i < cartItems.size(); i++) {
            ShopCart.DataBean.DsBean dsBeanS = cartItems.get(i);
            if (dsBeanS.isChecked) {
                totalPrice += dsBeanS.Price * dsBeanS.Quantity;
            }
        }
        return totalPrice;
    }

    /**
     *  判断购物车商品是否全选
     */
    public boolean isAllSelected() {
        List<ShopCart.DataBean.DsBean> data = adapter.getData();// 获取购物车商品数据集
        int selectedCount = 0;
        int allCount = 0;
        if (data.size() != 0) {// 购物车有商品
            for (int i = 0; i < data.size(); i++) {
                ShopCart.DataBean.DsBean cartItem = data.get(i);
                // Outside edit mode sold-out items are left out of allCount, but a checked one still
                // adds to selectedCount. An empty list gives 0 == 0, so it returns true.
                if (editMode || !cartItem.isSellOut()) //未售完
                    allCount ++; // 累加总数
                if (cartItem.isChecked)
                    selectedCount ++; // 累加已选中的商品个数
            }
        }
        // Example outside edit mode: three items, one of them sold out, with the other two
        // checked, give allCount 2 and selectedCount 2, so the result is true.
        boolean allSelect = selectedCount == allCount;
        return allSelect;
    }

    /**
     *  全选或全不选商品
     *
     * @param select  false = 全选, true = 全不选
     */
    public void selectAll(boolean edit, boolean select) {
        // When select is true every check is cleared. Otherwise, in edit mode every item is
        // checked, and outside edit mode only items that are not sold out are checked. The adapter
        // is then refreshed with the same list.
        if (adapter == null) return;
        List<ShopCart.DataBean.DsBean> data = adapter.getData();// 获取购物车商品数据集
        if (data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (select) {
                    data.get(i).isChecked = false;
                } else {
                    data.get(i).isChecked = edit ? true : !data.get(i).isSellOut();
                }
            }
            adapter.setEditMode(edit);
            adapter.setNewData(data);// 刷新购物车列表
        }
    }

    public void updateEmptyView() {
        try {
            // The bound views are null after onDestroyView unbinds them, so a network callback
            // arriving later would throw here; the catch logs any such exception.
            if (adapter == null || adapter.getData().size() == 0) {
                mRvCart.setVisibility(View.GONE);
                mTvEmptyData.setVisibility(View.VISIBLE);
            } else {
                mRvCart.setVisibility(View.VISIBLE);
                mTvEmptyData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
