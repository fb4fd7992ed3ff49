/*
 * Lists popular help topics by class name; tapping a row opens the topic's URL in the
 * share-enabled web screen, titled with the same name.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.bean.HotHelpBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class HotHelpAdapter extends BaseQuickAdapter<HotHelpBean.DataBean, BaseViewHolder> {

    private Context context;

    public HotHelpAdapter(Context _context) {
        super(R.layout.item_hot_problem);
        this.context = _context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotHelpBean.DataBean item) {
        if (null != item) {
            helper.setText(R.id.ihp_title_tv, DevStringUtils.toCheckValue(item.getClassName()));
            helper.setOnClickListener(R.id.ihp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to have been created with an Activity context.
                    ActivityNavigator.openShareWeb((Activity) context, item.getUrl(), item.getClassName());
                }
            });
        }
    }
}
