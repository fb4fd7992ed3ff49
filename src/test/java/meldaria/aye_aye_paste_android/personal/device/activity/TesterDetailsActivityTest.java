package meldaria.aye_aye_paste_android.personal.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.WheelPickerView;
import meldaria.aye_aye_paste_android.retail.activity.OpenHandOrderActivityTest;
import meldaria.aye_aye_paste_android.retail.activity.OrderSettlementTest;
import meldaria.aye_aye_paste_android.retail.activity.ShopValueCardOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class TesterDetailsActivityTest extends AppTestBase {

    /** A tester saved on the edit screen that the shop's tester list opens, with his phone and name. */
    private static void addTester(Activity list, String shopId, String phone, String name) {
        ActivityNavigator.openTesterEdit(list, shopId, null);
        Activity add = next();
        type(add, "vid_phone", phone);
        type(add, "vid_name", name);
        click(add, "vid_fun");
    }

    /** A standard service order (开单 → 标准服务订单) for the customer, of his number of 足浴 77 lines given by Master Tao, sent to its settlement. */
    private static Activity serviceOrder(Activity tools, int projects, String phone, String name) {
        Activity order = OrderSettlementTest.openOrder(tools, "lay_bzfwdd");
        for (int i = 0; i < projects; i++) OrderSettlementTest.addProject(order, "足浴 77", "Master Tao");
        click(order, "rb_txsjh");
        type(order, "vid_phone_et", phone);
        type(order, "vid_name_et", name);
        click(order, "vid_male_tv");
        click(order, "vid_open_order_rl");
        return next();
    }

    /** The member level set there shows on his 客户资料 tab. (On a tall screen, where the list shows every row.) */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aTesterEditedFromItsDetailsShowsChangedThereAndInTheList() throws Exception {
        signIn("13900070071");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "71"));
        addTester(list, "71", "13900070072", "周小北");
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "71"));
        list.findViewById(R.id.vid_adapter_root).performClick();
        Activity details = next();
        assertSame(TesterDetailsActivity.class, details.getClass());

        click(details, "view_simple_title_lin_right");
        Activity edit = next();
        type(edit, "vid_name", "周北");
        click(edit, "vid_ajq");
        Dialog picker = ((DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("scroll_picker_dialog")).getDialog();
        ((WheelPickerView) picker.findViewById(R.id.vid_wheel_picker)).setSelectedIndex(1);
        picker.findViewById(R.id.vid_right_tv).performClick();
        click(edit, "vid_fun");
        assertEquals("周北", ((TextView) view(details, "vid_name")).getText().toString());
        assertTrue(shown(view(list, "vid_rv")).contains("周北"));
        // the server keeps the edit in place of the tester it names
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "71"));
        String reopened = shown(view(list, "vid_rv"));
        assertTrue(reopened, reopened.contains("周北") && !reopened.contains("周小北"));
        // and his 客户资料 tab shows the member level that the edit set (a row tapped again a second later, as the rows' guard reads the real clock)
        Thread.sleep(1100);
        list.findViewById(R.id.vid_adapter_root).performClick();
        idle();
        String profile = shown(((FragmentActivity) next()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":0").getView());
        assertTrue(profile, profile.contains("艾灸器会员等级:\n金卡"));
    }

    /**
     * The list's search (TesterSearchListActivity) finds a tester by phone or name, not the shop's others; his details open on TesterPreferenceFragment; the
     * tabs TesterMedicalRecordFragment, TesterCardListFragment, TesterToningRecordFragment and TesterStoreRecordFragment (the tester kept is no retail order)
     * show their empty views when the server keeps nothing for the tester (TesterCardOrderListFragment is opened too); the service orders' ProgramNotesActivity
     * can't save an empty note; the preference's TesterPreferenceEditActivity takes a choice from TesterPreferenceDialog, and what it saves shows on the
     * preference tab, not on the other customer's, its 医美和特殊保养经历 as picked. (On a tall screen, where the details'
     * tabs show below their figures.)
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aTesterFoundBySearchOpensWithEmptyTabsAndAPreferenceIsChosen() throws Exception {
        signIn("13900070073");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "73"));
        addTester(list, "73", "13900070074", "郑小南");
        addTester(list, "73", "13900070079", "王小东");
        click(list, "vid_search_root");
        Activity search = next();
        assertSame(TesterSearchListActivity.class, search.getClass());
        // by phone, then by name: the tester searched for alone
        type(search, "vid_search_edit", "70079");
        click(search, "vid_search");
        String found = shown(view(search, "vid_rv"));
        assertTrue(found, found.contains("王小东") && !found.contains("郑小南"));
        type(search, "vid_search_edit", "郑小南");
        click(search, "vid_search");
        found = shown(view(search, "vid_rv"));
        assertTrue(found, found.contains("郑小南") && !found.contains("王小东"));

        search.findViewById(R.id.vid_adapter_root).performClick();
        idle();
        FragmentActivity details = (FragmentActivity) next();
        ViewPager pages = view(details, "vid_vp");
        // the preference tab (page 0) shows the preference saved (below); the card orders' tab (page 5) is walked below
        for (int page = 1; page < 5; page++) {
            pages.setCurrentItem(page);
            idle();
            View tab = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":" + page).getView();
            View empty = tab.findViewById(R.id.vid_empty);
            assertEquals("tab " + page, View.VISIBLE, empty.getVisibility());
        }

        details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":3").getView().findViewById(R.id.vid_fun).performClick();
        idle();
        Activity notes = next();
        assertSame(ProgramNotesActivity.class, notes.getClass());
        assertFalse(view(notes, "vid_save_tv").isSelected());

        pages.setCurrentItem(0);
        idle();
        click(details, "tv_add_edit");
        Activity preference = next();
        assertSame(TesterPreferenceEditActivity.class, preference.getClass());
        click(preference, "tv_fsph");
        Dialog choices = ShadowDialog.getLatestDialog();
        ((ViewGroup) choices.findViewById(R.id.lay_flow)).getChildAt(2).performClick();
        choices.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("手法+仪器", ((TextView) view(preference, "tv_fsph")).getText().toString());
        // 过往调理 有 opens its details, whose 医美和特殊保养经历 picked (手术) shows so on the tab
        click(preference, "tv_gwtl");
        ListView answers = view(preference, "dialogplus_list");
        View yes = row(answers, "有");
        answers.performItemClick(yes, answers.getPositionForView(yes), 0);
        idle();
        click(preference, "tv_ymhtsbyjl");
        ViewGroup experiences = ShadowDialog.getLatestDialog().findViewById(R.id.lay_flow);
        View surgery = find(experiences, "手术");
        while (surgery.getParent() != experiences) {
            surgery = (View) surgery.getParent();
        }
        surgery.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        idle();
        // saved, the preference shows on the tab when the details come back
        type(preference, "edt_ndxqah", "爬山");
        click(preference, "tv_save");
        assertTrue(preference.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        idle();
        RecyclerView rows = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":0").getView()
                .findViewById(R.id.view_recycler);
        assertTrue(shown(rows), shown(rows).contains("医美和特殊保养经历:\n手术"));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(shown(rows), shown(rows).contains("爬山"));
        // the shop's other customer has a preference of his own, none yet
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "73"));
        row(view(list, "vid_rv"), "王小东").findViewById(R.id.vid_adapter_root).performClick();
        idle();
        String other = shown(((FragmentActivity) next()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":0").getView());
        assertFalse(other, other.contains("爬山"));
    }

    /**
     * The card tab (TesterCardListFragment) lists the times card that the shop's tools recorded as sold to the tester at the counter (offline, with 8
     * left), not the shop's cards to sell, and the tester's row and details count it (剩余次卡); a card's detail opens TesterCardDetailActivity, where
     * the times card, picked last at the settlement for the first of the service order's two lines of a project (the line then shows it, paying nothing,
     * and the settlement its 88 as the card's), has one use less (7) and its 使用明细 lists the use (- 1); the card
     * orders' tab (TesterCardOrderListFragment) lists its order, and the retail orders' tab (TesterStoreRecordFragment) his retail order; the 服务订单
     * tab (TesterToningRecordFragment) lists a standard service order opened for him with its project's price. None of these tabs then shows its empty
     * text. The order paid by the value card sold to him (300) leaves 212 on it, on his details and on the card's detail, whose 使用明细 lists the
     * order with the 88 paid, its row opening as a value card's order. The service order's row shows its whole price and the suggestion that its
     * conditioning record, written once it was completed, gave. Another tester's service order is on his 服务订单 tab alone. (On a tall screen, where
     * the details' tabs show below their figures.)
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aTestersCardShowsOnItsTabAndOpensItsDetail() throws Exception {
        serve(ApiEndpoints.CARD_LIST_URL, "[{\"shopId\":77,\"activityId\":7702,\"cardName\":\"足浴五次卡\",\"useCount\":5,\"price\":200,"
                + "\"sellingPrice\":150},"
                + "{\"shopId\":77,\"activityId\":7701,\"cardName\":\"艾灸十次卡\",\"useCount\":10,\"price\":300,\"sellingPrice\":260}]");
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":77,\"itemsId\":7703,\"itemsName\":\"足浴 77\",\"specId\":7704,\"specName\":\"60 min\",\"specPrice\":88,\"duration\":60}]");
        serve(ApiEndpoints.CLERK_LEVEL_LIST_URL, "[{\"id\":1,\"clerkLevel\":1,\"clerkLevelName\":\"初级技师\"}]");
        serve(ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL, "[{\"shopId\":77,\"id\":7705,\"cardName\":\"储值卡 77\",\"cardAmount\":500,\"salesPrice\":450}]");
        serve(ApiEndpoints.SHOP_RECORDS, "[{\"shopId\":77,\"patientPhone\":\"13900070077\",\"orderCode\":\"SR771\",\"nickName\":\"冯小西\","
                + "\"orderStatus\":2,\"payAmount\":66,\"createTime\":\"2026-12-03\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13900070076", "{\"shopId\":77,\"shopName\":\"Moxa Hall\",\"userShopRole\":1,\"isDefault\":1}");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "77"));
        addTester(list, "77", "13900070077", "冯小西");
        addTester(list, "77", "13900070078", "王东");
        click(tools, "lay_open_card");
        click(ShadowDialog.getLatestDialog(), "lay_xxckzxs");
        Activity sale = next();
        OpenHandOrderActivityTest.pickCardAndCustomer(sale, "13900070077", "冯小西");
        type(sale, "edt_available", "8");
        click(sale, "vid_open_order_rl");
        Activity value = OrderSettlementTest.openOrder(tools, "lay_xxczkzxs");
        OpenHandOrderActivityTest.pickCardAndCustomer(value, "13900070077", "冯小西");
        type(value, "edt_available", "300");
        click(value, "vid_open_order_rl");
        // and a standard service order for him, paid by his times card and his value card, which his 服务订单 tab lists with its project's price
        OrderSettlementTest.addClerk(tools, "Master Tao");
        Activity settle = serviceOrder(tools, 2, "13900070077", "冯小西");
        click(settle, "lay_select_value_card");
        Dialog valueCards = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("valuesCard")).getDialog();
        row(valueCards.findViewById(R.id.vid_vp), "储值卡 77").performClick();
        click(valueCards, "vid_sure_tv");
        // the times card, picked last, covers the first project's line (nothing to pay on it, its 88 shown as the card's), the value card pays the second's
        click(settle, "lay_select_card");
        Dialog timesCards = ((DialogFragment) ((FragmentActivity) settle).getSupportFragmentManager().findFragmentByTag("onceCard")).getDialog();
        row(timesCards.findViewById(R.id.vid_vp), "艾灸十次卡").performClick();
        click(timesCards, "vid_sure_tv");
        assertEquals("¥0", ((TextView) row(view(settle, "recycler_fwxm"), "艾灸十次卡").findViewById(R.id.tv_money)).getText().toString());
        assertEquals("-¥88", ((TextView) view(settle, "tv_card_discount")).getText().toString());
        click(settle, "tv_confirm");
        // the order completed, with its conditioning record written on its detail
        click(tools, "lay_fwdd");
        row(view(next(), "arol_bptrv"), "服务中").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity served = next();
        click(served, "arod_complete_service_tv");
        click(served, "arod_complete_service_tv");
        Activity record = next();
        type(record, "aroacr_suggestion_et", "Keep warm");
        click(record, "aroacr_submit_tv");
        // and a service order of the other tester, in service
        click(serviceOrder(tools, 1, "13900070078", "王东"), "tv_confirm");
        // the tester's row and details count the cards held (recorded at the counter, nothing paid), the value card less the order's 88
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "77"));
        assertTrue(shown(view(list, "vid_rv")), shown(view(list, "vid_rv")).contains("剩余次卡：1"));
        row(view(list, "vid_rv"), "冯小西").findViewById(R.id.vid_adapter_root).performClick();
        Activity details = next();
        assertEquals("剩余次卡：1", ((TextView) view(details, "tv_syck")).getText().toString());
        assertEquals("剩余储值：￥212.0", ((TextView) view(details, "tv_sycz")).getText().toString());
        ((ViewPager) view(details, "vid_vp")).setCurrentItem(2);
        idle();
        View cardTab = ((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":2").getView();
        String cards = shown(cardTab);
        assertTrue(cards, cards.contains("艾灸十次卡") && !cards.contains("足浴五次卡") && !cards.contains("暂无耗卡记录"));
        row(cardTab, "艾灸十次卡").findViewById(R.id.tv_see_detail).performClick();
        idle();
        Activity card = next();
        assertSame(TesterCardDetailActivity.class, card.getClass());
        assertEquals("7次", ((TextView) view(card, "tv_all_money")).getText().toString());
        assertTrue(shown(view(card, "rv_list")), shown(view(card, "rv_list")).contains("- 1"));
        row(cardTab, "储值卡 77").findViewById(R.id.tv_see_detail).performClick();
        idle();
        Activity valueCard = next();
        assertEquals("¥212.0", ((TextView) view(valueCard, "tv_all_money")).getText().toString());
        String uses = shown(view(valueCard, "rv_list"));
        assertTrue(uses, uses.contains("订单号:") && uses.contains("- 88.0"));
        row(view(valueCard, "rv_list"), "- 88.0").findViewById(R.id.lay_root).performClick();
        assertSame(ShopValueCardOrderDetailActivity.class, next().getClass());
        // and the card's order is on the card orders' tab
        ((ViewPager) view(details, "vid_vp")).setCurrentItem(5);
        idle();
        String orders = shown(((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":5").getView());
        assertTrue(orders, orders.contains("艾灸十次卡") && orders.contains("已完成") && !orders.contains("暂无卡项记录"));
        ((ViewPager) view(details, "vid_vp")).setCurrentItem(4);
        idle();
        String retail = shown(((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":4").getView());
        assertTrue(retail, retail.contains("订单编号：SR771") && !retail.contains("暂无零售订单"));
        ((ViewPager) view(details, "vid_vp")).setCurrentItem(3);
        idle();
        View serviceTab = ((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":3").getView();
        String services = shown(serviceTab);
        assertTrue(services, services.contains("足浴 77") && services.contains("¥88"));
        assertEquals("176.0", ((TextView) row(serviceTab, "已完成").findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("Keep warm", ((TextView) row(serviceTab, "已完成").findViewById(R.id.tv_suggestion)).getText().toString());
        // each tester's 服务订单 tab lists his own orders alone
        assertFalse(services, services.contains("服务中"));
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "77"));
        row(view(list, "vid_rv"), "王东").findViewById(R.id.vid_adapter_root).performClick();
        Activity otherDetails = next();
        ((ViewPager) view(otherDetails, "vid_vp")).setCurrentItem(3);
        idle();
        String others = shown(((FragmentActivity) otherDetails).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vid_vp + ":3").getView());
        assertTrue(others, others.contains("服务中") && !others.contains("已完成"));
    }
}
