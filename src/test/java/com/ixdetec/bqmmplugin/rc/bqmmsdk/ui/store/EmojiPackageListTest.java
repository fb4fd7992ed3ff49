package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixdetec.bqmmplugin.BqmmTestBase;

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
        waitFor(() -> shown(detail.getWindow().getDecorView()).contains("Cats that wave"));
        assertTrue(shown(detail.getWindow().getDecorView()).contains("长按表情可预览"));

        withText(detail.getWindow().getDecorView(), "服务声明").performClick();
        assertSame(ServiceDeclaration.class, next().getClass());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theSettingButtonListsMyPackagesAndOpensTheirOrder() throws Exception {
        catalogue();
        Activity store = store("13800031012");
        Map<String, Integer> ids = (Map<String, Integer>) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0).getTag();
        Map<String, Integer> title = (Map<String, Integer>) store.findViewById(ids.get("storeListViewTitleView")).getTag();
        store.findViewById(title.get("titleViewImageViewAdd")).performClick();
        Activity setting = next();
        assertSame(EmojiPackageSetting.class, setting.getClass());
        assertTrue(shown(setting.getWindow().getDecorView()).contains("已下载表情"));

        withText(setting.getWindow().getDecorView(), "排序").performClick();
        assertSame(EmojiPackageSort.class, next().getClass());
    }
}
