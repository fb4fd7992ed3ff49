/*
 * Shows a full-screen bottom popup where the user picks one product spec from a row of chips, sets
 * a quantity and passes the choice to a SpecSubmitListener. Both constructors store their
 * arguments and then run the same chain. initViews inflates the layout and chooses panels and
 * button text, initListener wires the clicks and the quantity watcher, and setListener configures
 * the window. After that, initdata preselects the first in-stock entry, addSpecView builds and
 * styles one chip per entry, and initPopupWindow undoes the dimming on dismiss. The selected spec,
 * purchase limit and inventory live in shared fields that chip clicks overwrite and the submit
 * buttons read. actionType 4 reads specList, and every other value reads otherProducts.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.store.bean.NewProductDetailBean;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.SizeUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click handler: onClick dispatches on view id for the stepper, close and submit
 * controls, while each spec chip gets its own anonymous listener from addListener.
 */
public class SpecPopupWindow extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private Context context;
    /**
     * Purchase limit of the selected spec, kept as a string; an empty value or "0" is parsed as 0,
     * meaning no limit, so the add button stays enabled. It stays "1" until initdata or a chip
     * click replaces it.
     */
    private String allowNum = "1";
    /**
     * Text of the selected spec; empty means nothing usable is selected, which makes the pay, add
     * and mode 1/2 complete paths show a toast instead of calling the listener, unless sourceType
     * is "10".
     */
    private String spec = "";
    private LinearLayout bottomLayout;
    private ImageView productImage;
    private TextView nameText;
    private TextView priceText;
    private TextView stockText;
    private TextView infoText;
    private FlowLayout specLayout;
    private ImageView reduceView;
    private EditText countEdit;
    private ImageView addView;
    private String imageUrl = "";
    private SpecSubmitListener listener;
    /**
     * Spec entries read only when actionType is 4; only the second constructor fills it, so with
     * the first constructor it stays empty.
     */
    private List<OrderInfoBean.ProductSpecListBean> specList = new ArrayList<>();
    /**
     * Spec entries read for every actionType other than 4; only the first constructor fills it, so
     * with the second constructor it stays empty.
     */
    private List<NewProductDetailBean.DataBean.ProductOtherListBean> otherProducts = new ArrayList<>();
    /**
     * Becomes true once the first in-stock chip is styled as selected, so later in-stock chips get
     * the unselected style; it is never reset, which relies on styleSpecViewWithListener running
     * once per instance.
     */
    private boolean hasAvailableSpec;
    /**
     * Chips in the same order as the active list, so index i here matches entry i there;
     * styleSpecView appends each chip, and the styling and click code look chips up by that index.
     */
    private ArrayList<TextView> specViews = new ArrayList<>();
    /**
     * Mode from the caller: 3 and 4 show the name/info panel and submit from the complete button
     * after a count check; 1 and 2 choose between submit and submitWithAllowNum on that button; 4
     * also switches the data source to specList.
     */
    private int actionType;
    private LinearLayout agentInfoLayout;
    private LinearLayout productInfoLayout;
    private String productName;
    private String productInfo;
    /**
     * Inventory of the selected spec, forwarded with every listener call; it stays null if no
     * entry has stock and no chip has been clicked.
     */
    private String inventory;
    private Button completeButton;
    /**
     * 1 shows the bottom bar and hides the complete button; any other value, including the 0 left
     * by the second constructor, does the reverse.
     */
    private int layoutMode;
    /**
     * When "10", the pay, add and mode 1/2 complete paths submit an empty spec without requiring a
     * selection.
     */
    private String sourceType;

    /**
     * Fields are assigned before initViews because it reads layoutMode, actionType, productName
     * and productInfo. The call order must stay as is: initListener uses views found by initViews,
     * and styleSpecViewWithListener indexes chips that addSpecView has just created.
     */
    public SpecPopupWindow(Activity context, String productImageUrl, String productInfo, String productName, SpecSubmitListener listener, String sourceType,
                           List<NewProductDetailBean.DataBean.ProductOtherListBean> productOtherList, int actionType, int layoutMode) {
        super(context);
        this.context = context;
        this.imageUrl = productImageUrl;
        this.sourceType = sourceType;
        this.otherProducts = productOtherList;
        this.listener = listener;
        this.actionType = actionType;
        this.layoutMode = layoutMode;
        this.productName = productName;
        this.productInfo = productInfo;
        initViews(context);
        initListener();
        setListener();
        initdata();
        addSpecView();
        initPopupWindow();
    }

    /**
     * Leaves layoutMode at 0 and productInfo null, so the complete button shows instead of the
     * bottom bar; with actionType 4 the chips come from the specList given here.
     */
    public SpecPopupWindow(Activity context, String productImageUrl, String productInfo, String productName, SpecSubmitListener listener, String sourceType,
                           List<OrderInfoBean.ProductSpecListBean> productOtherList, int actionType) {
        super(context);
        this.context = context;
        this.imageUrl = productImageUrl;
        this.sourceType = sourceType;
        this.specList = productOtherList;
        this.listener = listener;
        this.actionType = actionType;
        this.productName = productName;
        initViews(context);
        initListener();
        setListener();
        initdata();
        addSpecView();
        initPopupWindow();
    }

    /**
     * Sizes come from dimension resources in pixels; the text size is converted to sp because
     * setTextSize takes sp by default. Appending to specViews here keeps chip indices aligned with
     * list indices.
     */
    private void styleSpecView(TextView view, String specContent) {
        int horizontalPadding = (int) context.getResources().getDimension(R.dimen.x40);
        int viewHeight = (int) context.getResources().getDimension(R.dimen.x48);
        view.setTextSize(SizeUtils.px2sp((int) context.getResources().getDimension(R.dimen.x36)));
        view.setText(specContent);
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        view.setGravity(Gravity.CENTER);
        view.setHeight(viewHeight);
        specViews.add(view);
    }

    /**
     * Applies one of the three looks used throughout: white on tv_spec_bg for selected, c_333333
     * on tv_no_spec_bg for selectable, and c_999999 on spec_style for out of stock.
     */
    private void setSpecStyle(TextView specView, int color, Drawable drawable) {
        specView.setTextColor(color);
        specView.setBackgroundDrawable(drawable);
    }


    /**
     * Re-evaluates both stepper icons whenever the count text changes, including setText calls
     * from the stepper and chip handlers, so those handlers only need to write the new value.
     */
    private void addCountWatcher() {
        //对EditText输入内容加入监听事件
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored and the icons keep their last state; the cursor is moved
                // to the end on each change so typing continues after the digits.
                if (!TextUtils.isEmpty(s.toString())) {
                    countEdit.setSelection(s.length());//把光标移动到内容的最后面
                    int text = Integer.parseInt(s.toString());//解析数据
                    // Example: with allowNum "5", a count of 5 disables add and a count of 3
                    // enables it; with allowNum "" or "0", num is 0 and add stays enabled at any
                    // count.
                    int num = Integer.parseInt(TextUtils.isEmpty(allowNum) ? "0" : allowNum);
                    //数量大于1时，减少按钮可用
                    if (text > 1) {
                        updateIcon(reduceView, context.getResources().getDrawable(R.drawable.me_inventory_reduce), true);
                    } else {
                        updateIcon(reduceView, context.getResources().getDrawable(R.drawable.me_inventory_reduce_disable), false);
                    }
                    //有限购数量时，达到限购数量后增加按钮不可用
                    if (num != 0) {
                        if (text >= num) {
                            updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase_disable), false);
                        } else {
                            updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase), true);
                        }
                    } else
                        updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase), true);
                }
            }
        });
    }

    // 初始化控件
    private void initViews(Activity context) {
        // Panels depend on actionType: 3 and 4 hide the price and show the name/info panel, and
        // any other value shows the price panel. For 3 and 4 it reads agent level and user type
        // from UserLoginManager, so loginBean must already be present.
        LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setListener later makes this view the popup's content.
        contentView = layout.inflate(R.layout.pay_and_add_pop, null);

        productImage = (ImageView) contentView.findViewById(R.id.paap_product_iv);
        priceText = (TextView) contentView.findViewById(R.id.paap_product_price_tv);
        stockText = (TextView) contentView.findViewById(R.id.paap_product_repertory);

        FlowLayout colorLayout = (FlowLayout) contentView.findViewById(R.id.paap_color_fl);
        specLayout = (FlowLayout) contentView.findViewById(R.id.paap_sepc_fl);

        reduceView = (ImageView) contentView.findViewById(R.id.paap_delete_iv);
        countEdit = (EditText) contentView.findViewById(R.id.paap_count_et);
        addView = (ImageView) contentView.findViewById(R.id.paap_add_iv);
        completeButton = (Button) contentView.findViewById(R.id.paap_complete);

        bottomLayout = (LinearLayout) contentView.findViewById(R.id.paap_bottom);
        agentInfoLayout = (LinearLayout) contentView.findViewById(R.id.paap_aat_product_info_ll);
        productInfoLayout = (LinearLayout) contentView.findViewById(R.id.paap_product_info_ll);
        nameText = (TextView) contentView.findViewById(R.id.paap_product_name_tv);
        infoText = (TextView) contentView.findViewById(R.id.paap_product_info_tv);

        if (layoutMode == 1) {
            completeButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
        }

        // Mode 4 always gets "确定". Mode 3 changes the text only when userType is "2", choosing
        // "增加库存" for agentLevel "1" and "立即购买" otherwise; other user types keep the layout's own
        // text.
        if (actionType == 3 || actionType == 4) {
            UserLoginManager instance = UserLoginManager.INSTANCE;
            String agentLevel = instance.loginBean.getAgentLevel();
            String userType = instance.loginBean.getUserType();
            if (actionType == 4) {
                completeButton.setText("确定");
            } else {
                if ("2".equals(userType)) {
                    if ("1".equals(agentLevel)) {
                        completeButton.setText("增加库存");
                    } else {
                        completeButton.setText("立即购买");
                    }
                }
            }

            // Agent modes replace the price line with the product name and info passed to the
            // constructor.
            priceText.setVisibility(View.GONE);
            agentInfoLayout.setVisibility(View.VISIBLE);
            productInfoLayout.setVisibility(View.GONE);
            nameText.setText(productName);
            infoText.setText(productInfo);
        } else {
            priceText.setVisibility(View.VISIBLE);
            agentInfoLayout.setVisibility(View.GONE);
            productInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    //初始化规格
    private void initdata() {
        // Loads the product image, then preselects the first entry whose inventory is not "0",
        // copying its limit, spec text and inventory into the shared fields and filling the price
        // and stock labels. If the list is empty or every entry is "0", the fields keep their
        // defaults (allowNum "1", spec "", inventory null).
        ImageLoader2.getInstance().load(BaseApplication.getAppContext(), imageUrl, productImage, 0, 0, 0);
        if (actionType == 4) {
            for (int i = 0; i < specList.size(); i++) {
                // Mode 4 takes the first entry that has stock, as styleSpecViewWithListener does.
                if ("0".equals(specList.get(i).getInventory())) continue;
                allowNum = specList.get(i).getAllowNum();
                spec = specList.get(i).getSpec();
                inventory = specList.get(i).getInventory();
                if (actionType != 3) {
                    // Price label: with limit "3" the text is ¥ plus the formatted price plus
                    // (限购3件); an empty or "0" limit drops the suffix, and an empty price leaves
                    // the label untouched.
                    if (!"".equals(specList.get(i).getPrice()))
                        if (!"".equals(specList.get(i).getAllowNum()))
                            if (!"0".equals(specList.get(i).getAllowNum()))
                                priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(i).getPrice()) + "(限购" + specList.get(i).getAllowNum() + "件)");
                            else
                                priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(i).getPrice()));
                        else
                            priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(i).getPrice()));
                    stockText.setText(specList.get(i).getProductStorgeStatus());
                }
                break;
            }
        } else {
            for (int i = 0; i < otherProducts.size(); i++) {
                if (!"0".equals(otherProducts.get(i).getInventory())) {//取第一个有库存的规格
                    allowNum = otherProducts.get(i).getAllowNum();
                    spec = otherProducts.get(i).getSpec();
                    inventory = otherProducts.get(i).getInventory();
                    // In mode 3 this check skips both labels, so the price, which initViews
                    // already hid, and the stock text stay as the layout set them.
                    if (actionType != 3) {
                        if (!"".equals(otherProducts.get(i).getPrice()))
                            if (!"".equals(otherProducts.get(i).getAllowNum()))
                                if (!"0".equals(otherProducts.get(i).getAllowNum()))
                                    priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()) + "(限购" + otherProducts.get(i).getAllowNum() + "件)");
                                else
                                    priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()));
                            else
                                priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()));
                        stockText.setText(otherProducts.get(i).getProductStorgeStatus());
                    }
                    // Stopping at the first in-stock entry matches the chip that
                    // styleSpecViewWithListener marks as selected.
                    break;
                }
            }
        }
    }

    //关闭时恢复窗口透明度
    private void initPopupWindow() {
        // Resets the activity window to full opacity after the 0.5 dimming from showAtBottom,
        // however the popup is dismissed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha((Activity) context, 1f);
            }
        });
    }

    //为每个规格添加按钮
    private void addSpecView() {
        // Creates one chip per entry of the active list in list order, binding each chip's click
        // handler to its index, then applies the initial styles once all chips exist.
        if (actionType == 4) {
            for (int i = 0; i < specList.size(); i++) {
                TextView textView = new TextView(context);
                styleSpecView(textView, specList.get(i).getSpec());
                addListener(textView, i);
                specLayout.addView(textView);
            }
        } else {
            for (int i = 0; i < otherProducts.size(); i++) {
                TextView textView = new TextView(context);
                styleSpecView(textView, otherProducts.get(i).getSpec());
                addListener(textView, i);
                specLayout.addView(textView);
            }

        }
        // Must run after the loop because it reads specViews by index for every entry.
        styleSpecViewWithListener();


    }

    //初始化规格按钮样式，第一个有库存的规格显示为选中
    private void styleSpecViewWithListener() {
        // Example with inventories "0", "3" and "7": chip 0 is grey, chip 1 is selected because it
        // is the first with stock, and chip 2 is selectable; initdata picks entry 1 as well, so
        // the labels match the highlighted chip.
        if (actionType == 4) {
            for (int i = 0; i < specList.size(); i++) {
                if (!"0".equals(specList.get(i).getInventory())) {//有库存
                    if (hasAvailableSpec)
                        setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_333333), context.getResources().getDrawable(R.drawable.tv_no_spec_bg));
                    else
                        setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.white), context.getResources().getDrawable(R.drawable.tv_spec_bg));
                    hasAvailableSpec = true;
                } else {//没库存
                    setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_999999), context.getResources().getDrawable(R.drawable.spec_style));
                }
            }
        } else {
            for (int i = 0; i < otherProducts.size(); i++) {
                if (!"0".equals(otherProducts.get(i).getInventory())) {//有库存
                    if (hasAvailableSpec)
                        setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_333333), context.getResources().getDrawable(R.drawable.tv_no_spec_bg));
                    else
                        setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.white), context.getResources().getDrawable(R.drawable.tv_spec_bg));
                    hasAvailableSpec = true;
                } else {//没库存
                    setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_999999), context.getResources().getDrawable(R.drawable.spec_style));
                }
            }
        }
    }

    // 设置弹窗属性，点击空白处收起软键盘并关闭弹窗
    private void setListener() {
        // Makes the popup a focusable full-screen window that resizes for the soft keyboard; it
        // has to be focusable for countEdit to receive typed input.
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Popupwindow);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(new BitmapDrawable());

        // A touch released on the root that no child consumed closes the keyboard and dismisses
        // the popup; returning true claims the gesture so that the ACTION_UP reaches this
        // listener.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyBoardUtils.closeKeyboard(countEdit);
                    dismiss();
                }
                return true;
            }
        });
    }

    //更新数量增加和数量减少两个箭头图标的样式及是否可用
    private void updateIcon(ImageView iv, Drawable drawable, boolean isEnble) {
        // A disabled view does not fire its click listener, so onClick never runs for a stepper
        // that is greyed out here.
        iv.setImageDrawable(drawable);
        iv.setEnabled(isEnble);
    }

    //给按钮设置点击监听
    private void initListener() {
        // paap_top_rl has no case in onClick; the listener only makes it consume taps so they do
        // not reach the root's dismiss-on-touch listener.
        contentView.findViewById(R.id.paap_top_rl).setOnClickListener(this);
        contentView.findViewById(R.id.paap_close).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        //立即购买，加入仓库
        contentView.findViewById(R.id.paap_pay_btn).setOnClickListener(this);
        contentView.findViewById(R.id.paap_add_sc_btn).setOnClickListener(this);
        //减少一个按钮，增加一个按钮，输入框
        reduceView.setOnClickListener(this);
        addView.setOnClickListener(this);
        // The watcher is attached before initdata or any chip click writes the count, so every
        // later setText on countEdit updates the icons.
        addCountWatcher();
    }

    //点击规格时切换选中样式，并更新价格、库存和数量
    private void addListener(TextView view, int num) {
        // Replaces the whole selection on each chip tap: it restyles every chip by its inventory,
        // loads the tapped entry into the shared fields and labels, and resets the count.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 4 the tapped chip is selected whatever its inventory, and its limit,
                // spec, stock and price are loaded; every other chip goes back to grey or
                // selectable according to its own inventory.
                if (actionType == 4) {
                    for (int i = 0; i < specList.size(); i++) {
                        if (i != num) {
                            if ("0".equals(specList.get(i).getInventory())) {
                                setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_999999), context.getResources().getDrawable(R.drawable.spec_style));
                            } else {
                                setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_333333), context.getResources().getDrawable(R.drawable.tv_no_spec_bg));
                            }
                        } else {
                            setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.white), context.getResources().getDrawable(R.drawable.tv_spec_bg));
                            inventory = specList.get(num).getInventory();
                            allowNum = specList.get(num).getAllowNum();
                            spec = specList.get(num).getSpec();
                            stockText.setText(specList.get(num).getProductStorgeStatus());
                            if (!"".equals(specList.get(num).getAllowNum())) {
                                if (!"0".equals(specList.get(num).getAllowNum()))
                                    priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(num).getPrice()) + "(限购" + specList.get(num).getAllowNum() + "件)");
                                else
                                    priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(num).getPrice()));
                            } else
                                priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(num).getPrice()));
                            // Resetting to 1 fires the watcher: reduce is disabled, and add is
                            // disabled too when the new limit is "1".
                            countEdit.setText("1");
                            countEdit.setSelection(1);
                        }
                    }
                } else {
                    for (int i = 0; i < otherProducts.size(); i++) {
                        if (i != num)
                            if ("0".equals(otherProducts.get(i).getInventory())) {
                                setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_999999), context.getResources().getDrawable(R.drawable.spec_style));
                            } else {
                                setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.c_333333), context.getResources().getDrawable(R.drawable.tv_no_spec_bg));
                            }
                        else {
                            // Outside mode 4, tapping an out-of-stock chip selects nothing: spec
                            // and inventory become "", the price is blanked and the limit becomes
                            // "1". The chip keeps its grey look, so the pay, add and mode 1/2
                            // complete paths show the empty-spec toast unless sourceType is "10".
                            if ("0".equals(otherProducts.get(i).getInventory())) {
                                allowNum = "1";
                                spec = "";
                                priceText.setText("");
                                stockText.setText(otherProducts.get(i).getProductStorgeStatus());
                                inventory = "";
                                // Because allowNum is now "1", the watcher disables add at count 1
                                // as well as reduce.
                                countEdit.setText("1");
                                countEdit.setSelection(1);
                            } else {
                                setSpecStyle(specViews.get(i), context.getResources().getColor(R.color.white), context.getResources().getDrawable(R.drawable.tv_spec_bg));
                                inventory = otherProducts.get(i).getInventory();
                                allowNum = otherProducts.get(i).getAllowNum();
                                spec = otherProducts.get(i).getSpec();
                                stockText.setText(otherProducts.get(i).getProductStorgeStatus());
                                if (!"".equals(otherProducts.get(i).getAllowNum())) {
                                    if (!"0".equals(otherProducts.get(i).getAllowNum()))
                                        priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()) + "(限购" + otherProducts.get(i).getAllowNum() + "件)");
                                    else
                                        priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()));
                                } else
                                    priceText.setText("¥" + PriceFormatUtils.subZeroAndDot(otherProducts.get(i).getPrice()));
                                countEdit.setText("1");
                                countEdit.setSelection(1);
                            }
                        }
                    }
                }
            }
        });
    }

    //在底部弹出，并调暗窗口
    public void showAtBottom(View View) {
        // Shows the popup centred at the bottom of the given view's window and dims the activity
        // window to half opacity until dismiss.
        showAtLocation(View, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppHelper.setWindowAlpha((Activity) context, 0.5f);
    }

    /**
     * The add, add-to-store, close, complete, reduce and pay controls are handled here; the ids of
     * paap_top_rl and of the chips have no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paap_add_iv://数量+1
                // Icons are chosen from the count before the increment; setText then fires the
                // watcher, which recomputes them from the new value. Example: count 4 with limit 5
                // passes 4 < 5 and becomes 5, and the watcher then disables add; count 5 with
                // limit 5 stays unchanged. At 999 or more, nothing happens.
                try {
                    if (!TextUtils.isEmpty(countEdit.getText().toString())) {
                        int inputNum = Integer.valueOf(countEdit.getText().toString());
                        if (inputNum < 999) {//最多999
                            int text = Integer.parseInt(countEdit.getText().toString());
                            int num = Integer.parseInt(TextUtils.isEmpty(allowNum) ? "0" : allowNum);
                            if (text > 1) {
                                updateIcon(reduceView, context.getResources().getDrawable(R.drawable.me_inventory_reduce), true);
                            } else {
                                updateIcon(reduceView, context.getResources().getDrawable(R.drawable.me_inventory_reduce_disable), false);
                            }
                            if (num != 0) {
                                if (text >= num) {
                                    updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase_disable), false);
                                } else {
                                    updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase), true);
                                    int etCount = Integer.valueOf(countEdit.getText().toString());
                                    countEdit.setText((etCount + 1) + "");
                                    String etString = etCount + 1 + "";
                                    countEdit.setSelection(etString.length());
                                }
                            } else {//不限购
                                updateIcon(addView, context.getResources().getDrawable(R.drawable.me_inventory_increase), true);
                                int etCount = Integer.valueOf(countEdit.getText().toString());
                                countEdit.setText((etCount + 1) + "");
                                String etString = etCount + 1 + "";
                                countEdit.setSelection(etString.length());
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.paap_add_sc_btn:
                // Without a login, only the login screen opens; once logged in, repeated fast taps
                // are filtered by a check keyed on this button's id.
                if(LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                }else{
                    if (!ClickUtils.isFastDoubleClick(R.id.paap_add_sc_btn)) {
                        try {
                            // productSpec holds the raw count text and is passed as the listener's
                            // count argument.
                            String productSpec = countEdit.getText().toString();
                            // This button always calls submit, never submitWithAllowNum.
                            if ("10".equals(sourceType))
                                listener.submit("", productSpec, countEdit, context, inventory);
                            else
                                if (!TextUtils.isEmpty(spec))
                                    listener.submit(spec, productSpec, countEdit, context, inventory);
                                else {
                                    ToastUtils.showToast(BaseApplication.currentActivity, "规格不能为空！", 1);
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.paap_close:
                try {
                    // Hides the keyboard first, because dismissing alone would not close it.
                    KeyBoardUtils.closeKeyboard(countEdit);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.paap_complete:
                if(LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                }else{
                    // Same login gate and id-keyed fast-tap filter as the other submit buttons.
                    if (!ClickUtils.isFastDoubleClick(R.id.paap_complete)) {
                        try {
                            String productSpec = countEdit.getText().toString();
                            if (actionType == 3 || actionType == 4) {
                                // toInt returns 0 for text it cannot parse, so an empty or
                                // non-numeric count and 0 all reach the toast; break then leaves
                                // the switch without submitting or dismissing.
                                if(DevConvertUtils.toInt(productSpec,0)<1){
                                    ToastUtils.showToast(BaseApplication.currentActivity, "请输入正确数字！", 1);
                                    break;
                                }
                                if(actionType==3) {
                                    listener.submitWithAllowNum(spec, productSpec, countEdit, context, allowNum, inventory);
                                }
                                if(actionType==4) {
                                    listener.submit(spec, productSpec, countEdit, context, inventory);
                                }
                                // Only agent modes dismiss after submitting; the branch below
                                // leaves the popup open.
                                dismiss();
                            } else {
                                if ("10".equals(sourceType)){
                                    listener.submit("", productSpec, countEdit, context, inventory);
                                } else if (!TextUtils.isEmpty(spec)) {
                                    // Modes other than 1 and 2 that reach this branch do not call
                                    // the listener, so the tap has no effect.
                                    if (actionType == 1)
                                        listener.submit(spec, productSpec, countEdit, context, inventory);
                                    if (actionType == 2)
                                        listener.submitWithAllowNum(spec, productSpec, countEdit, context, allowNum, inventory);
                                } else {
                                    ToastUtils.showToast(BaseApplication.currentActivity, "规格不能为空！", 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.paap_delete_iv://数量-1
                try {
                    // Count 2 becomes 1, after which the watcher disables reduce; at 1 or below
                    // only a toast appears. Empty text is ignored.
                    if (!TextUtils.isEmpty(countEdit.getText().toString())) {
                        int inputNum = Integer.valueOf(countEdit.getText().toString());
                        if (inputNum > 1) {
                            reduceView.setEnabled(true);
                            countEdit.setText((inputNum - 1) + "");
                            String etString = inputNum - 1 + "";
                            countEdit.setSelection(etString.length());
                        } else
                            ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            // Same login and fast-tap guard as the add-to-store button, but it calls
            // submitWithAllowNum with allowNum as remainNumber; sourceType "10" instead calls
            // submit with an empty spec.
            case R.id.paap_pay_btn:
                if(LoginUtils.needLogin()){
                    ActivityNavigator.openClass((Activity)context, LoginActivity.class);
                }else{
                    if (!ClickUtils.isFastDoubleClick(R.id.paap_pay_btn)) {
                        try {
                            String productSpec = countEdit.getText().toString();
                            if ("10".equals(sourceType))
                                listener.submit("", productSpec, countEdit, context, inventory);
                            else
                            if (!TextUtils.isEmpty(spec))
                                listener.submitWithAllowNum(spec, productSpec, countEdit, context, allowNum, inventory);
                            else {
                                ToastUtils.showToast(BaseApplication.currentActivity, "规格不能为空！", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives the user's choice. count is the raw text of countEdit, and the EditText and Context
     * are passed along unchanged. submit is called by the add button, by modes 1 and 4, and by the
     * sourceType "10" branches; submitWithAllowNum is called by the pay button and by modes 2 and
     * 3, with the selected purchase limit as remainNumber.
     */
    public interface SpecSubmitListener {
        void submit(String spec, String count, EditText view, Context context, String inventory);

        void submitWithAllowNum(String spec, String count, EditText view, Context context, String remainNumber, String inventory);
    }
}
