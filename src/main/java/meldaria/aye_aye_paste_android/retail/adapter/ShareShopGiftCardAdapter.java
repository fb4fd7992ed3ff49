/*
 * Lists a shared shop's gift-card activities in a RecyclerView, one row per activity, each with
 * its name and a share button. Row views come from item_gift_card and are bound to the holder's
 * fields through ButterKnife in the view holder. The share button sends a mini-program card for
 * the shop page, built from the activity's shopId and titled with the authorised shop's name.
 * Tapping the row opens GiftCardItemActivity with the activity id. Both taps ignore fast repeated
 * clicks.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.retail.activity.GiftCardItemActivity;
import meldaria.aye_aye_paste_android.retail.bean.MyShareShopBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;

import java.util.List;

public class ShareShopGiftCardAdapter extends RecyclerView.Adapter<ShareShopGiftCardAdapter.ShareShopGiftCardViewHolder> {

    /**
     * The list is held by reference, not copied; a null list yields zero rows.
     */
    private List<MyShareShopBean.ActivityListBean> activityList;
    private ShopHomeListBean.DataBean.AuthorizedShopsBean authorizedShop;
    private Activity activity;

    public ShareShopGiftCardAdapter(Activity context, List<MyShareShopBean.ActivityListBean> activityList, ShopHomeListBean.DataBean.AuthorizedShopsBean authorizedShop) {

        this.activityList = activityList;
        this.activity = context;
        this.authorizedShop = authorizedShop;
    }

    @NonNull
    @Override
    public ShareShopGiftCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_card, parent, false);
        return new ShareShopGiftCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareShopGiftCardViewHolder holder, final int position) {
        final MyShareShopBean.ActivityListBean activityBean = activityList.get(position);

        holder.mIgcCardNameTv.setText(activityBean.activityName);

        // Listeners are set on every bind, so a recycled holder drops the previous row's handler
        // and the captured activityBean always matches the bound position.
        holder.mIgcShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // authorizedShop must be non-null by the time the share button is tapped, since
                // its shopName is read here. All four callbacks are empty, so this adapter gives
                // no feedback on start, result, error or cancel.
                ShareHelper.shareMiniProgramOtherOrigin(activity,
                        "https://file.example/APPFiles/DefaultImg/SharePhotos.jpg",
                        authorizedShop.shopName, "发现一家好店，快点开看看~",
                        ShareHelper.getShopIndexPagePath(activityBean.shopId), new ShareHelper.ShareCallback() {
                            @Override
                            public void onStart(SHARE_MEDIA media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA media) {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                //跳转详情页
                Intent intent = new Intent(activity, GiftCardItemActivity.class);
                intent.putExtra("id", activityBean.activityId);
                ActivityNavigator.openIntent(activity, intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return activityList == null ? 0 : activityList.size();
    }

    protected class ShareShopGiftCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.igc_card_name_tv)
        TextView mIgcCardNameTv;
        @BindView(R.id.igc_share_tv)
        TextView mIgcShareTv;

        public ShareShopGiftCardViewHolder(View itemView) {
            super(itemView);
            // Binding fills mIgcCardNameTv and mIgcShareTv before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
