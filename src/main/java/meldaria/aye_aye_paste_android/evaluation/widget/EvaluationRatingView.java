/*
 * A titled row of five star images with a description tag, inflated from
 * custom_evaluation_rating_view. The rating field drives the stars: setRating clamps it, then
 * updateStars redraws all five through updateStar. When the view is built from XML, the initial
 * title, rating and tag text come from its styled attributes.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class EvaluationRatingView extends LinearLayout {
    private TextView titleView;
    private ImageView star1View;
    private ImageView star2View;
    private ImageView star3View;
    private ImageView star4View;
    private ImageView star5View;
    private TextView tagView;
    private int rating = 0;

    public EvaluationRatingView(Context context) {
        this(context, null);
    }

    public EvaluationRatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_evaluation_rating_view, this, true);
        titleView = findViewById(R.id.tv_rating_title);
        star1View = findViewById(R.id.iv_star_1);
        star2View = findViewById(R.id.iv_star_2);
        star3View = findViewById(R.id.iv_star_3);
        star4View = findViewById(R.id.iv_star_4);
        star5View = findViewById(R.id.iv_star_5);
        tagView = findViewById(R.id.tv_desc_tag);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EvaluationRatingView);
            // Attributes are read by raw index into the EvaluationRatingView styleable array, so
            // these indexes must follow that array's order.
            String ratingTitle = a.getString(1);
            int rating = a.getInt(2, 0);
            String tagText = a.getString(0);
            titleView.setText(ratingTitle);
            // Going through setRating clamps the XML value as well. When attrs is null this block
            // is skipped and the stars are never redrawn, so they keep the images set in the
            // layout file.
            setRating(rating);
            // Unlike setTagText, this sets the text without hiding the tag when the text is empty.
            tagView.setText(tagText);
            a.recycle();
        }
    }
    // 更新星星状态
    private void updateStar(ImageView starView, int starIndex) {
        // starIndex counts from 1, so a rating of 3 fills stars 1 to 3 and a rating of 0 fills
        // none.
        if (starIndex <= rating) {
            starView.setImageResource(R.mipmap.ic_evaluation_star_selected);
        } else {
            starView.setImageResource(R.mipmap.ic_evaluation_star_unselected);
        }
    }
    // 更新所有星星
    private void updateStars() {
        updateStar(star1View, 1);
        updateStar(star2View, 2);
        updateStar(star3View, 3);
        updateStar(star4View, 4);
        updateStar(star5View, 5);
    }


    /**
     * 设置评分选项
     * @param rating 0-5，超出范围时取边界值
     */
    public void setRating(int rating) {
        // For example, 7 becomes 5 and -2 becomes 0.
        this.rating = Math.max(0, Math.min(5, rating));
        updateStars();
    }

    /**
     * 设置评分标题
     */
    public void setRatingTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置评分描述文本
     * @param descText 为空时隐藏标签，否则显示并设置文本
     */
    public void setTagText(String descText) {
        if (TextUtils.isEmpty(descText)) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setText(descText);
        }
    }

}
