/*
 * Shows a list of text options in an XPopup bottom popup, topped by a title row that closes the
 * popup when tapped. initPopupContent looks up the list and title views, sets the title text and
 * then builds the list. Taps on items are forwarded to the listener given to
 * setOnItemClickListener, along with the adapter, the view and the position. The current index
 * from the constructor is passed on to the row adapter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class TakePicturetDialog extends BottomPopupView {

    private Context mContext;
    private String mBottomTitles;
    private int mCurrentIndex;
    private List<String> mSheets;
    private BottomSheetDialogAdapter mBottomSheetDialogAdapter;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private RecyclerView recycler_view;
    private TextView tv_title;

    /**
     * The wrapper reads this field at tap time, so the listener can be set before or after the
     * popup is built.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * bottomTitles is the text for the dismissing title row, and bottomSheets supplies the labels
     * of the rows.
     */
    public TakePicturetDialog(@NonNull Context context, String bottomTitles, int currentIndex, List<String> bottomSheets) {
        super(context);
        this.mBottomTitles = bottomTitles;
        this.mCurrentIndex = currentIndex;
        this.mSheets = bottomSheets;
        this.mContext = context;
    }

    /**
     * On the first call this creates the adapter and attaches it with a vertical
     * LinearLayoutManager. Later calls only push the current index and redraw. The click wrapper
     * is set again on every call.
     */
    private void setBottomSheets() {
        if (mBottomSheetDialogAdapter == null) {
            mBottomSheetDialogAdapter = new BottomSheetDialogAdapter(mCurrentIndex, mSheets);
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(mBottomSheetDialogAdapter);
        } else {
            mBottomSheetDialogAdapter.updateIndex(mCurrentIndex);
        }
        // Null-checks at tap time, so taps before a listener is set do nothing.
        mBottomSheetDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jy_take_picturet;
    }

    /**
     * The views exist only after the superclass has inflated getImplLayoutId(), so the lookups
     * must follow super.initPopupContent().
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recycler_view = findViewById(R.id.recycler_view);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null title falls back to a fixed label.
        tv_title.setText(mBottomTitles == null ? "取消" : mBottomTitles);
        setBottomSheets();

    }

    /**
     * Puts each string into the tv_sheet text of one row.
     */
    private static class BottomSheetDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int mCurrentIndex = 0;

        public BottomSheetDialogAdapter(int currentIndex, @Nullable List<String> data) {
            super(R.layout.item_bottom_sheet_jy_take_picture, data);
            this.mCurrentIndex = currentIndex;
        }

        /**
         * Replaces the index and redraws every row.
         */
        private void updateIndex(int currentIndex) {
            this.mCurrentIndex = currentIndex;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_sheet, item);

            // When RepeatCallFilter reports a repeat for this id, the row keeps its text but skips
            // the background step below. The key is the shared view id, not the row, so the check
            // spans all rows.
            if (RepeatCallFilter.isDuplicateCall(R.id.tv_sheet)) {
                return;
            }

            // Only adapter position 2, the third row, gets the white background with rounded
            // bottom corners. With three entries, that rounds the last row.
            if (holder.getAdapterPosition() == 2) {
                holder.setBackgroundRes(R.id.tv_sheet, R.drawable.shape_rectangle_corners_bottom_left_right_20px_solid_white);
            }
        }
    }
}
