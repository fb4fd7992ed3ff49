/*
 * Generated ButterKnife binding for ShopAddOrderSuggestionDialog. Its constructor finds the three
 * views, writes them into the dialog's package-visible fields, and attaches debouncing click
 * listeners to the reset and enter views that forward the tapped view to the dialog's onClick. It
 * keeps the dialog and the two clickable views so that unbind can clear the fields and detach the
 * listeners, which can be done only once.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopAddOrderSuggestionDialog_ViewBinding implements Unbinder {
    /**
     * Binds against the dialog window's decor view, so the dialog's content view must already be
     * set when this runs.
     */
    @UiThread
    public ShopAddOrderSuggestionDialog_ViewBinding(ShopAddOrderSuggestionDialog shopAddOrderSuggestionDialog) {
        this(shopAddOrderSuggestionDialog, shopAddOrderSuggestionDialog.getWindow().getDecorView());
    }
    private ShopAddOrderSuggestionDialog target;

    /**
     * Clears target first, then the dialog's fields, then removes both listeners. A second call
     * finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopAddOrderSuggestionDialog shopAddOrderSuggestionDialog = this.target;
        if (shopAddOrderSuggestionDialog != null) {
            this.target = null;
            shopAddOrderSuggestionDialog.edtSuggestion = null;
            shopAddOrderSuggestionDialog.tvReset = null;
            shopAddOrderSuggestionDialog.tvEnter = null;
            this.viewReset.setOnClickListener(null);
            this.viewReset = null;
            this.viewEnter.setOnClickListener(null);
            this.viewEnter = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    private View viewReset;
    private View viewEnter;

    @UiThread
    public ShopAddOrderSuggestionDialog_ViewBinding(ShopAddOrderSuggestionDialog target, View source) {
        this.target = target;
        target.edtSuggestion = Utils.findRequiredViewAsType(source, R.id.edt_suggestion, "field 'edtSuggestion'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        this.viewReset = view;
        // Each listener passes the tapped view through, so the dialog's single onClick can switch
        // on its id. DebouncingOnClickListener ignores further clicks until the main thread has
        // handled its next posted message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = Utils.castView(view2, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        this.viewEnter = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
}
