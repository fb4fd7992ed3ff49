/*
 * Runs a form screen that creates or edits a delivery address. onCreate binds the views, then
 * initView registers with EventBus and watches the paste box, then initData reads the intent
 * extras and fills the form. Clicks switch between domestic and foreign mode, open a cascading
 * province/city/district popup or a country selector, set the recipient tag, or send pasted text
 * to a recognition request that refills the form. Save checks the fields in a fixed order and may
 * ask for confirmation first. It then posts an add or a save request depending on addressType. The
 * province, city and area ID and name fields are shared by the picker, the recognition, the checks
 * and both requests.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.login.ContactInfo;
import meldaria.aye_aye_paste_android.personal.adapter.AddEditSelectedCityAdapter;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.ShenShiQuBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.ClipboardUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述:添加或修改配送收货地址
 */
public class AddEditAddressActivity extends BaseActivity {
    /**
     * Read from the "type" extra; TYPE_EDIT picks the edit title and updateAddressRequest,
     * TYPE_ADD picks the add title and addAddressRequest.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    private int addressType = TYPE_ADD;
    /**
     * Only sent by updateAddressRequest, where it identifies the address being saved.
     */
    private String userAddrId;
    private String recipientName;
    private String recipientMobile;
    /**
     * The province, city and area IDs here are the committed region that the requests send. They
     * are written by the intent extras, the picker's Finish button and recognition, and addAddress
     * forces them to "0" in foreign mode.
     */
    private String provinceId;
    /**
     * The "" defaults are replaced by whatever the intent carries, null included; refillForm
     * treats null and empty alike.
     */
    private String provinceName = "";
    private String cityId;
    private String cityName = "";
    private String areaId;
    private String areaName = "";
    private String detailAddress;
    @BindView(R.id.top_view)
    CustomTopView mTopView;
    @BindView(R.id.et_recipients_name)
    CleanEditText mEtRecipientsName;
    @BindView(R.id.et_recipients_moblie)
    CleanEditText mEtRecipientsMoblie;
    @BindView(R.id.et_recipients_address)
    EditText mEtRecipientsAddress;
    @BindView(R.id.cd_default_address)
    CheckBox mCdDefaultAddress;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_foreign)
    TextView mTvForeign;
    @BindView(R.id.tv_domestic)
    TextView mTvDomestic;
    @BindView(R.id.ll_country)
    RelativeLayout mLlCountry;
    @BindView(R.id.tv_recipients_region)
    TextView mTvRecipientsRegion;
    @BindView(R.id.ll_region)
    LinearLayout mLlRegion;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_cuntomer)
    TextView mTvCustomer;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Chooses which region source is checked and shown, and is sent to the server as "1" (foreign)
     * or "0".
     */
    private boolean isForeign;
    /**
     * Set from the intent, from recognition, or from the ContactInfo event posted after the
     * country selector.
     */
    private String countryName;
    private String countryCode;
    /**
     * Created on the first picker opening and shown again on later openings.
     */
    private PopupWindow popupWindow;
    /**
     * Pending picks made inside the popup; they are copied into provinceId, cityId and areaId only
     * when Finish passes its check.
     */
    private String pickedProvinceId;
    private String pickedCityId;
    private String pickedAreaId;
    // 0: 未选择, 1: 本人, 2: 经销商, 3: 客户
    private int addressTag = 1;
    @BindView(R.id.vid_copy_et)
    EditText mVidCopyEt;
    @BindView(R.id.vid_copy_tv)
    TextView mVidCopyTv;
    @BindView(R.id.vid_distinguish_tv)
    TextView mVidDistinguishEt;
    @BindView(R.id.vid_clear_tv)
    TextView mVidClearTv;
    /**
     * Text sent to address recognition; kept up to date by the paste-box watcher and by the paste
     * and recognize clicks.
     */
    private String copiedText = "";

    /**
     * 功能描述: 初始化传递过来的地址信息数据
     */
    public void getIntentExtras() {
        // Writes to bound views, so it must run after ButterKnife.bind; onCreate reaches it
        // through initData after initView.
        Intent intent = getIntent();
        addressType = intent.getIntExtra("type", TYPE_ADD);
        userAddrId = intent.getStringExtra("userAddrID");
        recipientName = intent.getStringExtra("name");
        recipientMobile = intent.getStringExtra("moblie");
        provinceName = intent.getStringExtra("provinceName");
        cityName = intent.getStringExtra("cityName");
        areaName = intent.getStringExtra("areaName");
        detailAddress = intent.getStringExtra("address");
        provinceId = intent.getStringExtra("provinceID");
        cityId = intent.getStringExtra("cityID");
        areaId = intent.getStringExtra("areaID");
        // AreaType 1 means foreign; any other value, including a missing extra, means domestic.
        int areaType = intent.getIntExtra("AreaType", 0);
        isForeign = areaType == 1 ? true : false;
        countryName = intent.getStringExtra("CountryName");
        countryCode = intent.getStringExtra("CountryCode");
        // The intent default is 0, which overrides the field's initial 1. A new address opened
        // without this extra therefore starts with no tag selected, and save is refused until one
        // is tapped.
        addressTag = intent.getIntExtra("AddressTag", 0);
        // Only the exact string "1" ticks the default box; null or any other value leaves it
        // unticked.
        String isDefaultAddress = intent.getStringExtra("isDefaultAddress");
        updateTagDrawables();
        TopViewUtils.setTitle(mTopView, addressType == TYPE_EDIT ? "修改地址" : "添加新地址");
        TopViewUtils.setBack(mTopView);
        refillForm();
        mCdDefaultAddress.setChecked(TextUtils.equals("1", isDefaultAddress));
    }

    /**
     * Marks at most one of the three tag labels as selected; tag 0 leaves all three unselected.
     */
    private void updateTagDrawables() {
        Drawable selDrawable = UiUtils.paddingDrawable(R.drawable.address_selected);
        Drawable unselDrawable = UiUtils.paddingDrawable(R.drawable.address_unselected);
        mTvSelf.setCompoundDrawables(addressTag == 1 ? selDrawable : unselDrawable, null, null, null);
        mTvAgent.setCompoundDrawables(addressTag == 2 ? selDrawable : unselDrawable, null, null, null);
        mTvCustomer.setCompoundDrawables(addressTag == 3 ? selDrawable : unselDrawable, null, null, null);
    }

    private void refillForm() {
        if (recipientName != null) {
            // Caps the name at 15 characters. A 20-character name shows its first 15, with the
            // cursor placed at 15.
            String name = recipientName.length() > 15 ? recipientName.substring(0, 15) : recipientName;
            mEtRecipientsName.setText(name);
            mEtRecipientsName.setSelection(TextUtils.isEmpty(recipientName) ? 0 : Math.min(recipientName.length(), 15));
        }
        mEtRecipientsMoblie.setText(recipientMobile);

        // Both branches also redraw the foreign/domestic marks. The domestic branch joins the
        // names, treating null or empty parts as "".
        if (isForeign) {
            showRegion(countryName);
        } else {
            // No separator is added, so parts "A", null and "C" give "AC".
            showRegion((TextUtils.isEmpty(provinceName) ? "" : provinceName) +
                    (TextUtils.isEmpty(cityName) ? "" : cityName) +
                    (TextUtils.isEmpty(areaName) ? "" : areaName));
        }

        if (detailAddress != null) {
            // Same capping as the name, at 150 characters, with the cursor placed at the end of
            // what is shown.
            String address = detailAddress.length() > 150 ? detailAddress.substring(0, 150) : detailAddress;
            mEtRecipientsAddress.setText(address);
            mEtRecipientsAddress.setSelection(!TextUtils.isEmpty(detailAddress) ? Math.min(detailAddress.length(), 150) : 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come first, because initView and initData both touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_address);
        ButterKnife.bind(this);
        initView();
        // init data
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_save, R.id.tv_domestic, R.id.tv_foreign, R.id.ll_region, R.id.tv_cuntomer, R.id.tv_agent, R.id.tv_self, R.id.vid_copy_tv, R.id.vid_clear_tv, R.id.vid_distinguish_tv})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts on the ID.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_foreign:
                // Switching mode clears only the shown region text. The stored IDs, names and
                // countryName are kept, and the foreign check on save looks at countryName, not at
                // the text.
                isForeign = true;
                showRegion("");
                break;
            case R.id.tv_domestic:
                isForeign = false;
                showRegion("");
                break;
            case R.id.btn_save:
                // Repeated taps within the double-click window are dropped, so one submission is
                // not sent twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                checkAndSubmit();
                break;
            case R.id.ll_region:
                if (isForeign) {
                    // The chosen country comes back through onEvent rather than through an
                    // activity result.
                    ActivityNavigator.openSelectCountryCode(this, true);
                } else {
                    showRegionPicker();
                }
                break;
            case R.id.tv_self:
                addressTag = 1;
                updateTagDrawables();
                break;
            case R.id.tv_agent:
                addressTag = 2;
                updateTagDrawables();
                break;
            case R.id.tv_cuntomer:
                addressTag = 3;
                updateTagDrawables();
                break;
            case R.id.vid_copy_tv:
                // Stops with a toast when the clipboard holds no text; non-empty text after
                // trimming is put in the box and recognized at once.
                if (ClipboardUtils.getText() == null) {
                    ToastUtils.showShort("没有粘贴内容");
                    return;
                }
                copiedText = ClipboardUtils.getText().toString().trim();
                if (DevStringUtils.isNotEmpty(copiedText)) {
                    EditTextContentUtils.setSelection(mVidCopyEt, mVidCopyEt.getText().toString().length());
                    // Setting the text also fires the paste-box watcher, which swaps the paste
                    // button for the recognize and clear buttons.
                    mVidCopyEt.setText(copiedText);
                    loadAddress();
                }
                break;
            case R.id.vid_distinguish_tv:
                // Recognizes whatever is typed in the box; an all-blank box sends nothing.
                copiedText = mVidCopyEt.getText().toString().trim();
                if (DevStringUtils.isNotEmpty(copiedText)) {
                    loadAddress();
                }
                break;
            case R.id.vid_clear_tv:
                // Clearing fires the watcher, which brings back the paste button.
                mVidCopyEt.getText().clear();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and stops, so only one
     * message appears per tap.
     */
    private void checkAndSubmit() {
        String name = mEtRecipientsName.getText().toString().trim();
        String mobile = mEtRecipientsMoblie.getText().toString().trim();
        String region = mTvRecipientsRegion.getText().toString().trim();
        String add = mEtRecipientsAddress.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入收件人姓名");
            return;
        }
        if (!ValidateUtils.isValidName(name)) {
            showToast("收货人姓名不能输入特殊符号");
            return;
        }

        // The range is inclusive and only length is checked here: "1234" is refused, an 11-digit
        // number passes.
        if (mobile.length() < 5 || mobile.length() > 20) {
            showToast("请输入5至20位数的电话号码");
            return;
        }

        if (this.addressTag == 0) {
            showToast("请选择收货人身份");
            return;
        }

        // Foreign mode needs only a country name; the region IDs are replaced with "0" later.
        if (isForeign) {
            if (TextUtils.isEmpty(countryName)) {
                showToast("请选择所在地区");
                return;
            }
        } else {
            // Domestic mode needs the stored IDs to resolve fully against the area table, and the
            // shown region text must not be blank.
            if (TextUtils.isEmpty(buildRegionName())) {
                showToast("请选择所在地区");
                return;
            }

            if (TextUtils.isEmpty(region)) {
                showToast("请选择所在地区");
                return;
            }
        }

        if (TextUtils.isEmpty(add)) {
            showToast("请输入详细地址");
            return;
        }
        if (!ValidateUtils.isValidAddress(add)) {
            showToast("详细地址不能为特殊符号");
            return;
        }

        // A default address tagged dealer (2) or customer (3) needs confirmation. Cancel does
        // nothing, Confirm submits; tag 1 or an unticked box submits at once.
        if ((addressTag == 2 || addressTag == 3)
                && mCdDefaultAddress.isChecked()) {
            final BaseDialog dialog = new BaseDialog(this, addressTag == 2 ? "当前收货人的身份为经销商\n确认设为默认地址？"
                    : "当前收货人的身份为客户\n确认设为默认地址？",
                    "取消", "确认", new BaseDialog.OnActionListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    addAddress();
                }
            });
            dialog.setRightTextColor(R.color.c_29cda0);
            dialog.show();
        } else {
            addAddress();
        }
    }

    private void showRegionPicker() {
        // Each call inflates fresh views, lists and adapters, and starts with empty city and
        // district lists.
        View view = View.inflate(this, R.layout.dialog_add_edit_address_selected, null);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        final TextView tvProvice = (TextView) view.findViewById(R.id.tv_province);
        final TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
        final TextView tvDistrict = (TextView) view.findViewById(R.id.tv_district);
        ListView lvProvice = (ListView) view.findViewById(R.id.lv_province);
        final ListView lvCity = (ListView) view.findViewById(R.id.lv_city);
        final ListView lvDistrict = (ListView) view.findViewById(R.id.lv_district);
        // The city and area lists are shared between the adapters and the click listeners; they
        // are refilled in place so the adapters see the new items.
        final List<ShenShiQuBean.ProvinceListBean> provinces = AreaUtils.getProvinces();
        final List<ShenShiQuBean.ProvinceListBean.CityListBean> cities = new ArrayList<>();
        final List<ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean> areas = new ArrayList<>();
        // The second argument gives the level (0 province, 1 city, 2 district); each adapter gets
        // data only for its own level.
        AddEditSelectedCityAdapter provinceAdapter = new AddEditSelectedCityAdapter(this, 0, provinces, null, null);
        lvProvice.setAdapter(provinceAdapter);
        final AddEditSelectedCityAdapter cityAdapter = new AddEditSelectedCityAdapter(this, 1, null, null, null);
        lvCity.setAdapter(cityAdapter);
        final AddEditSelectedCityAdapter districtAdapter = new AddEditSelectedCityAdapter(this, 2, null, null, null);
        lvDistrict.setAdapter(districtAdapter);

        lvProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShenShiQuBean.ProvinceListBean provinceListBean = provinces.get(position);
                // Choosing a province refills the cities, empties the districts and resets the
                // lower labels and picks, so a stale city cannot stay paired with a new province.
                cities.clear();
                cities.addAll(provinceListBean.getCityList());
                cityAdapter.updateData(null, cities, null);
                areas.clear();
                districtAdapter.updateData(null, null, areas);

                tvProvice.setText(provinceListBean.getAreaName());
                tvCity.setText("");
                tvDistrict.setText("");
                pickedProvinceId = provinceListBean.getAreaID();
                pickedCityId = "";
                pickedAreaId = "";
            }
        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShenShiQuBean.ProvinceListBean.CityListBean cityListBean = cities.get(position);
                // Choosing a city refills the districts and resets only the district label and
                // pick.
                areas.clear();
                areas.addAll(cityListBean.getAreaList());
                districtAdapter.updateData(null, null, areas);

                tvCity.setText(cityListBean.getAreaName());
                tvDistrict.setText("");
                pickedCityId = cityListBean.getAreaID();
                pickedAreaId = "";
            }
        });

        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The district is the last level, so only its label and pick change.
                ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean areaListBean = areas.get(position);
                tvDistrict.setText(areaListBean.getAreaName());
                pickedAreaId = areaListBean.getAreaID();
            }
        });


        // The popup fills the whole screen and is focusable, and it is anchored to the root
        // layout.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            popupWindow.showAtLocation(mLlRoot, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.showAtLocation(mLlRoot, Gravity.NO_GRAVITY, 0, 0);
        }


        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without copying the picks, so the committed region stays
                // as it was.
                popupWindow.dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = tvProvice.getText().toString().trim();
                String city = tvCity.getText().toString().trim();
                String district = tvDistrict.getText().toString().trim();
                // All three labels must be non-empty. Picking a province and a city without a
                // district shows the toast and keeps the popup open.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                    showToast("请选择完整地址");
                    return;
                }

                popupWindow.dismiss();
                // Only here do the pending picks become the committed IDs that validation and the
                // requests use.
                provinceId = pickedProvinceId;
                cityId = pickedCityId;
                areaId = pickedAreaId;
                // The shown region is the three names joined with no separator.
                mTvRecipientsRegion.setText(province + city + district);
            }
        });
    }

    /**
     * Sets the region text and redraws the foreign/domestic marks from isForeign, so it must be
     * called after isForeign changes.
     */
    private void showRegion(String region) {
        mTvRecipientsRegion.setText(region);
        Drawable selDrawable = UiUtils.paddingDrawable(R.drawable.address_selected);
        Drawable unselDrawable = UiUtils.paddingDrawable(R.drawable.address_unselected);
        mTvForeign.setCompoundDrawables(isForeign ? selDrawable : unselDrawable, null, null, null);
        mTvDomestic.setCompoundDrawables(isForeign ? unselDrawable : selDrawable, null, null, null);
    }


    /**
     * 添加地址
     */
    private void addAddress() {
        // Reads the form again at submit time, so edits made while the confirmation dialog was
        // open are included.
        String name = mEtRecipientsName.getText().toString().trim();
        String mobile = mEtRecipientsMoblie.getText().toString().trim();
        String region = mTvRecipientsRegion.getText().toString().trim();
        String add = mEtRecipientsAddress.getText().toString().trim();
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String aersDefaultGet = UserLoginManager.INSTANCE.loginBean.getUserType();
        // Foreign addresses are sent with all three region IDs set to "0", overwriting any
        // domestic choice kept from before.
        if (isForeign) {
            provinceId = "0";
            cityId = "0";
            areaId = "0";
        }
        // Only the two known types send a request; any other type value sends nothing and shows no
        // progress.
        if (addressType == TYPE_ADD) {
            showProgressDialog("添加中");
            addAddressRequest(name, mobile, region, add, userId, aersDefaultGet);
        } else if (addressType == TYPE_EDIT) {
            showProgressDialog("修改中");
            updateAddressRequest(name, mobile, region, add, userId, aersDefaultGet);
        }
    }


    /**
     * 修改状态的请求
     */
    private void updateAddressRequest(String name, String mobile, String region, String add,
                                      String userId, String aersDefaultGet) {
        // The default flag and the foreign flag go as "1"/"0" strings together with userAddrId,
        // the country code and the tag.
        HttpRequest2 api = ApiRequests.saveAddress(name, provinceId, cityId,
                areaId, add, mobile, userId, mCdDefaultAddress.isChecked() ? "1" : "0", userAddrId, isForeign ? "1" : "0", countryCode, addressTag);
        HttpRequest.post(api, new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                // Failure from the server shows its own message; the screen stays open so the user
                // can retry.
                MessageCode messageCode = MessageCode.parse(result.toString());
                if (messageCode.isSuccess()) {
                    showToast("保存成功");
                    // After a successful save, ActivityNavigator.finishAllActivities is called
                    // with this screen.
                    ActivityNavigator.finishAllActivities(AddEditAddressActivity.this);
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("修改地址失败");
            }
        });


    }

    /**
     * 添加地址的请求
     */
    private void addAddressRequest(String name, String mobile, String region, String add,
                                   String userId, String aersDefaultGet) {
        // Unlike the save request, this one also sends the logged-in user's type in place of an
        // address ID.
        HttpRequest2 api = ApiRequests.addAddress(name, provinceId, cityId,
                areaId, add, mobile, userId, aersDefaultGet, mCdDefaultAddress.isChecked() ? "1" : "0",
                isForeign ? "1" : "0", countryCode, addressTag);
        HttpRequest.post(api, new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                MessageCode code = MessageCode.parse(result.toString());
                // The server message is shown on both success and failure; only success also calls
                // finishAllActivities.
                if (code.isSuccess()) {
                    ActivityNavigator.finishAllActivities(AddEditAddressActivity.this);
                }
                showToast(code.getMsg());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A network failure closes the progress dialog and shows a fixed message; the form
                // is left unchanged.
                showToast("增加地址失败");
            }
        });


    }

    private void initData() {
        // All screen data comes from the intent.
        getIntentExtras();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Applies AppHelper.ImeLayoutHelper.wrapActivityContent to this screen's content.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // Registers for ContactInfo events from the country selector; onDestroy unregisters.
        EventBus.getDefault()
                .register(this);
        mTopView.hideLineSum();
        // Swaps the buttons only when the emptiness of the box and the visibility of the paste
        // button disagree, so typing more characters into a non-empty box changes nothing.
        mVidCopyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps copiedText equal to the trimmed box text after every edit, so the
                // recognize button and the paste path both send the current text.
                copiedText = editable.toString().trim();
                if (DevStringUtils.isNotEmpty(copiedText)
                        && ViewUtils.isVisibility(mVidCopyTv)) {
                    //copy tv , set invisibility
                    ViewUtils.setVisibility(false, mVidCopyTv);
                    ViewUtils.setVisibility(true, mVidDistinguishEt);
                    ViewUtils.setVisibility(true, mVidClearTv);


                } else if (!DevStringUtils.isNotEmpty(copiedText)
                        && !ViewUtils.isVisibility(mVidCopyTv)) {
                    //copy tv , set visibility
                    ViewUtils.setVisibility(true, mVidCopyTv);
                    ViewUtils.setVisibility(false, mVidDistinguishEt);
                    ViewUtils.setVisibility(false, mVidClearTv);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo contactInfo) {
        if (null != contactInfo) {
            try {
                // The contact's address field carries the country name and its name field carries
                // the country code.
                countryName = contactInfo.getAddress();
                countryCode = contactInfo.getName();
                mTvRecipientsRegion.setText(countryName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据粘贴的文本识别地址
     */

    private void loadAddress() {
        // Sends copiedText as a GET recognition request; the response is read as a ResultCode.
        HttpRequest.get(ApiRequests.recognizeAddress(copiedText),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        // A successful recognition replaces name, mobile, foreign flag, country
                        // name and code, region names and IDs, and detail address, then redraws
                        // the form. addressTag is not changed, and a network failure is ignored
                        // with no message.
                        ResultCode resultCode = ResultCode.getResultCode(result.toString());
                        if (resultCode.isSuccess()) {
                            // The data payload is parsed as an address record whose fields
                            // overwrite the form state.
                            AddressBean.DataBean addressBean = JsonUtils.fromJson(resultCode.getData(),
                                    AddressBean.DataBean.class);
                            recipientName = addressBean.getRealName();
                            recipientMobile = addressBean.getTel();
                            // AreaType 1 from the server means foreign, as with the intent extra.
                            isForeign = addressBean.getAreaType() == 1 ? true : false;
                            countryName = addressBean.getCountryName();
                            countryCode = addressBean.getCountryCode();
                            provinceName = addressBean.getProvinceName();
                            cityName = addressBean.getCityName();
                            areaName = addressBean.getAreaName();
                            detailAddress = addressBean.getAddress();
                            areaId = addressBean.getAreaID();
                            provinceId = addressBean.getProvinceID();
                            cityId = addressBean.getCityID();
                            // Redraws the form from the new fields, including the foreign/domestic
                            // marks and the region text.
                            refillForm();
                        } else {
                            // A rejected recognition shows the server message and leaves the form
                            // untouched.
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                    }
                });
    }

    /**
     * Walks the area table for provinceId, then cityId inside it, then areaId inside that city. It
     * overwrites the stored names at each match, and returns their concatenation only on a full
     * three-level match.
     */
    private String buildRegionName() {
        String regionName = "";
        // An empty or null areaId means nothing is picked, so the walk is skipped and "" is
        // returned.
        if (!TextUtils.isEmpty(areaId)) {
            List<ShenShiQuBean.ProvinceListBean> provinces = AreaUtils.getProvinces();
            for (ShenShiQuBean.ProvinceListBean province : provinces) {
                if (provinceId.equals(province.getAreaID())) {
                    provinceName = province.getAreaName();
                    // The names are rewritten from the table as the walk goes, so after a full
                    // match the stored names agree with the IDs.
                    regionName += provinceName;
                    for (ShenShiQuBean.ProvinceListBean.CityListBean city : province.getCityList()) {
                        if (cityId.equals(city.getAreaID())) {
                            cityName = city.getAreaName();
                            regionName += cityName;
                            for (ShenShiQuBean.ProvinceListBean.CityListBean.AreaListBean area : city.getAreaList()) {
                                if (areaId.equals(area.getAreaID())) {
                                    areaName = area.getAreaName();
                                    regionName += areaName;
                                    // Returns at the first full match. If the province and city
                                    // match but no area does, the walk goes on and ends with "",
                                    // even though the province and city names were already
                                    // rewritten.
                                    return regionName;
                                }
                            }
                        }
                    }
                }
            }
        }

        // 未完整匹配到省市区时视为未选择
        return "";
    }


}
