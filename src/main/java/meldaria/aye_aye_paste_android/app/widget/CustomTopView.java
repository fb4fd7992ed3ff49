/*
 * Builds a title bar from an inflated layout with four click areas: a left button, a centre title
 * and two right buttons, each a LinearLayout holding an image and a text. The constructor looks up
 * every child by id and makes the bar itself the click listener of all four areas; onClick routes
 * each click by view id to the matching listener when one is set. The set...Button methods show an
 * area and switch its text and image on or off by whether each argument is null. The remaining
 * setters adjust single views, most of them skipping the call when the target is null.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.ColorInt;

import dev.utils.app.ClickUtils;
import dev.utils.app.ViewUtils;

/**
 * desc   : 顶部条
 */
public class CustomTopView extends FrameLayout implements View.OnClickListener {
    /**
     * Background container of the bar; setCustomBg and setTitleTransparent both change it.
     */
    RelativeLayout titleRelative;
    TextView lineSumText;
    /**
     * Listeners stay null until set; onClick checks each one before calling it, so a click on an
     * area without a listener does nothing.
     */
    private LeftClickListener leftListener; //左侧返回按钮监听
    private RightClickListener rightListener;//右侧按钮监听
    private RightTwoClickListener rightTwoListener;//右侧第二个按钮监听
    private TitleClickListener titleListener;

    public TextView leftText;
    public TextView rightText;
    public TextView rightTwoText;
    public TextView titleText;

    private LinearLayout leftLayout = null;
    private LinearLayout titleLayout = null;
    private LinearLayout rightLayout = null;
    private LinearLayout rightTwoLayout = null;

    private ImageView leftImage = null;
    private ImageView rightTwoImage = null;
    private ImageView rightImage = null;

    private ImageView titleImage = null;

    public CustomTopView(Context context) {
        this(context, null);
    }

    public CustomTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set to true makes the layout's root a child of this FrameLayout;
        // every lookup below depends on ids from that layout.
        inflater.inflate(R.layout.top_title_view_layout, this, true);

        titleRelative = (RelativeLayout)findViewById(R.id.ttvl_rela);
        lineSumText = (TextView)findViewById(R.id.tv_line_sum);

        leftLayout = (LinearLayout) findViewById(R.id.view_simple_title_lin_left);
        rightLayout = (LinearLayout) findViewById(R.id.view_simple_title_lin_right);
        rightTwoLayout = (LinearLayout) findViewById(R.id.view_simple_title_lin_right_two);
        titleLayout = (LinearLayout) findViewById(R.id.view_simple_title_lin_title);

        leftImage= (ImageView) findViewById(R.id.view_simple_title_img_left);
        rightImage= (ImageView) findViewById(R.id.view_simple_title_img_right);
        rightTwoImage= (ImageView) findViewById(R.id.view_simple_title_img_right_two);
        titleImage = (ImageView) findViewById(R.id.view_simple_title_img_title);

        leftText = (TextView) findViewById(R.id.view_simple_title_txt_left);
        rightText = (TextView) findViewById(R.id.view_simple_title_txt_right);
        rightTwoText = (TextView) findViewById(R.id.view_simple_title_txt_right_two);
        titleText = (TextView) findViewById(R.id.view_simple_title_txt_title);

        // 扩大按钮的点击区域
        ClickUtils.addTouchArea(leftLayout,20,20,20,20);
        ClickUtils.addTouchArea(rightLayout,20,20,20,20);
        ClickUtils.addTouchArea(rightTwoLayout,20,20,20,20);

