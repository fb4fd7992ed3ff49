/*
 * Static helpers that set up a CustomTopView header bar: title text and color, a left back button,
 * a right text or icon button, click listeners and the bottom divider. Each setTitle overload and
 * its aliases end by calling setBack. setBack shows a default back icon when the left image has
 * none, and binds the left button to ActivityNavigator.finishAllActivities for the view's hosting
 * Activity, which is found by walking the ContextWrapper chain. Most public methods are plain
 * aliases of a few core calls. setBack replaces the left click handler, so a custom left listener
 * must be set after any title setter.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 顶部条 (CustomTopView) 工具类
 */
public final class TopViewUtils {

    /**
     * Only static methods; the private constructor keeps the class from being instantiated.
     */
    private TopViewUtils() {
    }

    /**
     * 顶部条点击 (右侧按钮、标题)
     */
    public interface TopViewClickListener {
        /**
         * Both methods have bodies, so a lambda cannot implement this interface; callers subclass
         * it and override only the method they need.
         */
        default void onClick(View v) {
        }

        /**
         * By default a right-button click falls through to onClick, so overriding onClick alone
         * handles the right button.
         */
        default void onRightClick(View v) {
            onClick(v);
        }
    }

    /**
     * 顶部条左侧 (返回) 点击
     */
    public interface TitleBarListener {
        /**
         * Each default forwards to the next in the chain onLeftClick, onBack, onBackClick,
         * onClick, so a caller may override any one link and the left click reaches it.
         */
        default void onLeftClick() {
            onBack();
        }

        default void onBack() {
            onBackClick();
        }

        default void onBackClick() {
            onClick();
        }

        /**
         * End of the chain: with nothing overridden, a left click bound through
         * setLeftClickListener does nothing.
         */
        default void onClick() {
        }
    }

    /**
     * Finds the Activity behind a view's context, which may be wrapped, for example by a theme
     * wrapper.
     */
    private static Activity getActivity(View view) {
        Context context = view.getContext();
        // Activity is itself a ContextWrapper, so it is tested on each step before unwrapping to
        // the base context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends in a context that is not a ContextWrapper and no Activity
        // was found; callers must handle null.
        return null;
    }

    /**
     * Turns a color resource id into an ARGB int using the view's own resources.
     */
    private static int getColor(View view, int colorRes) {
        return view.getResources().getColor(colorRes);
    }

    // ========
    // = 标题 =
    // ========

    public static void setTitle(CustomTopView topView, String title) {
        // The title defaults to the black color resource, resolved to an ARGB value before it is
        // passed on; the two trailing nulls go unchanged to setTitleButton.
        topView.setTitleButton(title, getColor(topView, R.color.black), null, null);
        // Every title setter also installs the back button, replacing any left click listener set
        // before this call.
        setBack(topView);
    }

    /**
     * Same as the two-argument form, but with a caller-chosen color resource, which is resolved
     * before use.
     */
    public static void setTitle(CustomTopView topView, String title, int colorRes) {
        topView.setTitleButton(title, getColor(topView, colorRes), null, null);
        setBack(topView);
    }

