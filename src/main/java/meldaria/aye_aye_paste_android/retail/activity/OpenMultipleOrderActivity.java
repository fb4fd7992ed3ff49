/*
 * Runs a staff screen that opens one order for a customer holding several service items (each a
 * project with an optional clerk), star products and handmade fees. The three lists feed the
 * running total and the amount to charge, and that amount takes a discount on the 10-scale on the
 * service part only. The customer mode picked in the radio group decides which customer fields are
 * needed and which phone or user is sent when asking for product prices. Submitting checks the
 * input, fills the shared cart request, posts it for settlement and opens the settlement screen
 * with the reply.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.OpenOrderWechatQrCodeDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.OpenMultipleHandAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.OpenMultipleProjectAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.OpenMultipleServiceAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OrderMultipleHandReqBean;
import meldaria.aye_aye_paste_android.retail.bean.OrderTagLeadRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ProjectCustomerRspBean;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;
import meldaria.aye_aye_paste_android.retail.dialogs.OpenOrderAddHandDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.OpenOrderDiscountConfirmDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectServiceProjectUserDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcStarProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcTechnicianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.model.bean.CommoditySpecNewPriceDTO;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import meldaria.aye_aye_paste_android.store_share.model.bean.StarStoreProject;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.EditTextUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.DialogUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

/**
 * Every list change runs refreshTotals, which resets the discount, so a confirmed discount only
 * lasts until the next add, edit or delete. cartRequest is one mutable object that validation,
 * totals and the settlement reply all write into before it is handed on.
 */
public class OpenMultipleOrderActivity extends BaseActivity {

    @BindView(R.id.vid_phone_et)
    EditText vidPhoneEt;
    @BindView(R.id.lay_select_service)
    View laySelectService;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;

