/*
 * Inflates a row layout into itself and offers setters that put plain text into its title,
 * subtitle, star, count and rate views. All five views are looked up once in the constructor, so
 * the setters rely on the inflated layout holding all five ids. The row background can switch
 * between a light tint and white so that alternate rows can be told apart.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

/**
 * 评价分析行: 标题 ( 副标题 )、星级、数量、比率
 */
public class TechnicianAnalysisItemView extends LinearLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView starView;
    private TextView countView;
    private TextView rateView;

    public TechnicianAnalysisItemView(Context context) {
        this(context, null);
    }

    public TechnicianAnalysisItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TechnicianAnalysisItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's views as children of this LinearLayout instead of
        // returning a separate tree.
        LayoutInflater.from(context).inflate(R.layout.view_technician_analysis_item, this, true);
        titleView = findViewById(R.id.tai_title_tv);
        subTitleView = findViewById(R.id.tai_sub_title_tv);
        starView = findViewById(R.id.tai_star_tv);
        countView = findViewById(R.id.tai_count_tv);
        rateView = findViewById(R.id.tai_rate_tv);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** 副标题, 空时隐藏 */
    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        // Null or empty text hides the subtitle with GONE, so it also gives up its space in the
        // row.
        subTitleView.setVisibility(subTitle == null || subTitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setStar(String star) {
        starView.setText(star);
    }

    public void setCount(String count) {
        countView.setText(count);
    }

    public void setRate(String rate) {
        rateView.setText(rate);
    }

    /** 深色背景 ( 隔行变色 ) */
    public void setDeepColor(boolean deep) {
        setBackgroundColor(deep ? Color.parseColor("#F9F6F2") : Color.WHITE);
    }
}
