/*
 * Binds client list entries into item_my_client rows through BaseQuickAdapter, showing a shortened
 * name and the time the client was added. Three buttons (add follow-up, call and SMS) pass the
 * row's id, name or phone to a ClientActionListener given through setListener. Those taps do
 * nothing while no listener is set. Tapping the row itself opens the client detail screen for the
 * current activity, whatever listener is set. The bottom view is hidden only on the row whose
 * position is the last index of the data.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.personal.bean.MyClientListBean;

import dev.utils.common.DevStringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyClientListAdapter extends BaseQuickAdapter<MyClientListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Optional; each button click checks it for null at click time, so it can be set before or
     * after rows are bound.
     */
    private ClientActionListener listener;

    public MyClientListAdapter(Context context) {
        super(R.layout.item_my_client);
        this.context = context;
    }

    public void setListener(ClientActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyClientListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }

        //底部背景设置
        if ((helper.getAdapterPosition() + 1) == getData().size()) {
            helper.setGone(R.id.imc_bottom_view, true);
        } else {
            helper.setGone(R.id.imc_bottom_view, false);
        }

        // The name is shortened by AppHelper.truncateWithSuffix with limit 7 and suffix "...".
        helper.setText(R.id.imc_name_tv, DevStringUtils.toCheckValue(AppHelper.truncateWithSuffix(item.name, 7, "...")));
        helper.setText(R.id.imc_create_time_tv, "添加时间  " + DevStringUtils.toCheckValue(item.createTime));

        //添加跟进
        helper.setOnClickListener(R.id.imc_add_follow_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳往客戶跟進
                if (listener != null) {
                    listener.addFollow(item.id, item.name);
                }
            }
        });

        //拨打电话
        helper.setOnClickListener(R.id.imc_call_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.call(item.phone);
                }
            }
        });

        //发送短信
        helper.setOnClickListener(R.id.imc_send_sms_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.sendSms(item.phone);
                }
            }
        });

        //点击item项
        helper.setOnClickListener(R.id.imc_client_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation uses BaseApplication.currentActivity instead of the stored context,
                // and it does not depend on the listener.
                ActivityNavigator.openClientDetail(BaseApplication.currentActivity, item.id);
            }
        });
    }

    /**
     * Receives the button actions of a row; call and sendSms get the client's phone, and addFollow
     * gets its id and name.
     */
    public interface ClientActionListener {
        void call(String phone);

        void sendSms(String phone);

        void addFollow(int id, String name);
    }
}
