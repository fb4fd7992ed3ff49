/*
 * First step of an application form, editing an ApplyDetailBean.DataBean that newInstance receives
 * and shares by reference with the caller. fillViews copies the bean into the views, and text
 * watchers and picker callbacks copy user input back into the bean. Every such change calls
 * checkOperateMethod, which posts a PageState carrying the result of isFormValid on the default
 * EventBus. The root view is inflated and bound once per instance and reused on later onCreateView
 * calls.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import data.model.PageState;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：授权体验店
 * 第一步：基本信息
 */
public class AuthorizationStoreSteps1Fragment extends BaseFragment {
    @BindView(R.id.vid_faass_scrollview)
    ScrollView vid_faass_scrollview;
    @BindView(R.id.vid_faass_agentarea_content_tv)
    TextView vid_faass_agentarea_content_tv;
    @BindView(R.id.vid_faass_certificatetype_content_tv)
    TextView vid_faass_certificatetype_content_tv;
    @BindView(R.id.vid_faass_idcard_content_edit)
    CustomEditText vid_faass_idcard_content_edit;
    @BindView(R.id.vid_faass_mobile_content_edit)
    CustomEditText vid_faass_mobile_content_edit;
    @BindView(R.id.vid_faass_superior_content_edit)
    CustomEditText vid_faass_superior_content_edit;
    @BindView(R.id.vid_real_name_content_edit)
    CustomEditText vid_real_name_content_edit;

