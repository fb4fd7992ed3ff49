/*
 * Shows a list of authorization-plaque orders, each row with a picture, name, head count and
 * formatted cost. setItems and setRole supply the data. getView recycles or inflates a row and
 * fills its text, then runs two switches on the order status. The first decides which buttons show
 * and how the left one looks; the second attaches click handlers that open either the name-list
 * screen or the payment screen with the order number. The role matters only for status 0, where it
 * decides whether the pay button appears.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.activity.team.AuthorizeApplyOrMakeListActivity;
import meldaria.aye_aye_paste_android.store.activity.team.AuthorizeBrandPayActivity;
import meldaria.aye_aye_paste_android.store.bean.team.AuthorizeBrandManagerBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AuthorizeBrandManagerAdapter extends BaseAdapter{
    private Context context;
    /**
     * getView compares this with "1". Any other value, including null before setRole is called,
     * hides the pay button.
     */
    private String role;
    private List<AuthorizeBrandManagerBean.DataBean> items = new ArrayList<>();

    public AuthorizeBrandManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. It does not call notifyDataSetChanged, so the list redraws only when the caller
     * triggers that.
     */
    public void setItems(List<AuthorizeBrandManagerBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int getCount() {
        // items is created once and never set to null, so this returns 0 only for an empty list.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids do not stay with an order across setItems calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_abm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry still gets a row, but none of its views are set.
        if (items.get(position) != null) {
            ImageLoader2.getInstance().display(context,
                    items.get(position).getImg(),
                    holder.iaAuthorizeIv, 0,
                    0, null);// 授权牌图片
            holder.iaAuthorizeTitleTv.setText(items.get(position).getName());// 授权牌名称
            holder.iaMakeCount.setText("制作人数：" + items.get(position).getQuantity() + "人");// 制作人数
            holder.iaMakeCost.setText("制作费用：¥" + PriceFormatUtils.subZeroAndDot(items.get(position).getTotalPrice()));// 制作费用
            // Status 0 shows the outlined 申请名单 button and, for role "1", the 支付授权牌 button.
            // Statuses 1 and 2 hide the right button and make the left one a 制作中 or 已制作 label with
            // no background. Any other status leaves the buttons unchanged.
            switch (items.get(position).getStauts()) {
                case 0:
                    if ("1".equals(role)) {
                        holder.iaRightBtn.setVisibility(View.VISIBLE);// 支付费用按钮
                        holder.iaRightBtn.setText("支付授权牌");
                    } else {
                        holder.iaRightBtn.setVisibility(View.GONE);// 支付费用按钮
                    }

                    holder.iaLeftBtn.setVisibility(View.VISIBLE);// 名单按钮
                    holder.iaLeftBtn.setBackground(context.getResources().getDrawable(R.drawable.shape_corners_30px_stroke_29cda0));
                    holder.iaLeftBtn.setText("申请名单");
                    break;
                case 1:
                    holder.iaRightBtn.setVisibility(View.GONE);// 支付费用按钮
                    holder.iaLeftBtn.setVisibility(View.VISIBLE);// 名单按钮
                    holder.iaLeftBtn.setBackground(null);
                    holder.iaLeftBtn.setText("制作中");
                    break;
                case 2:
                    holder.iaRightBtn.setVisibility(View.GONE);// 支付费用按钮
                    holder.iaLeftBtn.setVisibility(View.VISIBLE);// 名单按钮
                    holder.iaLeftBtn.setBackground(null);
                    holder.iaLeftBtn.setText("已制作");
                    break;
                default:
                    break;
            }


            // Listeners are set in a second pass because statuses 0 and 1 share the same pair: a
            // list handler on the left and a pay handler on the right, even though the right
            // button is hidden for status 1. Status 2 sets only the left handler.
            switch (items.get(position).getStauts()) {
                case 0:// 有名单和支付按钮
                case 1:// 有名单按钮，按状态显示颜色和文字
                    holder.iaLeftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is read when the button is clicked, not when the row is
                            // bound, so the intent uses whatever entry sits at this position at
                            // that moment. context must be an Activity because of this cast.
                            ActivityNavigator
                                    .openIntent((Activity) context, new Intent(context, AuthorizeApplyOrMakeListActivity.class)
                                            .putExtra("OrderNo", items.get(position).getOrderNo())
                                    );
                        }
                    });
                    holder.iaRightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pay screen receives the order number, head count, total price,
                            // name and image path under these extra keys, so the receiving screen
                            // must read the same keys.
                            ActivityNavigator
                                    .openIntent((Activity) context, new Intent(context, AuthorizeBrandPayActivity.class)
                                            .putExtra("OrderNo", items.get(position).getOrderNo())
                                            .putExtra("count", items.get(position).getQuantity())
                                            .putExtra("price", items.get(position).getTotalPrice())
                                            .putExtra("ProductName", items.get(position).getName())
                                            .putExtra("img_path", items.get(position).getImg())
                                    );
                        }
                    });

                    break;
                case 2:
                    holder.iaLeftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator
                                    .openIntent((Activity) context, new Intent(context, AuthorizeApplyOrMakeListActivity.class)
                                            .putExtra("OrderNo", items.get(position).getOrderNo())
                                    );
                        }
                    });
                    break;
                default:
                    break;
            }

        }

        return convertView;
    }


    /**
     * Holds a row's seven views. ButterKnife fills them through this holder's ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.ia_authorize_iv)
        ImageView iaAuthorizeIv;// 授权牌图片
        @BindView(R.id.ia_authorize_title_tv)
        TextView iaAuthorizeTitleTv;// 授权牌名称
        @BindView(R.id.ia_make_count)
        TextView iaMakeCount;// 制作人数
        @BindView(R.id.ia_make_cost)
        TextView iaMakeCost;// 制作费用
        @BindView(R.id.ia_line_view)
        View iaLineView;// 分隔符
        @BindView(R.id.ia_left_btn)
        Button iaLeftBtn;// 按钮1
        @BindView(R.id.ia_right_btn)
        Button iaRightBtn;// 按钮2

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
