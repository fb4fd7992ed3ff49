/*
 * Connects the eleven views of a TesterCardOrderProjectAdapter row holder to its fields and
 * detaches them again. The image field must be a RoundImageView and the two layout groups can be
 * any ViewGroup. Construction resolves each id in the row view, and unbind nulls every field once,
 * throwing on a second call.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterCardOrderProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TesterCardOrderProjectAdapter.ViewHolder target;

  @UiThread
  public TesterCardOrderProjectAdapter$ViewHolder_ViewBinding(
      TesterCardOrderProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast. For example,
    // it throws if imv_head is a plain ImageView rather than a RoundImageView, and the quoted
    // field name is put in the error.
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.layPeople = Utils.findRequiredViewAsType(source, R.id.lay_people, "field 'layPeople'", ViewGroup.class);
    target.layCard = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'layCard'", ViewGroup.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterCardOrderProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above,
    // instead of nulling fields on a holder already released.
    this.target = null;

    target.imvHead = null;
    target.tvTitle = null;
    target.tvProjectTime = null;
    target.tvProjectName = null;
    target.tvPeopleNum = null;
    target.tvProjectMoney = null;
    target.layPeople = null;
    target.layCard = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
