/*
 * Shows one level of a province, city and area hierarchy as plain text rows. The level is fixed at
 * construction, and getCount and getView read only the list for that level, so the other two lists
 * are stored but not shown. updateData swaps all three lists at once and redraws.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.ShenShiQuBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AddEditSelectedCityAdapter extends BaseAdapter {

    private Context context;
    private int level;
    private List<ShenShiQuBean.ProvinceListBean> provinces;
    private List<ShenShiQuBean.ProvinceListBean.CityListBean> cities;
    private List<ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean> areas;

    /**
     * Level values passed to the constructor; any other value makes getCount return 0 and getView
     * set no text.
     */
    public static final int LEVEL_PROVINCE = 0x00;
    public static final int LEVEL_CITY = 0x01;
    public static final int LEVEL_AREA = 0x02;

    public AddEditSelectedCityAdapter(Context context, int level,
                                      List<ShenShiQuBean.ProvinceListBean> provinces,
                                      List<ShenShiQuBean.ProvinceListBean.CityListBean> cities,
                                      List<ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean> areas) {

        this.context = context;
        this.level = level;
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
    }

    /**
     * All three lists are replaced together; passing null for the current level's list empties the
     * view.
     */
    public void updateData(List<ShenShiQuBean.ProvinceListBean> provinces,
                           List<ShenShiQuBean.ProvinceListBean.CityListBean> cities,
                           List<ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean> areas) {
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: with level LEVEL_CITY and a cities list of 12 entries, the result is 12
        // whatever provinces or areas hold; a null list for the level gives 0.
        int size = 0;
        if (level == LEVEL_PROVINCE) {
            if (provinces != null) {
                size = provinces.size();
            }
        } else if (level == LEVEL_CITY) {
            if (cities != null) {
                size = cities.size();
            }
        } else if (level == LEVEL_AREA) {
            if (areas != null) {
                size = areas.size();
            }
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_add_edit_selected_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // No null check is needed here because getCount returns 0 for a null list, so no position
        // is requested; an unknown level leaves the row's text unchanged.
        if (level == LEVEL_PROVINCE) {
            ShenShiQuBean.ProvinceListBean bean = provinces.get(position);
            holder.tv_city.setText(bean.getAreaName());
        } else if (level == LEVEL_CITY) {
            ShenShiQuBean.ProvinceListBean.CityListBean bean = cities.get(position);
            holder.tv_city.setText(bean.getAreaName());
        } else if (level == LEVEL_AREA) {
            ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean bean = areas.get(position);
            holder.tv_city.setText(bean.getAreaName());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city)
        TextView tv_city;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
