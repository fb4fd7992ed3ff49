/*
 * Shows a bottom sheet for one marketing campaign: the course tag name, the campaign's time range
 * and its discount lines at the top, and below them a list of the campaign's products that the
 * user can check and, for the card order type, set quantities for. initPopupContent binds the
 * views and fills the header. setBottomSheets then filters the products into mProDuctList and
 * hands that same list to the inner adapter, so the adapter's check flags and quantity edits land
 * directly on those product objects. Tapping an item toggles its flag and forwards the click to
 * the listener from setOnItemClickListener. Tapping the title turns every checked product into an
 * update request, passes the list to the OnCheckDataListener and closes the sheet.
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

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketingDialogCard extends BottomPopupView {
    /**
     * Order types passed as ordertype. COURSE keeps products whose ifBuy is 0, hides the quantity
     * controls and scrolls to the second row. CARD keeps products whose learn card status is 1 and
     * shows the quantity stepper.
     */
    public static final int COURSE_ORDERTYPE_COURSE = 1;
    public static final int COURSE_ORDERTYPE_CARD = 2;
    public static final int MARKETING_OPEN_PREPARE = 1;
    public static final int MARKETING_OPEN_ING = 2;
    public static final int MARKETING_OPEN_OUTOFDATE = 3;
    private Context context;
    private String mBottomTitles;
    /**
     * Handed to the adapter when it is first built, and through updateIndex on later builds.
     */
    private int mCurrentIndex;
    private MarketingInfoBean discountsInfoBean;
    private BottomSheetDialogCardAdapter mBottomSheetDialogCardAdapter;
    private TextView tv_title, description;
    private RecyclerView recycler_view;
    private OnCheckDataListener mOnCheckDataListener;
    private FlowLayoutMeasure fl_marketingitem;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private int mOrderType;//商品类型
    /**
     * The filtered subset of campaign products shown in the list. The adapter holds this same list
     * instance, so its first element is the row that cannot be unchecked.
     */
    private List<MarketingInfoBean.ProductListBean> mProDuctList;

    /**
     * Only stores the arguments; the views are looked up later in initPopupContent.
     * bottomSheetListBean must be non-null by then, because its getters are called there directly.
     */
    public MarketingDialogCard(@NonNull Context context, String bottomTitles, int currentIndex, MarketingInfoBean bottomSheetListBean, int ordertype) {
        super(context);
        this.context = context;
        mBottomTitles = bottomTitles;
        mCurrentIndex = currentIndex;
        discountsInfoBean = bottomSheetListBean;
        mOrderType = ordertype;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jy_marketing_bottom;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Created once per content init and cleared on each title tap, so every confirm passes the
        // same list instance, rebuilt from the current check flags.
        List<RequestUpdateShoppingCart> checkList = new ArrayList<>();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        fl_marketingitem = (FlowLayoutMeasure) findViewById(R.id.fl_marketingitem);
        description = (TextView) findViewById(R.id.tv_description);
        tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_coursetagname = (TextView) findViewById(R.id.tv_coursetagname);//课程分类名称
        tv_coursetagname.setText(discountsInfoBean.getCourseTagName());
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);//关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (discountsInfoBean == null) {
                    return;
                }
            }
        });
        // The title acts as the confirm button. The listener is called directly, so
        // setOnCheckDataListener must be called before the user can tap it.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkList.clear();
                for (int i = 0; i < mProDuctList.size(); i++) {
                    if (mProDuctList.get(i).ischeck) {
                        RequestUpdateShoppingCart requestFindGiftList = new RequestUpdateShoppingCart();
                        // Each request copies the product id and the quantity that the adapter's
                        // text watcher last wrote; unchecked rows are skipped. For example, rows A
                        // (checked, 2), B (unchecked) and C (checked, 1) yield two requests, for A
                        // and C.
                        requestFindGiftList.quantity = mProDuctList.get(i).quantity;
                        requestFindGiftList.productId = mProDuctList.get(i).getId();
                        checkList.add(requestFindGiftList);
                    }
                }
                mOnCheckDataListener.checkData(checkList);
                dismiss();
            }
        });
        // Both ends of the range are formatted by CourseUtils.subtimesecond and joined by a tilde,
        // with the discount heading on a new line.
        description.setText(CourseUtils.subtimesecond(discountsInfoBean.getMarketingStartTime()) +
                "~" + CourseUtils.subtimesecond(discountsInfoBean.getMarketingEndTime()) + "\n同一订单包含指定课程享受以下优惠：");

        // When no title is passed in, the confirm button falls back to a default label.
        tv_title.setText(mBottomTitles == null ? "取消" : mBottomTitles);
        // Cleared first so that each content init adds exactly one describe view per discount
        // line, in list order.
        fl_marketingitem.removeAllViews();
        for (int i = 0; i < discountsInfoBean.getMarketingCampaignDiscountsContent().size(); i++) {
            View describeview = LayoutInflater.from(context).inflate(R.layout.item_jy_marketing_describe, null);
            TextView tv_describe = describeview.findViewById(R.id.tv_describe);
            tv_describe.setText(discountsInfoBean.getMarketingCampaignDiscountsContent().get(i));
            fl_marketingitem.addView(describeview);
        }
        setBottomSheets();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Builds the filtered list and the adapter only on the first call. Later calls keep the
     * existing list and check flags and only push the current index. In both cases the item click
     * handler is registered again.
     */
    private void setBottomSheets() {
        if (mBottomSheetDialogCardAdapter == null) {
            mProDuctList = new ArrayList<>();
            for (int i = 0; i < discountsInfoBean.getProductList().size(); i++) {
                // Each product in the full campaign list is reset: only the first kept product
                // starts checked, and every quantity starts at 1. These flags are written onto the
                // items held by discountsInfoBean itself.
                discountsInfoBean.getProductList().get(i).ischeck = false;
                discountsInfoBean.getProductList().get(i).quantity = 1;
                if (mOrderType != COURSE_ORDERTYPE_CARD) {
                    if (discountsInfoBean.getProductList().get(i).getIfBuy() == 0) {
                        mProDuctList.add(discountsInfoBean.getProductList().get(i));
                    }
                } else {
                    if (discountsInfoBean.getProductList().get(i).getLearnCardStatus()==1){
                        mProDuctList.add(discountsInfoBean.getProductList().get(i));
                    }
                }
            }
            // Guarded so that an empty filtered list is allowed and no row is marked.
            if (!mProDuctList.isEmpty()) {
                mProDuctList.get(0).ischeck = true;
            }
            mBottomSheetDialogCardAdapter = new BottomSheetDialogCardAdapter(mCurrentIndex, mProDuctList, mOrderType);
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(mBottomSheetDialogCardAdapter);
            if (mOrderType == COURSE_ORDERTYPE_COURSE) {
                // For the course order type, the list opens scrolled to the second row.
                recycler_view.scrollToPosition(1);
            }
        } else {
            mBottomSheetDialogCardAdapter.updateIndex(mCurrentIndex);
        }
        mBottomSheetDialogCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // For either order type the first row is fixed, and tapping it only shows a toast.
                // Other rows flip their check flag, redraw and forward the click, but only when an
                // outer listener was set; without one, the tap changes nothing.
                if (mOrderType == COURSE_ORDERTYPE_COURSE) {
                    if (position == 0) {
                        ToastUtil.showToast(context, "此商品不能取消");
                    } else {
                        if (mOnItemClickListener != null) {
                            mBottomSheetDialogCardAdapter.getData().get(position).ischeck = !mBottomSheetDialogCardAdapter.getData().get(position).ischeck;
                            mBottomSheetDialogCardAdapter.notifyItemChanged(position);
                            mOnItemClickListener.onItemClick(adapter, view, position);
                        }
                    }
                } else {
                    if (position == 0) {
                        ToastUtil.showToast(context, "此商品不能取消");
                    } else {
                        if (mOnItemClickListener != null) {
                            mBottomSheetDialogCardAdapter.getData().get(position).ischeck = !mBottomSheetDialogCardAdapter.getData().get(position).ischeck;
                            mBottomSheetDialogCardAdapter.notifyItemChanged(position);
                            mOnItemClickListener.onItemClick(adapter, view, position);
                        }
                    }
                }
            }
        });
    }

    //dialog条目的adapter
    private static class BottomSheetDialogCardAdapter extends BaseQuickAdapter<MarketingInfoBean.ProductListBean, BaseViewHolder> {

        private int mCurrentIndex;
        private int orderType;

        public BottomSheetDialogCardAdapter(int currentIndex, @Nullable List<MarketingInfoBean.ProductListBean> data, int mOrderType) {
            super(R.layout.item_jy_marketing_list, data);
            this.mCurrentIndex = currentIndex;
            this.orderType = mOrderType;
        }

        /**
         * Stores the new index and redraws every row; the row data and check flags are not
         * rebuilt.
         */
        private void updateIndex(int currentIndex) {
            mCurrentIndex = currentIndex;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketingInfoBean.ProductListBean item) {
            // Row 0 always shows the disabled icon whatever its flag is, which matches the click
            // handler refusing to toggle it.
            if (helper.getAdapterPosition() == 0) {
                helper.setImageResource(R.id.iv_delete, R.drawable.jy_marketing_intem_unable_select);
            } else {
                helper.setImageResource(R.id.iv_delete,
                        item.ischeck ? R.drawable.jy_marketing_item_select : R.drawable.jy_marketing_item_unselect);
            }
            helper.setText(R.id.tv_course_name, item.getProductName());
            helper.setText(R.id.tv_lecturer, "￥" + PriceFormatUtils.formatDoubleData(item.getPrice()));//商品金额
            helper.setText(R.id.tv_course_type, item.getCourseType() == 1 ? "音频课程" : "视频课程");

            final EditText amount = helper.getView(R.id.et_Amount);

            // The text and cursor are set from the bound item before the watcher swap below. The
            // cursor goes to the end, so quantity 12 puts it at index 2.
            amount.setText("" + item.quantity);
            amount.setSelection(String.valueOf(item.quantity).length());

            ImageLoader.with(mContext, item.getProductPic(),
                    R.drawable.jiayi_default, R.drawable.jiayi_default,
                    helper.getView(R.id.iv_course_cover), R.dimen.x5);

            // Course rows hide the whole quantity area, so no stepper listeners or watcher are
            // attached to them.
            if (orderType == COURSE_ORDERTYPE_COURSE) {
                helper.setGone(R.id.ll_select_amount, false);
            } else {
                helper.setOnClickListener(R.id.btnDecrease, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int amount2 = Integer.parseInt(amount.getText().toString());
                            // The stepper keeps the value within 1..9999: below 2 the decrease
                            // refuses with a toast, and at 9999 or more the increase refuses. Text
                            // that does not parse as an int is ignored after its stack trace is
                            // printed.
                            if (amount2 <= 1) {
                                ToastUtil.showToast(mContext, "数量不能小于1");
                            } else {
                                // Changing the text fires the watcher below, and that watcher is
                                // what writes the new value back into the item's quantity.
                                amount.setText("" + (amount2 - 1));
                                int len = amount.length();
                                amount.setSelection(len);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
                helper.setOnClickListener(R.id.btnIncrease, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int amount2 = Integer.parseInt(amount.getText().toString());
                            if (amount2 >= 9999) {
                                ToastUtil.showToast(mContext, "不能再增加了");
                            } else {
                                amount.setText("" + (amount2 + 1));
                                int len = amount.length();
                                amount.setSelection(len);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Rows are recycled, so the watcher from the previous binding is kept in the
                // view's tag and removed here. Without this, each rebinding would stack another
                // watcher on the same EditText.
                Object oldWatcher = amount.getTag(R.id.et_Amount);
                if (oldWatcher instanceof TextWatcher) {
                    amount.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Finds the product to update by the holder's current adapter position,
                        // not by the item captured at bind time. Clearing the field resets it to
                        // 1, which fires this method again and stores 1.
                        if (amount.getText().length() > 0) {
                            getData().get(helper.getAdapterPosition()).quantity = Integer.parseInt(amount.getText().toString());
                        } else {
                            amount.setText("1");
                        }
                    }
                };
                amount.addTextChangedListener(watcher);
                amount.setTag(R.id.et_Amount, watcher);
            }
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //回调
    public interface OnCheckDataListener {
        void checkData(List<RequestUpdateShoppingCart> requestUpdateShoppingCartList);
    }

    public void setOnCheckDataListener(OnCheckDataListener onCheckDataListener) {
        mOnCheckDataListener = onCheckDataListener;
    }
}