    Unbinder unbinder;
    /**
     * The same object the caller of newInstance holds, so every edit made here is visible through
     * that caller's reference.
     */
    ApplyDetailBean.DataBean data;

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Hiding and showing call this fragment's pause/stop and start/resume overrides directly,
        // so code in those methods also reacts to show/hide transactions.
        if (isHidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    /**
     * data is assigned directly, not through arguments, so it is not restored after recreation.
     * Watchers dereference it, so it must not be null.
     */
    public static BaseFragment newInstance(ApplyDetailBean.DataBean data) {
        AuthorizationStoreSteps1Fragment fragment = new AuthorizationStoreSteps1Fragment();
        fragment.data = data;
        return fragment;
    }

    /**
     * Writes the bean into the views, then always posts the current validity, even when data is
     * null, in which case false is posted.
     */
    private void fillViews() {
        if (data != null) {
            // The area text is set only when province, city and district are all non-empty;
            // otherwise the view keeps its layout text and color.
            if (!TextUtils.isEmpty(data.applyProvince) && !TextUtils.isEmpty(data.applyCity) && !TextUtils.isEmpty(data.applyDistrict)) {
                TextViewUtils.setText(vid_faass_agentarea_content_tv, DevCommonUtils.toCheckValue(data.applyProvince) + " " + DevCommonUtils.toCheckValue(data.applyCity) + " " + DevCommonUtils.toCheckValue(data.applyDistrict));
                TextViewUtils.setTextColor(vid_faass_agentarea_content_tv, ResourceUtils.getColor(R.color.black));
            }
            // A certificateType of 0 or below counts as unset and leaves the view as laid out; a
            // positive value is shown by its name from RetailUtils.
            if (data.certificateType > 0) {
                TextViewUtils.setText(vid_faass_certificatetype_content_tv, DevCommonUtils.toCheckValue(RetailUtils.getCertificateTypeName(data.certificateType + "")));
                TextViewUtils.setTextColor(vid_faass_certificatetype_content_tv, ResourceUtils.getColor(R.color.black));
            }
            // The real name comes from the first non-empty source: the bean, then the logged-in
            // user, then the stored agent info. Whichever source supplies it also disables the
            // field; if none does, the field stays editable.
            if (DevStringUtils.isNotEmpty(data.realName)) {
                vid_real_name_content_edit.setText(data.realName);
                vid_real_name_content_edit.setEnabled(false);
            } else if (UserLoginManager.INSTANCE.getLoginBean() != null && DevStringUtils.isNotEmpty(UserLoginManager.INSTANCE.getLoginBean().getRealName())) {
                vid_real_name_content_edit.setText(UserLoginManager.INSTANCE.getLoginBean().getRealName());
                vid_real_name_content_edit.setEnabled(false);
            } else if (AgentInfoUtils.loadAgentInfo().newAatLoginResult != null && AgentInfoUtils.loadAgentInfo().newAatLoginResult.agentInfo != null) {
                if (DevStringUtils.isNotEmpty(AgentInfoUtils.loadAgentInfo().newAatLoginResult.agentInfo.realName)) {
                    vid_real_name_content_edit.setText(AgentInfoUtils.loadAgentInfo().newAatLoginResult.agentInfo.realName);
                    vid_real_name_content_edit.setEnabled(false);
                }
            }
            // If the text watchers are already attached, these setText calls fire them, which
            // writes the values back into data and posts the state again.
            EditTextContentUtils.setText(vid_faass_superior_content_edit, DevCommonUtils.toCheckValue(data.superiorOperationCenterAgentNumber));
            EditTextContentUtils.setText(vid_faass_idcard_content_edit, DevCommonUtils.toCheckValue(data.idCard));
            EditTextContentUtils.setText(vid_faass_mobile_content_edit, DevCommonUtils.toCheckValue(data.mobile));
        }
        checkOperateMethod();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        fillViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each watcher copies the whole current text into its bean field on every change and
        // re-posts validity, so the bean mirrors the edits; clearing a field stores an empty
        // string, not null.
        vid_faass_superior_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.superiorOperationCenterAgentNumber = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vid_real_name_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.realName = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vid_faass_idcard_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.idCard = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vid_faass_mobile_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.mobile = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.vid_faass_agentarea_content_tv, R.id.vid_faass_certificatetype_content_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.vid_faass_agentarea_content_tv: {
                KeyBoardUtils.closeKeyboard(getActivity());
                // The picker is anchored on the scroll view and told to join names with "-", which
                // onAreaSelected then splits on.
                AreaUtils.showAreaPicker(getActivity(), vid_faass_scrollview, new AreaUtils.AddressDialogCallback() {
                    @Override
                    public String getSeparator() {
                        return "-";
                    }

                    @Override
                    public void onAreaSelected(String prov, String city, String dist, String info) {
                        try {
                            // info is expected as three names joined by the separator, and prov,
                            // city and dist as numeric ids. For example, info "A-B-C" with prov
                            // "11" sets applyProvince to "A" and applyProvinceId to 11. A name
                            // containing "-" shifts the parts. Any parse or index failure is
                            // swallowed and fillViews is skipped, but assignments made before the
                            // failing one stay in data.
                            String[] addrs = info.split(getSeparator());
                            data.applyProvince = addrs[0];
                            data.applyProvinceId = Integer.parseInt(prov);
                            data.applyCity = addrs[1];
                            data.applyCityId = Integer.parseInt(city);
                            data.applyDistrict = addrs[2];
                            data.applyDistrictId = Integer.parseInt(dist);
                            fillViews();
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            }
            case R.id.vid_faass_certificatetype_content_tv: {
                new RetailChoiceDialog(getActivity(), new RetailChoiceDialog.ChoiceListener() {
                    @Override
                    public void onSelect(String id, String name) {
                        // An id that does not parse becomes 0, which fillViews does not display
                        // and isFormValid rejects.
                        data.certificateType = dev.utils.common.DevConvertUtils.toInt(id, 0);
                        fillViews();
                    }
                }).showType(1);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rView is already set, it is detached from its old parent, since a view may have
        // only one parent, and returned as is. That skips inflation, ButterKnife binding and
        // initMethod.
        if (rView != null) {
            if ((ViewGroup) rView.getParent() != null)
                ((ViewGroup) rView.getParent()).removeView(rView);
            return rView;
        }
        View v = inflater.inflate(R.layout.fragment_apply_authorized_store_steps1, container, false);
        mContext = v.getContext();
        rView = v;
        unbinder = ButterKnife.bind(this, rView);
        initMethod();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void checkOperateMethod() {
        // Recomputes validity from the whole bean on each call, so callers need not track which
        // field changed.
        EventBus.getDefault().post(new PageState(2, 0, isFormValid()));
    }

    /**
     * Checks presence only, not format: TextUtils.isEmpty is false for any non-zero length, so a
     * mobile of " " passes. The area names, real name, superior number, a positive certificate
     * type, id card and mobile are all needed; the area ids are not checked.
     */
    private boolean isFormValid() {
        if (data == null) {
            return false;
        }
        if (TextUtils.isEmpty(data.applyProvince) || TextUtils.isEmpty(data.applyCity) || TextUtils.isEmpty(data.applyDistrict)) {
            return false;
        }
        if (TextUtils.isEmpty(data.realName)) {
            return false;
        }
        if (TextUtils.isEmpty(data.superiorOperationCenterAgentNumber)) {
            return false;
        }
        if (data.certificateType <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(data.idCard)) {
            return false;
        }
        if(TextUtils.isEmpty(data.mobile)){
            return false;
        }
        return true;
    }
}
