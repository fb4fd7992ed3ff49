/*
 * Fills a list of evaluation rows, one per ordered product, each with a product image, star
 * rating, rating text, anonymity checkbox, three photo slots and a comment box. Rating, photo and
 * anonymity actions go to an EvaluateActionListener. Comment text is kept in evaluateTexts, keyed
 * by row position, instead of in the recycled EditText views. One shared EvaluateTextWatcher
 * writes into that map, and EvaluateFocusListener points it at the focused row by reading the
 * position that getView stores in each EditText's tag. setListener should be called before rows
 * are built, because photo click handlers are only attached while a listener is present.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishEvaluateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, which may be null; getCount then reports 0 rows.
     */
    private List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> items;
    // key: position, value: evaluate
    private Map<Integer, String> evaluateTexts;
    /**
     * A single instance is shared by every inflated row's EditText.
     */
    private EvaluateFocusListener focusListener;
    /**
     * Also shared by all rows. getView removes it before filling an EditText and adds it back
     * afterwards, so the programmatic fill is not saved as user input.
     */
    private EvaluateTextWatcher textWatcher;
    /**
     * May be null. Rating and anonymity clicks check it on each event, but photo slots check it
     * only when a row is bound.
     */
    private EvaluateActionListener listener;

    public interface EvaluateActionListener {
        void onCheckChanged(boolean isChecked, int position);

        void onRatingChanged(int position, int rating);

        /**
         * photoIndex is 0, 1 or 2 for the first, second or third photo slot.
         */
        void onPhotoClick(int photoIndex, int position);
    }

    /**
     * EvaluateTextWatcher shows a toast when the trimmed comment is exactly this long, for example
     * 500 characters.
     */
    private final static int MAX_COMMENT_LENGTH = 500;

    public PublishEvaluateAdapter(Context context, List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> items) {
        this.context = context;
        this.items = items;
        evaluateTexts = new HashMap<>();
        focusListener = new EvaluateFocusListener();
        textWatcher = new EvaluateTextWatcher();
        // initialize evaluate texts
        if (items == null || items.size() == 0) return;
        // Seeds an empty string for each position, so getView never fills an untouched row from a
        // missing entry; for example, three items give keys 0, 1 and 2.
        for (int i = 0; i < this.items.size(); i++) {
            evaluateTexts.put(i, "");
        }
    }

    private void bindAnonymityCheck(final CheckBox checkBox, final int position) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // isChecked is read inside onClick, after the CheckBox has already toggled, so
                    // the listener receives the new state.
                    listener.onCheckChanged(checkBox.isChecked(), position);
                }
            }
        });
    }

    private void bindTextWatcher(final EditText editText, final int position) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString().trim();
                getEvaluateTexts().put(position, currentText);
            }
        });
    }

    /**
     * Each slot gets its own handler, and the slot index comes from the view's id, not from the
     * order of the arguments.
     */
    private void bindPhotoFlags(final ImageView iv1, final ImageView iv2, final ImageView iv3, final int position) {
        bindPhotoFlag(iv1, position);
        bindPhotoFlag(iv2, position);
        bindPhotoFlag(iv3, position);
    }

    private void bindPhotoFlag(final ImageView imageView, final int position) {
        // With no listener, no handler is set, so a listener set later only reaches photo clicks
        // on rows that getView binds again.
        if (listener == null) return;

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the slot's id to index 0 to 2; an ImageView with any other id does nothing
                // when clicked.
                switch (imageView.getId()) {
                    case R.id.iv_photo_flag1:
                        listener.onPhotoClick(0, position);
                        break;
                    case R.id.iv_photo_flag2:
                        listener.onPhotoClick(1, position);
                        break;
                    case R.id.iv_photo_flag3:
                        listener.onPhotoClick(2, position);
                        break;
                }
            }
        });
    }

    /**
     * A slot with a non-empty URL loads it, using the add-photo drawable as both placeholder and
     * failure image. A null or empty URL shows that drawable directly, which also clears a photo
     * left on a recycled view by an earlier row.
     */
    private void loadPhotos(ImageView iv1, ImageView iv2, ImageView iv3, String ppic1, String ppic2, String ppic3) {
        if (!TextUtils.isEmpty(ppic1)) {
            ImageLoader2.getInstance()
                    .load(context, ppic1, iv1,
                            R.drawable.evaluation_addphotos,
                            R.drawable.evaluation_addphotos, null);
        } else {
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.evaluation_addphotos));
        }

        if (!TextUtils.isEmpty(ppic2)) {
            ImageLoader2.getInstance()
                    .load(context, ppic2, iv2,
                            R.drawable.evaluation_addphotos,
                            R.drawable.evaluation_addphotos, null);
        } else {
            iv2.setImageDrawable(context.getResources().getDrawable(R.drawable.evaluation_addphotos));
        }

        if (!TextUtils.isEmpty(ppic3)) {
            ImageLoader2.getInstance()
                    .load(context, ppic3, iv3,
                            R.drawable.evaluation_addphotos,
                            R.drawable.evaluation_addphotos, null);
        } else {
            iv3.setImageDrawable(context.getResources().getDrawable(R.drawable.evaluation_addphotos));
        }
    }

    private void bindRating(RatingBarView ratingBarView, final int position) {
        ratingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object object, int rating) {
                if (listener != null) {
                    listener.onRatingChanged(position, rating);
                }
            }
        });
    }

    /**
     * Callers get the adapter's own map, so it always holds the latest saved comments, and edits
     * to it show up in rows the next time getView runs.
     */
    public Map<Integer, String> getEvaluateTexts() {
        return evaluateTexts;
    }

    @Override
    public RimOrderInfoBean.DataBean.ApiOrderProductListBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Swaps the list and redraws. evaluateTexts keeps its keys, so saved comments stay with
     * positions, not with items.
     */
    public void updateItems(List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View root;
        final ViewHolder holder;
        // A null convertView means a new row is inflated; otherwise the holder stored in the
        // recycled view's tag is reused.
        if (convertView == null) {
            root = View.inflate(context, R.layout.item_publish_evaluate, null);
            holder = new ViewHolder(root);

            // The focus listener is attached once per inflated view, because it reads the position
            // from the tag, and that tag is refreshed on every bind.
            holder.et_evaluate.setOnFocusChangeListener(focusListener);

            root.setTag(holder);
        } else {
            root = convertView;
            holder = (ViewHolder) root.getTag();
        }

        // Must run on every bind, including recycled views, so EvaluateFocusListener sees the
        // position the view shows now.
        holder.et_evaluate.setTag(position); // save the position of item

        RimOrderInfoBean.DataBean.ApiOrderProductListBean item = getItem(position);

        final String smallPic = item.getSmallPic();
        final int starCount = item.getStarCount();
        final String ratingText = item.getRatingText();

        // setChecked below unboxes this Boolean, so a null select value throws a
        // NullPointerException.
        final Boolean isAnonymous = item.getSelect();
        final String ppic1 = item.getPpic1();
        final String ppic2 = item.getPpic2();
        final String ppic3 = item.getPpic3();

        // The product image URL is a fixed host prefix plus the item's small picture path, with
        // separate loading and failure drawables.
        ImageLoader2.getInstance()
                .load(context, "http://img.shop.example/" + smallPic, holder.iv_product,
                        R.drawable.shop_placeholder_loading,
                        R.drawable.shop_placeholder_loadfail, null);

        // rating
        holder.rv_grade.setRating(starCount, false);
        holder.tv_grade.setText(ratingText);

        // anonymous
        holder.cb_is_anonymity.setChecked(isAnonymous);

        // photos
        loadPhotos(holder.iv_photo_flag1, holder.iv_photo_flag2, holder.iv_photo_flag3, ppic1, ppic2, ppic3);
        // Handlers are set again on every bind, so each one captures the position of the row the
        // recycled view now shows.
        bindRating(holder.rv_grade, position);
        bindPhotoFlags(holder.iv_photo_flag1, holder.iv_photo_flag2, holder.iv_photo_flag3, position);
        bindAnonymityCheck(holder.cb_is_anonymity, position);

        // textwatcher
        String evaluate = evaluateTexts.get(position);
        // With the watcher removed, setText does not overwrite the map; without this step, the
        // recycled row's old watcher position could receive this row's text.
        holder.et_evaluate.removeTextChangedListener(textWatcher);
        holder.et_evaluate.setText(evaluate);
        holder.et_evaluate.addTextChangedListener(textWatcher);

        // keep the parent from intercepting touch moves while scrolling inside the edit text
        holder.et_evaluate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and UP allow the parent to intercept and MOVE blocks it, so a drag inside
                // the box scrolls the text and not the list. Returning false lets the EditText
                // handle the event as usual.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        return root;
    }

    public void setListener(EvaluateActionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on focus gain only, and moves the shared watcher to the focused row's position.
     */
    class EvaluateFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Reads the Integer tag set in getView; this would fail on a view whose tag was
                // never set.
                int position = (int) v.getTag();
                // From here on, keystrokes are stored under this row until another EditText gains
                // focus.
                textWatcher.position = position;
            }
        }
    }

    // save the evaluate under the position of the focused item rather than the changing value in tag
    class EvaluateTextWatcher implements TextWatcher {
        /**
         * Position of the focused row. It is 0 until the first focus event, so text typed before
         * any focus goes to row 0.
         */
        private int position;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text is what gets stored and measured, so leading and trailing spaces
            // neither count toward the limit nor get saved.
            String currentText = s.toString().trim();
            int len = currentText.length();
            if (len == MAX_COMMENT_LENGTH) {
                dev.utils.app.toast.ToastUtils.showShort(context, "已达到评论字数限制");
            }
            evaluateTexts.put(position, currentText);
        }
    }

    /**
     * Holds the views of one row; the fields are assigned by its ViewBinding when the constructor
     * binds to the row's root.
     */
    static class ViewHolder {
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.rv_grade)
        RatingBarView rv_grade;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.et_evaluate)
        EditText et_evaluate;
        @BindView(R.id.iv_photo_flag1)
        ImageView iv_photo_flag1;
        @BindView(R.id.iv_photo_flag2)
        ImageView iv_photo_flag2;
        @BindView(R.id.iv_photo_flag3)
        ImageView iv_photo_flag3;
        @BindView(R.id.cb_is_anonymity)
        CheckBox cb_is_anonymity;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
