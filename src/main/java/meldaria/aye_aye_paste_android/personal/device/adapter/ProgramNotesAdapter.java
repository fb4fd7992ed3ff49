/*
 * Shows one editable ProgramBean as a RecyclerView list with a time header, one row per entry of
 * itemList, and a footer holding the servicer, the remark and an add button. Every edit in a row
 * is written straight into the shared program object, and callback is then invoked, so the owner
 * learns of each change without the adapter copying data back. Adding or deleting a row changes
 * itemList and then calls notifyDataSetChanged, which rebuilds all rows. setProgram has to be
 * called before any rows appear, because getItemCount is zero while program is null.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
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
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgramNotesAdapter extends RecyclerView.Adapter {

    private Context context;
    private ProgramBean program;
    private DevCallback<Boolean> callback;
    /**
     * Index matches ProgramBean.ItemListDTO.itemType, so slot 0 is empty and types 1 to 4 map to
     * the four picker labels in the same order as in showServicePicker.
     */
    private String[] serviceTypes = {
            null,
            "体质调理",
            "脏腑调理",
            "经络调理",
            "骨关节调理"
    };

    public ProgramNotesAdapter(Context context, DevCallback<Boolean> callback) {
        this.context = context;
        this.callback = callback;
    }

    // Time header + content items + service footer
    @Override
    public int getItemCount() {
        // Two extra rows for header and footer: with three items the count is 5, so positions 1 to
        // 3 are content and position 4 is the footer. An empty list still yields 2 rows.
        return program == null ? 0 : program.itemList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 (header), 1 (content) and 2 (footer) must agree with the branches in
        // onCreateViewHolder. With an empty itemList, position 1 is the last row and so becomes
        // the footer.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the whole model and rebinds every row. Later edits mutate this same instance, which
     * the caller holds too.
     */
    public void setProgram(ProgramBean program) {
        this.program = program;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps RecyclerView from reusing this holder for another position, so the listeners
        // attached below stay tied to a single item instead of piling up on a recycled row.
        holder.setIsRecyclable(false);
        if (holder instanceof ProgramTimeViewHolder) {
            bindTimeItem((ProgramTimeViewHolder) holder);
        } else if (holder instanceof ProgramServiceViewHolder) {
            bindServiceItem((ProgramServiceViewHolder) holder);
        } else if (holder instanceof ProgramContentViewHolder) {
            bindContentItem((ProgramContentViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ProgramTimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_time, parent, false));
        } else if (viewType == 2) {
            return new ProgramServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_service, parent, false));
        } else {
            return new ProgramContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_program_content, parent, false));
        }
    }

    private void bindContentItem(final ProgramContentViewHolder holder, final int position) {
        // Content positions start at 1, so position p shows itemList entry p - 1. The check lets
        // through every p up to the list size.
        if (program.itemList.size() >= position) {
            // The delete icon is hidden on the first content row, so the list cannot be emptied by
            // the delete button.
            ViewUtils.setVisibility(position != 1, holder.mVidDeleteIv);
            final ProgramBean.ItemListDTO dto = program.itemList.get(position - 1);
            holder.mVidUseEt.setText(dto.dosage);
            holder.mVidContentEt.setText(dto.itemDetail);
            // An itemType outside 0 to 4 would raise ArrayIndexOutOfBoundsException here. Type 0
            // shows the null slot.
            holder.mVidServiceTv.setText(serviceTypes[dto.itemType]);
            holder.mVidTimeEt.setText(dto.useTime);
            holder.mVidServiceTv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the list again by the captured position when clicked, instead of using
                    // dto, so the picker edits whatever entry now sits at that index.
                    showServicePicker(holder, program.itemList.get(position - 1));
                }
            });
            holder.mVidDeleteIv.setOnClickListener(new ClickUtils.OnCountClickListener() {
                @Override
                public void doClick(View v, ClickUtils.OnCountClickListener thisListener) {
                    showDeleteDialog(dto);
                }
            });
            // The texts are set before the watchers are attached, so filling the fields during
            // binding does not write back or fire callback. Only edits made afterwards do.
            holder.mVidContentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change is trimmed and stored in the shared DTO, so spaces typed at
                    // either end are never kept in the model.
                    dto.itemDetail = s.toString().trim();
                    callback.callback(true);
                }
            });
            holder.mVidTimeEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    dto.useTime = s.toString().trim();
                    callback.callback();
                }
            });
            holder.mVidUseEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    dto.dosage = s.toString().trim();
                    callback.callback();
                }
            });
        }
    }

    private void bindServiceItem(ProgramServiceViewHolder holder) {
        // The add button is hidden once the footer sits at position 5 (four content items)
        ViewUtils.setVisibility(holder.getAdapterPosition() != 5, holder.mVidAddRl);
        // An empty or null remark leaves the field as the layout defines it, rather than setting
        // empty text.
        if (DevStringUtils.isNotEmpty(program.remarks)) {
            holder.mVidRemarkEt.setText(program.remarks);
        }
        if (DevStringUtils.isNotEmpty(program.servicePerson)) {
            holder.mVidServicerEt.setText(program.servicePerson);
        }
        holder.mVidAddRl.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void doClick(View v) {
                // Appends a blank entry, and the full rebind moves the footer one position down.
                // At four entries the footer reaches position 5 and the add button hides.
                program.itemList.add(new ProgramBean.ItemListDTO());
                notifyDataSetChanged();
                callback.callback();
            }
        });
        holder.mVidRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Footer edits go directly into the program-level fields, not into any item.
                program.remarks = s.toString().trim();
                callback.callback();
            }
        });
        holder.mVidServicerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                program.servicePerson = s.toString().trim();
                callback.callback();
            }
        });
    }

    private void bindTimeItem(final ProgramTimeViewHolder holder) {
        // The header shows the stored time only when one is set. Otherwise the layout's own text
        // stays.
        if (DevStringUtils.isNotEmpty(program.conditioningTime)) {
            holder.mVidTimeTv.setText(program.conditioningTime);
        }
        holder.mVidTimeIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void doClick(View v) {
                showTimePicker(holder);
            }
        });
    }

    /**
     * Builds a modal popup under the service label each time it is clicked. The list order must
     * stay aligned with serviceTypes, because the chosen index is stored as a type code.
     */
    private void showServicePicker(final ProgramContentViewHolder holder, final ProgramBean.ItemListDTO dto) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        final List<String> items = new ArrayList<>();
        items.add("体质调理");
        items.add("脏腑调理");
        items.add("经络调理");
        items.add("骨关节调理");
        listPopupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // The popup width comes from a dimension resource, while the height fits the four entries.
        listPopupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x240));
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(holder.mVidServiceTv);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                holder.mVidServiceTv.setText(items.get(position));
                // Row index 0 to 3 becomes type 1 to 4. Picking the third row, index 2, stores 3,
                // and serviceTypes[3] is the label just shown.
                dto.itemType = position + 1;
                listPopupWindow.dismiss();
                callback.callback();
            }
        });
        listPopupWindow.show();
    }

    private void showTimePicker(final ProgramTimeViewHolder holder) {
        // The current time, formatted the way the selector's range values are written, serves as
        // both the latest selectable value and the initial one.
        String now = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date());
        TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Removes every "00:00" substring from the picked value before storing it and
                // showing it. The same text goes to the model and to the header.
                String format = time.replace("00:00", "");
                program.conditioningTime = format;
                holder.mVidTimeTv.setText(format);
                callback.callback();
            }
        }, "2020-01-01 00:00", now, now);
        // The selector is limited to year, month and day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    private void showDeleteDialog(final ProgramBean.ItemListDTO dto) {
        BaseDialog baseDialog = new BaseDialog(context, "确认删除此类型", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Removes the first entry equal to dto. The rebind that follows shifts the later
                // rows up one position.
                program.itemList.remove(dto);
                notifyDataSetChanged();
                callback.callback();
            }
        });
        // Only the confirm button gets the custom color. The cancel action does nothing, so the
        // dialog just closes.
        baseDialog.setRightTextColor(R.color.c_ba9242);
        baseDialog.show();
    }

    /**
     * Header row: the time label and the icon that opens the date picker. The view fields are
     * filled by ButterKnife.bind in the constructor.
     */
    protected class ProgramTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_time_tv)
        TextView mVidTimeTv;
        @BindView(R.id.vid_time_iv)
        ImageView mVidTimeIv;

        public ProgramTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row with the add control and the servicer and remark inputs.
     */
    protected class ProgramServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_add_rl)
        RelativeLayout mVidAddRl;
        @BindView(R.id.vid_servicer_et)
        EditText mVidServicerEt;
        @BindView(R.id.vid_remark_et)
        EditText mVidRemarkEt;

        public ProgramServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One row per itemList entry, editing type, detail, use time and dosage, with a delete icon.
     */
    protected class ProgramContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_service_tv)
        TextView mVidServiceTv;
        @BindView(R.id.vid_content_et)
        EditText mVidContentEt;
        @BindView(R.id.vid_time_et)
        EditText mVidTimeEt;
        @BindView(R.id.vid_use_et)
        EditText mVidUseEt;
        @BindView(R.id.vid_delete_iv)
        ImageView mVidDeleteIv;

        public ProgramContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
