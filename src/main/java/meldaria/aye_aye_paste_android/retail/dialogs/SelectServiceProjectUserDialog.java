/*
 * Bottom-sheet DialogFragment that lists customers for one patientId from
 * ApiRequests.getProgressCustomerList and hands the row the user taps to the caller's callback.
 * init must be called before the dialog is shown, because every request and every row tap reads
 * patientId and callback. The radio group picks which of two lists is fetched, ivSort flips
 * orderItem, and the search box text goes with every request. Each of these ends in loadCustomers,
 * which stores the response in projectCustomer and sets the list, the empty layout and the button
 * visibility from it. A ProfileUpdateEvent on EventBus puts the event's phone in the search box
 * and reloads the rbKhlb list.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.OpenOrderWechatQrCodeDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.SelectServiceProjectUserAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ProjectCustomerRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 描    述：选择客户弹窗
 */
public class SelectServiceProjectUserDialog extends DialogFragment {

    /**
     * Sent with every list request and passed as a string to ActivityNavigator.openTesterEdit;
     * stays 0 if init is never called.
     */
    private int patientId;
    /**
     * Receives the row the user taps; when null, tapping a row neither dismisses the dialog nor
     * reports anything.
     */
    private DevClickCallback<ProjectCustomerRspBean.ProjectCustomerUserBean> callback;

    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rb_fwjd)
    RadioButton rbFwjd;
    @BindView(R.id.rb_khlb)
    RadioButton rbKhlb;
    @BindView(R.id.rg_list_type)
    RadioGroup rgListType;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.vid_sure)
    TextView vidSure;
    @BindView(R.id.lay_bottom)
    View layBottom;
    @BindView(R.id.lay_empty)
    View layEmpty;
    @BindView(R.id.iv_empty_qrcode)
    ImageView ivEmptyQrcode;
    @BindView(R.id.tv_empty_refresh)
    TextView tvEmptyRefresh;
    @BindView(R.id.tv_add_user)
    TextView tvAddUser;

    /**
     * Sort value sent with each request; only 1 and 2 are used. It starts at 2, which goes with
     * the desc icon.
     */
    private int orderItem = 2;

    private SelectServiceProjectUserAdapter adapter;
    /**
     * Last successful response; vidSure reads its storeCode, so this stays null until the first
     * load succeeds.
     */
    private ProjectCustomerRspBean projectCustomer;
    /**
     * Set by the search button so that the radio listener loads with setData true; the listener
     * resets it after using it.
     */
    private boolean isInputSearch = false;

    /**
     * Must be called before the dialog is shown; both values are held only in fields.
     */
    public void init(int patientId, DevClickCallback<ProjectCustomerRspBean.ProjectCustomerUserBean> adapterCallback) {
        this.patientId = patientId;
        this.callback = adapterCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.dialog_select_service_project, container,
                false);
        ButterKnife.bind(this, contentView);
        // Registered here so that onEvent gets ProfileUpdateEvent while the dialog is open;
        // onDismiss unregisters it.
        EventBus.getDefault().register(this);
        // requestFeature has to run before the window gets its content, which the DialogFragment
        // sets later from the view returned here.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        // With the phone in the search box, the next request filters by it.
        edtSearch.setText(event.user.patientPhone);
        // setChecked on the button that is already checked fires no change, so in that case the
        // list is loaded directly; otherwise the radio listener does the load.
        if (rgListType.getCheckedRadioButtonId() != R.id.rb_khlb) {
            rbKhlb.setChecked(true);
        } else {
            loadCustomers(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog window exists by onStart: docked to
        // the bottom, full width, with the MyDialog animation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);  //设置自定义属性
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Transparent, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before refreshList, because loadCustomers calls the adapter that
        // initView creates.
        super.onViewCreated(view, savedInstanceState);
        //初始化界面
        initView();
        //刷新数据
        refreshList();
    }

    private void initView() {
        rgListType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clears the other tab's rows at once, before the new request returns.
                adapter.setNewData(Collections.emptyList());
                // A plain tab switch reloads with setData false. A switch started by the search
                // button loads with setData true, so an empty rbFwjd result can move on to rbKhlb.
                if (!isInputSearch) {
                    refreshList();
                } else {
                    loadCustomers(true);
                    isInputSearch = false;
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A row tap dismisses the dialog first and then reports the row.
        adapter = new SelectServiceProjectUserAdapter(requireContext(), new DevCallback<ProjectCustomerRspBean.ProjectCustomerUserBean>() {
            @Override
            public void callback(ProjectCustomerRspBean.ProjectCustomerUserBean o) {
                super.callback(o);
                if (callback != null) {
                    dismiss();
                    callback.onClick(o);
                }
            }
        });
        rvList.setAdapter(adapter);

        //排序切换
        ivSort.setOnClickListener(v -> {
            // Example: from 2, the first tap sets 1 with the asc icon and the next tap sets 2 with
            // the desc icon; each tap reloads.
            if (orderItem == 1) {
                ivSort.setImageResource(R.mipmap.ic_xunai_sort_desc);
                orderItem = 2;
            } else {
                ivSort.setImageResource(R.mipmap.ic_xunai_sort_asc);
                orderItem = 1;
            }
            refreshList();
        });
        //清空搜索
        ivClear.setOnClickListener(v -> {
            // Emptying the text also hides ivClear through the TextWatcher below.
            edtSearch.setText("");
            //模拟点击事件防止已经默认选择当前按钮，不会触发切换刷新列表
            if (rgListType.getCheckedRadioButtonId() != R.id.rb_fwjd) {
                rbFwjd.setChecked(true);
            } else {
                loadCustomers(false);
            }
        });
        //关闭
        tvClose.setOnClickListener(v -> {
            dismiss();
        });
        //刷新
        tvRefresh.setOnClickListener(v -> {
            refreshList();
        });
        //刷新
        tvEmptyRefresh.setOnClickListener(v -> {
            refreshList();
        });
        //添加
        tvAddUser.setOnClickListener(v -> {
            // No reload follows here; the list reloads when onEvent receives a ProfileUpdateEvent.
            ActivityNavigator.openTesterEdit(requireActivity(), patientId + "", null);
        });
        //确定
        vidSure.setOnClickListener(v -> {
            // Does nothing until a load has succeeded with a non-empty storeCode.
            if (projectCustomer != null && DevStringUtils.isNotEmpty(projectCustomer.storeCode)) {
                OpenOrderWechatQrCodeDialog wechatQrCodeDialog = new OpenOrderWechatQrCodeDialog(requireContext(), projectCustomer.storeCode,
                        "请联系客户扫码生成服务进度", "若客户已完成操作，请刷新当前页面 ");
                wechatQrCodeDialog.setOnDismissListener(dialog -> {
                    //弹窗消失列表刷新
                    refreshList();
                });
                wechatQrCodeDialog.show();
            }
        });
        //搜索框
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows ivClear only while the box holds text.
                ivClear.setVisibility(edtSearch.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索
        tvSearch.setOnClickListener(v -> {
            isInputSearch = true;   //手动输入的
            // If rbFwjd is already checked, setChecked would fire no listener, so the load happens
            // here; otherwise checking rbFwjd lets the listener load with setData true.
            if (rgListType.getCheckedRadioButtonId() == R.id.rb_fwjd) {
                loadCustomers(true);
            } else {
                rbFwjd.setChecked(true);
            }
        });
    }

    //刷新列表
    private void refreshList() {
        loadCustomers(false);
    }

    /**
     * @param setData 是否由搜索触发；为 true 且服务进度列表无结果时切换到客户列表
     */
    private void loadCustomers(boolean setData) {
        // Example: with rbKhlb checked, patientId 12, orderItem 2 and search text "138", the
        // request sends type 1 with those values; with rbFwjd checked the type is 0.
        HttpRequest.execute(
                ApiRequests.getProgressCustomerList(rgListType.getCheckedRadioButtonId() == R.id.rb_fwjd ? 0 : 1, patientId, orderItem, edtSearch.getText().toString())
                , new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        // The whole JSON object is parsed through ResultCode, and its data is read
                        // only on a success code.
                        ResultCode resultCode = ResultCode.getResultCode(result.toString());
                        if (resultCode.isSuccess()) {
                            projectCustomer = JsonUtils.fromJson(resultCode.getData(), ProjectCustomerRspBean.class);
                            // An empty list shows the empty layout and hides tvRefresh and
                            // vidSure; a non-empty list does the opposite.
                            layEmpty.setVisibility(CollectionUtils.isEmpty(projectCustomer.list) ? View.VISIBLE : View.GONE);
                            tvRefresh.setVisibility(CollectionUtils.isNotEmpty(projectCustomer.list) ? View.VISIBLE : View.GONE);
                            vidSure.setVisibility(CollectionUtils.isNotEmpty(projectCustomer.list) ? View.VISIBLE : View.GONE);
                            if (CollectionUtils.isNotEmpty(projectCustomer.list)) {
                                adapter.setNewData(projectCustomer.list);
                            } else {
                                //如果弹窗在服务进度的tab显示则切换至客户列表tab显示二维码
                                if (rgListType.getCheckedRadioButtonId() == R.id.rb_fwjd && setData) {
                                    // This fires the radio listener, which reloads the rbKhlb list
                                    // with the same search text.
                                    rbKhlb.setChecked(true);
                                }
                                //清空用户
                                adapter.setNewData(Collections.emptyList());
                                // getContext is null once the fragment is detached, which can
                                // happen before a slow response arrives; the loginCode image is
                                // skipped in that case.
                                if (getContext() != null) {
                                    ImageLoader2.getInstance().display(getContext(), projectCustomer.loginCode, ivEmptyQrcode, 0, 0, 0);
                                }
                            }
                        } else {
                            // The server message is shown as a toast, and the list and
                            // projectCustomer keep their earlier values.
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }
                });
    }
}
