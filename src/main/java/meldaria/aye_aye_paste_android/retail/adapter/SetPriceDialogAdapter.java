/*
 * Builds the list inside a price-setting dialog from one ShopServiceBean. Position 0 is a title
 * row with the service picture, name and description, and each later position is an editable price
 * row for spec position-1 of itemsSpecList. Edits are written straight back into the shared bean:
 * price text into that spec's specPrice, and commission text or steps into shopService.percent, so
 * anyone holding the same bean sees the edited values without a save step. onBindViewHolder picks
 * the bind method from getItemViewType, and any type other than 1 or 2 falls to the commission
 * row.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.widget.DecimalInputFilter;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevStringUtils;

public class SetPriceDialogAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ShopServiceBean shopService;
    // 设置只能输入金额格式
    private InputFilter[] filters = {new DecimalInputFilter()};

    public SetPriceDialogAdapter(Activity activity, ShopServiceBean shopService) {
        this.activity = activity;
        this.shopService = shopService;
    }

    @Override
    public int getItemCount() {
        // One row per spec plus one title row, so a bean with 3 specs gives 4 rows. A null bean
        // gives an empty list.
        return shopService == null ? 0 : shopService.itemsSpecList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the title at position 0, and every other position is type 2, a spec row.
        if (position == 0) {
            return 1;
        }
        getItemCount();
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 inflates the title layout and type 2 the spec layout. Any other value gets the
        // commission layout.
        switch (viewType) {
            case 1:
                viewHolder = new SetPriceTitleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_setprice_title, viewGroup, false));
                break;
            case 2:
                viewHolder = new SetPriceItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_setprice_item, viewGroup, false));
                break;
            default:
                viewHolder = new SetPriceCommissionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_setprice_commission, viewGroup, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 1) {
            bindTitleViewHolder(viewHolder);
        } else if (getItemViewType(i) == 2) {
            bindItemViewHolder(viewHolder, i);
        } else {
            bindCommissionViewHolder(viewHolder, i);
        }
    }

    private void bindCommissionViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SetPriceCommissionViewHolder commissionHolder = (SetPriceCommissionViewHolder) viewHolder;

        // A positive commissionRatio is read as a fraction and turned into a whole percent, and
        // the int cast truncates. For example 0.35 gives 35, but 0.29 * 100 is 28.999999999999996
        // in double arithmetic, which gives 28. A ratio of 0 or less leaves percent as it was.
        if (shopService.commissionRatio > 0.00) {
            shopService.percent = (int) (shopService.commissionRatio * 100);
        }

        commissionHolder.mIsiCommissionet.setText(shopService.percent + "");
        commissionHolder.mIsiReduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {

                } else {
                    // Minus steps by 10 only when percent is at least 10, so it never goes below
                    // 0. Plus steps only while percent is below 90, so 80 goes to 90 and stops,
                    // while 85 goes to 95. Typed values are not bounded here.
                    if (shopService.percent >= 10) {
                        shopService.percent -= 10;
                        commissionHolder.mIsiCommissionet.setText(shopService.percent + "");
                    }
                }
            }
        });

        commissionHolder.mIsiAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {

                } else {
                    if (shopService.percent < 90) {
                        shopService.percent += 10;
                        commissionHolder.mIsiCommissionet.setText(shopService.percent + "");
                    }
                }
            }
        });

        // The button handlers call setText, which fires this watcher too, so the value they just
        // stored is parsed back into percent.
        commissionHolder.mIsiCommissionet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text accepted by ImageViewUtils.D is parsed as a whole number; anything else, including an
                // empty field, sets the percent to 0.
                if (DevStringUtils.isNotEmpty(s.toString().trim())) {
                    // Integer.valueOf accepts only an optional sign followed by digits, so text
                    // such as "12.5" throws NumberFormatException.
                    shopService.percent = Integer.valueOf(s.toString().trim());
                } else {
                    shopService.percent = 0;
                }
            }
        });
    }

    private void bindTitleViewHolder(RecyclerView.ViewHolder viewHolder) {
        SetPriceTitleViewHolder titleHolder = (SetPriceTitleViewHolder) viewHolder;
        // The x20 dimension is turned into pixels and truncated to int before it is passed to the
        // loader.
        ImageLoader2.getInstance().loadImage(activity, shopService.itemsPic,titleHolder.mIstIv,(int)activity.getResources().getDimension(R.dimen.x20));
        titleHolder.mIstNameTv.setText(shopService.itemsName);
        titleHolder.mIstSpecTv.setText(shopService.itemsDesc);
    }

    private void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SetPriceItemViewHolder itemHolder = (SetPriceItemViewHolder) viewHolder;
        // The title takes position 0, so position 1 maps to spec 0.
        ShopServiceSpecBean spec = shopService.itemsSpecList.get(i - 1);
        itemHolder.mIsiTimeTv.setText(spec.duration + "分钟");
        itemHolder.mIsiNameTv.setText(spec.specName);
        // Holders are recycled. Without detaching the previous watcher, the setText below would
        // fire it and write this row's price into the spec the holder showed before, and watchers
        // would pile up on the EditText.
        if (itemHolder.priceWatcher != null) {
            itemHolder.mIsiPriceEt.removeTextChangedListener(itemHolder.priceWatcher);
        }
        // The text is set before the new watcher is attached, so showing the formatted price does
        // not itself write back into specPrice.
        itemHolder.mIsiPriceEt.setText(PriceFormatUtils.retailFormatPrice(spec.specPrice));
        itemHolder.mIsiPriceEt.setFilters(filters);
        itemHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (DevStringUtils.isNotEmpty(s.toString().trim())) {
                    // Example: "12.5" stores 12.5. A blank field stores -1.0 rather than 0.
                    spec.specPrice = Double.valueOf(s.toString().trim());
                } else {
                    spec.specPrice = -1.0;
                }
            }
        };
        itemHolder.mIsiPriceEt.addTextChangedListener(itemHolder.priceWatcher);
    }

    protected class SetPriceTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ist_iv)
        android.widget.ImageView mIstIv;
        @BindView(R.id.ist_name_tv)
        android.widget.TextView mIstNameTv;
        @BindView(R.id.ist_spec_tv)
        TextView mIstSpecTv;

        public SetPriceTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class SetPriceItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isi_time_tv)
        android.widget.TextView mIsiTimeTv;
        @BindView(R.id.isi_name_tv)
        TextView mIsiNameTv;
        @BindView(R.id.isi_price_et)
        EditText mIsiPriceEt;
        /**
         * Holds the watcher currently attached to mIsiPriceEt, so the next bind can remove it.
         */
        TextWatcher priceWatcher;

        public SetPriceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class SetPriceCommissionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isi_commission_et)
        EditText mIsiCommissionet;
        @BindView(R.id.isi_add_iv)
        ImageView mIsiAddIv;
        @BindView(R.id.isi_reduce_iv)
        ImageView mIsiReduceIv;

        public SetPriceCommissionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
