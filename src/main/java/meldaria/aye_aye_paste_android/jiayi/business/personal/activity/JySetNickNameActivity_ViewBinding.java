/*
 * Binds JySetNickNameActivity's nickname EditText and clear-icon ImageView. Clicks on the icon go
 * to the activity's OnClick through a DebouncingOnClickListener. unbind nulls both fields and
 * detaches that listener.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JySetNickNameActivity_ViewBinding implements Unbinder {
    private JySetNickNameActivity target;

    /**
     * Kept here, separate from the target's field, so unbind can still remove the click listener
     * after it has nulled the target's view references.
     */
    private View deleteOldPawView;

    @UiThread
    public JySetNickNameActivity_ViewBinding(JySetNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JySetNickNameActivity_ViewBinding(final JySetNickNameActivity target, View source) {
        this.target = target;

        View view;
        target.et_set_nickname = Utils.findRequiredViewAsType(source, R.id.et_set_nickname, "field 'et_set_nickname'", EditText.class);
        // The description string names both the field and the OnClick method, because this one
        // view serves both bindings.
        view = Utils.findRequiredView(source, R.id.iv_delete_oldPaw, "field 'iv_delete_oldPaw' and method 'OnClick'");
        target.iv_delete_oldPaw = Utils.castView(view, R.id.iv_delete_oldPaw, "field 'iv_delete_oldPaw'", ImageView.class);
        deleteOldPawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JySetNickNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields makes a repeated unbind throw at the check above.
        this.target = null;

        target.et_set_nickname = null;
        target.iv_delete_oldPaw = null;

        deleteOldPawView.setOnClickListener(null);
        deleteOldPawView = null;
    }
}
