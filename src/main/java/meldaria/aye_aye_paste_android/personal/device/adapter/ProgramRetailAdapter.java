/*
 * Shows an editable retail program as one list: a date row first, one row per commodity entry, and
 * a salesperson-and-remarks row last. Row type follows position alone. Each row's widgets write
 * edits straight back into the shared programBean, so the bean holds what the user typed. Every
 * edit, addition, deletion or picker choice is then reported through changeCallback. The commodity
 * popup draws its choices from userBuySpecs, which callers fill directly. setProgramBean must be
 * called before any rows appear, since a null bean gives zero rows.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.personal.device.bean.UserBuySpecBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgramRetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Choices for the commodity popup. The list is read each time the popup opens, so items added
     * later still appear, and ArrayAdapter labels each entry with its toString.
     */
    public List<UserBuySpecBean> userBuySpecs = new ArrayList<>();
    /**
     * Null until setProgramBean. While it is null the list is empty and no bind method runs, which
     * matters because each of them reads this bean without a null check.
     */
    private ProgramRetailBean programBean;
    private DevCallback<Boolean> changeCallback;

    public ProgramRetailAdapter(Context context, DevCallback<Boolean> changeCallback) {
        this.context = context;
        this.changeCallback = changeCallback;
    }

    @Override
    public int getItemCount() {
        if (programBean == null) {
            return 0;
        }
        // One row per commodity plus the date row and the service row; for example, 3 commodities
        // give 5 rows.
        return programBean.retailCommodityList.size() + 2;//首行时间 + 末行销售人员
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the date row, 2 is the last (service) row, and 1 is each commodity row in
        // between. With 5 rows, position 4 is type 2 and positions 1 to 3 are type 1.
        if (position == 0) {
            return 0;//时间
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the bean and rebuilds all rows; the adapter edits this same object in place rather
     * than a copy.
     */
    public void setProgramBean(ProgramRetailBean programBean) {
        this.programBean = programBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type picks the layout and holder class; any type other than 0 or 2 gets a
        // commodity row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_project_time, parent, false);
            holder = new ProgramTimeViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_service, parent, false);
            holder = new ProgramServiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_project_content, parent, false);
            holder = new ProgramContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's reuse pool, so it is not handed to another
        // position.
        holder.setIsRecyclable(false);
        // Dispatch is by holder class, which onCreateViewHolder chose from getItemViewType.
        if (holder instanceof ProgramTimeViewHolder) {
            bindTimeRow((ProgramTimeViewHolder) holder);
        } else if (holder instanceof ProgramServiceViewHolder) {
            bindServiceRow((ProgramServiceViewHolder) holder);
        } else if (holder instanceof ProgramContentViewHolder) {
            bindContentRow((ProgramContentViewHolder) holder, position);
        }
    }

    private void bindContentRow(ProgramContentViewHolder holder, int position) {

        // Commodity rows sit at positions 1 to size, so position - 1 is a valid index here; for
        // example, position 3 reads entry 2.
        if (programBean.retailCommodityList.size() >= position) {
            // The delete icon is hidden on the first commodity row, so that entry can be edited
            // but not removed from its own row.
            ViewUtils.setVisibility(position != 1, holder.mVidDeleteIv);
            // dto is the live list entry, so the watchers below write into the bean directly.
            ProgramRetailBean.StoreRetailCommodityResDTO dto = programBean.retailCommodityList.get(position - 1);
            if (dto.commodityPrice != null) {
                holder.mVidContentEt.setText(dto.commodityPrice+"");
            }
            holder.mVidServiceTv.setText(dto.commodityName);
            if (dto.commodityQuantity != null) {
                holder.mVidTimeEt.setText(dto.commodityQuantity+"");
            }
            holder.mVidServiceTv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void doClick(View view) {
                    // Looks the entry up again at click time, using the position this row was
                    // bound with.
                    showCommodityPopup(holder, programBean.retailCommodityList.get(position - 1));
                }
            });
            holder.mVidDeleteIv.setOnClickListener(new ClickUtils.OnCountClickListener() {
                @Override
                public void doClick(View view, ClickUtils.OnCountClickListener onCountClickListener) {
                    // The dialog receives the entry object itself and removes it by that object,
                    // not by position.
                    showDeleteConfirm(dto);
                }
            });
            holder.mVidContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank input sets the price to null. Any other text is parsed as a double, so
                    // "12.5" gives 12.5, and text that does not parse, such as ".", sets null.
                    try {
                        dto.commodityPrice = editable.toString().trim().isEmpty() ? null :
                                Double.parseDouble(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        dto.commodityPrice = null;
                    }
                    changeCallback.callback(true);
                }
            });

            holder.mVidTimeEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank quantity sets null; other text is parsed as an int, so "3" gives 3.
                    dto.commodityQuantity = editable.toString().trim().isEmpty() ? null :
                            Integer.parseInt(editable.toString().trim());
                    changeCallback.callback();
                }
            });

        }


    }

    private void bindServiceRow(ProgramServiceViewHolder holder) {
        //位于第6行时隐藏添加按钮
        ViewUtils.setVisibility(holder.getAdapterPosition() != 5, holder.mVidAddRl);
        holder.tv_service_title.setText("销售人员");
        holder.mVidServicerEt.setHint("请输入销售人员名称");
        // Stored remarks and salesperson are shown only when non-empty, so an empty value leaves
        // the field as inflated.
        if (DevStringUtils.isNotEmpty(programBean.remarks)) {
            holder.mVidRemarkEt.setText(programBean.remarks);
        }
        if (DevStringUtils.isNotEmpty(programBean.salesName)) {
            holder.mVidServicerEt.setText(programBean.salesName);
        }

        holder.mVidAddRl.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void doClick(View view) {
                // Appends a blank entry. notifyDataSetChanged then adds a commodity row just above
                // this service row, because the service row takes the last position.
                programBean.retailCommodityList.add(
                        new ProgramRetailBean.StoreRetailCommodityResDTO());
                notifyDataSetChanged();
                changeCallback.callback();
            }
        });
        holder.mVidRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remarks are stored trimmed and, like the other fields, reported through
                // changeCallback.
                programBean.remarks = editable.toString().trim();
                changeCallback.callback();
            }
        });
        holder.mVidServicerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                programBean.salesName = editable.toString().trim();
                changeCallback.callback();
            }
        });
    }

    private void bindTimeRow(final ProgramTimeViewHolder holder) {
        // The stored date is shown only when non-empty; otherwise the row keeps its layout text
        // until a date is picked.
        if (DevStringUtils.isNotEmpty(programBean.salesTime)) {
            holder.mVidTimeTv.setText(programBean.salesTime);
        }
        holder.mVidTimeIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void doClick(View view) {
                showTimePicker(holder);
            }
        });
    }

    /**
     * Holder for a commodity row, with a name picker, a price field, a quantity field and a delete
     * icon; ButterKnife.bind fills the fields in the constructor.
     */
    protected class ProgramContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_service_tv)
        TextView mVidServiceTv;
        @BindView(R.id.vid_content_et)
        EditText mVidContentEt;
        @BindView(R.id.vid_time_et)
        EditText mVidTimeEt;
        @BindView(R.id.vid_delete_iv)
        ImageView mVidDeleteIv;

        public ProgramContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the last row, with the add button, salesperson field and remarks field.
     */
    protected class ProgramServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_add_rl)
        RelativeLayout mVidAddRl;
        @BindView(R.id.vid_servicer_et)
        EditText mVidServicerEt;
        @BindView(R.id.vid_remark_et)
        EditText mVidRemarkEt;
        @BindView(R.id.tv_service_title)
        TextView tv_service_title;

        public ProgramServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the first row, which shows the chosen date and opens the picker from its icon.
     */
    protected class ProgramTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_time_tv)
        TextView mVidTimeTv;
        @BindView(R.id.vid_time_iv)
        ImageView mVidTimeIv;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ProgramTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private void showCommodityPopup(ProgramContentViewHolder holder, ProgramRetailBean.StoreRetailCommodityResDTO storeRetailCommodityResDTO) {
        // A new popup is built on each tap, so it lists the current userBuySpecs.
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, userBuySpecs));
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x240));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(holder.mVidServiceTv);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Name and id both come from the spec at the tapped position and are copied into
                // the commodity entry; the name is read back from the TextView after it is set.
                holder.mVidServiceTv.setText(userBuySpecs.get(position).commodityName);
                storeRetailCommodityResDTO.commodityName = holder.mVidServiceTv.getText().toString();
                storeRetailCommodityResDTO.commodityId = userBuySpecs.get(position).commodityId;
                popupWindow.dismiss();
                changeCallback.callback();
            }
        });
        popupWindow.show();
    }

    private void showTimePicker(final ProgramTimeViewHolder holder) {
        // The picker's upper bound and initial value are the current time, in the same yyyy-MM-dd
        // HH:mm form as its lower bound, so the range ends now.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = sf.format(new Date());
        TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                //只保留日期部分
                time = time.substring(0, 10);
                // After the result is cut to 10 characters, the length of yyyy-MM-dd, the date is
                // stored in the bean and shown in the row.
                programBean.salesTime = time;
                holder.mVidTimeTv.setText(time);
                changeCallback.callback();
            }
        }, "2020-01-01 00:00", endTime, endTime);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    private void showDeleteConfirm(ProgramRetailBean.StoreRetailCommodityResDTO storeRetailCommodityResDTO) {
        BaseDialog dialog = new BaseDialog(context, "确认删除此类型", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // List.remove(Object) removes the first entry equal to this object, then all rows
                // are rebuilt so later positions shift up by one; the cancel action leaves the
                // list unchanged.
                programBean.retailCommodityList.remove(storeRetailCommodityResDTO);
                notifyDataSetChanged();
                changeCallback.callback();
            }
        });
        dialog.setRightTextColor(R.color.c_ba9242);
        dialog.show();
    }
}
