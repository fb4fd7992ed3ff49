/*
 * Shows one body region's acupoints as a letter index beside an always-expanded grouped list, with
 * a banner image above the groups. The region comes from the "type" intent extra. buildEntity maps
 * it to a title, a banner drawable and a JSON string resource, which Gson parses into the group
 * list tBeans. initView must run before initData, because both adapters are built from tBeans and
 * from the views ButterKnife binds there. Tapping an index letter highlights it and scrolls the
 * grouped list to the group at the same position.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.AcupointAlphabetAdapter;
import meldaria.aye_aye_paste_android.personal.adapter.AcupointExpandableAdapter;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

public class AcupointActivity extends BaseActivity implements AdapterView.OnItemClickListener, ExpandableListView.OnGroupClickListener {


    /**
     * Built once per screen by buildEntity; holds the title, the banner resource id and the parsed
     * groups.
     */
    private AcupointEntity acupointEntity;
    @BindView(R.id.lv_alphabet)
    ListView lv_alphabet;
    @BindView(R.id.el_right)
    ExpandableListView el_right;
    @BindView(R.id.topView)
    CustomTopView topView;

    private AcupointExpandableAdapter expandableAdapter;
    private AcupointAlphabetAdapter alphabetAdapter;
    /**
     * Shared by both adapters, so index row i and group i refer to the same entry.
     */
    private List<AcupointEntity.TBean> tBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acupoint);
        initView();
        initData();
    }


    private void setupAlphabetList() {
        alphabetAdapter = new AcupointAlphabetAdapter(this, tBeans);
        lv_alphabet.setAdapter(alphabetAdapter);

    }

    private void setupExpandableList() {
        // The header sits above all groups and does not shift the group positions that
        // setSelectedGroup uses.
        View headerView = View.inflate(this, R.layout.el_head_acupoint_bitmap, null);
        ImageView image_head = headerView.findViewById(R.id.image_head);
        image_head.setImageResource(acupointEntity.resId);
        el_right.addHeaderView(headerView);
        expandableAdapter = new AcupointExpandableAdapter(this, tBeans);
        el_right.setAdapter(expandableAdapter);
        // Every group is expanded up front, and onGroupClick below keeps them open.
        for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {//不伸缩
            el_right.expandGroup(i);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the list never collapses a group.
        return true;
    }

    private void initData() {
        setupAlphabetList();
        setupExpandableList();
    }

    private void initView() {
        // The entity is built before binding because it needs only the intent and resources; the
        // views are touched only after ButterKnife.bind.
        acupointEntity = buildEntity();
        tBeans = acupointEntity.t;

        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView, acupointEntity.title);
        TopViewUtils.applyDefaultStyle(topView);
        lv_alphabet.setOnItemClickListener(this);
        el_right.setOnGroupClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The alphabet row position is used directly as a group position, which holds because both
        // lists come from tBeans in the same order.
        alphabetAdapter.setSelectedPosition(position);
        el_right.setSelectedGroup(position);
    }

    private AcupointEntity buildEntity() {
        // Expects one of T1 to T6; any other value falls to the default branch and shows the head
        // region.
        String TAG = getIntent().getStringExtra("type");
        AcupointEntity acupointEntity = new AcupointEntity();
        int rId;
        String itemsJson;
        Gson gson = new Gson();
        // Each branch parses a whole AcupointEntity from the string resource but keeps only its
        // group list t. The title and banner come from the branch itself.
        switch (TAG) {
            case "T6":
                acupointEntity.title = "颈部";
                rId = R.drawable.plaza_neck_banner;
                itemsJson = getString(R.string.neckAll);
                AcupointEntity entity = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity.t;
                break;
            case "T1":
                acupointEntity.title = "头部";
                rId = R.drawable.plaza_head_banner;
                itemsJson = getString(R.string.headAll);
                AcupointEntity entity1 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity1.t;
                break;
            case "T5":
                acupointEntity.title = "背臀部";
                rId = R.drawable.plaza_back_banner;
                itemsJson = getString(R.string.beHipAll);
                AcupointEntity entity2 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity2.t;
                break;
            case "T4":
                acupointEntity.title = "下肢";
                rId = R.drawable.plaza_leg_banner;
                itemsJson = getString(R.string.legsAll);
                AcupointEntity entity3 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity3.t;
                break;
            case "T3":
                acupointEntity.title = "上肢";
                rId = R.drawable.plaza_limb_banner;
                itemsJson = getString(R.string.upperAll);
                AcupointEntity entity4 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity4.t;
                break;
            case "T2":
                acupointEntity.title = "胸腹部";
                rId = R.drawable.plaza_chest_banner;
                itemsJson = getString(R.string.abdmen_thoraxAll);
                AcupointEntity entity5 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity5.t;
                break;
            // Same content as T1, so an unknown type still gives a complete screen.
            default:
                acupointEntity.title = "头部";
                rId = R.drawable.plaza_head_banner;
                itemsJson = getString(R.string.headAll);
                AcupointEntity entity6 = gson.fromJson(itemsJson, AcupointEntity.class);
                acupointEntity.t = entity6.t;
                break;
        }
        // Every branch, including default, assigns rId, so it is always set here.
        acupointEntity.resId = rId;
        return acupointEntity;
    }


}
