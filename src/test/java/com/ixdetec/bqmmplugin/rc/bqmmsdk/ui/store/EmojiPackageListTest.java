/*
 * Walks the sticker store's screens. A catalogue row opens EmojiPackageDetail with its stickers,
 * its preview hint and a link to ServiceDeclaration, and the title's setting button opens
 * EmojiPackageSetting and, from there, EmojiPackageSort. A package answered with a failure code
 * shows FailedView. A download from the detail page adds a sticker tab and stores the package
 * under its full name. The last three tests serve their own category, package and ad_banner
 * answers, each carrying the same single package, and reach the store through the chat input's tab
 * bar.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.emoji.BqmmExtensionModule;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import io.rong.imkit.RongExtension;

import java.util.Map;

import org.junit.Test;

public class EmojiPackageListTest extends BqmmTestBase {

    @Test
    public void aPackageOfTheCatalogueOpensWithItsStickersAndServiceTerms() throws Exception {
        catalogue();
        Activity store = store("13800031011");
        row(store.getWindow().getDecorView(), "Cats").performClick();
        Activity detail = next();
        assertSame(EmojiPackageDetail.class, detail.getClass());
        // The package's stickers arrive after the detail screen starts, so the wait for its intro
        // comes before the hint text is checked.
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("Cats that wave"));
        assertTrue(shown(detail.getWindow().getDecorView()).contains("长按表情可预览"));

        withText(detail.getWindow().getDecorView(), "服务声明").performClick();
        assertSame(ServiceDeclaration.class, next().getClass());
    }

    /** EmojiPackageDetail: a package whose stickers the server answers with a failure code shows the failure view with its reload button. */
    @Test
    public void aPackageAnsweredWithAFailureCodeShowsTheFailureView() throws Exception {
        // Birds is built once so that the category, package and ad_banner answers below all carry
        // the same record.
        String birds = "{\"guid\":\"p24\",\"name\":\"Birds\",\"intro\":\"Birds that sing\",\"cover\":\"http://cdn.example/birds.png\",\"banner\":\"http://cdn.example/birds-banner.png\","
                + "\"chat_icon\":\"http://cdn.example/birds-icon.png\",\"emoticions\":[{\"guid\":\"e24\",\"emo_text\":\"sing\",\"emo_code\":\"birds_sing\",\"thumbail\":\"http://cdn.example/sing.png\",\"main_image\":\"http://cdn.example/sing.gif\",\"package_id\":\"p24\"}]}";
        serve(STORE + "category", "{\"data_list\":[{\"guid\":\"c24\",\"category_name\":\"Hot\",\"code\":\"hot\",\"emoticion_packages\":[" + birds + "]}]}");
        // The same record is served, but with code -1 beside its data: the detail screen must show
        // the failure even though package data is present.
        serve(STORE + "package/p24", "{\"code\":-1,\"data\":" + birds + "}");
        serve(STORE + "ad_banner/index", "{\"data\":{\"guid\":\"b24\",\"banner_name\":\"index\",\"code\":\"index\",\"emoticion_packages\":[" + birds + "]}}");
        RongExtension input = chatInput("13800031014");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Activity store = next();
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Birds"));
        row(store.getWindow().getDecorView(), "Birds").performClick();
        Activity detail = next();
        // The failure view is looked up at once, while it may still be hidden; the wait then holds
        // until the detail's answer has made it shown.
        FailedView failed = first(detail.getWindow().getDecorView(), FailedView.class);
        waitFor(failed::isShown);

        assertTrue(failed.isShown());
        // failedButton is read straight from the field, which this test can reach because it
        // shares FailedView's package.
        assertTrue(failed.failedButton.isShown());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theSettingButtonListsMyPackagesAndOpensTheirOrder() throws Exception {
        catalogue();
        Activity store = store("13800031012");
        // These are the same tag maps as in PackageChangeReceiverTest: the store root's map names
        // the title view, and the title view's map names its add button.
        Map<String, Integer> ids = (Map<String, Integer>) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0).getTag();
        Map<String, Integer> title = (Map<String, Integer>) store.findViewById(ids.get("storeListViewTitleView")).getTag();
        store.findViewById(title.get("titleViewImageViewAdd")).performClick();
        Activity setting = next();
        assertSame(EmojiPackageSetting.class, setting.getClass());
        // Checks the page's own text as well as its class, so a setting screen that started
        // without its content would fail here.
        assertTrue(shown(setting.getWindow().getDecorView()).contains("已下载表情"));

        withText(setting.getWindow().getDecorView(), "排序").performClick();
        assertSame(EmojiPackageSort.class, next().getClass());
    }

    /** EmojiPackageDetail: 下载 of a package that came with its stickers fetches their files, and the package joins the chat input's sticker tabs. */
    @Test
    public void aPackageDownloadedFromItsDetailJoinsTheStickerTabs() throws Exception {
        // Every image of Dogs points at the address stickerImage() returns, unlike Birds above, so
        // every file the download asks for is at that one address.
        String image = stickerImage();
        String dogs = "{\"guid\":\"p23\",\"name\":\"Dogs\",\"intro\":\"Dogs that nod\",\"cover\":\"" + image + "\",\"banner\":\"" + image + "\",\"chat_icon\":\"" + image
                + "\",\"emoticions\":[{\"guid\":\"e23\",\"emo_text\":\"nod\",\"emo_code\":\"dogs_nod\",\"thumbail\":\"" + image + "\",\"main_image\":\"" + image + "\",\"package_id\":\"p23\"}]}";
        serve(STORE + "category", "{\"data_list\":[{\"guid\":\"c23\",\"category_name\":\"New\",\"code\":\"new\",\"emoticion_packages\":[" + dogs + "]}]}");
        // Unlike Birds, this package answer has no code field and carries only its data.
        serve(STORE + "package/p23", "{\"data\":" + dogs + "}");
        serve(STORE + "ad_banner/index", "{\"data\":{\"guid\":\"b23\",\"banner_name\":\"index\",\"code\":\"index\",\"emoticion_packages\":[" + dogs + "]}}");
        RongExtension input = chatInput("13800031013");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        // The baseline is counted after the board opens and before the store is reached; the tab
        // the download adds is measured against it.
        int tabs = input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Activity store = next();
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Dogs"));
        row(store.getWindow().getDecorView(), "Dogs").performClick();
        Activity detail = next();
        // The download button is pressed only once the sticker grid has an adapter, that is, once
        // the package's stickers are on the page.
        waitFor(() -> first(detail.getWindow().getDecorView(), DragSelectGridView.class).getAdapter() != null);
        first(detail.getWindow().getDecorView(), DownloadButton.class).performClick();
        // As in PackageChangeReceiverTest, the wait ends on any rise in the count, and the
        // assertion pins the rise to exactly one new tab.
        waitFor(() -> input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size() > tabs);

        assertEquals(tabs + 1, input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size());
    }

    /** UrlEncoder: a downloaded package whose name has an emoji is stored with that name. */
    @Test
    public void aPackageNamedWithAnEmojiIsStoredWithItsName() throws Exception {
        String image = stickerImage();
        // The name ends in a surrogate pair: one character outside the Basic Multilingual Plane
        // that takes two Java chars. The stored name must keep both halves for the final assertion
        // to pass.
        String owls = "{\"guid\":\"p24\",\"name\":\"Owls \uD83E\uDD89\",\"intro\":\"Owls that blink\",\"cover\":\"" + image + "\",\"banner\":\"" + image + "\",\"chat_icon\":\"" + image
                + "\",\"emoticions\":[{\"guid\":\"e24\",\"emo_text\":\"blink\",\"emo_code\":\"owls_blink\",\"thumbail\":\"" + image + "\",\"main_image\":\"" + image + "\",\"package_id\":\"p24\"}]}";
        serve(STORE + "category", "{\"data_list\":[{\"guid\":\"c24\",\"category_name\":\"New\",\"code\":\"new\",\"emoticion_packages\":[" + owls + "]}]}");
        serve(STORE + "package/p24", "{\"data\":" + owls + "}");
        serve(STORE + "ad_banner/index", "{\"data\":{\"guid\":\"b24\",\"banner_name\":\"index\",\"code\":\"index\",\"emoticion_packages\":[" + owls + "]}}");
        RongExtension input = chatInput("13800031014");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Activity store = next();
        // contains("Owls") matches however the character after it is drawn, while row() is given
        // the whole name.
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Owls"));
        row(store.getWindow().getDecorView(), "Owls \uD83E\uDD89").performClick();
        Activity detail = next();
        waitFor(() -> first(detail.getWindow().getDecorView(), DragSelectGridView.class).getAdapter() != null);
        first(detail.getWindow().getDecorView(), DownloadButton.class).performClick();
        // The package reaches the cache some time after the click, so the wait polls the DAO by
        // guid until a record is there.
        waitFor(() -> !EmojiCacheDao.getInstance().findPackagesByGuid("p24").isEmpty());

        // get(0) is the first record found for p24, and equals compares its name char by char with
        // the served name, surrogate pair included.
        assertEquals("Owls \uD83E\uDD89", EmojiCacheDao.getInstance().findPackagesByGuid("p24").get(0).getName());
    }
}
