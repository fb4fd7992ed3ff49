/*
 * Card for one shop clerk, showing avatar, name, level, status icon, number and phone. The
 * constructors inflate the card layout into this LinearLayout and bind its children. setData then
 * fills every field from an EmployeePerformanceInfoDTO and can be called again to show another
 * clerk.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.Nullable;

public class ShopClerkInfoLayout extends LinearLayout {
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_level)
  TextView tvLevel;
  @BindView(R.id.iv_state)
  ImageView ivState;
  @BindView(R.id.tv_laiai_number)
  TextView tvLaiaiNumber;
  @BindView(R.id.tv_phone)
  TextView tvPhone;

  public ShopClerkInfoLayout(final Context context) {
    this(context, null);
  }

  public ShopClerkInfoLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }


  public ShopClerkInfoLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    View v = inflater.inflate(R.layout.layout_shop_clerk_info, this, true);
    ButterKnife.bind(this, v);
    onViewInflated(v);
  }

  private void onViewInflated(final View v) {
  }

  /**
   * Phone and number are shown after fixed labels through string concatenation, so a null value
   * appears as the text "null".
   */
  public void setData(final EmployeePerformanceInfoDTO dto) {
    ImageLoader2.getInstance().loadImage(getContext(), dto.avatar, ivHead, 0, 0, 10);
    tvName.setText(dto.userName);
    tvPhone.setText("手机号: " + dto.phone);
    // Status 1 picks the off-state icon; any other status value picks the on-state icon.
    ivState.setImageResource(dto.status == 1 ? R.mipmap.ic_shop_clerk_state_off : R.mipmap.ic_shop_clerk_state_on);
    tvLevel.setText(dto.levelName);
    tvLaiaiNumber.setText("来艾号: " + dto.laiaiNumber);
  }
}
