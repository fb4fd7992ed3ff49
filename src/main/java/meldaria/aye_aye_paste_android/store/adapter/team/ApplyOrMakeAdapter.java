/*
 * Fills a ListView-style list with applicant rows showing each entry's real name, agent name,
 * superior name and mobile number. setItems supplies the data, and getView reuses recycled row
 * views, keeping in each view's tag a ViewHolder whose TextViews ButterKnife binds by id.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.team.ApplyMakeListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ApplyOrMakeAdapter extends BaseAdapter {

    private List<ApplyMakeListBean.DataBean> items = new ArrayList<>();
    private Context context;

    public ApplyOrMakeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself; the list redraws only after notifyDataSetChanged,
     * and a null list makes getCount return 0.
     */
    public void setItems(List<ApplyMakeListBean.DataBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions when the data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated without a parent and its holder stored in the tag; a recycled row
        // gets its holder back from the tag instead of looking views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_or_make_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (items.get(position) != null) {
            viewHolder.iaomlName.setText(items.get(position).getRealName());
            viewHolder.iaomlAgentNumber.setText(items.get(position).getAgentName());
            viewHolder.iaomlSuperName.setText(items.get(position).getSuperiorName());
            viewHolder.iaomlMobile.setText(items.get(position).getMobile());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iaoml_name)
        TextView iaomlName;
        @BindView(R.id.iaoml_agent_number)
        TextView iaomlAgentNumber;
        @BindView(R.id.iaoml_super_name)
        TextView iaomlSuperName;
        @BindView(R.id.iaoml_mobile)
        TextView iaomlMobile;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
