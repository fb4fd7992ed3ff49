/*
 * Lists prepaid cards in a RecyclerView and tracks one selected card by its prepaidUserId in the
 * shared selectedId field. Each bind compares the row's card with selectedId to set the check
 * mark. A tap on an available card sets or clears selectedId, then rebinds every row. When
 * available is false, rows are dimmed, the select icon is hidden, the reason the card is
 * unavailable is shown, and taps change nothing.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.MyAvailablePrepaidCardVO;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;

import android.support.annotation.NonNull;

import java.util.List;

public class ValuesCardDialogAdapter extends RecyclerView.Adapter<ValuesCardDialogAdapter.ValuesCardDialogViewHolder> {
    private List<MyAvailablePrepaidCardVO.UserPrepaidInfoDTO> cards;
    private boolean available;
    /**
     * Holds a card's prepaidUserId rather than a list position; -1 means nothing is selected.
     */
    private int selectedId;
    private FragmentActivity activity;

    public ValuesCardDialogAdapter(FragmentActivity activity, List<MyAvailablePrepaidCardVO.UserPrepaidInfoDTO> cards, boolean available, int selectedId) {
        this.cards = cards;
        this.available = available;
        this.selectedId = selectedId;
        this.activity = activity;
    }

    public int getSelectedPosition() {
        // Returns the selected card id, not an adapter position. Any value of 0 or below is
        // reported as -1, so 0 gives -1 and 57 gives 57.
        return selectedId <= 0 ? -1 : selectedId;
    }

    @Override
    @NonNull
    public ValuesCardDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_values_card_dialog, parent, false);
        return new ValuesCardDialogViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ValuesCardDialogViewHolder holder, int position) {
        MyAvailablePrepaidCardVO.UserPrepaidInfoDTO card = cards.get(position);
        holder.mVidSelectIv.setSelected(card.prepaidUserId == selectedId);
        ViewUtils.setVisibility(available, holder.mVidSelectIv);
        // available is assigned only in the constructor, so either every row is dimmed or none is.
        if (!available) {
            holder.mVidContainerRl.setAlpha(0.6f);
        }
        holder.mVidNameTv.setText(card.cardName);
        // Concatenating with an empty string passes a String, so setText shows the balance instead
        // of treating an int as a resource id.
        holder.mVidSaleTv.setText("" + card.balance);
        holder.mTvNotAvailable.setText(card.notAvailableReason);
        holder.mTvNotAvailable.setVisibility(available ? View.GONE : View.VISIBLE);
        // The last argument is the corner radius used for the cover image.
        ImageLoader2.getInstance().loadRoundedImage(activity, card.frontCoverImg, holder.mVidCardBgIv, 10f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (available) {
                    // tapping the selected card again clears the selection
                    if (card.prepaidUserId != selectedId) {
                        // Toggle example: with 5 selected, tapping card 8 sets 8, and tapping card
                        // 5 again sets -1.
                        selectedId = card.prepaidUserId;
                    } else {
                        selectedId = -1;
                    }
                    // A full refresh is needed because the previously checked row must also be
                    // rebound to clear its mark.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null card list shows zero rows instead of failing.
        return cards == null ? 0 : cards.size();
    }

    protected class ValuesCardDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_card_bg_iv)
        ImageView mVidCardBgIv;
        @BindView(R.id.vid_select_iv)
        ImageView mVidSelectIv;
        @BindView(R.id.vid_sale_tv)
        TextView mVidSaleTv;
        @BindView(R.id.vid_container_rl)
        View mVidContainerRl;
        @BindView(R.id.vid_name_tv)
        TextView mVidNameTv;
        @BindView(R.id.tv_not_available)
        TextView mTvNotAvailable;

        public ValuesCardDialogViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
