/*
 * Builds a title bar from a fixed layout with a left slot, a center slot and two right slots, each
 * holding a text and an image. The three-argument constructor inflates the layout into itself,
 * binds the child views through ButterKnife, then copies any TitleLayout XML attributes onto those
 * children. Clicks on the left and right slot containers all reach one onClick, which forwards
 * them to listeners set through the setters. A left click with no listener finishes the hosting
 * Activity.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/*******************************************************************************
 * Description: 标题栏
 ******************************************************************************/

public class TitleView extends FrameLayout {
    /**
     * The child view fields are filled in by ButterKnife.bind in the constructor, so they are null
     * until it runs.
     */
    @BindView(R.id.left_img)
    ImageView mLeftImg;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.center_img)
    ImageView mCenterImg;
    @BindView(R.id.first_right_text)
    TextView mFirstRightText;
    @BindView(R.id.first_right_img)
    ImageView mFirstRightImg;
    @BindView(R.id.second_right_text)
    TextView mSecondRightText;
    @BindView(R.id.second_right_img)
    ImageView mSecondRightImg;
    /**
     * Each listener stays null until its setter is called, and onClick checks it before use.
     */
    private OnLeftClickListener leftClickListener;
    private OnFirstRightClickListener firstRightClickListener;
    private OnSecondRightClickListener secondRightClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the layout becomes this view's child and inflate returns this
        // view itself, so the bind below resolves ids within the title bar.
        View view = LayoutInflater.from(context).inflate(R.layout.title_layout, TitleView.this, true);
        ButterKnife.bind(TitleView.this, view);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleLayout, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        // Only attributes actually present are visited, so slots with no attribute keep whatever
        // the layout gives them.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // indices into R.styleable.TitleLayout
            switch (index) {
                case 0:
                    mCenterImg.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 1:
                    mCenterText.setText(typedArray.getString(index));
                    break;
                case 2:
                    mFirstRightText.setText(typedArray.getString(index));
                    break;
                case 3:
                    // Image cases make the view VISIBLE before loading the drawable, while text
                    // cases leave visibility alone; getResourceId falls back to 0 when the value
                    // is not a resource.
                    mFirstRightImg.setVisibility(VISIBLE);
                    mFirstRightImg.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 4:
                    mLeftImg.setVisibility(VISIBLE);
                    mLeftImg.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 5:
                    mLeftText.setText(typedArray.getString(index));
                    break;
                case 6:
                    mSecondRightImg.setVisibility(VISIBLE);
                    mSecondRightImg.setImageResource(typedArray.getResourceId(index, 0));
                    break;
                case 7:
                    mSecondRightText.setText(typedArray.getString(index));
                    break;
            }
        }

        // Recycled only after the loop, because the array must not be read once it is recycled.
        typedArray.recycle();
    }

    @OnClick({R.id.left_layout, R.id.first_right_layout, R.id.second_right_layout})
    public void onClick(View view) {
        // The view is the clicked slot container; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.left_layout:
                // With no left listener the default is to close the screen, which needs the view's
                // Context to be an Activity for this cast to succeed.
                if (leftClickListener == null) {
                    ((Activity) getContext()).finish();
                } else {
                    leftClickListener.onLeftClick();
                }
                break;
            case R.id.first_right_layout:
                if (firstRightClickListener != null) {
                    firstRightClickListener.onFirstRightClick();
                }
                break;
            case R.id.second_right_layout:
                if (secondRightClickListener != null) {
                    secondRightClickListener.onSecondRightClick();
                }
                break;
        }
    }

    /**
     * Passing null restores the default: a right slot then does nothing, and the left slot
     * finishes the Activity.
     */
    public void setOnFirstRightClickListener(OnFirstRightClickListener firstRightClickListener) {
        this.firstRightClickListener = firstRightClickListener;
    }

    public void setOnLeftClickListener(OnLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setOnSecondRightClickListener(OnSecondRightClickListener secondRightClickListener) {
        this.secondRightClickListener = secondRightClickListener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnFirstRightClickListener {
        void onFirstRightClick();
    }

    public interface OnSecondRightClickListener {
        void onSecondRightClick();
    }

    /**
     * Overwrites any center text set from XML.
     */
    public void setTitle(String title) {
        mCenterText.setText(title);
    }
}
