/*
 * Binds a user's orders as list rows, styling each row by its payment status. Every bind builds a
 * fresh nested OrderItemListAdapter for the order's products. The left and right buttons report
 * the order's status, number and current position to a ClickCallBack. Tapping the row, or lifting
 * a finger on the product list, opens the order detail screen with the order number. The context
 * is cast to Activity when a row is tapped, so the adapter must be built with an Activity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyOrderDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<UserOrderListBean.OrderListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * onRight also receives the order type, the paid amount and the productType of the order's
     * first product.
     */
    public interface ClickCallBack {
        // orderType 1 为支付课程 2 为支付学习卡
        void onLeft(int orderStatus, String orderNo, int adapterPosition);

        void onRight(int orderStatus, String orderNo, int adapterPosition, int orderType, double payAmount,int productType);
    }

    /**
     * Null until setClickCallBack runs; while null, button taps are ignored.
     */
    public ClickCallBack mClickCallBack;

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.mClickCallBack = clickCallBack;
    }

    public OrderListAdapter(Context context) {
        super(R.layout.item_jy_order_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderListBean.OrderListBean item) {
        try {
            if (item != null) {
                helper.setText(R.id.iol_order_time_tv, item.gmtCreate);
                helper.setText(R.id.iol_order_status_tv, getStatus(item.orderStatus));
                // Renders a gray "总计：" label followed by "¥ " and the formatted payAmount.
                helper.setText(R.id.iol_total_price_tv, Html.fromHtml("<font color='#3E3E3E'>总计：</font>¥ "
                        + PriceFormatUtils.formatDoubleData(item.payAmount)));
                // Status 0 (unpaid) shows both buttons: an outlined "取消订单" on the left and a
                // gradient "去付款" on the right.
                if (item.orderStatus == 0) {
                    helper.setGone(R.id.iol_left_tv, true);
                    helper.setText(R.id.iol_left_tv, "取消订单");
                    helper.setBackgroundRes(R.id.iol_left_tv, R.drawable.stroke_666666_corners_10px);
                    helper.setTextColor(R.id.iol_left_tv, mContext.getResources().getColor(R.color.c_666666));
                    helper.setGone(R.id.iol_right_tv, true);
                    helper.setText(R.id.iol_right_tv, "去付款");
                    helper.setBackgroundRes(R.id.iol_right_tv, R.drawable.shape_rectangle_corners_10px_gradient_c49cec9_c52e99c);
                    helper.setTextColor(R.id.iol_right_tv, mContext.getResources().getColor(R.color.white));
                }
                // Status 1 (paid) hides the left button; the right button's label depends on
                // orderType, where 1 gives "查看课程" and any other value gives "查看学习卡".
                if (item.orderStatus == 1) {
                    helper.setGone(R.id.iol_left_tv, false);
                    helper.setGone(R.id.iol_right_tv, true);
                    if (item.orderType==1) {
                        helper.setText(R.id.iol_right_tv, "查看课程");
                    } else {
                        helper.setText(R.id.iol_right_tv, "查看学习卡");
                    }
                    helper.setBackgroundRes(R.id.iol_right_tv, R.drawable.shape_rectangle_corners_10px_solid_white_stroke_c4cd9b6_1px);
                    helper.setTextColor(R.id.iol_right_tv, mContext.getResources().getColor(R.color.c_4cd6be));
                }
                // Status 2 (cancelled) shows only the right button, as an outlined "删除订单".
                if (item.orderStatus == 2) {
                    helper.setGone(R.id.iol_left_tv, false);
                    helper.setGone(R.id.iol_right_tv, true);
                    helper.setText(R.id.iol_right_tv, "删除订单");
                    helper.setBackgroundRes(R.id.iol_right_tv, R.drawable.stroke_666666_corners_10px);
                    helper.setTextColor(R.id.iol_right_tv, mContext.getResources().getColor(R.color.c_666666));
                }

                RecyclerView recyclerView = helper.getView(R.id.iol_course_rv);
                // The order type is passed on to the nested adapter, so type 1 orders show no
                // quantities.
                OrderItemListAdapter adapter = new OrderItemListAdapter(mContext, item.orderType);
                adapter.setNewData(item.orderProductList);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The inner list does not take part in nested scrolling, so its rows move with the
                // outer list.
                recyclerView.setNestedScrollingEnabled(false);

                helper.setOnClickListener(R.id.iol_left_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickCallBack != null) {
                            // The position is read at tap time, so it reflects rows moved since
                            // binding; it can be RecyclerView.NO_POSITION (-1) while the row is
                            // being removed.
                            mClickCallBack.onLeft(item.orderStatus, item.orderNo, helper.getAdapterPosition());
                        }
                    }
                });

                helper.setOnClickListener(R.id.iol_right_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickCallBack != null) {
                            // Reads the first product, so the tapped order must have a non-empty
                            // product list; this runs in the click handler, outside the try block.
                            mClickCallBack.onRight(item.orderStatus, item.orderNo, helper.getAdapterPosition(),
                                    item.orderType,item.payAmount,item.orderProductList.get(0).productType);
                        }
                    }
                });

                // Held as final so the touch listener below can trigger this row's click.
                final RelativeLayout relativeLayout = helper.getView(R.id.iol_rl);
                helper.setOnClickListener(R.id.iol_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openIntent((Activity) mContext, new Intent(((Activity) mContext),
                                JyOrderDetailActivity.class).putExtra("orderNo", item.orderNo));
                    }
                });

                // Taps on the nested course list open the order detail like the row itself
                helper.setOnTouchListener(R.id.iol_course_rv, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any gesture that ends over the list counts, a drag included; returning
                        // false leaves the event to the list's own handling.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            relativeLayout.performClick();
                        }
                        return false;
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps 0, 1 and 2 to the unpaid, paid and cancelled labels; any other status gives an empty
     * string.
     */
    private String getStatus(int orderStatus) {
        if (orderStatus == 0) {
            return "待支付";
        } else if (orderStatus == 1) {
            return "已支付";
        } else if (orderStatus == 2) {
            return "已取消";
        } else {
            return "";
        }
    }

}
