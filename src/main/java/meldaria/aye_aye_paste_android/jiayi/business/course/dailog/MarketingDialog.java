/*
 * A bottom popup for one marketing campaign. It shows the course tag, the campaign's time range
 * and its discount lines, and lists the campaign's products that qualify for the order type.
 * initPopupContent finds the views and fills the header, then calls setBottomSheets to build the
 * filtered list and its adapter. Row taps flip the ischeck flag, and card-order rows write edited
 * quantities into the product beans themselves. Tapping the title turns every checked bean into a
 * cart request, passes them all to the check-data listener and dismisses the popup. That listener
 * is called without a null check, so it must be set before the title can be tapped.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.FlowLayoutMeasure;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sobot.chat.utils.ToastUtil;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MarketingDialog extends BottomPopupView {

    private BottomSheetDialogAdapter mBottomSheetDialogAdapter;
    private int mCurrentIndex;
    private String mBottomTitles;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private TextView description;
    private Context context;
    private FlowLayoutMeasure fl_marketingitem;
    private MarketingInfoBean discountsInfoBean;
    private OnCheckDataListener mOnCheckDataListener;
    public final static int COURSE_ORDERTYPE_COURSE = 1;//课程订单
    public final static int COURSE_ORDERTYPE_CARD = 2;//卡订单
    /**
     * Either COURSE_ORDERTYPE_COURSE or COURSE_ORDERTYPE_CARD. It decides which products are
     * listed, whether quantities can be edited, and the branch taken on item clicks.
     */
    private int mOrderType;//课程订单与卡订单对应集合也不一样

    public final static int MARKETING_OPEN_PREPARE = 1;//即将开始
    public final static int MARKETING_OPEN_ING = 2;//正在进行
    public final static int MARKETING_OPEN_OUTOFDATE = 3;//已经结束

    private TextView tv_title;//底部弹框标题
    /**
     * Holds the same bean objects as the campaign's product list, so row edits show up here when
     * the title is tapped.
     */
    private List<MarketingInfoBean.ProductListBean> mProDuctList;
    private RecyclerView recycler_view;

    public MarketingDialog(@NonNull Context context, String mBottomTitles, int mCurrentIndex,
                           MarketingInfoBean discountsInfoBean, int orderType) {
        super(context);
        this.context = context;
        this.mBottomTitles = mBottomTitles;
        this.mCurrentIndex = mCurrentIndex;
        this.discountsInfoBean = discountsInfoBean;
        this.mOrderType = orderType;
    }

    /**
     * The first call builds the filtered list and the adapter. Later calls only push mCurrentIndex
     * into the existing adapter, and the list is not rebuilt. The click listener is set again on
     * each call.
     */
    private void setBottomSheets() {
        if (mBottomSheetDialogAdapter == null) {
            mProDuctList = new ArrayList<>();
            for (int i = 0; i < discountsInfoBean.getProductList().size(); i++) {
                // Resets state on the campaign's own beans: the first source product and the first
                // listed product are checked, all others unchecked, and every quantity is set to 1.
                if (i == 0) {
                    discountsInfoBean.getProductList().get(i).ischeck = true;
                }
                else
                    discountsInfoBean.getProductList().get(i).ischeck = false;
                discountsInfoBean.getProductList().get(i).quantity = 1;
                // Course-type orders (any type other than card) keep products with getIfBuy() ==
                // 0, and card orders keep those with getLearnCardStatus() == 1. For example, with
                // three products whose ifBuy is 1, 0, 0 in a course order, only the second and
                // third are listed, and the second becomes the fixed first row.
                if(mOrderType != COURSE_ORDERTYPE_CARD){
                    if (discountsInfoBean.getProductList().get(i).getIfBuy() == 0) {
                        mProDuctList.add(discountsInfoBean.getProductList().get(i));
                    }
                }else {
                    if (discountsInfoBean.getProductList().get(i).getLearnCardStatus() == 1) {
                        mProDuctList.add(discountsInfoBean.getProductList().get(i));
                    }
                }
            }
            if (!mProDuctList.isEmpty()) {
                mProDuctList.get(0).ischeck = true;
            }
            mBottomSheetDialogAdapter = new BottomSheetDialogAdapter(mCurrentIndex, mProDuctList, mOrderType);
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(mBottomSheetDialogAdapter);
        } else {
            mBottomSheetDialogAdapter.updateIndex(mCurrentIndex);
        }
        mBottomSheetDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(mOrderType == COURSE_ORDERTYPE_COURSE){

                    if (position==0){
                        ToastUtil.showToast(context,"此商品不能取消");
                    }else {
                        if (mOnItemClickListener != null) {
                            mBottomSheetDialogAdapter.getData().get(position).ischeck = !mBottomSheetDialogAdapter.getData().get(position).ischeck;
                            mBottomSheetDialogAdapter.notifyItemChanged(position);
                            mOnItemClickListener.onItemClick(baseQuickAdapter, view, position);
                        }
                    }
                }
                else{
                    if (position==0){
                        ToastUtil.showToast(context,"此商品不能取消");
                    }else {
                        if (mOnItemClickListener != null) {
                            mBottomSheetDialogAdapter.getData().get(position).ischeck = !mBottomSheetDialogAdapter.getData().get(position).ischeck;
                            mBottomSheetDialogAdapter.notifyItemChanged(position);
                            mOnItemClickListener.onItemClick(baseQuickAdapter, view, position);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jy_marketing_bottom;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Created once per content init. Each title tap refills this same list.
        List<RequestUpdateShoppingCart> checkList = new ArrayList<>();
        recycler_view = findViewById(R.id.recycler_view);
        fl_marketingitem = findViewById(R.id.fl_marketingitem);
        description = findViewById(R.id.tv_description);//活动的时间范围
        tv_title = findViewById(R.id.tv_title);
        TextView tv_coursetagname = findViewById(R.id.tv_coursetagname);//课程分类
        tv_coursetagname.setText(discountsInfoBean.getCourseTagName());
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checked beans become requests, each carrying the product id and its current
                // quantity.
                checkList.clear();
                for (int i = 0; i < mProDuctList.size(); i++) {
                    if (mProDuctList.get(i).ischeck == true) {
                        RequestUpdateShoppingCart requestUpdateShoppingCart = new RequestUpdateShoppingCart();
                        requestUpdateShoppingCart.quantity = mProDuctList.get(i).quantity;
                        requestUpdateShoppingCart.productId = mProDuctList.get(i).getId();
                        checkList.add(requestUpdateShoppingCart);
                    }
                }
                mOnCheckDataListener.checkData(checkList);
                dismiss();
            }
        });
        description.setText(CourseUtils.subtimesecond(discountsInfoBean.getMarketingStartTime()) + "~" + CourseUtils.subtimesecond(discountsInfoBean.getMarketingEndTime()) + "\n同一订单包含指定课程享受以下优惠：");

        tv_title.setText(mBottomTitles == null ? "取消" : mBottomTitles);
        // Cleared first so that a repeated content init does not add the discount lines twice.
        fl_marketingitem.removeAllViews();
        for (int i = 0; i < discountsInfoBean.getMarketingCampaignDiscountsContent().size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_jy_marketing_describe, null);
            TextView tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_describe.setText(discountsInfoBean.getMarketingCampaignDiscountsContent().get(i));
            fl_marketingitem.addView(itemView);
        }
        // Runs last because it needs recycler_view, which was found above.
        setBottomSheets();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    /**
     * Binds one product bean per row. The bound beans are the ones in mProDuctList, so quantity
     * edits made through getData() are seen when the title is tapped.
     */
    private static class BottomSheetDialogAdapter extends BaseQuickAdapter<MarketingInfoBean.ProductListBean, BaseViewHolder> {
        private int mCurrentIndex;
        private int orderType;

        public BottomSheetDialogAdapter(int mCurrentIndex, @Nullable List<MarketingInfoBean.ProductListBean> data, int orderType) {
            super(R.layout.item_jy_marketing_list, data);
            this.mCurrentIndex = mCurrentIndex;
            this.orderType = orderType;
        }

        private void updateIndex(int index) {
            mCurrentIndex = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(final BaseViewHolder helper, MarketingInfoBean.ProductListBean item) {
            //0为第一个位置不能选中
            if(helper.getAdapterPosition() == 0){
                helper.setImageResource(R.id.iv_delete, R.drawable.jy_marketing_intem_unable_select);
            }else {
                if (item.ischeck) {
                    helper.setImageResource(R.id.iv_delete, R.drawable.jy_marketing_item_select);
                } else {
                    helper.setImageResource(R.id.iv_delete, R.drawable.jy_marketing_item_unselect);
                }
            }
            helper.setText(R.id.tv_course_name, item.getProductName());
            helper.setText(R.id.tv_lecturer, "￥" + PriceFormatUtils.formatDoubleData(item.getPrice()));
            helper.setText(R.id.tv_course_type, item.getCourseType() == 1 ? "音频课程" : "视频课程");
            final EditText amount = helper.getView(R.id.et_Amount);
            // Rows are recycled, so the watcher from the previous bind is taken off before
            // setText. Otherwise the programmatic text change would fire it, and watchers would
            // pile up on the same field.
            Object oldWatcher = amount.getTag(R.id.et_Amount);
            if (oldWatcher instanceof TextWatcher) {
                amount.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            amount.setText(item.quantity + "");
            amount.setSelection(String.valueOf(item.quantity).length());
            ImageView itemView = helper.getView(R.id.iv_course_cover);
            ImageLoader.with(mContext, item.getProductPic(), R.drawable.jiayi_default, R.drawable.jiayi_default, itemView, R.dimen.x5);

            // With no watcher attached, course rows keep the quantity of 1 set in setBottomSheets.
            if(orderType == COURSE_ORDERTYPE_COURSE){//课程的营销活动不支持选择数量
                helper.setGone(R.id.ll_select_amount, false);
            }else{
                helper.setOnClickListener(R.id.btnDecrease, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int quantity = Integer.parseInt(amount.getText().toString());
                            // The quantity never goes below 1 through this button.
                            if (quantity <= 1) {
                                ToastUtil.showToast(mContext, "数量不能小于1");
                            } else {
                                amount.setText("" + (quantity - 1));
                                int pos = amount.length();
                                amount.setSelection(pos);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });

                helper.setOnClickListener(R.id.btnIncrease, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int quantity = Integer.parseInt(amount.getText().toString());
                            // The upper bound is fixed at 9999, not taken from the campaign.
                            if (quantity >= 9999) {
                                ToastUtil.showToast(mContext, "不能再增加了");
                            } else {
                                amount.setText("" + (quantity + 1));
                                int pos = amount.length();
                                amount.setSelection(pos);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A non-empty field is parsed into the bean at this holder's position. An
                        // emptied field is reset to "1", which fires this method again and stores
                        // 1; for example, clearing "5" ends with quantity 1.
                        if (amount.getText().length() > 0) {
                            getData().get(helper.getAdapterPosition()).quantity = Integer.parseInt(amount.getText().toString());
                        } else {
                            amount.setText("1");
                        }
                    }
                };
                amount.addTextChangedListener(watcher);
                // Kept in the view's tag so the next bind of this row can remove it.
                amount.setTag(R.id.et_Amount, watcher);
            }
        }
    }

    /**
     * Without this listener, rows after the first cannot be toggled.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnCheckDataListener {
        void checkData(List<RequestUpdateShoppingCart> requestUpdateShoppingCart);
    }

    /**
     * Must be called before the title can be tapped.
     */
    public void setOnCheckDataListener(OnCheckDataListener onCheckDataListener) {
        mOnCheckDataListener = onCheckDataListener;
    }

}
