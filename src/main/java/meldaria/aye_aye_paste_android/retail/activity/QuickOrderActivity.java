/*
 * Lets a user pick service items from one store's stock and gather them in a cart before moving on
 * to order confirmation. Store details arrive as intent extras; the stock is fetched once, split
 * by item type into proprietary and official lists, and shown in two recycler views whose
 * visibility can be toggled. Tapping a price opens a dialog to pick a spec, and the result is
 * merged into cartData; the cart dialog can replace or clear that list. After each cart change
 * updateText recomputes the count badge and the total, and the submit button passes the cart and
 * the displayed total to confirmation.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.QuickOrderProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.retail.dialogs.QuickOrderDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectedServiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class QuickOrderActivity extends BaseActivity implements View.OnClickListener, QuickOrderProjectAdapter.OnPriceClickListener {
    /**
     * Toggle states for the proprietary and official sections; changeLayout acts on the current
     * value and then flips it, so false means the next tap hides the list.
     */
    private boolean ppOpen = false;
    private boolean open = false;
    private QuickOrderProjectAdapter officialAdapter;
    private QuickOrderProjectAdapter proprietaryAdapter;
    /**
     * Every record received from the stock request; splitData derives officialData and
     * proprietaryData from it.
     */
    private List<QuickOrderProjectBean.DataBean> mData = new ArrayList<>();
    private List<QuickOrderProjectBean.DataBean> proprietaryData = new ArrayList<>();
    private List<QuickOrderProjectBean.DataBean> officialData = new ArrayList<>();
    /**
     * The current cart, where each entry is a distinct item and spec pair with its own quantity;
     * the cart dialog's callback may replace this reference with the list it returns.
     */
    private List<QuickOrderProjectBean.DataBean> cartData = new ArrayList<>();
    private List<QuickOrderProjectBean.DataBean> cartDataCopy = new ArrayList<>();
    private List<QuickOrderProjectBean.DataBean> tempData = new ArrayList<>();
    private String address;
    private int storeId;
    private String storeName;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aqo_rv)
    RecyclerView mAqoRv;
    @BindView(R.id.aqo_bottom_iv)
    ImageView mAqoBottomIv;
    @BindView(R.id.aqo_quantity_tv)
    TextView mAqoQuantityTv;
    @BindView(R.id.aqo_line_tv)
    TextView mAqoLineTv;
    @BindView(R.id.aqo_compete_crate_order_tv)
    TextView mAqoCompeteCrateOrderTv;
    @BindView(R.id.aqo_bottom_rl)
    RelativeLayout mAqoBottomRl;
    @BindView(R.id.aqo_total_price_tv)
    TextView mAqoTotalPriceTv;
    @BindView(R.id.aqo_quantity_rl)
    FrameLayout mAqoQuantityRl;
    @BindView(R.id.aqo_pp_tip_tv)
    TextView mAqoPpTipTv;
    @BindView(R.id.aqo_pp_open_iv)
    ImageView mAqoPpOpenIv;
    @BindView(R.id.aqo_proprietary_project_rl)
    RelativeLayout mAqoProprietaryProjectRl;
    @BindView(R.id.aqo_proprietary_rv)
    RecyclerView mAqoProprietaryRv;
    @BindView(R.id.aqo_tip_tv)
    TextView mAqoTipTv;
    @BindView(R.id.aqo_open_iv)
    ImageView mAqoOpenIv;
    @BindView(R.id.aqo_project_rl)
    RelativeLayout mAqoProjectRl;
    /**
     * Intent extra that defaults to 0 and is passed unchanged to the cart dialog and the
     * confirmation screen.
     */
    private int type;

    /**
     * 界面设置
     */
    private void appViewSetting(){
        // 标题栏
        TopViewUtils.setTitle(mTopTitle, "选择服务套餐");
        TopViewUtils.applyStyle(mTopTitle);
    }

    private void initView() {}

    /**
     * 数据设置
     */
    private void dataSetting(){
        // Missing extras give storeId and type the value 0 and leave the store name and address
        // null; the request below is sent even when storeId is 0.
        storeId = getIntent().getIntExtra("storeId",0);
        storeName = getIntent().getStringExtra("storeName");
       address = getIntent().getStringExtra("storeAddress");
        type = getIntent().getIntExtra("type",0);
        requestData(storeId);
    }
    private void requestData(int storeId){
        HttpRequest.execute(RetailApi.getShopStock(storeId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                showToast("请求失败，请检查网络后重试");
            }
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                // The body is parsed once for the status flag and again with Gson into the full
                // bean; only a successful status changes the lists and the screen.
                ResultCode result = ResultCode.getResultCode(object.toString());
                if (result.isSuccess()){
                    Gson gson = new Gson();
                    QuickOrderProjectBean quickOrderProjectBean = gson.fromJson(object.toString(), QuickOrderProjectBean.class);
                    // Appends rather than replaces, so records would accumulate in mData if this
                    // ran more than once; splitData still rebuilds both section lists from all of
                    // mData.
                    mData.addAll(quickOrderProjectBean.getData());
                    installInfo(mData);
                }else {
                    showToast(result.getMessage());
                }

            }
        });
    }
    @OnClick({R.id.aqo_bottom_iv, R.id.aqo_compete_crate_order_tv, R.id.aqo_pp_open_iv, R.id.aqo_open_iv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aqo_bottom_iv:
                // Opening the cart dialog and submitting run only when ClickUtils.isFastDoubleClick returns false for the
                // clicked id. The two expand arrows skip this check.
                if (!ClickUtils.isFastDoubleClick(R.id.aqo_bottom_iv)){
                    showDialog();
                }

                break;
            case R.id.aqo_compete_crate_order_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.aqo_compete_crate_order_tv)){
                    comiteOrder();
                }

                break;
            // Arrow taps toggle a section immediately, without the double-click check used by the
            // two cases above.
            case R.id.aqo_pp_open_iv:
                changeLayout(1);
                break;
            case R.id.aqo_open_iv:
                changeLayout(2);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog receives the live cartData reference; its callbacks either swap in the
        // returned list or clear the current one, and both then refresh the bottom bar.
        SelectedServiceDialog selectedServiceDialog = new SelectedServiceDialog(this, storeId, storeName, address, cartData, type, new SelectedServiceDialog.SelectionListener() {
            @Override
            public void onItemsChanged(List<QuickOrderProjectBean.DataBean> selectedItems) {
                cartData = selectedItems;
              updateText();
            }

            @Override
            public void clear() {
                cartData.clear();
                updateText();
            }
        });
        selectedServiceDialog.show();
    }

    /**
     * Accepts only 1 (proprietary section) and 2 (official section), and onClick passes no other
     * value; both the arrow icon and the list's visibility are updated.
     */
    private void changeLayout(int i) {
        ImageView iv = null;
        View rv = null;
        if (i == 1) {
            iv = mAqoPpOpenIv;
            rv = mAqoProprietaryRv;
        } else if (i == 2) {
            iv = mAqoOpenIv;
            rv = mAqoRv;
        }

        // Shows the state the flag currently holds, then flips it. Starting from false, the first
        // tap on a section hides its list and shows the up arrow, and the second tap shows the
        // list again with the down arrow.
        if (i == 1 ? ppOpen : open) {
            iv.setImageResource(R.drawable.budget_detail_arrow_down);
            rv.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(R.drawable.budget_detail_arrow_up);
            rv.setVisibility(View.GONE);
        }
        if (i == 1) {
            ppOpen = !ppOpen;
        } else {
            open = !open;
        }
    }
    private void updateText(){
        try {
            // A non-empty cart shows the count badge and gives the submit button its active
            // background and text color; an empty cart hides the badge and greys the button out.
            if (cartData.size() > 0) {
                mAqoQuantityTv.setVisibility(View.VISIBLE);
                mAqoQuantityRl.setVisibility(View.VISIBLE);
                mAqoCompeteCrateOrderTv.setBackground(getResources().getDrawable(R.drawable.d_333333_radius_40px));
                mAqoCompeteCrateOrderTv.setTextColor(getResources().getColor(R.color.c_ba9242));
            } else {
                mAqoQuantityTv.setVisibility(View.GONE);
                mAqoQuantityRl.setVisibility(View.GONE);
                mAqoCompeteCrateOrderTv.setBackground(getResources().getDrawable(R.drawable.d_33333333_radius_40));
                mAqoCompeteCrateOrderTv.setTextColor(getResources().getColor(R.color.c_999999));
            }
            int size = cartData.size();
            double retailTotal = 0.0d;
            int quantity = 0;
            // Sums the quantities and each specPrice times its quantity. For entries priced 30.0
            // with quantity 2 and 15.5 with quantity 1, this gives a count of 3 and a total of
            // 75.5.
            for (int i = 0; i < size; i++) {
                QuickOrderProjectBean.DataBean dataBean = cartData.get(i);
                quantity += dataBean.getQuantity();
                double price;
                price = dataBean.getSpecPrice();
                retailTotal += price * (double) dataBean.getQuantity();
            }
            mAqoQuantityTv.setText(""+quantity);
            // Both branches write the same "¥"-prefixed formatted text, and only the visibility
            // differs; comiteOrder later reads this text as the order total.
            if (retailTotal <= 0.0d) {
                mAqoTotalPriceTv.setVisibility(View.GONE);
                mAqoTotalPriceTv.setText("¥"+PriceFormatUtils.retailFormatPrice(retailTotal));
            } else {
                mAqoTotalPriceTv.setVisibility(View.VISIBLE);
                String format = PriceFormatUtils.retailFormatPrice(retailTotal);
                mAqoTotalPriceTv.setText("¥"+format);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adapters and their layout managers are created on the first call only, and later calls just
     * hand over the newly split lists. A section with no records has its header and list hidden;
     * otherwise its header text shows the record count in parentheses.
     */
    private void installInfo(List<QuickOrderProjectBean.DataBean> data) {
        splitData(data);
        if (officialAdapter == null) {
            // The boolean marks which section the adapter serves; both adapters report price taps
            // back to this activity through onPriceClick.
            officialAdapter = new QuickOrderProjectAdapter(this, false);
            officialAdapter.setListener(this);
            mAqoRv.setAdapter(officialAdapter);
            mAqoRv.setLayoutManager(new LinearLayoutManager(this));
            mAqoRv.setNestedScrollingEnabled(false);
        }
        officialAdapter.setNewData(officialData);
        if (officialData.size() > 0) {
            mAqoProjectRl.setVisibility(View.VISIBLE);
            mAqoRv.setVisibility(View.VISIBLE);
            mAqoTipTv.setText("官方项目(" + officialData.size() + ")");
        } else {
            mAqoProjectRl.setVisibility(View.GONE);
            mAqoRv.setVisibility(View.GONE);
        }
        if (proprietaryAdapter == null) {
            proprietaryAdapter = new QuickOrderProjectAdapter(this, true);
            proprietaryAdapter.setListener(this);
            mAqoProprietaryRv.setAdapter(proprietaryAdapter);
            mAqoProprietaryRv.setLayoutManager(new LinearLayoutManager(this));
            mAqoProprietaryRv.setNestedScrollingEnabled(false);
        }
        proprietaryAdapter.setNewData(proprietaryData);
        if (proprietaryData.size() > 0) {
            mAqoProprietaryProjectRl.setVisibility(View.VISIBLE);
            mAqoProprietaryRv.setVisibility(View.VISIBLE);
            mAqoPpTipTv.setText("自营项目(" + proprietaryData.size() + ")");
        } else {
            mAqoProprietaryProjectRl.setVisibility(View.GONE);
            mAqoProprietaryRv.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both target lists first, then sorts each record by itemsType, keeping server order: 1
     * goes to proprietaryData and every other value, including 0, goes to officialData.
     */
    private void splitData(List<QuickOrderProjectBean.DataBean> data) {
        officialData.clear();
        proprietaryData.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            QuickOrderProjectBean.DataBean dataBean = data.get(i);
            if (dataBean.getItemsType() == 1) {
                proprietaryData.add(dataBean);
            } else {
                officialData.add(dataBean);
            }
        }
    }

    @Override
    public void onPriceClick(int position, boolean isProprietary) {
        showQuickDialog(position, isProprietary);
    }

    /**
     * The flag picks which adapter the position indexes into, so it must match the list that was
     * tapped.
     */
    private void showQuickDialog(int position, boolean isProprietary) {
        QuickOrderProjectBean.DataBean dataBean;
        if (isProprietary) {
            dataBean = proprietaryAdapter.getData().get(position);
        } else {
            dataBean = officialAdapter.getData().get(position);
        }

        // Passes the item's id, name, type and specs; the dialog returns the chosen entry through
        // onComboSelected, which merges it into the cart.
        QuickOrderDialog quickOrderDialog = new QuickOrderDialog(this, dataBean.getItemsId(), dataBean.getItemsName(), dataBean.getItemsType(), dataBean.getSpecs(), new QuickOrderDialog.OnComboSelectedListener() {
            @Override
            public void onComboSelected(QuickOrderProjectBean.DataBean dataBean) {
                addItem(dataBean);
            }
        });
        quickOrderDialog.show();
    }

    /**
     * Matches on both itemsId and specId, so the same item in a different spec becomes a separate
     * entry. A match raises its quantity by one unless it is already at 99, in which case a toast
     * is shown and nothing changes. With no match, the returned object itself is stored with its
     * quantity reset to 1.
     */
    private void addItem(QuickOrderProjectBean.DataBean dataBean) {
        if (cartData.size() > 0) {
            int size = cartData.size();
            for (int i = 0; i < size; i++) {
                QuickOrderProjectBean.DataBean temp = cartData.get(i);
                if (temp.getItemsId()==dataBean.getItemsId()&&temp.getSpecId() == dataBean.getSpecId()) {
                    if (temp.getQuantity() >= 99) {
                        showToast("最多只能添加99个");
                    } else {
                        cartData.get(i).setQuantity(temp.getQuantity() + 1);
                        updateText();
                    }
                    // Stops at the first match whether or not the quantity changed, so the append
                    // below is skipped.
                    return;
                } else {
                    continue;
                }
            }
        }
        dataBean.setQuantity(1);
        cartData.add(dataBean);
        updateText();
    }

    private void comiteOrder() {

        List<QuickOrderProjectBean.DataBean> items = cartData;
        // Does nothing when the cart is empty; otherwise it forwards the list and the total
        // exactly as displayed, including the "¥" prefix.
        if (!AppHelper.isListEmpty(items)) {
            String totalPrice=mAqoTotalPriceTv.getText().toString();
            RetailNavigator.openQuickOrderConfirm(this,storeId,storeName,address,totalPrice,items,type);

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views, and binding must come
        // before appViewSetting and dataSetting, which use the bound fields; the stock request
        // starts last.
        setContentView(R.layout.activity_quick_order);
        ButterKnife.bind(this);
        appViewSetting();
        initView();
        dataSetting();
    }
}
