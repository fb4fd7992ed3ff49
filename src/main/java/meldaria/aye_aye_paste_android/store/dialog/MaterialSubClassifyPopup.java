/*
 * Shows a full-width, content-height popup with a transparent background that lists the
 * sub-categories given to the constructor. Each row shows the title cut to at most five
 * characters. Tapping a row passes the item's id and full title to the listener and closes the
 * popup.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.MaterialSubClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaterialSubClassifyPopup extends PopupWindow {

    private Activity activity;
    private View contentView;
    private RecyclerView recyclerView;

    /**
     * Replaced in the constructor by the caller's list, which is then handed to the adapter as its
     * data.
     */
    private List<MaterialSubClassifyBean.DataBean.ListBean> list = new ArrayList<>();

    private SubClassifyAdapter adapter;
    private OnSubClassifySelectedListener listener;

    public MaterialSubClassifyPopup(Activity activity, List<MaterialSubClassifyBean.DataBean.ListBean> list, OnSubClassifySelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.list = list;
        this.listener = listener;

        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_second_classify, null);
        initViews(contentView);
        setupPopup();
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Zero elevation means no shadow is drawn around the transparent window.
        setElevation(0);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_view);
        adapter = new SubClassifyAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }


    private class SubClassifyAdapter extends BaseQuickAdapter<MaterialSubClassifyBean.DataBean.ListBean, BaseViewHolder> {

        private Context context;

        public SubClassifyAdapter(Context context) {
            super(R.layout.item_second_classify);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialSubClassifyBean.DataBean.ListBean item) {
            // Titles longer than five characters are cut to their first five: "ABCDEFGH" shows as
            // "ABCDE", while "ABC" is shown unchanged.
            helper.setText(R.id.tv_name, item.title.length() > 5 ? item.title.substring(0, 5) : item.title);
            helper.setOnClickListener(R.id.tv_name, view -> onItemClick(item,view));
        }

        private void onItemClick(MaterialSubClassifyBean.DataBean.ListBean item,View view){
            // The listener receives the full, untruncated title. It is called without a null
            // check, so a listener must be passed to the constructor.
            listener.onSelected(item.id, item.title);
            dismiss();
        }
    }

    public interface OnSubClassifySelectedListener {
        void onSelected(int id, String title);
    }
}