    /**
     * Sets the title, and with it the back button, first, then the right button text.
     */
    public static void setTitle(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title);
        setRightText(topView, rightText);
    }

    public static void setTitleText(CustomTopView topView, String title) {
        // Alias of setTitle(topView, title); the next three methods are the same.
        setTitle(topView, title);
    }

    public static void setTopTitle(CustomTopView topView, String title) {
        setTitle(topView, title);
    }

    public static void setLeftButton(CustomTopView topView, String title) {
        setTitle(topView, title);
    }

    public static void setPageTitle(CustomTopView topView, String title) {
        setTitle(topView, title);
    }

    public static void setTitleColor(CustomTopView topView, int colorRes) {
        // Passes colorRes through unchanged, whereas setTitle and setBackgroundColor resolve the
        // resource to a color first.
        topView.setTitleTextColor(colorRes);
    }

    public static void setTitleBold(CustomTopView topView) {
        topView.setTitleBold(true);
    }

    public static void setBackgroundColor(CustomTopView topView, int colorRes) {
        // Resolves the resource to an ARGB value before handing it to setCustomBg.
        topView.setCustomBg(getColor(topView, colorRes));
    }

    // = 标题 + 右侧文本 =

    public static void setTitleAndRight(CustomTopView topView, String title, String rightText) {
        // This and the following methods up to setTitleWithRightButton all forward to
        // setTitle(topView, title, rightText): title, back button, then right text.
        setTitle(topView, title, rightText);
    }

    public static void setTitleAndRightText(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitleWithRight(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitleWithRightText(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitleWithSubtitle(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitleInfo(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitles(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setupTitle(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setupTitleAndRight(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void initTitleBar(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    public static void setTitleWithRightButton(CustomTopView topView, String title, String rightText) {
        setTitle(topView, title, rightText);
    }

    // ============
    // = 左侧返回 =
    // ============

    /**
     * 左侧返回按钮, 点击关闭当前 Activity
     */
    public static void setBack(CustomTopView topView) {
        ImageView leftImage = topView.getImgLeft();
        // The default back icon is set only when the left image is hidden or has no drawable, so
        // an icon already visible, such as one placed by setLeftIcon, is kept.
        if (leftImage.getVisibility() != View.VISIBLE || leftImage.getDrawable() == null) {
            topView.setLeftButton(null, R.drawable.icon_back, null);
        }
        // Finds the Activity when the click happens, not when the listener is bound, so the view's
        // context at click time decides it.
        topView.setOnLeftButton(view -> {
            Activity activity = getActivity(topView);
            // With no Activity behind the view, the click does nothing.
            if (activity != null) ActivityNavigator.finishAllActivities(activity);
        });
    }

    public static void setLeftIcon(CustomTopView topView, int drawableRes) {
        // Sets the icon first, so the setBack check that follows sees a drawable and does not
        // replace it with the default icon.
        topView.setLeftButton(null, drawableRes, null);
        setBack(topView);
    }

    public static void initBack(CustomTopView topView) {
        // This and every following method through setupTopView only call setBack; none sets a
        // title or a color.
        setBack(topView);
    }

    public static void bindBack(CustomTopView topView) {
        setBack(topView);
    }

    public static void bindBackButton(CustomTopView topView) {
        setBack(topView);
    }

    public static void setBackButton(CustomTopView topView) {
        setBack(topView);
    }

    public static void setBackClick(CustomTopView topView) {
        setBack(topView);
    }

    public static void setDefaultBack(CustomTopView topView) {
        setBack(topView);
    }

    public static void setLeftBack(CustomTopView topView) {
        setBack(topView);
    }

    public static void setupBack(CustomTopView topView) {
        setBack(topView);
    }

    public static void setupBackButton(CustomTopView topView) {
        setBack(topView);
    }

    public static void setupDefaultLeft(CustomTopView topView) {
        setBack(topView);
    }

    public static void showBack(CustomTopView topView) {
        setBack(topView);
    }

    public static void showBackButton(CustomTopView topView) {
        setBack(topView);
    }

    // = 默认样式 (左侧返回) =

    public static void applyDefaultStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void applyDefaults(CustomTopView topView) {
        setBack(topView);
    }

    public static void applyStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void applyTopStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void applyTopViewStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void initStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void initTopView(CustomTopView topView) {
        setBack(topView);
    }

    public static void setDefault(CustomTopView topView) {
        setBack(topView);
    }

    public static void setDefaultStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void setStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void setTitleStyle(CustomTopView topView) {
        setBack(topView);
    }

    public static void setup(CustomTopView topView) {
        setBack(topView);
    }

    public static void setupTopView(CustomTopView topView) {
        setBack(topView);
    }

    // = 左侧点击 =

    public static void setLeftClickListener(CustomTopView topView, TitleBarListener listener) {
        // Replaces any handler, including the one from setBack; the click goes to onLeftClick and
        // down its default chain.
        topView.setOnLeftButton(view -> listener.onLeftClick());
    }

    public static void setLeftClickListener(CustomTopView topView, View.OnClickListener listener) {
        // Adapts a plain View.OnClickListener to the left button; the clicked view is passed
        // through.
        topView.setOnLeftButton(listener::onClick);
    }

    public static void setLeftListener(CustomTopView topView, TopViewClickListener listener) {
        // Binds the listener to the right button, not the left, through setRightClickListener.
        setRightClickListener(topView, listener);
    }

    public static void setTitleBarListener(CustomTopView topView, TitleBarListener listener) {
        // This and the next two methods bind a TitleBarListener to the left button only.
        setLeftClickListener(topView, listener);
    }

    public static void setOnBackListener(CustomTopView topView, TitleBarListener listener) {
        setLeftClickListener(topView, listener);
    }

    public static void setTitleListener(CustomTopView topView, TitleBarListener listener) {
        setLeftClickListener(topView, listener);
    }

    public static void setClickListeners(CustomTopView topView, TitleBarListener leftListener, TopViewClickListener rightListener) {
        // Left first, then right; each replaces only its own button's handler.
        setLeftClickListener(topView, leftListener);
        setRightClickListener(topView, rightListener);
    }

    public static void setListeners(CustomTopView topView, TitleBarListener leftListener, TopViewClickListener rightListener) {
        setClickListeners(topView, leftListener, rightListener);
    }

    // ============
    // = 右侧按钮 =
    // ============

    public static void setRightText(CustomTopView topView, String text) {
        // Shows text on the right; the icon argument is null, so no drawable is passed.
        topView.setRightButton(text, null, null);
    }

    public static void setRightIcon(CustomTopView topView, int drawableRes) {
        // Icon-only form of setRightButton; the text argument is null.
        topView.setRightButton(null, drawableRes, null);
    }

    public static void setRightBold(CustomTopView topView) {
        topView.setRightBold(true);
    }

    public static void hideRightButton(CustomTopView topView) {
        // Calls setRightDisplay with false; no right-button hiding exists apart from this call.
        topView.setRightDisplay(false);
    }

    public static void setRightTextColor(CustomTopView topView, int colorRes) {
        // colorRes is passed through unchanged; the aliases below, including setBarColor and
        // setTitleBarColor, all change this right-button text color.
        topView.setRightTextView(colorRes);
    }

    public static void setRightColor(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    public static void setTextColor(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    public static void setBarColor(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    public static void setColorRes(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    public static void setTitleBarColor(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    public static void setRightButtonTextColor(CustomTopView topView, int colorRes) {
        setRightTextColor(topView, colorRes);
    }

    // = 右侧点击 =

    public static void setRightClickListener(CustomTopView topView, TopViewClickListener listener) {
        // Clicks call onRightClick, which falls through to onClick unless it is overridden.
        topView.setOnRightButton(listener::onRightClick);
    }

    public static void setRightClickListener(CustomTopView topView, View.OnClickListener listener) {
        // Same binding for a plain View.OnClickListener; the View overloads of setRightClick,
        // setRightListener and setRightButtonClickListener forward here.
        topView.setOnRightButton(listener::onClick);
    }

    public static void setRightClick(CustomTopView topView, TopViewClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setRightClick(CustomTopView topView, View.OnClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setRightListener(CustomTopView topView, View.OnClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setRightButtonClickListener(CustomTopView topView, View.OnClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setOnRightClickListener(CustomTopView topView, TopViewClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setListener(CustomTopView topView, TopViewClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setTitleClickListener(CustomTopView topView, TopViewClickListener listener) {
        // Despite the name, this and the next two methods bind the listener to the right button.
        setRightClickListener(topView, listener);
    }

    public static void setTopClickListener(CustomTopView topView, TopViewClickListener listener) {
        setRightClickListener(topView, listener);
    }

    public static void setTitleListener(CustomTopView topView, TopViewClickListener listener) {
        setRightClickListener(topView, listener);
    }

    // ==========
    // = 分割线 =
    // ==========

    public static void hideLineSum(CustomTopView topView) {
        // This and the three methods below all call the view's hideLineSum.
        topView.hideLineSum();
    }

    public static void hideLine(CustomTopView topView) {
        topView.hideLineSum();
    }

    public static void hideDivider(CustomTopView topView) {
        topView.hideLineSum();
    }

    public static void hideBottomLine(CustomTopView topView) {
        topView.hideLineSum();
    }
}
