/*
 * Shows PreferenceItem entries in a BaseQuickAdapter list with the item_preference layout, each as
 * an icon, a title and one secondary text in tv_content2.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TesterPreferenceAdapter extends BaseQuickAdapter<TesterPreferenceAdapter.PreferenceItem, BaseViewHolder> {

    public TesterPreferenceAdapter() {
        super(R.layout.item_preference);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferenceItem item) {
        helper.setImageResource(R.id.iv_logo, item.iconRes);
        helper.setText(R.id.tv_value, item.title);
        helper.setGone(R.id.tv_content2, true);
        if (item.subtitle !=null){
            helper.setText(R.id.tv_content2, item.subtitle);
        }
        // When both subtitles are non-null, subtitle2 is written last and is the text left
        // showing. A row where both are null keeps whatever tv_content2 held before.
        if (item.subtitle2 !=null){
            helper.setText(R.id.tv_content2, item.subtitle2);
        }

    }

    /**
     * Plain holder built by the caller; subtitle and subtitle2 may be null.
     */
    public static class PreferenceItem {
        public int iconRes;
        public String title;
        public String subtitle;
        public String subtitle2;

        public PreferenceItem(int iconRes, String title, String subtitle, String subtitle2) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.subtitle2 = subtitle2;
        }
    }

}
