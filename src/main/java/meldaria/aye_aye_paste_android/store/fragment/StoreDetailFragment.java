/*
 * Hosts a web view that stays idle until a TextEvent arrives over EventBus. The event hands the
 * web view to the callback and has the callback load the event's text as a URL. Registration
 * happens when the view is created but is undone only in onDestroy, while the web view is
 * destroyed and unbound together with the view.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.widget.CustomWebView;
import meldaria.aye_aye_paste_android.store.event.TextEvent;
import meldaria.aye_aye_paste_android.store.widget.StoreDetailCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.wv_store_detail)
    CustomWebView wvStoreDetail;

    Unbinder unbinder;

    private StoreDetailCallback callback;

    public StoreDetailFragment() {

    }

    /**
     * Only an instance built through this constructor has a callback; one recreated through the
     * no-argument constructor ignores every TextEvent.
     */
    public StoreDetailFragment(StoreDetailCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_detail, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again while the fragment is still registered, because unregistering
        // waits for onDestroy; this check prevents a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed before unbind, which sets this field to null.
        if (wvStoreDetail != null) {
            wvStoreDetail.clearFormData();
            wvStoreDetail.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event){
        // Events that arrive before the view exists or after it is unbound are dropped.
        if (callback != null && wvStoreDetail != null) {
            callback.bindWebView(wvStoreDetail);
            if (!TextUtils.isEmpty(event.getText())){
                callback.loadUrl(event.getText());
            }
            wvStoreDetail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ((WebView) view).requestDisallowInterceptTouchEvent(true);//子控件请求父控件不要拦截其Touch事件
                    // Returning false lets the web view still handle the touch itself.
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }
}
