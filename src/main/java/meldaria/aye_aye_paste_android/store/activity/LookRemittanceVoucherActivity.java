/*
 * Shows the voucher pictures passed in the intent in a three-column grid under a fixed title. The
 * adapter is attached to the grid first and then filled from the "data" extra.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.LookRemittanceVoucherAdapter;

import java.util.List;

/**
 * The pictures of a remittance voucher ("data", a list of picture addresses); a tap shows one
 * full size.
 */
public class LookRemittanceVoucherActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_remittance_voucher);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "汇款凭证");
        TopViewUtils.applyStyle(topTitle);
        LookRemittanceVoucherAdapter adapter = new LookRemittanceVoucherAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.alrv_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The extra is cast unchecked to a list of strings, so the opening screen must put a
        // serializable List<String> under "data". A value that is not a List fails at this cast,
        // and the element type is not checked here.
        adapter.setNewData((List<String>) getIntent().getSerializableExtra("data"));
    }
}
