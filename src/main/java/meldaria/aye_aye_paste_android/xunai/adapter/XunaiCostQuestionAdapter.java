/*
 * Shows editable cost questions and writes each typed amount straight back into the row's
 * CostQuestionSubResDTO. Each bind binds the adapter's own view fields to the row being converted,
 * fills the label, tip and answer, and limits input with filters. A TextWatcher kept in the edit
 * view's tag is swapped on every bind, so one watcher at a time writes into the bean the row now
 * shows.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.retail.activity.DecimalDigitsInputFilter;
import meldaria.aye_aye_paste_android.xunai.bean.CostQuestionDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.math.BigDecimal;

/**
 * Callers read the answers from the items after editing, because the watcher changes item.answer
 * in place.
 */
public class XunaiCostQuestionAdapter extends BaseQuickAdapter<CostQuestionDTO.CostQuestionSubResDTO, BaseViewHolder> {
    public XunaiCostQuestionAdapter() {
        super(R.layout.item_cost_statistics);
    }

    /**
     * These fields point at the views of whichever row was bound last and are valid only inside
     * the current convert call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_value)
    CleanEditText edtValue;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void convert(BaseViewHolder helper, CostQuestionDTO.CostQuestionSubResDTO item) {
        // Rebinding on each convert call moves the shared fields onto this row's views before they
        // are used.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.question);
        tvTip.setText(item.tipText);

        // Input is capped at 12 characters, and the decimal filter takes 2 as its digit count.
        InputFilter lengthfilter = new InputFilter.LengthFilter(12);
        DecimalDigitsInputFilter decimalDigitsInputFilter = new DecimalDigitsInputFilter(2);

        InputFilter[] filters = new InputFilter[2];
        filters[0] = decimalDigitsInputFilter;
        filters[1] = lengthfilter;
        // setFilters replaces any earlier filters, so a recycled row ends up with exactly these
        // two.
        edtValue.setFilters(filters);


        // Drop the watcher left over from a recycled row before refilling the text
        if (edtValue.getTag(R.id.edt_value) instanceof TextWatcher) {
            edtValue.removeTextChangedListener((TextWatcher) edtValue.getTag(R.id.edt_value));
        }
        // Text is set after the old watcher is gone and before the new one is added, so this does
        // not write into any bean. stripTrailingZeros plus toPlainString turns 12.50 into "12.5"
        // and 100 into "100" rather than "1E+2".
        edtValue.setText(item.answer == null ? "" : item.answer.stripTrailingZeros().toPlainString());
        // The watcher captures this bind's item, which is why a stale one must never outlive the
        // bind.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the answer to null. Any other text is parsed as a BigDecimal,
                // and text that is not yet a number (such as a lone point) also clears it to null.
                if (DevStringUtils.isEmpty(s.toString())) {
                    item.answer = null;
                } else {
                    try {
                        item.answer = new BigDecimal(s.toString());
                    } catch (NumberFormatException e) {
                        item.answer = null;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtValue.addTextChangedListener(textWatcher);
        // Keyed by the edit view's own id, so the next bind of this row can find and remove
        // exactly this watcher.
        edtValue.setTag(R.id.edt_value, textWatcher);
    }
}
