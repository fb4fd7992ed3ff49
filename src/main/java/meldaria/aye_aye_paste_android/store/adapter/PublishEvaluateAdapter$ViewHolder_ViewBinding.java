/*
 * Looks up each of the eight views of a PublishEvaluateAdapter.ViewHolder row in a source view,
 * stores them in the holder's fields, and sets those fields back to null on unbind. The
 * constructor runs on the UI thread with a source view that must hold every listed id, and each
 * binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PublishEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PublishEvaluateAdapter.ViewHolder target;

    @UiThread
    public PublishEvaluateAdapter$ViewHolder_ViewBinding(PublishEvaluateAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view is of another type, so the row layout must contain all eight ids with
        // these view classes.
        target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
        target.rv_grade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rv_grade'", RatingBarView.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.et_evaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'et_evaluate'", EditText.class);
        target.iv_photo_flag1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_flag1, "field 'iv_photo_flag1'", ImageView.class);
        target.iv_photo_flag2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_flag2, "field 'iv_photo_flag2'", ImageView.class);
        target.iv_photo_flag3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_flag3, "field 'iv_photo_flag3'", ImageView.class);
        target.cb_is_anonymity = Utils.findRequiredViewAsType(source, R.id.cb_is_anonymity, "field 'cb_is_anonymity'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishEvaluateAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here, so callers must unbind each
        // binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as spent, which is the state the check
        // above tests on any later call.
        this.target = null;

        target.iv_product = null;
        target.rv_grade = null;
        target.tv_grade = null;
        target.et_evaluate = null;
        target.iv_photo_flag1 = null;
        target.iv_photo_flag2 = null;
        target.iv_photo_flag3 = null;
        target.cb_is_anonymity = null;
    }
}