        // All four areas share this one listener, and onClick tells them apart by id.
        leftLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        rightTwoLayout.setOnClickListener(this);
    }

    public void hideLineSum() {
        // Hides the line-sum text through the dev.utils helper; nothing in this class shows it
        // again.
        ViewUtils.setVisibility(false,lineSumText);
    }




    /**
     * 右边是否能点击
     */
    public boolean isRightEnabled() {
        // Without a right text view, the right side counts as enabled.
        if (rightText != null) {
            return rightText.isEnabled();
        } else {
            return true;
        }
    }

    /**
     * 左边按钮
     */
    public void setLeftButton(String text, Integer imageId, Integer bgId) { //左侧可以是TextView或者ImageView
        leftLayout.setVisibility(View.VISIBLE); //左侧只有一个，所以控制它显示
        // A null text hides the label and a null imageId hides the icon, so one call can give text
        // only, image only or both; a null bgId keeps the current background. The label colour is
        // reset to the black resource on each call.
        if (text != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(text);
            leftText.setTextColor(getResources().getColor(R.color.black));
        } else {
            leftText.setVisibility(View.GONE);
        }
        if (imageId != null) {
            leftImage.setVisibility(View.VISIBLE);
            leftImage.setImageResource(imageId);
        } else {
            leftImage.setVisibility(View.GONE);
        }
        if (bgId != null)
            leftLayout.setBackgroundResource(bgId);
    }

    /**
     * 右边按钮
     */
    public void setRightButton(String text, Integer imageId, Integer bgId) {
        rightLayout.setVisibility(View.VISIBLE);    //右侧只有一个，所以控制它显示
        if (text != null) { //text不为空时显示文本
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
            // Reset to the black resource on every call, replacing any colour set earlier by
            // setRightTextState or setRightStatus.
            rightText.setTextColor(getResources().getColor(R.color.black));
        } else {
            rightText.setVisibility(View.GONE);
        }
        // A null imageId hides the icon; a null bgId keeps the current background.
        if (imageId != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(imageId);
        } else {
            rightImage.setVisibility(View.GONE);
        }
        if (bgId != null)
            rightLayout.setBackgroundResource(bgId);
    }

    /**
     * 右边第二个按钮
     */
    public void setRightTwoButton(String text, Integer imageId, Integer bgId) {
        // The second right area follows the same null rules as the left and right buttons.
        rightTwoLayout.setVisibility(View.VISIBLE);
        if (text != null) {
            rightTwoText.setVisibility(View.VISIBLE);
            rightTwoText.setText(text);
            rightTwoText.setTextColor(getResources().getColor(R.color.black));
        } else {
            rightTwoText.setVisibility(View.GONE);
        }
        if (imageId != null) {
            rightTwoImage.setVisibility(View.VISIBLE);
            rightTwoImage.setImageResource(imageId);
        } else {
            rightTwoImage.setVisibility(View.GONE);
        }
        if (bgId != null)
            rightTwoLayout.setBackgroundResource(bgId);
    }

    /**
     * 右边Text是否可用
     */
    public void setRightTextState(boolean isEnable, @ColorInt int color) {
        if (rightText != null) {//非空检查
            // color is an already resolved colour value, not a resource id. Disabling only changes
            // this text view; the click listener sits on rightLayout, which stays clickable.
            rightText.setTextColor(color);
            rightText.setEnabled(isEnable);
        }
    }

    /**
     * 右边文本可用
     */
    public void setRightStatus(int isEnable) {
        boolean enable = true;
        // 0 disables the text with the color_99 resource; any other value enables it with
        // c_29cda0.
        if (isEnable == 0) {
            enable = false;
        } else {
            enable = true;
        }
        setRightTextState(enable, getResources().getColor(enable ? R.color.c_29cda0 : R.color.color_99));
    }

    /**
     * 设置右边文本样式
     */
    public void setRightTextStyle(int txtColor, int txtSize) {
        if (rightText != null) {
            // txtColor is a colour resource id resolved here, unlike the value taken by
            // setRightTextState; txtSize goes to TextView.setTextSize, which reads it as scaled
            // pixels.
            rightText.setTextColor(getResources().getColor(txtColor));
            rightText.setTextSize(txtSize);
        }
    }

    /**
     * 右边按钮仅加粗
     */
    public CustomTopView setRightBold(boolean bold) {
        // false leaves the current typeface, so this cannot undo an earlier bold; the bar is
        // returned so calls can be chained.
        if (bold) {
            try {
                rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } catch (Exception e) {
            }
        }
        return this;
    }

    /**
     * 右边是否显示
     */
    public void setRightDisplay(boolean display) {
        // Shows or hides the whole right area, image and text together.
        ViewUtils.setVisibility(display, rightLayout);

    }

    /**
     * 标题区域
     */
    public void setTitleButton(String text, @ColorInt int color, Integer imageId, Integer bgId) { //title是一个布局，里边有textview和ImageView
        // Unlike the buttons, the title takes its text colour from the color argument, an already
        // resolved colour value.
        titleLayout.setVisibility(View.VISIBLE);
        if (text != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(text);
            titleText.setTextColor(color);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (imageId != null) {
            titleImage.setVisibility(View.VISIBLE);
            titleImage.setImageResource(imageId);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        if (bgId != null)
            titleLayout.setBackgroundResource(bgId);
    }

    public ImageView getImgLeft() {
        return leftImage;
    }

    public ImageView getImgRight() {
        return rightImage;
    }

    public LinearLayout getLinLeft() {
        return leftLayout;
    }

    public LinearLayout getLinRight() {
        return rightLayout;
    }

    public LinearLayout getLinTitle() {
        return titleLayout;
    }

    public RelativeLayout getTitleRela() {
        return titleRelative;
    }

    public TextView getTxtTitle() {
        return titleText;
    }
    //设置标头左侧图片
    public void setLeftDrawable(Drawable leftDrawable) {
        if (leftImage != null) {
            leftImage.setImageDrawable(leftDrawable);
        }
    }

    //设置标头左侧图片
    public void setLeftDrawable(int leftDrawableId) {
        if (leftImage != null) {
            // Resolves the resource id to a drawable before setting it.
            leftImage.setImageDrawable(getResources().getDrawable(leftDrawableId));
        }
    }

    /**
     * 左边按钮的监听
     */
    public void setOnLeftButton(LeftClickListener listener) {
        leftListener = listener;
    }

    /**
     * 右边按钮的监听
     */
    public void setOnRightButton(RightClickListener listener) {
        rightListener = listener;
    }

    /**
     * 右边第二个按钮的监听
     */
    public void setOnRightTwoButton(RightTwoClickListener listener) {
        rightTwoListener = listener;
    }

    /**
     * 标题按钮的监听
     */
    public void setOnTitleButton(TitleClickListener listener) {
        titleListener = listener;
    }

    //点击按钮监听
    @Override
    public void onClick(View view) {

        // Ids must match those wired in the constructor; a view with any other id falls through
        // and no listener is called.
        switch (view.getId()) {
            case R.id.view_simple_title_lin_left:   //点击左侧按钮
                if (leftListener != null)
                    leftListener.onLeftClick(view);
                break;
            case R.id.view_simple_title_lin_title:  //点击标题
                if (titleListener != null)
                    titleListener.onTitleClick(view);
                break;
            case R.id.view_simple_title_lin_right://点击右侧按钮
                if (rightListener != null)
                    rightListener.onRightClick(view);
                break;
            case R.id.view_simple_title_lin_right_two://点击右侧第二个按钮
                if (rightTwoListener != null)
                    rightTwoListener.onRightTwoClick(view);
                break;
        }
    }

    /**
     * 点击事件的接口
     */

    public interface LeftClickListener {   //左侧按钮的接口
        void onLeftClick(View view);
    }

    public interface TitleClickListener {   //标题按钮的接口
        void onTitleClick(View view);
    }

    public interface RightClickListener {   //右侧按钮的接口
        void onRightClick(View view);
    }

    public interface RightTwoClickListener {   //右侧第二个按钮的接口
        void onRightTwoClick(View view);
    }

    public void setCustomBg(@ColorInt int bgId){
        // bgId is applied as a colour value, as its @ColorInt annotation says.
        if (titleRelative != null) titleRelative.setBackgroundColor(bgId);
    }
    public CustomTopView clearTitleBold() {
        try {
            // Resets the title to the normal default typeface; setTitleBold(false), by contrast,
            // changes nothing.
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } catch (Exception e) {
        }
        return this;
    }

    public CustomTopView setTitleBold(boolean bold) {
        if (bold) {
            try {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } catch (Exception e) {
            }
        }
        return this;
    }

    public void setTitleTransparent() {
        // Replaces the background with the dialog_transparent drawable, overriding any colour set
        // through setCustomBg.
        if (titleRelative != null)
            titleRelative.setBackgroundResource(R.drawable.dialog_transparent);
    }



    public void setTitleText(String text){
        if (titleText != null) titleText.setText(text);
    }

    public void setRightText(String text){
        if (rightText != null) rightText.setText(text);
    }

    public void setRightTextColor(@ColorInt int colorId){
        // colorId is applied directly as a colour value, whereas setRightTextView resolves its
        // argument as a resource id.
        if (rightText != null) rightText.setTextColor(colorId);
    }

    public void setTitleTextColor(int colorId){
        if (rightText != null) titleText.setTextColor(getResources().getColor(colorId));
    }

    public void setRightTextView(int colorId){
        // Resolves colorId as a colour resource before applying it.
        if (rightText != null) rightText.setTextColor(getResources().getColor(colorId));
    }

}
