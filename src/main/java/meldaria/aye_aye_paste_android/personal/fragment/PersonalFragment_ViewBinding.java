/*
 * Finds every view the personal fragment uses in a given root view and stores each one in a field
 * of the fragment. Twelve of these views also get a debounced click listener that passes the
 * clicked view to the fragment's onClick. The constructor does all lookups at once, so a missing
 * id or a wrong type fails while the binding is built, not later on first use. The twelve
 * clickable views are also held here so that unbind can detach their listeners. unbind must follow
 * the constructor and may run only once: it nulls every fragment field, then removes each listener
 * and drops the held view.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalFragment_ViewBinding implements Unbinder {
	/**
	 * The bound fragment. unbind sets this to null, and that null is how a second unbind is
	 * detected.
	 */
	private PersonalFragment target;

	/**
	 * These twelve fields keep the clickable views so unbind can still remove their listeners
	 * after the fragment's own fields are nulled; without them, the listeners could no longer be
	 * reached.
	 */
	private View settingView;
	private View userHeadView;
	private View myQrView;
	private View userNameView;
	private View laiaiNumberView;
	private View signView;
	private View myCircleView;
	private View energyView;
	private View myMedalView;
	private View refreshView;
	private View retailView;
	private View newAatThlView;

	@UiThread
	public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
		this.target = target;

		// A reused holder for each clickable view: the view is found once, then cast, stored on
		// the fragment, remembered here and given its listener.
		View view;
		// findRequiredView throws IllegalStateException with this text if the id is missing; the
		// text names both the field and the onClick method that depend on the view.
		view = Utils.findRequiredView(source, R.id.fp_setting_iv, "field 'mFpSettingIv' and method 'onClick'");
		// castView checks that the found view is an ImageView and throws, naming the field, if it
		// is not.
		target.mFpSettingIv = Utils.castView(view, R.id.fp_setting_iv, "field 'mFpSettingIv'", ImageView.class);
		settingView = view;
		// With a debouncing listener, a second click that arrives before the first has been
		// handled is dropped, so a fast double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All twelve listeners call the same onClick, so the fragment must tell them apart
				// by the view passed in, for example by its id.
				target.onClick(p0);
			}
		});
		// The head image is cast to CircularImageView, so the layout must use that class here; a
		// plain ImageView would fail the cast.
		view = Utils.findRequiredView(source, R.id.fp_user_head_civ, "field 'mFpUserHeadCiv' and method 'onClick'");
		target.mFpUserHeadCiv = Utils.castView(view, R.id.fp_user_head_civ, "field 'mFpUserHeadCiv'", CircularImageView.class);
		userHeadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fp_my_qr_iv, "field 'mFpMyQrIv' and method 'onClick'");
		target.mFpMyQrIv = Utils.castView(view, R.id.fp_my_qr_iv, "field 'mFpMyQrIv'", ImageView.class);
		myQrView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Even text views such as the user name are clickable and send their own view to the
		// shared onClick.
		view = Utils.findRequiredView(source, R.id.fp_user_name_tv, "field 'mFpUserNameTv' and method 'onClick'");
		target.mFpUserNameTv = Utils.castView(view, R.id.fp_user_name_tv, "field 'mFpUserNameTv'", TextView.class);
		userNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fp_user_laiai_number_tv, "field 'mFpUserLaiaiNumberTv' and method 'onClick'");
		target.mFpUserLaiaiNumberTv = Utils.castView(view, R.id.fp_user_laiai_number_tv, "field 'mFpUserLaiaiNumberTv'", TextView.class);
		laiaiNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fp_sign_iv, "field 'mFpSignIv' and method 'onClick'");
		target.mFpSignIv = Utils.castView(view, R.id.fp_sign_iv, "field 'mFpSignIv'", ImageView.class);
		signView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The views bound from here down to the service tip text are only stored. They get no
		// listener, so nothing for them is kept for unbind.
		target.mFpAatTipTv = Utils.findRequiredViewAsType(source, R.id.fp_aat_tip_tv, "field 'mFpAatTipTv'", TextView.class);
		target.mFpAgentIv = Utils.findRequiredViewAsType(source, R.id.fp_agent_iv, "field 'mFpAgentIv'", ImageView.class);
		target.mFpAatRl = Utils.findRequiredViewAsType(source, R.id.fp_aat_rl, "field 'mFpAatRl'", RelativeLayout.class);
		target.mFpAgentNumberTv = Utils.findRequiredViewAsType(source, R.id.fp_agent_number_tv, "field 'mFpAgentNumberTv'", TextView.class);
		target.mFpStoreRl = Utils.findRequiredViewAsType(source, R.id.fp_store_rl, "field 'mFpStoreRl'", RelativeLayout.class);
		target.mFpStoreTipTv = Utils.findRequiredViewAsType(source, R.id.fp_store_tip_tv, "field 'mFpStoreTipTv'", TextView.class);
		target.mFpServiceRl = Utils.findRequiredViewAsType(source, R.id.fp_service_rl, "field 'mFpServiceRl'", RelativeLayout.class);
		target.mFpServiceTipTv = Utils.findRequiredViewAsType(source, R.id.fp_service_tip_tv, "field 'mFpServiceTipTv'", TextView.class);
		// Clickable views are mixed in among stored-only views; the order of lookups does not
		// matter, because each one works on its own id.
		view = Utils.findRequiredView(source, R.id.fp_my_circle_tv, "field 'mFpMyCircleTv' and method 'onClick'");
		target.mFpMyCircleTv = Utils.castView(view, R.id.fp_my_circle_tv, "field 'mFpMyCircleTv'", TextView.class);
		myCircleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.fp_energy_tv, "field 'mFpEnergyTv' and method 'onClick'");
		target.mFpEnergyTv = Utils.castView(view, R.id.fp_energy_tv, "field 'mFpEnergyTv'", TextView.class);
		energyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Stored only, with no listener, although it sits between two clickable views.
		target.mFpPersonalDataRl = Utils.findRequiredViewAsType(source, R.id.fp_personal_data_rl, "field 'mFpPersonalDataRl'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.fp_my_medal_tv, "field 'mFpMyMedalTv' and method 'onClick'");
		target.mFpMyMedalTv = Utils.castView(view, R.id.fp_my_medal_tv, "field 'mFpMyMedalTv'", TextView.class);
		myMedalView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The three lists are bound as fields only. This binding sets no adapter and no layout
		// manager on them.
		target.mFpAatRv = Utils.findRequiredViewAsType(source, R.id.fp_aat_rv, "field 'mFpAatRv'", RecyclerView.class);
		target.mFpStoreRv = Utils.findRequiredViewAsType(source, R.id.fp_store_rv, "field 'mFpStoreRv'", RecyclerView.class);
		target.mFpServiceRv = Utils.findRequiredViewAsType(source, R.id.fp_service_rv, "field 'mFpServiceRv'", RecyclerView.class);
		target.mFpNewAatTipTv = Utils.findRequiredViewAsType(source, R.id.fp_new_aat_tip_tv, "field 'mFpNewAatTipTv'", TextView.class);
		target.mFpNewAatRl = Utils.findRequiredViewAsType(source, R.id.fp_new_aat_rl, "field 'mFpNewAatRl'", RelativeLayout.class);
		target.mFpNewAatRv = Utils.findRequiredViewAsType(source, R.id.fp_new_aat_rv, "field 'mFpNewAatRv'", RecyclerView.class);
		// A clickable refresh image whose clicks go to the same onClick as every other listener.
		view = Utils.findRequiredView(source, R.id.fp_refresh_iv, "field 'mFpRefreshIv' and method 'onClick'");
		target.mFpRefreshIv = Utils.castView(view, R.id.fp_refresh_iv, "field 'mFpRefreshIv'", ImageView.class);
		refreshView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mFpNewAgentNumberTv = Utils.findRequiredViewAsType(source, R.id.fp_new_agent_number_tv, "field 'mFpNewAgentNumberTv'", TextView.class);
		target.mFpNewAatIv = Utils.findRequiredViewAsType(source, R.id.fp_new_aat_iv, "field 'mFpNewAatIv'", ImageView.class);
		// This id is spelled with a capital letter (fp_Retail_rl), and the lookup matches the
		// resource name exactly, case included.
		target.mFpRetailRl = Utils.findRequiredViewAsType(source, R.id.fp_Retail_rl, "field 'mFpRetailRl'", RelativeLayout.class);
		target.mFpOfflineStoreRl = Utils.findRequiredViewAsType(source, R.id.fp_offline_store_rl, "field 'mFpOfflineStoreRl'", RelativeLayout.class);
		// Only the retail image is clickable; the retail layout bound above gets no listener.
		view = Utils.findRequiredView(source, R.id.fp_Retail_iv, "field 'mFpRetailIv' and method 'onClick'");
		target.mFpRetailIv = Utils.castView(view, R.id.fp_Retail_iv, "field 'mFpRetailIv'", ImageView.class);
		retailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mFpOfflineStoreRv = Utils.findRequiredViewAsType(source, R.id.fp_offline_store_rv, "field 'mFpOfflineStoreRv'", RecyclerView.class);
		target.mFpAtRl = Utils.findRequiredViewAsType(source, R.id.fp_at_rl, "field 'mFpAtRl'", RelativeLayout.class);
		target.mFpAtRv = Utils.findRequiredViewAsType(source, R.id.fp_at_rv, "field 'mFpAtRv'", RecyclerView.class);
		target.tvMyThlMonth = Utils.findRequiredViewAsType(source, R.id.tv_my_thl_month, "field 'tvMyThlMonth'", TextView.class);
		// The only LinearLayout among the clickable views, so clicks anywhere in it reach onClick
		// with this layout as the view.
		view = Utils.findRequiredView(source, R.id.lay_new_aat_thl, "field 'layNewAatThl' and method 'onClick'");
		target.layNewAatThl = Utils.castView(view, R.id.lay_new_aat_thl, "field 'layNewAatThl'", LinearLayout.class);
		newAatThlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// These three text views share their suffixes with the tvTdThl fields below and, like
		// them, are display only.
		target.tvMyThlAjq = Utils.findRequiredViewAsType(source, R.id.tv_my_thl_ajq, "field 'tvMyThlAjq'", TextView.class);
		target.tvMyThlAjt = Utils.findRequiredViewAsType(source, R.id.tv_my_thl_ajt, "field 'tvMyThlAjt'", TextView.class);
		target.tvMyThlQat = Utils.findRequiredViewAsType(source, R.id.tv_my_thl_qat, "field 'tvMyThlQat'", TextView.class);
		// This group repeats the tvMyThl month and three suffixes under a tvTd prefix and is
		// likewise stored without a listener.
		target.tvTdThlMonth = Utils.findRequiredViewAsType(source, R.id.tv_td_thl_month, "field 'tvTdThlMonth'", TextView.class);
		target.tvTdThlAjq = Utils.findRequiredViewAsType(source, R.id.tv_td_thl_ajq, "field 'tvTdThlAjq'", TextView.class);
		target.tvTdThlAjt = Utils.findRequiredViewAsType(source, R.id.tv_td_thl_ajt, "field 'tvTdThlAjt'", TextView.class);
		target.tvTdThlQat = Utils.findRequiredViewAsType(source, R.id.tv_td_thl_qat, "field 'tvTdThlQat'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copies target into a local before clearing the field, so the nulling below still reaches
		// the fragment.
		PersonalFragment target = this.target;
		// A second call finds null here and throws instead of touching views that were already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fragment fields are cleared first, so the fragment holds no views after unbind; reading
		// them later gives null.
		target.mFpSettingIv = null;
		target.mFpUserHeadCiv = null;
		target.mFpMyQrIv = null;
		target.mFpUserNameTv = null;
		target.mFpUserLaiaiNumberTv = null;
		target.mFpSignIv = null;
		target.mFpAatTipTv = null;
		target.mFpAgentIv = null;
		target.mFpAatRl = null;
		target.mFpAgentNumberTv = null;
		target.mFpStoreRl = null;
		target.mFpStoreTipTv = null;
		target.mFpServiceRl = null;
		target.mFpServiceTipTv = null;
		target.mFpMyCircleTv = null;
		target.mFpEnergyTv = null;
		target.mFpPersonalDataRl = null;
		target.mFpMyMedalTv = null;
		target.mFpAatRv = null;
		target.mFpStoreRv = null;
		target.mFpServiceRv = null;
		target.mFpNewAatTipTv = null;
		target.mFpNewAatRl = null;
		target.mFpNewAatRv = null;
		target.mFpRefreshIv = null;
		target.mFpNewAgentNumberTv = null;
		target.mFpNewAatIv = null;
		target.mFpRetailRl = null;
		target.mFpOfflineStoreRl = null;
		target.mFpRetailIv = null;
		target.mFpOfflineStoreRv = null;
		target.mFpAtRl = null;
		target.mFpAtRv = null;
		target.tvMyThlMonth = null;
		target.layNewAatThl = null;
		target.tvMyThlAjq = null;
		target.tvMyThlAjt = null;
		target.tvMyThlQat = null;
		target.tvTdThlMonth = null;
		target.tvTdThlAjq = null;
		target.tvTdThlAjt = null;
		target.tvTdThlQat = null;

		// Removing each listener also drops the anonymous class's reference to the captured
		// fragment, which would otherwise stay reachable through the view.
		settingView.setOnClickListener(null);
		settingView = null;
		userHeadView.setOnClickListener(null);
		userHeadView = null;
		myQrView.setOnClickListener(null);
		myQrView = null;
		userNameView.setOnClickListener(null);
		userNameView = null;
		laiaiNumberView.setOnClickListener(null);
		laiaiNumberView = null;
		signView.setOnClickListener(null);
		signView = null;
		myCircleView.setOnClickListener(null);
		myCircleView = null;
		energyView.setOnClickListener(null);
		energyView = null;
		myMedalView.setOnClickListener(null);
		myMedalView = null;
		refreshView.setOnClickListener(null);
		refreshView = null;
		retailView.setOnClickListener(null);
		retailView = null;
		// The last of the twelve. A clickable view added in the constructor also needs a field
		// here and a matching release in this list.
		newAatThlView.setOnClickListener(null);
		newAatThlView = null;
	}
}
