/*
 * Builds an empty-state panel by inflating an image-and-text layout into itself and binding both
 * views through ButterKnife. Callers then set the picture and message with setters that return the
 * view, so the calls can be chained.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewEmtyView extends FrameLayout {

    /**
     * 空图片
     * */
    @BindView(R.id.mEmtyIv)
    ImageView mEmtyIv;
    /**
     * 提示文字
     * */
    @BindView(R.id.mEmtyTv)
    TextView mEmtyTv;

    public NewEmtyView(@NonNull Context context) {
        this(context, null);
    }

    public NewEmtyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated once whichever constructor is
     * used.
     */
    public NewEmtyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        // The layout must be attached to this FrameLayout before binding, because the bound views
        // are looked up among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_emty_view, this);
        ButterKnife.bind(this);
    }

    public NewEmtyView setEmptyImage(@DrawableRes int resId) {
        mEmtyIv.setImageResource(resId);
        return this;
    }

    public NewEmtyView setEmptyText(String content) {
        // A null or empty message leaves the layout's current text in place.
        if (!TextUtils.isEmpty(content)) {
            mEmtyTv.setText(content);
        }
        return this;
    }

}
