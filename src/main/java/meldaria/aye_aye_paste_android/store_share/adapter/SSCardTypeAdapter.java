/*
 * Shows three fixed card styles, numbered 1 to 3, and tracks which one is selected. The selection
 * lives in mCurrent and changes through setCardCurrent or a row tap. Every change calls
 * notifyDataChanged, so each row redraws its check mark from mCurrent. setAllowClick can lock taps
 * while setCardCurrent still works, and setTime puts one shared time text on all three cards.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.Arrays;

/**
 * detail: 卡片类型
 */
public class SSCardTypeAdapter
        extends DevDataAdapterExt<Integer, SSCardTypeAdapter.VHBinding> {

    // 当前选择的类型
    private Integer mCurrent = 1;
    // 是否允许点击
    private boolean mAllowClick = true;
    // 时间
    private String mTime;

    /**
     * The list is 1, 2, 3 from construction. Because mCurrent starts at 1, the first card is
     * selected before any setter is called.
     */
    public SSCardTypeAdapter() {
        // 默认数据
        setDataList(Arrays.asList(1, 2, 3), false);
    }

    /**
     * 获取当前选择 CardType
     *
     * @return 1、2、3
     */
    public Integer getCardCurrent() {
        return this.mCurrent;
    }

    /**
     * 设置是否允许点击
     *
     * @param allowed
     * @return
     */
    public SSCardTypeAdapter setAllowClick(final boolean allowed) {
        this.mAllowClick = allowed;
        return this;
    }

    /**
     * 设置当前 CardType
     *
     * @param current 1、2、3
     * @return
     */
    public SSCardTypeAdapter setCardCurrent(final Integer current) {
        // There is no range check. A value outside 1 to 3 matches no item, so after the refresh no
        // card shows as selected.
        this.mCurrent = current;
        this.notifyDataChanged();
        return this;
    }

    /**
     * 设置时间
     *
     * @param time
     * @return
     */
    public SSCardTypeAdapter setTime(final String time) {
        // A null time is ignored and the previous one is kept. An empty string is stored and hides
        // the time label on every card.
        if (time == null) return this;
        this.mTime = time;
        notifyDataChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        Integer dataItem = getDataItem(position);
        // The style number picks the background drawable. The time and the check mark below are
        // set the same way for every row.
        switch (dataItem) {
            case 1:
                holder.vid_bg.setBackgroundResource(R.drawable.icon_ss_bg1);
                break;
            case 2:
                holder.vid_bg.setBackgroundResource(R.drawable.icon_ss_bg2);
                break;
            case 3:
                holder.vid_bg.setBackgroundResource(R.drawable.icon_ss_bg3);
                break;
        }

        // 设置时间
        ViewUtils.setVisibility(DevStringUtils.isNotEmpty(mTime), holder.vid_time);
        TextViewUtils.setText(holder.vid_time, mTime);
        // equals compares the boxed values, so only the card whose number equals mCurrent shows as
        // selected.
        ViewUtils.setSelected(mCurrent.equals(dataItem), holder.vid_cbox);

        // Taps are dropped when clicks are locked or the card is already selected, so a repeat tap
        // causes no refresh. Example: with mCurrent 1, tapping card 3 sets mCurrent to 3, and the
        // refresh moves the check mark from card 1 to card 3.
        holder.vid_root.setOnClickListener(v -> {
            // 判断是否允许点击
            if (!this.mAllowClick) return;
            // 判断当前是否相同样式
            if (mCurrent.equals(dataItem)) return;
            this.mCurrent = dataItem;
            this.notifyDataChanged();
        });
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_type, parent, false));
    }

    /**
     * detail: 卡片类型 Binding
     */
    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_root)
        RoundLinearLayout vid_root;
        @BindView(R.id.vid_bg)
        ImageView vid_bg;
        @BindView(R.id.vid_cbox)
        ImageView vid_cbox;
        @BindView(R.id.vid_time)
        TextView vid_time;

        public VHBinding(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
