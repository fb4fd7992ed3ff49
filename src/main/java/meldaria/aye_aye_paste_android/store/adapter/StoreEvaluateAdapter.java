/*
 * Supplies a list widget with store review rows through BaseAdapter and shows at most the first
 * two entries of its list. setEvaluates stores the caller's list without notifying the widget,
 * while clear empties that list and does notify. getView inflates a row only when no view is
 * recycled and keeps a ViewHolder in the view's tag for reuse. Each bind resets every field of the
 * row (avatar, masked or shortened name, rating, text, up to three photos, reply, time and spec)
 * so no value is left over from an earlier item.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.bean.ALLEvaluateBean;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to load images and to build the highlighted reply text.
     */
    private Context context;
    /**
     * After setEvaluates this is the caller's own list object, so clear() empties that same list;
     * it can also be null, which getCount and clear both allow for.
     */
    private List<ALLEvaluateBean.AllBean> evaluates = new ArrayList<>();

    /**
     * Holds one row's views; ButterKnife.bind fills the fields through
     * StoreEvaluateAdapter$ViewHolder_ViewBinding, which throws if the layout lacks any of the
     * ids.
     */
    static class ViewHolder {
        @BindView(R.id.isde_rl)
        RelativeLayout isdeRl;
        @BindView(R.id.isde_head_cv)
        CircularImageView isdeHeadCv;
        @BindView(R.id.isde_name_tv)
        TextView isdeNameTv;
        @BindView(R.id.isde_rb)
        RatingBarView isdeRb;
        @BindView(R.id.isde_time_tv)
        TextView isdeTimeTv;
        @BindView(R.id.isde_spec_tv)
        TextView isdeSpecTv;
        @BindView(R.id.isde_top_rl)
        RelativeLayout isdeTopRl;
        @BindView(R.id.isde_evaluate_content_tv)
        TextView isdeEvaluateContentTv;
        @BindView(R.id.isde_a_iv)
        ImageView isdeAIv;
        @BindView(R.id.isde_b_iv)
        ImageView isdeBIv;
        @BindView(R.id.isde_c_iv)
        ImageView isdeCIv;
        @BindView(R.id.isde_pic_ll)
        LinearLayout isdePicLl;
        @BindView(R.id.isde_top_iv)
        ImageView isdeTopIv;
        @BindView(R.id.isde_revert_tv)
        TextView isdeRevertTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public StoreEvaluateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the current list when there is one and always notifies, so the widget redraws with a
     * count of zero.
     */
    public void clear() {
        if (evaluates != null) {
            evaluates.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the list without calling notifyDataSetChanged, so shown rows change only when
     * something later notifies the widget.
     */
    public void setEvaluates(List<ALLEvaluateBean.AllBean> evaluates) {
        this.evaluates = evaluates;
    }

    @Override
    public int getCount() {
        // Caps the row count at two and treats a null list as empty: 5 reviews give 2, 1 review
        // gives 1, null gives 0.
        return evaluates != null ? evaluates.size() > 2 ? 2 : evaluates.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null guard; the widget asks only for positions below getCount.
        return evaluates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when the widget offers no view to reuse; the holder stored in
        // the tag saves repeating the view lookups on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_detail_evaluate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so the rating bar stays display-only on reused rows as well.
        holder.isdeRb.setClickable(false);

        // Glide's main-thread check gates each image load; off the main thread the load is skipped
        // and a reused row keeps its previous image.
        if (Util.isOnMainThread()) {
            ImageLoader2.getInstance().load(context,
                    evaluates.get(position).getUserHeadImg(),
                    holder.isdeHeadCv,
                    R.drawable.me_avatar,
                    R.drawable.me_avatar, null);
        }
        if (!TextUtils.isEmpty(evaluates.get(position).getName())) {
            // Only the exact string "1" marks an anonymous review; any other value, null included,
            // shows the name.
            if ("1".equals(evaluates.get(position).getIsAnonymous())) {
                // anonymous: show only the first and last character of the name
                String isde_name_tv = evaluates.get(position).getName().substring(0, 1);
                // The first and last characters are joined around three stars: "Alice" becomes
                // "A***e", and a one-character name "X" becomes "X***X", since both substrings
                // take the same character.
                String isde_name_tv1 = evaluates.get(position).getName().substring(evaluates.get(position).getName().length() - 1, evaluates.get(position).getName().length());
                holder.isdeNameTv.setText(isde_name_tv + "***" + isde_name_tv1);
            } else {
                // The name is passed with a limit of 12 and the suffix "..." to the shortening
                // helper.
                holder.isdeNameTv.setText(AppHelper.truncateWithSuffix(evaluates.get(position).getName(), 12, "..."));
            }

        } else {
            // An empty or null name clears the text, so a reused row does not show the previous
            // reviewer.
            holder.isdeNameTv.setText("");
        }
        // The level string is parsed as a whole number, so "4" gives a rating of 4; an empty or
        // null level gives 0.
        if (!TextUtils.isEmpty(evaluates.get(position).getCommentsLevel()))
            holder.isdeRb.setRating(Integer.parseInt(evaluates.get(position).getCommentsLevel()), false);
        else
            holder.isdeRb.setRating(0, false);
        holder.isdeEvaluateContentTv.setText(evaluates.get(position).getCommentsContent());
        // The photo strip shows when at least one of the three pictures is set, and each picture
        // view is then shown or hidden on its own, so a review with only pic2 shows just the
        // middle view.
        if (!TextUtils.isEmpty(evaluates.get(position).getPic1()) || !TextUtils.isEmpty(evaluates.get(position).getPic2()) || !TextUtils.isEmpty(evaluates.get(position).getPic3())) {
            holder.isdePicLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(evaluates.get(position).getPic1())) {
                holder.isdeAIv.setVisibility(View.VISIBLE);
                if (Util.isOnMainThread()) {
                    // The stored picture value is appended to a fixed host prefix to form the
                    // image URL.
                    ImageLoader2.getInstance().load(context,
                            "http://img.shop-images.example/" + evaluates.get(position).getPic1(),
                            holder.isdeAIv,
                            R.drawable.shop_placeholder_loading,
                            R.drawable.shop_placeholder_loadfail, null);
                }
            } else {
                holder.isdeAIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(evaluates.get(position).getPic2())) {
                holder.isdeBIv.setVisibility(View.VISIBLE);
                if (Util.isOnMainThread()) {
                    ImageLoader2.getInstance().load(context,
                            "http://img.shop-images.example/" + evaluates.get(position).getPic2(),
                            holder.isdeBIv,
                            R.drawable.shop_placeholder_loading,
                            R.drawable.shop_placeholder_loadfail, null);
                }
            } else {
                holder.isdeBIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(evaluates.get(position).getPic3())) {
                holder.isdeCIv.setVisibility(View.VISIBLE);
                if (Util.isOnMainThread()) {
                    ImageLoader2.getInstance().load(context,
                            "http://img.shop-images.example/" + evaluates.get(position).getPic3(),
                            holder.isdeCIv,
                            R.drawable.shop_placeholder_loading,
                            R.drawable.shop_placeholder_loadfail, null);
                }
            } else {
                holder.isdeCIv.setVisibility(View.GONE);
            }
        } else {
            // With no pictures the whole strip is hidden, which also hides the three image views
            // inside it.
            holder.isdePicLl.setVisibility(View.GONE);
        }

        // The reply text and the icon above it are shown or hidden together.
        if (!TextUtils.isEmpty(evaluates.get(position).getCommentsReply())) {
            holder.isdeRevertTv.setVisibility(View.VISIBLE);
            holder.isdeTopIv.setVisibility(View.VISIBLE);
            // Any exception from building the highlighted span is swallowed. The reply view then
            // shows the plain reply text.
            try {
                holder.isdeRevertTv.setText(AppHelper.highlightSpan(context, evaluates.get(position).getCommentsReply(), 5, R.color.c_29cda0));
            } catch (Exception e) {
                holder.isdeRevertTv.setText(evaluates.get(position).getCommentsReply());
            }
        } else {
            holder.isdeRevertTv.setVisibility(View.GONE);
            holder.isdeTopIv.setVisibility(View.GONE);
        }

        // Only the exact empty string takes the else branch; any other value, null included, goes
        // to setText as it is.
        if (!"".equals(evaluates.get(position).getAddTime())) {
            holder.isdeTimeTv.setText(evaluates.get(position).getAddTime());
        } else {
            holder.isdeTimeTv.setText("");
        }
        // Same rule as the time: only "" takes the else branch.
        if (!"".equals(evaluates.get(position).getSpec())) {
            holder.isdeSpecTv.setText(evaluates.get(position).getSpec());
        } else {
            holder.isdeSpecTv.setText("");
        }

        return convertView;
    }

}
