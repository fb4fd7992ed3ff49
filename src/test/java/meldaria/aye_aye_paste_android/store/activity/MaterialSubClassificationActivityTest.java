package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class MaterialSubClassificationActivityTest extends AppTestBase {

    @Test
    public void theMaterialCentreShowsTheKeptClassesAndOpensOne() throws Exception {
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":8101,\"parentId\":0,\"title\":\"Moxa 8101\"},{\"id\":8102,\"parentId\":8101,\"title\":\"Posters 8102\"}]");
        register("13800008101", "Abc12345");
        login("13800008101", "Abc12345");
        Activity centre = start(MaterialSubClassificationActivity.class, null);

        assertEquals("Moxa 8101", ((TextView) view(centre, "amsc_title_tv")).getText().toString());
        row(view(centre, "amsc_rv"), "Posters 8102").findViewById(view(centre, "isc_ll").getId()).performClick();
        Activity detail = next();
        assertSame(MaterialDetailActivity.class, detail.getClass());
        assertEquals(8102, detail.getIntent().getIntExtra("class_id", 0));
    }
}
