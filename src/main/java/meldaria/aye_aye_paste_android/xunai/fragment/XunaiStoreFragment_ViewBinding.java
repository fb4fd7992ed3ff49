/*
 * Links 43 annotated fields of XunaiStoreFragment to views in a layout, and clears the same 43
 * fields in unbind. The constructor assigns every field directly on the target, so all of them
 * must be visible from this package. Each lookup is required, which means the layout passed as
 * source has to contain every id listed here. After unbind the target fields are null, and they
 * stay null until a new binding is constructed.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiStoreFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks that the bindings have already
     * been cleared.
     */
    private XunaiStoreFragment target;

    @UiThread
    public XunaiStoreFragment_ViewBinding(XunaiStoreFragment target, View source) {
        this.target = target;

        // Header views for the shop: the info block, name, status and service count labels.
        target.ashShopInfoRl = Utils.findRequiredViewAsType(source, R.id.ash_shop_info_rl, "field 'ashShopInfoRl'", ViewGroup.class);
        target.ashShopNameTv = Utils.findRequiredViewAsType(source, R.id.ash_shop_name_tv, "field 'ashShopNameTv'", TextView.class);
        target.ashStoreStatusTv = Utils.findRequiredViewAsType(source, R.id.ash_store_status_tv, "field 'ashStoreStatusTv'", TextView.class);
        target.ashServiceQuantityTv = Utils.findRequiredViewAsType(source, R.id.ash_service_quantity_tv, "field 'ashServiceQuantityTv'", TextView.class);
        // The share control is looked up as RoundTextView, so a plain TextView under this id would
        // fail the type check.
        target.vidShareStore = Utils.findRequiredViewAsType(source, R.id.vid_share_store, "field 'vidShareStore'", RoundTextView.class);
        target.tv_change_shop = Utils.findRequiredViewAsType(source, R.id.tv_change_shop, "field 'tv_change_shop'", TextView.class);
        // The number row, its label and a copy control, followed by the shop portrait.
        target.layTopNumber = Utils.findRequiredViewAsType(source, R.id.lay_top_number, "field 'layTopNumber'", ViewGroup.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.ashShopPortraitIv = Utils.findRequiredViewAsType(source, R.id.ash_shop_portrait_iv, "field 'ashShopPortraitIv'", ImageView.class);
        // Section containers start here; each is typed as ViewGroup, so the id must refer to a
        // layout and not to a single leaf view.
        target.lay_top_card = Utils.findRequiredViewAsType(source, R.id.lay_top_card, "field 'lay_top_card'", ViewGroup.class);
        target.lay_yyzx = Utils.findRequiredViewAsType(source, R.id.lay_yyzx, "field 'lay_yyzx'", ViewGroup.class);
        target.lay_tdgl = Utils.findRequiredViewAsType(source, R.id.lay_tdgl, "field 'lay_tdgl'", ViewGroup.class);
        target.lay_yssj = Utils.findRequiredViewAsType(source, R.id.lay_yssj, "field 'lay_yssj'", ViewGroup.class);
        target.lay_center_kcgl = Utils.findRequiredViewAsType(source, R.id.lay_center_kcgl, "field 'lay_center_kcgl'", ViewGroup.class);
        target.lay_xsdd = Utils.findRequiredViewAsType(source, R.id.lay_xsdd, "field 'lay_xsdd'", ViewGroup.class);
        target.lay_mdgl = Utils.findRequiredViewAsType(source, R.id.lay_mdgl, "field 'lay_mdgl'", ViewGroup.class);
        target.lay_yxgl = Utils.findRequiredViewAsType(source, R.id.lay_yxgl, "field 'lay_yxgl'", ViewGroup.class);
        target.lay_sczx = Utils.findRequiredViewAsType(source, R.id.lay_sczx, "field 'lay_sczx'", ViewGroup.class);
        target.lay_czkdd = Utils.findRequiredViewAsType(source, R.id.lay_czkdd, "field 'lay_czkdd'", ViewGroup.class);
        target.lay_ckdd = Utils.findRequiredViewAsType(source, R.id.lay_ckdd, "field 'lay_ckdd'", ViewGroup.class);
        target.lay_kcgl = Utils.findRequiredViewAsType(source, R.id.lay_kcgl, "field 'lay_kcgl'", ViewGroup.class);
        target.lay_bh = Utils.findRequiredViewAsType(source, R.id.lay_bh, "field 'lay_bh'", ViewGroup.class);
        target.lay_sh = Utils.findRequiredViewAsType(source, R.id.lay_sh, "field 'lay_sh'", ViewGroup.class);
        target.lay_yyzx_bh = Utils.findRequiredViewAsType(source, R.id.lay_yyzx_bh, "field 'lay_yyzx_bh'", ViewGroup.class);
        target.lay_yyzx_sh = Utils.findRequiredViewAsType(source, R.id.lay_yyzx_sh, "field 'lay_yyzx_sh'", ViewGroup.class);
        target.lay_kcgl_item = Utils.findRequiredViewAsType(source, R.id.lay_kcgl_item, "field 'lay_kcgl_item'", ViewGroup.class);
        target.lay_fwgl = Utils.findRequiredViewAsType(source, R.id.lay_fwgl, "field 'lay_fwgl'", ViewGroup.class);
        target.lay_jskh = Utils.findRequiredViewAsType(source, R.id.lay_jskh, "field 'lay_jskh'", ViewGroup.class);
        target.lay_fwrz = Utils.findRequiredViewAsType(source, R.id.lay_fwrz, "field 'lay_fwrz'", ViewGroup.class);
        target.lay_qtgl = Utils.findRequiredViewAsType(source, R.id.lay_qtgl, "field 'lay_qtgl'", ViewGroup.class);
        // Uses findRequiredView with no type check, so the field receives a plain View and any
        // view class under this id is accepted.
        target.lay_dldsdp = Utils.findRequiredView(source, R.id.lay_dldsdp, "field 'lay_dldsdp'");
        target.layAllWork = Utils.findRequiredViewAsType(source, R.id.lay_all_work, "field 'layAllWork'", ViewGroup.class);
        target.lay_wdsr = Utils.findRequiredViewAsType(source, R.id.lay_wdsr, "field 'lay_wdsr'", ViewGroup.class);
        // Field names and ids need not match: tvImcomeBysr is bound to tv_income_bysr, and a
        // rename must keep both sides consistent.
        target.tvImcomeBysr = Utils.findRequiredViewAsType(source, R.id.tv_income_bysr, "field 'tvImcomeBysr'", TextView.class);
        target.tvImcomeDjje = Utils.findRequiredViewAsType(source, R.id.tv_income_djje, "field 'tvImcomeDjje'", TextView.class);
        // Like lay_dldsdp, these untyped lookups accept any view kind for the jump row and the
        // three centre entries.
        target.layJump = Utils.findRequiredView(source, R.id.lay_jump, "field 'layJump'");
        target.tvDjjeHelp = Utils.findRequiredViewAsType(source, R.id.tv_djje_help, "field 'tvDjjeHelp'", TextView.class);
        target.layGlSqajg = Utils.findRequiredView(source, R.id.lay_gl_sqajg, "field 'layGlSqajg'");
        target.layYyzxKcdd = Utils.findRequiredView(source, R.id.lay_yyzx_kcdd, "field 'layYyzxKcdd'");
        target.layYyzxYdzd = Utils.findRequiredView(source, R.id.lay_yyzx_ydzd, "field 'layYyzxYdzd'");
        // An unread-count label and an image view finish the list; both are still type-checked.
        target.tvYyzxYdzdUnread = Utils.findRequiredViewAsType(source, R.id.tv_yyzx_ydzd_unread, "field 'tvYyzxYdzdUnread'", TextView.class);
        target.ivQxd = Utils.findRequiredViewAsType(source, R.id.iv_qxd, "field 'ivQxd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiStoreFragment target = this.target;
        // Reading target into a local before clearing the field allows the nulling below to go
        // ahead while still preventing a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here in the same order; when a field is
        // added or removed, both lists have to change together.
        target.ashShopInfoRl = null;
        target.ashShopNameTv = null;
        target.ashStoreStatusTv = null;
        target.ashServiceQuantityTv = null;
        target.vidShareStore = null;
        target.tv_change_shop = null;
        target.layTopNumber = null;
        target.tvNumber = null;
        target.tvCopy = null;
        target.ashShopPortraitIv = null;
        target.lay_top_card = null;
        target.lay_yyzx = null;
        target.lay_tdgl = null;
        target.lay_yssj = null;
        target.lay_center_kcgl = null;
        target.lay_xsdd = null;
        target.lay_mdgl = null;
        target.lay_yxgl = null;
        target.lay_sczx = null;
        target.lay_czkdd = null;
        target.lay_ckdd = null;
        target.lay_kcgl = null;
        target.lay_bh = null;
        target.lay_sh = null;
        target.lay_yyzx_bh = null;
        target.lay_yyzx_sh = null;
        target.lay_kcgl_item = null;
        target.lay_fwgl = null;
        target.lay_jskh = null;
        target.lay_fwrz = null;
        target.lay_qtgl = null;
        // The untyped View fields are cleared in the same way as the typed ones.
        target.lay_dldsdp = null;
        target.layAllWork = null;
        target.lay_wdsr = null;
        target.tvImcomeBysr = null;
        target.tvImcomeDjje = null;
        target.layJump = null;
        target.tvDjjeHelp = null;
        target.layGlSqajg = null;
        target.layYyzxKcdd = null;
        target.layYyzxYdzd = null;
        target.tvYyzxYdzdUnread = null;
        target.ivQxd = null;
    }
}
