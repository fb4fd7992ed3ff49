/*
 * Two-pane browser: a list of names from a string array on the left, and a grid on the right
 * showing the children of the selected entry. The entries come from a JSON string resource parsed
 * once with Gson. Selecting left position i marks it and swaps the grid to entry i. The names
 * array and the parsed list are indexed by the same position, so they must be in the same order
 * and equally long. The header's back and search views are handled in bkOnClick.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.GridViewWithHeaderAndFooter;
import meldaria.aye_aye_paste_android.personal.adapter.TwelveMeridiansLeftAdapter;
import meldaria.aye_aye_paste_android.personal.adapter.TwelveMeridiansRightChildAdapter;
import meldaria.aye_aye_paste_android.personal.bean.TwelveMeridians;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

/**
 * 十二经络：左侧经络名称，右侧为所选经络的穴位，点击穴位打开百科文章
 */
public class TwelveMeridiansActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    ListView lv_left;
    @BindView(R.id.gv_right)
    GridViewWithHeaderAndFooter gv_right;

    private List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean> meridians;
    private TwelveMeridiansLeftAdapter leftAdapter;
    private TwelveMeridiansRightChildAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve_meridians);
        ButterKnife.bind(this);
        // The JSON comes from a string resource and is parsed once when the activity is created.
        TwelveMeridians data = new Gson().fromJson(getString(R.string.twelve_meridians), TwelveMeridians.class);
        // The entries sit three levels down, at plist.array.array.
        meridians = data.plist.array.array;
        leftAdapter = new TwelveMeridiansLeftAdapter(this, getResources().getStringArray(R.array.twelve_meridian_names));
        lv_left.setAdapter(leftAdapter);
        // The grid starts with the first entry, so the parsed list must not be empty.
        rightAdapter = new TwelveMeridiansRightChildAdapter(this, meridians.get(0).dict);
        gv_right.setAdapter(rightAdapter);
        lv_left.setOnItemClickListener((parent, view, position, id) -> showMeridian(position));
    }

    private void showMeridian(int position) {
        // One position drives both panes, which keeps the highlighted name and the shown children
        // in step.
        leftAdapter.setSelectedPosition(position);
        rightAdapter.setChildren(meridians.get(position).dict);
    }

    @OnClick({R.id.frame_back, R.id.relative_search})
    public void bkOnClick(View view) {
        // Both ids share one handler; a click from any other view matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.frame_back:
                finish();
                break;
            case R.id.relative_search:
                ActivityNavigator.openClass(this, AcupointSearchActivity.class);
                break;
        }
    }
}
