/*
 * Shows a course's introduction page entirely from the intent that started it, with no presenter
 * or network step of its own. After the content view is bound, initView sets the title, marks the
 * page as loaded and wraps the WebView in a WebViewControl. initData then reads five string extras
 * into fields and copies them into the views: name and lecturer as plain text, the lecturer photo
 * through ImageLoader and the course description as HTML in the WebView. onDestroy clears the
 * WebView's stored data.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * 本类介绍：产品介绍
 */
public class CourseIntroduceActivity extends JiaYiBaseActivity {
    /**
     * Filled from intent extras; mProductIntroduction actually holds the "courseName" extra and is
     * shown as the course title. Any of them is null when its extra is absent.
     */
    private String mProductIntroduction, mHeadPortrait, mLecturerName, mLecturerIntroduction, mCourseIntroduction;
    /**
     * Created in initView and used by setCourseInfo and onDestroy, so it must exist before
     * initData runs.
     */
    private WebViewControl mWebViewControl;

    @Override
    protected int contentView() {
        return R.layout.activity_course_introduce;
    }

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.iv_lecturer_header)
    CircleImageView iv_lecturer_header;
    @BindView(R.id.tv_lecturer_name)
    TextView tv_lecturer_name;
    @BindView(R.id.tv_lecturer_introduce)
    TextView tv_lecturer_introduce;
    @BindView(R.id.wb_product_introduce)
    WebView wb_product_introduce;

    @Override
    protected void initView() {
        mNavigationView.setTitle("课程介绍");
        // The page is shown as loaded at once because all of its content is already in the intent.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mWebViewControl = new WebViewControl(this).setWebView(wb_product_introduce);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        setCourseInfo();
    }

    @Override
    protected void initListener() {

        wb_product_introduce.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            /* 消费长按事件，不弹出网页的长按菜单 */
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the data the WebView stored while this page was open.
        mWebViewControl.deleteAllData();
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, and a null here reaches setText as empty
        // text.
        mProductIntroduction = intent.getStringExtra("courseName");
        mHeadPortrait = intent.getStringExtra("headPortrait");
        mLecturerName = intent.getStringExtra("lecturerName");
        mLecturerIntroduction = intent.getStringExtra("lecturerIntroduction");
        mCourseIntroduction = intent.getStringExtra("courseIntroduction");
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter is supplied, since nothing on this page is fetched.
        return null;
    }

    /**
     * Left empty: the state is forced to success in initView and is never changed afterwards.
     */
    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    private void setCourseInfo() {
        tv_course_name.setText(mProductIntroduction);
        tv_lecturer_name.setText(mLecturerName);
        tv_lecturer_introduce.setText(mLecturerIntroduction);
        // CourseUtils turns the raw description into an HTML string, which the control loads into
        // the WebView.
        mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(mCourseIntroduction));
        // Loads the lecturer photo into the circular header view from the URL given in the intent.
        ImageLoader.with(this, mHeadPortrait, iv_lecturer_header);
    }
}
