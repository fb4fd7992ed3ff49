/*
 * Builds the declaration page as a white, vertical, full-size LinearLayout holding, from top to
 * bottom, the shared title bar, a failed-load view, an empty-state view and a WebView. Both state
 * views start GONE. Each child gets a fixed resource id, and a name-to-id map is stored as the
 * root's tag so a caller can find the children again from the returned view.
 */
package app.emoji.detail;

import com.ixdetec.bqmmplugin.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.ErrorView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedView;

import java.util.HashMap;
import java.util.Map;

/**
 * 布局工厂，创建各页面布局
 * layout factory Create page layout
 */

public class DeclarationLayoutFactory {


    /**
     * 创建简介页面布局（顶部标题栏+加载失败、为空、网页三个布局）
     * create layout in declaration page
     */
    public static View createDeclarationPage(Context context) {
        //record layout
        Map<String,Object> mLayout = new HashMap<>();
        //create parent layout
        LinearLayout live_rel = new LinearLayout(context) ;
        LinearLayout.LayoutParams live_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT) ;
        live_rel.setBackgroundColor(Color.WHITE);
        live_rel.setOrientation(LinearLayout.VERTICAL);
        live_rel.setLayoutParams(live_param);
        //title view and title layout----view
        View title = StoreLayouts.createTitleBar(context);
        title.setId(R.id.declarationTitleView);
        // Each map key repeats the name of its id, so a caller holding only the root view can read
        // the tag map and call findViewById with the stored value.
        mLayout.put("declarationTitleView", R.id.declarationTitleView);
        live_rel.addView(title);


        //加载失败显示图片
        FailedView loadFailedImage = new FailedView(context);
        loadFailedImage.setId(R.id.declarationFailedlLoadLayout);
        mLayout.put("declarationFailedlLoadLayout", R.id.declarationFailedlLoadLayout);
        loadFailedImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden at first so it takes no space; a caller shows it in place of page content when
        // loading fails.
        loadFailedImage.setVisibility(View.GONE);
        live_rel.addView(loadFailedImage);

        //为空显示图片
        ErrorView isEmptyImage = new ErrorView(context);
        RelativeLayout.LayoutParams isEmpty_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        isEmptyImage.setId(R.id.declarationEmptyLayout);
        mLayout.put("declarationEmptyLayout", R.id.declarationEmptyLayout);
        isEmptyImage.setLayoutParams(isEmpty_params );
        // Also hidden at first, for the case where there is no content to show.
        isEmptyImage.setVisibility(View.GONE);
        live_rel.addView(isEmptyImage);


        //获取h5数据
        WebView webView = new WebView(context);
        webView.setId(R.id.declarationWebView);
        mLayout.put("declarationWebView", R.id.declarationWebView);
        // The WebView is the last child and is MATCH_PARENT, so while both state views are GONE it
        // fills all the height below the title bar.
        webView.setLayoutParams(new
                LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        live_rel.addView(webView);
        // The tag carries every id registered above; without it callers would need to know the
        // R.id constants themselves.
        live_rel.setTag(mLayout);
        return live_rel;
    }

}
