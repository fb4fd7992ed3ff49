/*
 * Lists the user's bank cards as payout choices in a RecyclerView and appends two fixed rows after
 * them: first a row marked selected when payType is "alipay", then a last row labelled 添加银行卡.
 * getItemCount adds 2 to the card count, and getItemViewType picks the row kind by counting from
 * the end, so card rows fill positions 0 to size-1. Every inflated row gets this adapter as its
 * click listener and its bound position as its tag. onClick then forwards that position to the
 * OnItemClickListener set by the caller.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.BankCardListBean;

import java.util.List;

public class TixianMethodAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder. TYPE_FOOTER marks the
     * last row and TYPE_ADD_CARD_FOOTER the one before it.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_CARD = 1;
    private static final int TYPE_ADD_CARD_FOOTER = 2;

    /**
     * Replaced by setData. While it is null, the adapter still shows the two fixed rows.
     */
    public List<BankCardListBean.DataBean> bankCards;

    private OnItemClickListener itemClickListener = null;

    private String payType;
    /**
     * Compared with each card's bankNo through equals, so it must be non-null whenever a card has
     * a bankNo.
     */
    private String selectedBankNo;

    public TixianMethodAdapter(String payType, String selectedBankNo) {
        this.payType = payType;
        this.selectedBankNo = selectedBankNo;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: three cards give 5 rows, with cards at positions 0 to 2, the payType row at 3
        // and the last row at 4. A null list gives 2 rows.
        if (bankCards == null) {
            return 2;
        }
        return bankCards.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if (position == getItemCount() - 2) {
            return TYPE_ADD_CARD_FOOTER;
        }
        return TYPE_CARD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCardViewHolder) {
            BankCardViewHolder viewHolder = (BankCardViewHolder) holder;

            // Valid because card rows occupy exactly the first bankCards.size() positions.
            BankCardListBean.DataBean card = bankCards.get(position);
            viewHolder.itemView.setTag(position);

            viewHolder.nameText.setText(card.getBankName());

            String bankNo = card.getBankNo();
            if (bankNo != null) {
                // Shows the last four characters; for example, bankNo "12345678" gives 尾号5678. A
                // bankNo shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException.
                viewHolder.numberText.setText("尾号" + bankNo.substring(bankNo.length() - 4, bankNo.length()));
                if (selectedBankNo.equals(bankNo)) {
                    viewHolder.selectIcon.setSelected(true);
                } else {
                    viewHolder.selectIcon.setSelected(false);
                }
            } else {
                viewHolder.numberText.setText("");
                viewHolder.selectIcon.setSelected(false);
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.itemView.setTag(position);
            viewHolder.addCardText.setText("添加银行卡");
            viewHolder.selectIcon.setVisibility(View.VISIBLE);

        } else {
            AddCardViewHolder viewHolder = (AddCardViewHolder) holder;
            viewHolder.itemView.setTag(position);
            // The row before the last reflects the payType given to the constructor rather than
            // any bank card.
            if ("alipay".equals(payType)) {
                viewHolder.selectIcon.setSelected(true);
            } else {
                viewHolder.selectIcon.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast relies on onBindViewHolder having tagged every row with its Integer
            // position. The tag is rewritten on each bind, so a recycled row reports its current
            // position.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tixian_method_item, parent, false);
            view.setOnClickListener(this);
            return new BankCardViewHolder(view);

        } else if (viewType == TYPE_ADD_CARD_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tixian_method_foot2, parent, false);
            view.setOnClickListener(this);
            return new AddCardViewHolder(view);
        }
        // Any other view type, which here means TYPE_FOOTER, gets the last-row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tixian_method_foot, parent, false);
        view.setOnClickListener(this);
        return new FooterViewHolder(view);
    }

    public void setData(List<BankCardListBean.DataBean> bankCards) {
        this.bankCards = bankCards;
        // Rebinds every row, including the two fixed ones, after the list is swapped.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView addCardText;
        public ImageView selectIcon;

        public FooterViewHolder(View itemView) {
            super(itemView);
            addCardText = (TextView) itemView.findViewById(R.id.add_card_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);
        }
    }

    private class AddCardViewHolder extends RecyclerView.ViewHolder {
        public TextView addCardText;

        public ImageView selectIcon;

        public TextView numberText;

        public AddCardViewHolder(View itemView) {
            super(itemView);
            addCardText = (TextView) itemView.findViewById(R.id.add_card_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);
            numberText = (TextView) itemView.findViewById(R.id.card_number_tv);
        }
    }

    private class BankCardViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public TextView numberText;

        public TextView typeText;

        private ImageView selectIcon;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.card_name_tv);
            numberText = (TextView) itemView.findViewById(R.id.card_number_tv);
            typeText = (TextView) itemView.findViewById(R.id.card_type_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);

        }
    }
}
