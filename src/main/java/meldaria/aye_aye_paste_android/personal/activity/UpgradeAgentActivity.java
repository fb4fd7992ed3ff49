/*
 * Collects and checks a member-upgrade request. onCreate sets the layout, binds the views and sets
 * up the title, then fills the province spinner, whose selection is kept in address. Two image
 * buttons open an AgentLevelPopup: one picks the document type (idCardMode) and the other picks
 * the member level (agentLevel). On commit the fields are checked in a fixed order, and the first
 * failure shows a toast and stops. An ID card is confirmed by the server before
 * UploadPhotoActivity opens, a passport opens it directly, and both paths pass the same six
 * extras.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.dialog.AgentLevelPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeAgentActivity extends BaseActivity {

  /**
   * Region code taken from the spinner: the selected position as a string, except one position
   * that maps to a fixed code. It stays null until a selection callback arrives.
   */
  private String address;
  /**
   * Stays null until the user picks a level, and extras then fall back to "4", the same value the
   * VIP option sets.
   */
  private String agentLevel;
  @BindView(R.id.top_title)
  CustomTopView top_title;
  @BindView(R.id.spinner)
  Spinner spinner;
  @BindView(R.id.register_real_name)
  EditText register_real_name;
  @BindView(R.id.register_id_card)
  EditText register_id_card;
  @BindView(R.id.register_super_number)
  EditText register_super_number;
  @BindView(R.id.register_wx)
  EditText register_wx;
  @BindView(R.id.tv_value_agent_level)
  TextView tv_value_agent_level;
  @BindView(R.id.iv_agent_id_card)
  ImageView iv_agent_id_card;
  @BindView(R.id.iv_agent_level)
  ImageView iv_agent_level;

  /**
   * true means an ID card and false means a passport. This decides the input hint and which check
   * commit applies to the document number.
   */
  private Boolean idCardMode = true;
  /**
   * Kept in a field so each option listener can dismiss the popup it belongs to. Each button tap
   * replaces it with a new popup.
   */
  private AgentLevelPopup dialog;

  private void initProvinceSpinner() {

    // Create an ArrayAdapter using the string array and a default spinner layout
    String[] provinceArray = getResources().getStringArray(R.array.provinces);

    // The order of the provinces array sets the spinner positions, and those positions become the
    // address codes.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
            android.R.layout.simple_spinner_item, provinceArray);
    // Specify the layout to use when the list of choices appears
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Apply the adapter to the spinner
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 35 is sent as a fixed code instead of its index; any other position is sent as
        // its index, so position 3 gives "3".
        if (position == 35) {
          address = "4832";
        } else {
          address = Integer.toString(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Sends the user id and the document number to the server. On success with code 1 and a flag
   * other than 1, it opens UploadPhotoActivity with the form values. A flag of 1 does nothing, and
   * any other code shows the server's msg.
   */
  private void submitIdentity(String user_id, String identity){
    HttpRequest.postJsonAction(ApiRequests.bindAgentIdCard(user_id, identity),
            new AbsCallback<JSONObject>() {

              @Override
              public void onFailure(HttpRequest2 call, Exception e) {
                // A network or request failure only shows a toast, and the form stays as it is.
                showToast("验证身份证注册失败");
              }

              @Override
              public void onSuccess(HttpRequest2 call, JSONObject result) {
                try {
                  // msg is read before code is checked, so a response without msg throws
                  // JSONException and skips every branch; that exception is only printed.
                  String msg = result.getString("msg");
                  if (result.getInt("code") == 1){
                    if (result.getInt("flag") != 1){
                      Intent intent = new Intent(UpgradeAgentActivity.this, UploadPhotoActivity.class);
                      // The extras are read from the fields at response time, so edits made while
                      // the request was running are included.
                      intent.putExtra("real_name", register_real_name.getText().toString());
                      intent.putExtra("id_card", register_id_card.getText().toString());
                      intent.putExtra("super_number", register_super_number.getText().toString());
                      intent.putExtra("address", address);
                      intent.putExtra("register_wx",register_wx.getText().toString());
                      intent.putExtra("agent_level", agentLevel != null ? agentLevel : "4");
                      startActivity(intent);
                      OpenLeft();
                    }
                  }else {
                    showToast(msg);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            });

  }

  @OnClick({R.id.btn_commit, R.id.iv_agent_id_card, R.id.iv_agent_level})
  public void bkOnClick(View view) {
    String user_id;
    boolean isPhone;
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_agent_id_card:
        // The popup's two options reuse the tv_city and tv_county ids for the first and second
        // choice, so the listener switches on those ids.
        dialog = new AgentLevelPopup(this, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // The popup is dismissed before the choice is applied, and a click with any other id
            // just closes it.
            dialog.dismiss();
            switch (v.getId()) {
              case R.id.tv_city:
                register_id_card.setHint("身份证");
                idCardMode = true;
                break;
              case R.id.tv_county:
                register_id_card.setHint("护照");
                idCardMode = false;
                break;
              default:
                break;
            }
          }
        }, "请选择证件类型", "身份证", "护照");
        // The popup is centred over the ll_upgrade layout, with no offset.
        dialog.showAtLocation((View) findViewById(R.id.ll_upgrade), Gravity.CENTER, 0, 0);
        break;
      case R.id.iv_agent_level:
        dialog = new AgentLevelPopup(this, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialog.dismiss();
            switch (v.getId()) {
              case R.id.tv_city:
                tv_value_agent_level.setText("金卡会员");
                agentLevel = "3";
                break;
              case R.id.tv_county:
                tv_value_agent_level.setText("VIP会员");
                agentLevel = "4";
                break;
              default:
                break;
            }
          }
        }, "请选择会员级别", "金卡会员", "VIP会员");
        dialog.showAtLocation((View) findViewById(R.id.ll_upgrade), Gravity.CENTER, 0, 0);
        break;
      case R.id.btn_commit:
        user_id = UserLoginManager.INSTANCE.loginBean.getUserID();
        String super_number = register_super_number.getText().toString();
        // The superior number must be exactly 11 digits and nothing else; for example,
        // "1380013800" has 10 digits and fails.
        Pattern pattern = Pattern.compile("^\\d{11}$");
        Matcher matcher = pattern.matcher(super_number);
        isPhone = matcher.matches();
        // Name length counts raw characters with no trimming, so a single-character name or one
        // padded with spaces can fail here.
        if (register_real_name.getText().toString().length() < 2 || register_real_name.getText().toString().length() > 16) {
          showToast("真实姓名长度需为2~16位");
          break;
        }
        if (!ValidateUtils.isValidName(register_real_name.getText().toString())) {
          showToast("真实姓名不能包含特殊符号,数字和字母");
          break;
        }
        // The empty check runs before the digit check, so an empty field gets its own message
        // instead of the format message.
        if ("".equals(register_super_number.getText().toString())) {
          showToast("上级编号不能为空哦~");
          break;
        }
        if (!isPhone) {
          showToast("请检查上级编号是否输入正确哦~");
          break;
        }
        if ("".equals(register_wx.getText().toString())) {
          showToast("微信号不能为空哦~");
          break;
        }
        if (register_wx.getText().toString().length() > 30) {
          showToast("请输入正确微信号!");
          break;
        }
        // A position-0 selection gives "0" and is rejected here; the check compares only against
        // "0" and "".
        if ("0".equals(address) || "".equals(address)) {
          showToast("请检查地区是否正确");
          break;
        }

        if (idCardMode) {
          // Only the validation sees the uppercased text; submitIdentity receives the text exactly
          // as typed.
          if (ValidateUtils.isValidIdCard(register_id_card.getText().toString().toUpperCase())) {
            submitIdentity(user_id, register_id_card.getText().toString());
          } else {
            showToast("身份证格式不正确哦~");
          }
        } else {
          // A passport only needs at least 5 characters, and it skips the server check entirely.
          if (register_id_card.getText().toString().length() < 5) {
            showToast("护照格式不正确哦~");
            break;
          }
          intent = new Intent(UpgradeAgentActivity.this, UploadPhotoActivity.class);
          intent.putExtra("real_name", register_real_name.getText().toString());
          intent.putExtra("id_card", register_id_card.getText().toString());
          intent.putExtra("super_number", register_super_number.getText().toString());
          intent.putExtra("address", address);
          intent.putExtra("register_wx", register_wx.getText().toString());
          intent.putExtra("agent_level", agentLevel != null ? agentLevel : "4");
          startActivity(intent);
          OpenLeft();
        }
        break;
    }
  }

  private void initData() {
    initProvinceSpinner();

  }

  private void initView() {
    AppHelper.ImeLayoutHelper.wrapActivityContent(this);
    ButterKnife.bind(this);
    TopViewUtils.setTitle(top_title, "升级为VIP会员");
    TopViewUtils.setupTopView(top_title);
    // Each image button's touch area is grown by 20 on every side.
    ClickUtils.addTouchArea(iv_agent_level, 20, 20, 20, 20);
    ClickUtils.addTouchArea(iv_agent_id_card, 20, 20, 20, 20);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_upgrade_agent);
    // initView binds the views before initData fills the spinner, so this order must stay as it
    // is.
    initView();
    initData();
  }
}
