/*
 * Shows companies as rows of company name and legal person; tapping a row opens the company detail
 * screen for that item's id.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.bean.CompanyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public CompanyListAdapter(Activity activity) {
        super(R.layout.item_company_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyListBean.DataBean item) {
        if (null != item) {
            // In BaseQuickAdapter, setGone with true keeps the view visible, so the icl_view
            // spacer shows only on the first row and is removed on every other row.
            helper.setGone(R.id.icl_view, helper.getAdapterPosition()==0?true:false);
            helper.setText(R.id.icl_company_name_tv, DevStringUtils.toCheckValue(item.organizeName));
            helper.setText(R.id.icl_legal_person_tv, DevStringUtils.toCheckValue(item.legalName));
            helper.setOnClickListener(R.id.icl_rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the id of the item bound to this row when the listener was set.
                    ActivityNavigator.openCompanyDetail(activity,item.id);
                }
            });
        }
    }
}
