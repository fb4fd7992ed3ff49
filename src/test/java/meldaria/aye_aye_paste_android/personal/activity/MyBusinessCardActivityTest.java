/*
 * One flow across the business card screens. A post with a picture is published first. A card is
 * then created, refused once without a name, and the card page shows the name and the post with
 * its one picture. The visitor list built from a served log offers to add the visitor as a client,
 * and the button is relabelled once that is done.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.activity.PublishCircleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyBusinessCardActivityTest extends AppTestBase {

    @Test
    public void aCardCreatedShowsOnMyCardWithItsPostsAndVisitorsAddedAsClientsAndANamelessOneIsRefused() throws Exception {
        signIn("13900070111");
        // Published from the circle publisher with type 1; the post must later show under the
        // card.
        Activity publish = start(PublishCircleActivity.class, new Intent().putExtra("type", "1"));
        click(publish, "iv_pic");
        ListView sources = view(publish, "dialogplus_list");
        // The picture source dialog is answered with its album row 相册, which starts a picker
        // activity.
        sources.performItemClick(row(sources, "相册"), sources.getPositionForView(row(sources, "相册")), 0);
        idle();
        // An 80 by 60 PNG is written to the cache dir and handed back as the picker's result URI.
        File picture = new File(publish.getCacheDir(), "moxa.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        type(publish, "content_edit", "艾灸一日");
        click(publish, "tv_publish");
        Activity cards = start(MyBusinessCardActivity.class, null);
        click(cards, "ambc_create_card_tv");
        Activity create = next();
        assertSame(CreateBusinessCardActivity.class, create.getClass());
        type(create, "acbc_mobile_et", "13900070111");
        click(create, "view_simple_title_lin_right");
        // With the real name empty, the save stops with a toast asking for the name.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        type(create, "acbc_real_name_et", "宋艾");
        click(create, "view_simple_title_lin_right");
        assertEquals("宋艾", ((TextView) view(cards, "ambc_name_tv")).getText().toString());
        View post = row(view(cards, "ambc_bptrv"), "艾灸一日");
        // The post's row holds its own image list, which must hold exactly the one picture
        // published.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.ivcc_rv)).getAdapter().getItemCount());

        // One visitor with visitCount 3 and isAdd 0; the row built from it must read 第3次访问 and
        // offer 添加客户.
        serve(ApiEndpoints.BUSINESS_CARD_LOG_URL, "{\"pageLink\":\"https://card.example/7111\",\"businessCardLogList\":"
                + "[{\"nickName\":\"访客阿青\",\"phoneMobile\":\"13900079111\",\"openId\":\"o7111\",\"visitCount\":3,\"isAdd\":0,"
                + "\"gmtCreate\":\"2026-12-01 10:00:00\"}]}");
        click(cards, "ambc_page_view_tv");
        Activity visitors = next();
        assertSame(BusinessCardVisitorActivity.class, visitors.getClass());
        String rows = shown(view(visitors, "abcv_rv"));
        assertTrue(rows, rows.contains("访客阿青") && rows.contains("第3次访问") && rows.contains("添加客户"));

        click(visitors, "ibcv_add_client");
        Activity client = next();
        assertSame(CreateClientActivity.class, client.getClass());
        click(client, "acc_confirm_tv");
        // Confirming the client form relabels the visitor's button 已添加 on the list that is still
        // open.
        assertEquals("已添加", ((TextView) view(visitors, "ibcv_add_client")).getText().toString());
    }
}
