/*
 * Binds a list of ALLEvaluateBean.AllBean reviews to item_all_evaluate rows. Each row shows the
 * reviewer's masked or shortened name, an avatar, up to three pictures, the text, a star rating,
 * an optional reply, the time and the spec. getView reuses recycled rows through an EvaluateHolder
 * kept in the view tag. Every field is reset on each bind, which stops a recycled row from showing
 * an earlier review's data. After binding, setImageClickListeners makes each present picture open
 * a full preview. The list stays null until setItems is called.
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

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setItems runs, so getCount reports 0 and no rows are built before then.
     */
    private List<ALLEvaluateBean.AllBean> items;

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference and does not notify. The widget shows the new list after the caller
     * calls notifyDataSetChanged or after the next layout pass.
     */
    public void setItems(List<ALLEvaluateBean.AllBean> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        EvaluateHolder holder;
        // All thirteen views are looked up once per inflated row and cached in the holder, so
        // recycled rows skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_all_evaluate, null);
            holder = new EvaluateHolder();
            holder.avatar = (CircularImageView) view.findViewById(R.id.iv_head);
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.ratingBar = (RatingBarView) view.findViewById(R.id.rb);
            holder.topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
            holder.contentText = (TextView) view.findViewById(R.id.tv_evaluate_content);
            holder.picLayout = (LinearLayout) view.findViewById(R.id.ll_pic);
            holder.pic1 = (ImageView) view.findViewById(R.id.iv_a);
            holder.pic2 = (ImageView) view.findViewById(R.id.iv_b);
            holder.pic3 = (ImageView) view.findViewById(R.id.iv_c);
            holder.replyText = (TextView) view.findViewById(R.id.tv_revert);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.specText = (TextView) view.findViewById(R.id.tv_spec);
            holder.topImage = (ImageView) view.findViewById(R.id.iv_top);
            view.setTag(holder);
        } else {
            holder = (EvaluateHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            // For anonymous reviewers (isAnonymous equal to "1"), only the first and last
            // characters are kept around three asterisks. "Wang" becomes "W***g". A one-character
            // name "L" becomes "L***L", because both substrings take the same character.
            if ("1".equals(items.get(position).getIsAnonymous())) {//表示是匿名用户
                String firstName = items.get(position).getName().substring(0, 1);
                String lastName = items.get(position).getName().substring(items.get(position).getName().length() - 1, items.get(position).getName().length());
                holder.nameText.setText(firstName + "***" + lastName);
            } else {//实名
                // Real-name reviewers go through AppHelper.truncateWithSuffix with a limit of 12
                // and a "..." suffix.
                holder.nameText.setText(AppHelper.truncateWithSuffix(items.get(position).getName(), 12, "..."));
            }
        } else {
            holder.nameText.setText("");
        }
        // An empty or null avatar path falls back to the fixed default user-image address on the
        // same image host, so every row asks the loader for some image.
        if (!TextUtils.isEmpty(items.get(position).getUserHeadImg())) {
            ImageLoader2.getInstance().display(context,
                    items.get(position).getUserHeadImg(), holder.avatar, 0, R.drawable.me_avatar, null);
        } else {
            ImageLoader2.getInstance().display(context,
                    "http://img.shop.example/APPFiles/DefaultImg/UserImage.png", holder.avatar, 0, R.drawable.me_avatar, null);
        }
        // The picture row is hidden when all three fields are empty or null. The branches below
        // make the row visible again as soon as any one picture is non-empty.
        if (TextUtils.isEmpty(items.get(position).getPic1())
                && TextUtils.isEmpty(items.get(position).getPic2())
                && TextUtils.isEmpty(items.get(position).getPic3())) {
            holder.picLayout.setVisibility(View.GONE);
        }
        // Each picture field is appended after the image host prefix and a slash. Each picture
        // view is also set visible or gone on every bind, so a recycled row never keeps a picture
        // from the row it showed before.
        if (!TextUtils.isEmpty(items.get(position).getPic1())) {
            holder.pic1.setVisibility(View.VISIBLE);
            holder.picLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().display(context,
                    "http://img.shop.example/" + items.get(position).getPic1(), holder.pic1, R.drawable.shop_placeholder_loading,
                    R.drawable.shop_placeholder_loadfail, null);
        } else {
            holder.pic1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(items.get(position).getPic2())) {
            holder.pic2.setVisibility(View.VISIBLE);
            holder.picLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().display(context,
                    "http://img.shop.example/" + items.get(position).getPic2(), holder.pic2, R.drawable.shop_placeholder_loading,
                    R.drawable.shop_placeholder_loadfail, null);
        } else {
            holder.pic2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(items.get(position).getPic3())) {
            holder.pic3.setVisibility(View.VISIBLE);
            holder.picLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().display(context,
                    "http://img.shop.example/" + items.get(position).getPic3(), holder.pic3, R.drawable.shop_placeholder_loading,
                    R.drawable.shop_placeholder_loadfail, null);
        } else {
            holder.pic3.setVisibility(View.GONE);
        }
        // Text fields are set to an empty string when their value is empty instead of being
        // skipped, so recycled rows drop the previous review's content; the same pattern repeats
        // for time and spec below.
        if (!TextUtils.isEmpty(items.get(position).getCommentsContent())) {
            holder.contentText.setText(items.get(position).getCommentsContent());
        } else {
            holder.contentText.setText("");
        }
        // The bar is display-only here. The level string is parsed with Integer.parseInt, so "4"
        // gives four stars, an empty level gives 0, and a non-numeric level throws
        // NumberFormatException.
        holder.ratingBar.setClickable(false);
        if (!TextUtils.isEmpty(items.get(position).getCommentsLevel())) {
            holder.ratingBar.setRating(Integer.parseInt(items.get(position).getCommentsLevel()), false);//星星
        } else {
            holder.ratingBar.setRating(0, false);
        }
        // A non-empty reply shows both the reply text and topImage; an empty one hides both
        // together.
        if (!TextUtils.isEmpty(items.get(position).getCommentsReply())) {
            holder.topImage.setVisibility(View.VISIBLE);
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyText.setText(items.get(position).getCommentsReply());
        } else {
            holder.topImage.setVisibility(View.GONE);
            holder.replyText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(items.get(position).getAddTime())) {
            holder.timeText.setText(items.get(position).getAddTime());
        } else {
            holder.timeText.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getSpec())) {
            holder.specText.setText(items.get(position).getSpec());
        } else {
            holder.specText.setText("");
        }
        // Listeners are attached after binding, and only for pictures that were just made visible.
        setImageClickListeners(holder, position);
        return view;
    }

    /**
     * Gives each picture with a non-empty field a listener that opens AppHelper.openPicturePreview
     * with the full address. The listener calls items.get(position) at click time, so it reads
     * whatever list the adapter holds when the tap happens, not the list as it was when the row
     * was bound.
     */
    private void setImageClickListeners(EvaluateHolder holder, final int position) {
        if (!TextUtils.isEmpty(items.get(position).getPic1())) {
            holder.pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.openPicturePreview(context, "http://img.shop.example/" + items.get(position).getPic1());
                }
            });
        }
        if (!TextUtils.isEmpty(items.get(position).getPic2())) {
            holder.pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.openPicturePreview(context, "http://img.shop.example/" + items.get(position).getPic2());
                }
            });
        }
        if (!TextUtils.isEmpty(items.get(position).getPic3())) {
            holder.pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.openPicturePreview(context, "http://img.shop.example/" + items.get(position).getPic3());
                }
            });
        }
    }

    /**
     * Holds the views of one inflated item_all_evaluate row and is stored in the row's tag.
     */
    private static class EvaluateHolder {
        private CircularImageView avatar;
        private RelativeLayout topLayout;
        private TextView nameText;
        private RatingBarView ratingBar;
        private TextView contentText;
        private ImageView pic1;
        private ImageView pic2;
        private ImageView pic3;
        private LinearLayout picLayout;
        private TextView replyText;
        private TextView timeText;
        private TextView specText;
        private ImageView topImage;

    }
}
