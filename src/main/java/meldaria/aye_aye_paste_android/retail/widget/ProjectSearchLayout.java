/*
 * Wraps a clearable edit box and a search button, and turns user actions into one string callback.
 * The clear icon sends "clear". The search button and the keyboard's search action both go through
 * search, which trims the text and sends "search" when it is empty, or "search&" followed by the
 * keyword. setTagByType stores the picker type as the view's tag and changes the hint to name the
 * matching item kind.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Search box of the project and card pickers. It reports "clear" when the clear icon empties the
 * box, and "search&keyword" (or "search" with an empty box) when the search key or button is hit.
 */
public class ProjectSearchLayout extends FrameLayout {
    @BindView(R.id.edt_search)
    public CleanEditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Optional; while none is set, send drops every event.
     */
    private DevCallback<String> searchCallback;

    public ProjectSearchLayout(@NonNull Context context) {
        this(context, null);
    }

    public ProjectSearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectSearchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_project_search, this, true);
        // Binds against the inflated root, which is attached to this layout, so edtSearch and
        // tvSearch are children of this view.
        ButterKnife.bind(this, root);
        edtSearch.setOnClearClickListener(v -> send("clear"));
        tvSearch.setOnClickListener(v -> search());
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; other actions return false and
                    // keep the editor's default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // For example, "  abc " becomes "search&abc", and text made only of spaces becomes
        // "search".
        String keyword = edtSearch.getText().toString().trim();
        send(keyword.isEmpty() ? "search" : "search&" + keyword);
    }

    private void send(String value) {
        if (searchCallback != null) {
            searchCallback.callback(value);
        }
    }

    public void setSearchCallback(DevCallback<String> searchCallback) {
        this.searchCallback = searchCallback;
    }

    /**
     * 1 服务项目, 5 星级项目, 3/7 储值卡, 4/8 次卡, 6 套餐卡
     */
    public void setTagByType(int type) {
        String name;
        // Types 3 and 7 share a name, as do 4 and 8. Type 7 gives the hint 请输入储值卡名称, and an
        // unknown type gets an empty name, giving 请输入名称.
        switch (type) {
            case 1:
                name = "项目";
                break;
            case 3:
            case 7:
                name = "储值卡";
                break;
            case 4:
            case 8:
                name = "次卡";
                break;
            case 5:
                name = "星级项目";
                break;
            case 6:
                name = "套餐卡";
                break;
            default:
                name = "";
                break;
        }
        // The type is stored as a boxed Integer tag, so code reading getTag must cast to Integer.
        setTag(type);
        edtSearch.setHint("请输入" + name + "名称");
    }
}
