/*
 * A rating row inflated from view_bad_comment_rating: a title, five star images, three choice
 * buttons with one highlighted, and a warning tag that also tints the row background. init
 * inflates the layout, caches its child views, reads initial values from the styled XML
 * attributes, and then applyState pushes every stored value to the views. Each public setter
 * writes its field before it updates the views, so the fields always mirror what is shown.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

public class BadCommentRatingItemView extends FrameLayout {

    private View rootView;
    private TextView titleView;
    private ImageView[] starViews = new ImageView[5];
    private RoundFrameLayout button1Layout, button2Layout, button3Layout;
    private TextView button1TextView, button2TextView, button3TextView;
    private RoundFrameLayout tagLayout;

    private String button1Label, button2Label, button3Label, title;
    private int rating, selectedIndex;
    private boolean showTag;

    public BadCommentRatingItemView(Context context) {
        this(context, null);
    }

    public BadCommentRatingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadCommentRatingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot true adds the inflated children to this FrameLayout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bad_comment_rating, this, true);
        rootView = findViewById(R.id.root_bg);
        titleView = findViewById(R.id.bad_comment_title);
        starViews[0] = findViewById(R.id.star1_image_view);
        starViews[1] = findViewById(R.id.star2_image_view);
        starViews[2] = findViewById(R.id.star3_image_view);
        starViews[3] = findViewById(R.id.star4_image_view);
        starViews[4] = findViewById(R.id.star5_image_view);
        button1Layout = findViewById(R.id.bad_comment_button_1);
        button2Layout = findViewById(R.id.bad_comment_button_2);
        button3Layout = findViewById(R.id.bad_comment_button_3);
        button1TextView = findViewById(R.id.bad_comment_button_1_text);
        button2TextView = findViewById(R.id.bad_comment_button_2_text);
        button3TextView = findViewById(R.id.bad_comment_button_3_text);
        tagLayout = findViewById(R.id.bad_comment_tag);

        // 解析参数
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BadCommentRatingItemView);
        // Attributes are read by raw index into the BadCommentRatingItemView styleable array, so
        // these indexes must match the order of the generated array; if that order changes, values
        // land in the wrong fields.
        title = typedArray.getString(6);
        rating = typedArray.getInteger(4, 0);
        button1Label = typedArray.getString(0);
        button2Label = typedArray.getString(1);
        button3Label = typedArray.getString(2);
        // Defaults to 0, so without this attribute the first button starts highlighted.
        selectedIndex = typedArray.getInteger(5, 0);
        showTag = typedArray.getBoolean(3, false);

        typedArray.recycle();//释放资源

        // The child views exist only after the inflation above, so this call must come last.
        applyState();
    }

    private void applyState() {
        setTitle(title);
        setRating(rating);
        button1TextView.setText(button1Label);
        button2TextView.setText(button2Label);
        button3TextView.setText(button3Label);
        selectLabel(selectedIndex);
        setWarning(showTag);
    }

    public void setWarning(boolean b) {
        showTag = b;
        // On: tinted background and visible tag. Off: fully transparent background, and the tag
        // set to GONE so it takes no space.
        String bgColor = "#FAE8E8", transparent = "#00000000";
        if (b) {
            rootView.setBackgroundColor(Color.parseColor(bgColor));
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            rootView.setBackgroundColor(Color.parseColor(transparent));
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights only the button whose index, 0 to 2, equals selectedIndex. For example, 1 gives
     * the second button an orange background and white text, while the other two get a white
     * background and the other text colour; -1 or 3 leaves all three unselected.
     */
    public void selectLabel(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        RoundFrameLayout[] layouts = new RoundFrameLayout[]{button1Layout, button2Layout, button3Layout};
        TextView[] textViews = new TextView[]{button1TextView, button2TextView, button3TextView};
        String orangeColor = "#DFAC77", textColor = "#A1672B", whiteColor = "#FFFFFF";
        for (int i = 0; i < layouts.length; i++) {
            if (i == this.selectedIndex) {//选中
                layouts[i].setBgColor(Color.parseColor(orangeColor));
                textViews[i].setTextColor(Color.WHITE);
            } else {//未选中
                layouts[i].setBgColor(Color.parseColor(whiteColor));
                textViews[i].setTextColor(Color.parseColor(textColor));
            }
        }
    }

    /**
     * Star i (counting from 0) is filled when i < rating, so a rating of 3 fills the first three
     * stars and empties the last two; 5 or more fills all five, and 0 or less fills none, because
     * the value is not clamped.
     */
    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < 5; i++) {
            if (i < rating) {//有色星星图标
                starViews[i].setImageResource(R.mipmap.ic_evaluation_star_selected);
            } else {//无色星星图标
                starViews[i].setImageResource(R.mipmap.ic_evaluation_star_unselected);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }
}
