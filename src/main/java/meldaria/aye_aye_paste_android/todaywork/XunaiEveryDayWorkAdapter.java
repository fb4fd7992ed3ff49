/*
 * Binds each schedule day to a row that shows a status label, a status color, the title and the
 * date, and opens the day's work screen when the row is tapped. The shop id and role given to the
 * constructor go into every launch intent, along with the id of the day that was tapped.
 */
package meldaria.aye_aye_paste_android.todaywork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.today.StoreProgressAppDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 每日工作排期 Adapter
 **/
public class XunaiEveryDayWorkAdapter extends BaseQuickAdapter<StoreProgressAppDTO, BaseViewHolder> {

    private Context context;
    /**
     * 店铺ID
     */
    private int shopId;
    private int userShopRole;

    public XunaiEveryDayWorkAdapter(Context context, int shopId, int userShopRole) {
        super(R.layout.item_every_day_work);

        this.context = context;
        this.shopId = shopId;
        this.userShopRole = userShopRole;
    }

    /**
     * The label and its color come from the same completeStatus code through two separate
     * switches. A code of 3 gets the rest-day label but the grey default color.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreProgressAppDTO item) {


        helper.setText(R.id.tv_status, getStatus(item.completeStatus));
        helper.setTextColor(R.id.tv_status, Color.parseColor(getStatusColor(item.completeStatus)));
        helper.setText(R.id.tv_name, item.title);
        helper.setText(R.id.tv_date, item.dayDate);

        // The listener is set again on each bind, so it carries the item the row currently shows.
        helper.setOnClickListener(R.id.lay_root, v -> {
            openTodayWork(item, v);
        });
    }

    /**
     * Codes 1 and 2 have their own colors, and every other code falls back to grey. The returned
     * string is parsed by Color.parseColor in convert.
     */
    private String getStatusColor(int completeStatus) {
        switch (completeStatus) {
            case 1: {
                return "#E93E3E";
            }
            case 2: {
                return "#95B672";
            }
            default:
                return "#999999";
        }
    }


    /**
     * The constructor's context starts the activity, so it must be able to launch one; the list
     * activity passes itself. The View argument is not read.
     */
    private void openTodayWork(StoreProgressAppDTO item, View v) {
        Intent intent = new Intent(context, XunaiTodayWorkActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("progressId", item.id);
        context.startActivity(intent);
    }


    /**
     * An unknown code gives an empty label rather than null, so the row shows blank status text.
     */
    private String getStatus(int status) {

        switch (status) {
            case 1:
                return "未完成";
            case 2:
                return "已完成";
            case 3:
                return "今日休息";
            default:
                return "";
        }


    }
}
