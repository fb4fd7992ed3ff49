/*
 * Routes clicks on four views of a JyPayPopupWindow's layout to its onClick method and removes
 * those listeners on unbind. Each view is found with Utils.findRequiredView, which throws if the
 * id is missing. Each view gets a DebouncingOnClickListener, which drops a click that arrives
 * right after the previous one before it reaches onClick. Only the two-argument constructor
 * exists, so the caller must supply the root view to search.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JyPayPopupWindow_ViewBinding implements Unbinder {
    private JyPayPopupWindow target;

    /**
     * The bound views are kept only so that unbind can detach their listeners.
     */
    private View viewAjpCloseIv;
    private View viewAjpWxRl;
    private View viewAjpAlipayRl;
    private View viewAjpPayTv;

    @UiThread
    public JyPayPopupWindow_ViewBinding(final JyPayPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ajp_close_iv, "method 'onClick'");
        viewAjpCloseIv = view;
        // setOnClickListener replaces any listener already on the view, including the one
        // JyPayPopupWindow sets in findView, so after binding each click goes through the
        // debouncing path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajp_wx_rl, "method 'onClick'");
        viewAjpWxRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajp_alipay_rl, "method 'onClick'");
        viewAjpAlipayRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajp_pay_tv, "method 'onClick'");
        viewAjpPayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAjpCloseIv.setOnClickListener(null);
        viewAjpCloseIv = null;
        viewAjpWxRl.setOnClickListener(null);
        viewAjpWxRl = null;
        viewAjpAlipayRl.setOnClickListener(null);
        viewAjpAlipayRl = null;
        viewAjpPayTv.setOnClickListener(null);
        viewAjpPayTv = null;
    }
}
