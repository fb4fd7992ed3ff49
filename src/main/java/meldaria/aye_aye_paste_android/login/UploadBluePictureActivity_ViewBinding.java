/*
 * Wires UploadBluePictureActivity's eight view fields with ButterKnife and routes clicks on the
 * back text, complete button and upload frame to the activity's onClick through
 * DebouncingOnClickListener. The constructor looks each view up under the source view and throws
 * if a required id is missing or has the wrong type. unbind nulls the fields, removes the three
 * listeners and may run only once.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadBluePictureActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private UploadBluePictureActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View viewGoBack;

    private View viewComplete;

    private View viewLoad;

    @UiThread
    public UploadBluePictureActivity_ViewBinding(UploadBluePictureActivity target) {
        // Searches from the window's decor view, so this constructor only works after the activity
        // has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadBluePictureActivity_ViewBinding(final UploadBluePictureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView then
        // checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.aubp_go_back_tv, "field 'mAubpGoBackTv' and method 'onClick'");
        target.mAubpGoBackTv = Utils.castView(view, R.id.aubp_go_back_tv, "field 'mAubpGoBackTv'", TextView.class);
        viewGoBack = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAubpHintTv = Utils.findRequiredViewAsType(source, R.id.aubp_hint_tv, "field 'mAubpHintTv'", TextView.class);
        target.mAubpLoadRl = Utils.findRequiredViewAsType(source, R.id.aubp_load_rl, "field 'mAubpLoadRl'", RelativeLayout.class);
        target.mAubpBlueIv = Utils.findRequiredViewAsType(source, R.id.aubp_blue_iv, "field 'mAubpBlueIv'", ImageView.class);
        target.mAubpLoadLl = Utils.findRequiredViewAsType(source, R.id.aubp_load_ll, "field 'mAubpLoadLl'", LinearLayout.class);
        target.mAubpHintLoadTv = Utils.findRequiredViewAsType(source, R.id.aubp_hint_load_tv, "field 'mAubpHintLoadTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aubp_complete_btn, "field 'mAubpCompleteBtn' and method 'onClick'");
        target.mAubpCompleteBtn = Utils.castView(view, R.id.aubp_complete_btn, "field 'mAubpCompleteBtn'", Button.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aubp_load_fl, "field 'mAubpLoadFl' and method 'onClick'");
        target.mAubpLoadFl = Utils.castView(view, R.id.aubp_load_fl, "field 'mAubpLoadFl'", FrameLayout.class);
        viewLoad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadBluePictureActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAubpGoBackTv = null;
        target.mAubpHintTv = null;
        target.mAubpLoadRl = null;
        target.mAubpBlueIv = null;
        target.mAubpLoadLl = null;
        target.mAubpHintLoadTv = null;
        target.mAubpCompleteBtn = null;
        target.mAubpLoadFl = null;

        // Removing the listeners drops their captured reference to the activity along with the
        // view references.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewLoad.setOnClickListener(null);
        viewLoad = null;
    }
}
