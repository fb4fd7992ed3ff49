/*
 * Links CardDetailSourceLayout's six TextView fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor must run after inflation, because each lookup needs
 * its id to be present.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CardDetailSourceLayout_ViewBinding implements Unbinder {
    private CardDetailSourceLayout target;

    @UiThread
    public CardDetailSourceLayout_ViewBinding(CardDetailSourceLayout target) {
        // The layout inflates its children into itself, so the target is also the view tree that
        // is searched.
        this(target, target);
    }

    @UiThread
    public CardDetailSourceLayout_ViewBinding(CardDetailSourceLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, so the layout and
        // the fields must stay in agreement.
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardDetailSourceLayout target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
    }
}