    @BindView(R.id.lay_user_info)
    View layUserInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.vid_male_tv)
    TextView mVidMaleTv;
    @BindView(R.id.vid_female_tv)
    TextView mVidFemaleTv;
    @BindView(R.id.vid_name_et)
    EditText vidNameEt;
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.rg_select_type)
    RadioGroup rgSelectType;
    @BindView(R.id.lay_service)
    View layService;
    @BindView(R.id.rg_hand_value)
    RadioGroup rgHandValue;
    @BindView(R.id.lay_edit_phone)
    View layEditPhone;
    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    @BindView(R.id.lay_project_user)
    View layProjectUser;

    @BindView(R.id.recycler_fwxm)
    RecyclerView recyclerFwxm;
    @BindView(R.id.recycler_mxcp)
    RecyclerView recyclerMxcp;
    @BindView(R.id.recycler_sgf)
    RecyclerView recyclerSgf;
    @BindView(R.id.lay_fwxm)
    View layFwxm;
    @BindView(R.id.lay_cp)
    View layCp;
    @BindView(R.id.lay_sgf)
    View laySgf;
    @BindView(R.id.lay_add_xm)
    View layAddXm;
    @BindView(R.id.lay_add_cp)
    View layAddCp;
    @BindView(R.id.lay_add_sgf)
    View layAddSgf;
    @BindView(R.id.vid_open_order_rl)
    View vidOpenOrderRl;
    @BindView(R.id.vid_open_order_tv)
    TextView vidOpenOrderTv;

    @BindView(R.id.rb_txsjh)
    RadioButton rbTxsjh;
    @BindView(R.id.rb_bgsjh)
    RadioButton rbBgsjh;
    @BindView(R.id.vid_pay_money)
    CleanEditText vidPayMoney;
    @BindView(R.id.lay_service_total_money)
    View layServiceTotalMoney;
    @BindView(R.id.tv_service_total_money)
    TextView tvServiceTotalMoney;

    @BindView(R.id.edt_discount_percentage)
    CleanEditText edtDiscountPercentage;
    @BindView(R.id.lay_discount_percentage)
    View layDiscountPercentage;
    @BindView(R.id.rb_fwjd)
    RadioButton rbFwjd;
    //服务项目

    private List<Pair<StoreProject.DataBean,StoreClerk.DataBean>> serviceItems=new ArrayList<>();
    /**
     * Index into serviceItems of the entry being edited; -1 means the next chosen project is
     * appended rather than replacing an entry. addServiceItem resets it to -1 after each use.
     */
    private int selectedServiceIndex=-1;
    private SeletcProjectDialog projectDialog;

    private List<StarStoreProject> starProjects=new ArrayList<>();
    private SeletcStarProjectDialog starProjectDialog;

    /**
     * Built once and changed in place through the screen's life; validateOrder and fillCartDetails
     * overwrite the customer and line fields on each submit attempt.
     */
    private ShoppingCartReqDTO cartRequest=new ShoppingCartReqDTO();

    private int shopId;
    private OpenOrderAddHandDialog addHandDialog;

    private SeletcTechnicianDialog technicianDialog;

    private OpenMultipleServiceAdapter serviceAdapter=new OpenMultipleServiceAdapter(new OpenMultipleServiceAdapter.OnServiceActionListener() {
        @Override
        public void onChange(Pair<StoreProject.DataBean, StoreClerk.DataBean> item) {
            // indexOf relies on Pair equality of both parts, so if two equal pairs exist the first
            // one is the one that gets replaced.
            selectedServiceIndex=serviceItems.indexOf(item);
            showProjectDialog();
        }
        @Override
        public void onDelete(Pair<StoreProject.DataBean, StoreClerk.DataBean> item) {
            // Deleting hides the section when the list becomes empty and recalculates the totals,
            // which also drops any applied discount.
            serviceItems.remove(item);
            serviceAdapter.setNewData(serviceItems);
            if(serviceItems.isEmpty()){
                layFwxm.setVisibility(View.GONE);
            }
            refreshTotals();
        }
    });
    private List<OrderMultipleHandReqBean> handList =new ArrayList<>();
    /**
     * Handmade fee rows; the adapter callback fires on delete and mirrors the service and product
     * delete handling.
     */
    private OpenMultipleHandAdapter handAdapter=new OpenMultipleHandAdapter(new DevCallback<OrderMultipleHandReqBean>() {
        @Override
        public void callback(OrderMultipleHandReqBean entity) {
            super.callback(entity);
            handList.remove(entity);
            handAdapter.setNewData(handList);
            if(handList.isEmpty()){
                laySgf.setVisibility(View.GONE);
            }
            refreshTotals();
        }
    });

    private Integer maxItems = 12;
    private OpenMultipleProjectAdapter projectAdapter=new OpenMultipleProjectAdapter(new OpenMultipleProjectAdapter.OnProjectDeleteListener() {
        @Override
        public void onDelete(StarStoreProject bean) {
            starProjects.remove(bean);
            projectAdapter.setNewData(starProjects);
            if(starProjects.isEmpty()){
                layCp.setVisibility(View.GONE);
            }
            refreshTotals();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_multiple_order);
        ButterKnife.bind(this);
        // A missing extra gives shopId 0, which is then sent with every request.
        shopId=getIntent().getIntExtra("shopId",0);

        initTopBar();
        initView();
        initData();
    }

    private void initData() {
        // The quantity and shop are fixed here; the discount starts at 1.0 but refreshTotals
        // replaces it with 10.0 (no discount) as soon as any list changes.
        cartRequest.number=1;
        cartRequest.shopId=shopId;
        cartRequest.discount=1.0;
    }
    private void initView() {
        // Limits the charged amount field to two decimal places.
        vidPayMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        recyclerFwxm.setAdapter(serviceAdapter);
        recyclerMxcp.setAdapter(projectAdapter);
        recyclerSgf.setAdapter(handAdapter);

        // Maps the radio buttons to customer types: rb_fwjd gives 1 (pick an existing customer),
        // rb_txsjh gives 2 (type phone, name and sex) and rb_bgsjh gives 3 (no customer data
        // sent).
        rgSelectType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bgsjh:
                    setCustomerType(3);
                    break;
                case R.id.rb_fwjd:
                    setCustomerType(1);
                    break;
                case R.id.rb_txsjh:
                    setCustomerType(2);
                    break;
            }
        });

        // Clearing the discount field restores 10.0, meaning the full service price, and
        // recomputes the charged amount.
        edtDiscountPercentage.setOnClearClickListener(v -> {
            cartRequest.discount=10.0;
            updatePayMoney();
        });
        try {
            // The optional "user" extra is split on '&' as nickname, phone and user id. If the id
            // is not a number, parseInt throws before selectCustomer runs and no customer is
            // preselected.
            String user = getIntent().getStringExtra("user");
            if(DevStringUtils.isNotEmpty(user)){
                String[] split = user.split("&");
                ProjectCustomerRspBean.ProjectCustomerUserBean entity = new ProjectCustomerRspBean.ProjectCustomerUserBean();
                entity.nickName=split[0];
                if(split.length>1){
                    entity.phone=split[1];
                }
                if(split.length>2){
                    entity.userId= Integer.parseInt(split[2]);
                }
                selectCustomer(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In type 2 the typed phone decides product prices, so leaving the phone field asks for
        // prices again.
        vidPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    refreshCommodityPrices();
                }
            }
        });
    }

    /**
     * Each service entry counts once at its spec price; the clerk does not change the amount.
     */
    private double getServiceTotal(){
        double res=0;
        if(CollectionUtils.isNotEmpty(serviceItems)){
           for(Pair<StoreProject.DataBean, StoreClerk.DataBean> bean: serviceItems){
               res+=bean.first.specPrice;
           }
        }
        return res;
    }

    /**
     * Products count at discountPrice times quantity, so 2 units at 30 add 60.
     */
    private double getStarProjectTotal(){
        double res=0;
        if(CollectionUtils.isNotEmpty(starProjects)){
            for(StarStoreProject bean: starProjects){
                res+=bean.discountPrice*bean.quantity;
            }
        }
        return res;
    }

    private double getHandTotal(){
        double res=0;
        if(CollectionUtils.isNotEmpty(handList)){
            for(OrderMultipleHandReqBean bean: handList){
                res+=bean.money;
            }
        }
        return res;
    }

    private void updatePayMoney(){
        // The discount is on a 10-scale and applies to services only. For example, services 200 at
        // discount 8.5 give 170, plus products 50 and handmade fees 30, which makes 250.
        double payMoney = getServiceTotal() * (cartRequest.discount / 10d) + getStarProjectTotal() + getHandTotal();
        vidPayMoney.setText(OpenMultipleOrderSettlementActivity.formatPrice(payMoney));
        // Keeps the computed amount in the request, though validateOrder later replaces it with
        // whatever the pay field holds.
        cartRequest.amountCharged=payMoney;
    }

    private void refreshTotals() {
        // The total and pay-amount rows appear only with at least one service or product; handmade
        // fees alone leave them hidden. The discount row needs services because the discount
        // touches nothing else.
        layServiceTotalMoney.setVisibility((CollectionUtils.isNotEmpty(serviceItems)||CollectionUtils.isNotEmpty(starProjects))?View.VISIBLE:View.GONE);
        layDiscountPercentage.setVisibility(CollectionUtils.isNotEmpty(serviceItems)?View.VISIBLE:View.GONE);
        layPayMoney.setVisibility(layServiceTotalMoney.getVisibility());
        tvServiceTotalMoney.setText("¥" + OpenMultipleOrderSettlementActivity.formatPrice(getServiceTotal() + getStarProjectTotal() + getHandTotal()));
        // Resets to no discount and clears the input, so any list change needs the discount
        // applied again.
        cartRequest.discount=10.0;
        edtDiscountPercentage.setText("");
        updatePayMoney();
    }
    private void refreshCommodityPrices() {
        // With no products there is nothing to price, and the adapter is left as callers set it.
        if(!starProjects.isEmpty()){
            requestStarPrices(starProjects, new DevCallback<List<StarStoreProject>>() {
                @Override
                public void callback(List<StarStoreProject> specs) {
                    super.callback(specs);
                    // The list is replaced by what the price request returns, or by the same list
                    // when that request falls back.
                    starProjects=specs;
                    ViewUtils.setVisibility(!starProjects.isEmpty(), layCp);
                    projectAdapter.setNewData(starProjects);
                    refreshTotals();
                }
            });
        }
    }

    /**
     * 查询产品价格，失败或无结果时回调原列表
     */
    private void requestStarPrices(List<StarStoreProject> projects, DevCallback<List<StarStoreProject>> callback) {
        CommoditySpecNewPriceDTO priceRequest = new CommoditySpecNewPriceDTO();
        // Type 1 sends the chosen customer's phone and id only if a customer exists; type 2 sends
        // the typed phone; type 3 sends neither, so prices come back without customer-specific
        // data.
        if(selectedCustomer!=null&&customerType==1){
            priceRequest.mobile=selectedCustomer.phone;
            priceRequest.userId=selectedCustomer.userId;
        }else if(customerType==2){
            priceRequest.mobile= EditTextUtils.getText(vidPhoneEt);
        }
        priceRequest.shopId=shopId;
        priceRequest.commoditySpecList=projects;
        showProgressDialog("请求中");
        HttpRequest.sendRequest(ApiRequests.queryCommoditySpecNewPrice(priceRequest), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                dismissProgressDialog();
                // The callback always fires: with the priced list on success, or with the
                // unchanged input list on an empty list, an error code or a network failure.
                if(resultCode.isSuccess()){
                    TypeToken<List<StarStoreProject>> token = new TypeToken<List<StarStoreProject>>() {};
                    List<StarStoreProject> list = (List<StarStoreProject>) JsonUtils.fromJson(resultCode.getDataList(), token.getType());
                    if(CollectionUtils.isNotEmpty(list)){
                        callback.callback(list);
                    }else{
                        callback.callback(projects);
                    }
                }else{
                    callback.callback(projects);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                callback.callback(projects);
            }
        });
    }

    private void showProjectDialog() {
        // Closes any earlier dialog so only one project picker is open at a time.
        DialogUtils.closeDialog(projectDialog);
        Pair<StoreProject.DataBean,StoreClerk.DataBean> curSel=null;
        try {
            // With selectedServiceIndex at -1 this get throws, the catch leaves curSel null, and
            // the dialog opens in add mode with no preselected project.
            curSel = serviceItems.get(selectedServiceIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pair<StoreProject.DataBean, StoreClerk.DataBean> finalCurSel = curSel;
        projectDialog = new SeletcProjectDialog(this,false, new DevCallback<StoreProject.DataBean>() {
            @Override
            public void callback(StoreProject.DataBean entity) {
                // The entry's current clerk is passed on so the technician picker can preselect it
                // when editing.
                chooseTechnician(entity, finalCurSel ==null?null: finalCurSel.second);
            }
        });
        // The project list is filtered by the customer: user id and phone for type 1 (0 and empty
        // when none is chosen), typed phone for type 2, and no filter for type 3.
        if(customerType==1){
            projectDialog.setCustomerFilter(selectedCustomer!=null?selectedCustomer.userId:0,selectedCustomer==null?"":selectedCustomer.phone);
        }else if(customerType==2){
            projectDialog.setCustomerFilter(0, EditTextUtils.getText(vidPhoneEt));
        }
        projectDialog.open(shopId,null,curSel ==null?null: curSel.first);
    }

    private void showServiceUserDialog() {
        // The picked customer arrives through onClick and goes through selectCustomer, just like
        // the customer passed in the intent.
        SelectServiceProjectUserDialog dialog=new SelectServiceProjectUserDialog();
        dialog.init(shopId, new DevClickCallback<ProjectCustomerRspBean.ProjectCustomerUserBean>(){
            @Override
            public void onClick(ProjectCustomerRspBean.ProjectCustomerUserBean entity) {
                super.onClick(entity);
                selectCustomer(entity);
            }
        });
        dialog.show(getSupportFragmentManager(),"dialog");
    }

    private ProjectCustomerRspBean.ProjectCustomerUserBean selectedCustomer;
    private void selectCustomer(ProjectCustomerRspBean.ProjectCustomerUserBean entity){
        // Stores the customer that validateOrder uses in type 1, shows the customer block, and
        // asks for product prices again for this customer.
        selectedCustomer=entity;
        tvSelectService.setText("修改客户");
        tvSelectService.setTextColor(getResources().getColor(R.color.c_999999));
        layProjectUser.setVisibility(View.VISIBLE);
        tvUserName.setText(entity.nickName);
        tvUserPhone.setText(DevStringUtils.toCheckValue("-",entity.phone));
        refreshCommodityPrices();
    }

    private void chooseTechnician(StoreProject.DataBean entity, StoreClerk.DataBean lastSel) {
        // When the role flag lightEnjoymentStore is 1, no technician is asked for and the entry is
        // stored with a null clerk; fillCartDetails then sends a null clerkId.
        if(XunaiActivity.roleStatic.lightEnjoymentStore==1){
            addServiceItem(entity, null);
        }else{
            DialogUtils.closeDialog(technicianDialog);
            // The chosen clerk is stored together with the project picked earlier, through
            // addServiceItem.
            technicianDialog = new SeletcTechnicianDialog(this,entity.itemsName, new DevCallback<StoreClerk.DataBean>() {
                @Override
                public void callback(StoreClerk.DataBean entity2) {
                    addServiceItem(entity, entity2);
                }
            }).loadClerks(shopId,lastSel);
        }
    }

    private void showAddHandDialog() {
        DialogUtils.closeDialog(addHandDialog);
        addHandDialog=new OpenOrderAddHandDialog(this, shopId, new DevCallback<OrderMultipleHandReqBean>() {
            @Override
            public void callback(OrderMultipleHandReqBean entity) {
                super.callback(entity);
                // Each confirmed fee is appended; the section is shown and the totals are
                // recomputed, which clears the discount.
                handList.add(entity);
                handAdapter.setNewData(handList);
                laySgf.setVisibility(View.VISIBLE);
                refreshTotals();
            }
        });
        addHandDialog.show();
    }

    private void showStarProjectDialog() {
        DialogUtils.closeDialog(starProjectDialog);
        // The dialog returns the whole new product list and replaces starProjects.
        starProjectDialog=new SeletcStarProjectDialog(this, new DevCallback<List<StarStoreProject>>() {
            @Override
            public void callback(List<StarStoreProject> entity) {
                starProjects=entity;
                // An empty list is shown here directly because refreshCommodityPrices skips empty
                // lists. A non-empty list reaches the adapter only through the price callback.
                if(starProjects.isEmpty()){
                    layCp.setVisibility(View.GONE);
                    projectAdapter.setNewData(starProjects);
                    refreshTotals();
                }
                refreshCommodityPrices();
            }
        }).showWithProjects(starProjects);
    }


    private void addServiceItem(StoreProject.DataBean projectEntity, StoreClerk.DataBean clerkEntity) {
        // A null clerk is allowed and becomes a null clerkId in the cart.
        Pair<StoreProject.DataBean,StoreClerk.DataBean> newItem=new Pair<>(projectEntity,clerkEntity);
        layFwxm.setVisibility(View.VISIBLE);
        // Append when adding and replace in place when editing, so the order of entries stays
        // stable.
        if(selectedServiceIndex==-1){
            serviceItems.add(newItem);
        }else{
            serviceItems.set(selectedServiceIndex, newItem);
        }
        selectedServiceIndex=-1;
        serviceAdapter.setNewData(serviceItems);
        refreshTotals();
    }

    private void setCustomerType(int type) {
        // Switching type shows the customer picker only for 1 and the phone entry only for 2, then
        // asks for prices again because the pricing customer changed.
        customerType=type;
        layService.setVisibility(type==1?View.VISIBLE:View.GONE);
        layEditPhone.setVisibility(type==2?View.VISIBLE:View.GONE);
        refreshCommodityPrices();
    }

    /**
     * Starts at 1, the same value rb_fwjd maps to.
     */
    private int customerType=1;

    @Override
    @OnClick({R.id.lay_select_service, R.id.vid_male_tv, R.id.vid_female_tv,R.id.vid_open_order_rl,R.id.lay_add_sgf,R.id.lay_add_cp,R.id.lay_add_xm,R.id.tv_discount_percentage_sure})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.vid_female_tv:
                // Sex is kept as a string code, "2" for female and "1" for male; type 2 orders are
                // rejected while it is empty.
                cartRequest.reservationSex= String.valueOf(2);
                mVidMaleTv.setSelected(false);
                mVidFemaleTv.setSelected(true);
                break;
            case R.id.vid_male_tv:
                cartRequest.reservationSex= String.valueOf(1);
                mVidMaleTv.setSelected(true);
                mVidFemaleTv.setSelected(false);
                break;
            case R.id.lay_add_sgf:
                showAddHandDialog();
                break;
            case R.id.lay_add_cp:
                showStarProjectDialog();
                break;
            case R.id.lay_add_xm:
                // Resets the edit index so the picked project is appended instead of replacing the
                // last edited entry.
                selectedServiceIndex=-1;
                showProjectDialog();
                break;
            case R.id.lay_select_service:
                showServiceUserDialog();
                break;
            case R.id.vid_open_order_rl:
                // Ignores a quick second tap so the settlement request is not sent twice.
                if (ClickUtils.isFastDoubleClick()) return;
                submitOrder();
                break;
            case R.id.tv_discount_percentage_sure:
                applyDiscount();
                break;
            default:
                break;
        }
    }

    private void applyDiscount() {
        // The input is a value on the 10-scale. Zero or less is raised to 0.1 and 10 or more is
        // lowered to 9.9, both shown back in the field; for example, 12 becomes 9.9.
        if(DevStringUtils.isEmpty(edtDiscountPercentage.getText().toString())){
            ToastUtils.showShort("请输入折扣比例");
        }else {
            try {
                double inputDiscount=Double.parseDouble(edtDiscountPercentage.getText().toString());
                if(inputDiscount<=0){
                    inputDiscount=0.1;
                    edtDiscountPercentage.setText("0.1");
                }else if(inputDiscount>=10){
                    inputDiscount=9.9;
                    edtDiscountPercentage.setText("9.9");
                }
                double finalInputDiscount = inputDiscount;
                // The discount is stored and applied only after the confirm dialog returns true.
                // finalInputDiscount exists because the lambda needs an effectively final copy.
                new OpenOrderDiscountConfirmDialog(this, inputDiscount, getServiceTotal(), getStarProjectTotal(), new DevCallback<Boolean>() {
                    @Override
                    public void callback(Boolean entity) {
                        super.callback(entity);
                        if(entity){
                            cartRequest.discount= finalInputDiscount;
                            updatePayMoney();
                        }
                    }
                }).show();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showShort("请输入正确折扣比例");
            }
        }
    }

    private void submitOrder() {
        // validateOrder returns true when the input is invalid, and in that case nothing is sent.
        if(validateOrder()){
            return;
        }
        fetchSettlement();
    }

    private void fetchSettlement() {
        showProgressDialog("正在加载中...",false);
        HttpRequest.sendRequest(ApiRequests.submitShoppingCart2(cartRequest), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                // The response can arrive after the screen has closed, so it stops here rather
                // than opening dialogs or navigation on a finishing activity.
                if(ActivityUtils.isFinishing(OpenMultipleOrderActivity.this)){
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if(resultCode.isSuccess()){
                    SettlementOrderRspBean entity = new Gson().fromJson(resultCode.getData(), SettlementOrderRspBean.class);
                    // The item and commodity lists from the server reply replace the locally built
                    // ones before the request is passed to the settlement screen.
                    cartRequest.commodityList=entity.commodityList;
                    cartRequest.itemsList=entity.itemsList;
                    RetailNavigator.openMultipleOrderSettlement(OpenMultipleOrderActivity.this,entity,cartRequest,shopId);
                }else{
                    // Code "R0013" opens a QR-code dialog with the returned data instead of
                    // showing the message.
                    if(resultCode.getCode().equals("R0013")){
                        OpenOrderWechatQrCodeDialog dialogQr=new OpenOrderWechatQrCodeDialog(OpenMultipleOrderActivity.this,resultCode.getData());
                        dialogQr.show();
                    }else{
                        showToast(resultCode.getMessage());
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Network failure only hides the progress dialog; the user stays on this screen
                // and can submit again.
                dismissProgressDialog();
            }
        });
    }

    private boolean validateOrder() {
        // At least one service or product is needed; handmade fees alone cannot be submitted.
        if(CollectionUtils.isEmpty(serviceItems)&&CollectionUtils.isEmpty(starProjects)){
            ToastUtils.showShort("请选择服务项目或产品");
            return true;
        }
        // The cart lists are rebuilt before the other checks, so they are refreshed even when a
        // later check fails.
        fillCartDetails();
        if(EditTextUtils.getText(vidPayMoney).isEmpty()){
            ToastUtils.showShort("请输入收取金额");
            return true;
        }
        try {
            // The charged amount comes from the editable field, so a hand-edited value overrides
            // the computed one; text that cannot be parsed is rejected.
            cartRequest.amountCharged=Double.parseDouble(vidPayMoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入收取金额");
            return true;
        }
        // Customer data depends on the type: 1 copies the selected customer, 2 needs phone,
        // nickname and sex, and 3 clears the customer fields. userId null and progressId 0 mark
        // the absence of a known customer.
        if(customerType==1){
            if(selectedCustomer==null){
                ToastUtils.showShort("请选择客户");
                return true;
            }
            cartRequest.mobile=selectedCustomer.phone;
            cartRequest.name=selectedCustomer.nickName;
            cartRequest.userId=selectedCustomer.userId;
            cartRequest.progressId=selectedCustomer.progressId;
        }else if(customerType==2){
            if(EditTextUtils.getText(vidPhoneEt).isEmpty()){
                ToastUtils.showShort("请输入手机号码");
                return true;
            }
            cartRequest.mobile= EditTextUtils.getText(vidPhoneEt);
            if (EditTextUtils.getText(vidNameEt).isEmpty()) {
                ToastUtils.showShort("请输入昵称");
                return true;
            }
            cartRequest.name = EditTextUtils.getText(vidNameEt);
            if (DevStringUtils.isEmpty(cartRequest.reservationSex)) {
                ToastUtils.showShort("请选择性别");
                return true;
            }
            cartRequest.userId=null;
            cartRequest.progressId=0;
        }else if(customerType==3) {
            cartRequest.mobile = "";
            cartRequest.name = "";
            cartRequest.userId = null;
            cartRequest.progressId=0;
        }
        cartRequest.customerInfoType=customerType;
        // Sends 0 when rb_bnsycz is checked and 1 in every other case, including when nothing is
        // checked.
        cartRequest.handmadePrepaidPay= rgHandValue.getCheckedRadioButtonId()==R.id.rb_bnsycz?0:1;
        return false;
    }

    private void fillCartDetails() {
        // Each service is sent as detailType 1 with quantity 1 at its spec price. An empty list
        // sends null rather than an empty list.
        if (CollectionUtils.isNotEmpty(serviceItems)) {
            List<SettlementOrderRspBean.ShoppingCartDetailResDTO> resList = new ArrayList<>();
            for (Pair<StoreProject.DataBean, StoreClerk.DataBean> bean : serviceItems) {
                SettlementOrderRspBean.ShoppingCartDetailResDTO item = new SettlementOrderRspBean.ShoppingCartDetailResDTO();
                item.detailType = 1;
                item.clerkId = bean.second==null?null:bean.second.id;
                item.itemsId = bean.first.itemsId;
                item.number = 1;
                item.price = bean.first.specPrice;
                item.specId = bean.first.specId;
                resList.add(item);
            }
            cartRequest.itemsList= resList;
        } else {
            cartRequest.itemsList = null;
        }
        if (CollectionUtils.isNotEmpty(starProjects)) {
            List<SettlementOrderRspBean.ShoppingCartDetailResDTO> resList = new ArrayList<>();
            for (StarStoreProject bean : starProjects) {
                SettlementOrderRspBean.ShoppingCartDetailResDTO item = new SettlementOrderRspBean.ShoppingCartDetailResDTO();
                // Products are sent as detailType 2 at their price and quantity, while the
                // on-screen total uses discountPrice.
                item.detailType = 2;
                item.itemsId = bean.commodityId;
                item.number = bean.quantity;
                item.price = (double) bean.price;
                item.specId = bean.specId;
                resList.add(item);
            }
            cartRequest.commodityList = resList;
        } else {
            cartRequest.commodityList = null;
        }
        if (CollectionUtils.isNotEmpty(handList)) {
            List<SettlementOrderRspBean.ShoppingCartDetailResDTO> resList = new ArrayList<>();
            for (OrderMultipleHandReqBean bean : handList) {
                SettlementOrderRspBean.ShoppingCartDetailResDTO item = new SettlementOrderRspBean.ShoppingCartDetailResDTO();
                // Handmade fees are sent as detailType 3 with a name and amount. clerkId is null
                // when lightEnjoymentStore is 1 and otherwise read from the fee's clerk.
                item.detailType = 3;
                item.itemsName = bean.name;
                item.price = bean.money;
                item.clerkId=XunaiActivity.roleStatic.lightEnjoymentStore==1?null:bean.clerk.id;
                resList.add(item);
            }
            cartRequest.handmadeList = resList;
        } else {
            cartRequest.handmadeList = null;
        }
    }

    /**
     * 查看操作指引
     */
    private void openOperationGuide(View view) {
        // Loads tag list 1 and opens its leadUrl in a web page. A failed call, an error code or an
        // unparseable reply all do nothing.
        HttpRequest.sendLoadRequest(ApiRequests.createOrderTagListRequest(1), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    OrderTagLeadRspBean orderTagLeadRspBean = JsonUtils.parseObject(resultCode.getData(), OrderTagLeadRspBean.class);
                    if(orderTagLeadRspBean!=null){
                        RetailNavigator.openWebPage(OpenMultipleOrderActivity.this,orderTagLeadRspBean.leadUrl);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private void initTopBar() {
        // The right button of the title bar opens the operation guide through openOperationGuide.
        TopViewUtils.setTitleWithRightButton(topTitle, "代客开单", "操作指引");
        TopViewUtils.setRightButtonTextColor(topTitle, R.color.c_7f644c);
        topTitle.hideLineSum();
        TopViewUtils.setRightButtonClickListener(topTitle, view -> openOperationGuide(view));
        // Both sex options start unselected, so reservationSex stays empty until one is tapped.
        mVidMaleTv.setSelected(false);
        mVidFemaleTv.setSelected(false);
    }

}
