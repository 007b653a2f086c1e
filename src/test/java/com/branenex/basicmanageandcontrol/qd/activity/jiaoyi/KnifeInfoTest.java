package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A knife shop registers a controlled-knife product (J18), finds it in its list and deletes it; a sale's photo by camera. */
public class KnifeInfoTest extends BackendTest {

    @Test
    public void registerKnifeProductListAndDelete() throws Exception {
        RegisterGzdjdjxxActivity form = RecordTradeTest.open(RegisterGzdjdjxxActivity.class, "294", "dj", null);
        RecordTradeTest.submit(form, R.id.name, "藏刀", R.id.type, "匕首", R.id.xinghao, "ZD-1", R.id.guige, "30cm");
        // a new form's 历史 opens the unit's knife list
        RegisterGzdjdjxxActivity next = RecordTradeTest.open(RegisterGzdjdjxxActivity.class, "294", "dj", null);
        click(next, R.id.right_Btn);
        DaoJuXinXiListActivity list = Robolectric.buildActivity(DaoJuXinXiListActivity.class,
                shadowOf(next).getNextStartedActivity()).setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        tapItem(list.listView, 1);
        RegisterGzdjdjxxActivity seen = Robolectric.buildActivity(RegisterGzdjdjxxActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "藏刀".equals(text(seen, R.id.name)));
        assertEquals("30cm", text(seen, R.id.guige));
        assertEquals("删除", text(seen, R.id.right_Btn));
        org.robolectric.shadows.ShadowToast.reset();
        click(seen, R.id.right_Btn);
        expectToast("注销成功");
    }

    @Test
    public void knifeListLoadsMoreAfterAFailedTry() throws Exception {
        RegisterGzdjdjxxActivity form = RecordTradeTest.open(RegisterGzdjdjxxActivity.class, "294", "dj", null);
        for (int i = 1; i <= 21; i++) {
            BackendServer.addRecord("dw/djxx", Map.of("djmc", "刀" + i, "zagldwbm", MyApp.getPreference("ssdw")));
        }
        click(form, R.id.right_Btn);
        DaoJuXinXiListActivity list = Robolectric.buildActivity(DaoJuXinXiListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> list.dataList.size() == 20);
        // 加载更多 while the server is down
        server.stop();
        list.listView.setSelection(20); // scrolled to the last row, 加载更多 shows below it
        tap(list.listView.getFooterView());
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载更多", ((TextView) list.listView.getFooterView().getChildAt(1)).getText().toString());
        expectToast("连接服务器失败");
        // back up: 加载更多 brings the second page, not the third
        server = new BackendServer();
        AppConfig.URL = "http://127.0.0.1:" + server.start(0) + "/";
        list.listView.setSelection(20);
        tap(list.listView.getFooterView());
        waitFor(() -> list.dataList.size() == 21);
        assertEquals("刀1", list.dataList.get(20).getDjmc()); // the oldest, on page 2
        assertEquals("加载更多", ((TextView) list.listView.getFooterView().getChildAt(1)).getText().toString());
    }

    @Test
    public void knifeSalePhotoByCamera() throws Exception {
        RegisterGuanzhidaojujyActivity a = RecordTradeTest.open(RegisterGuanzhidaojujyActivity.class, "294", "dj", null);
        click(a, R.id.addpic);
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Android refuses to hand a file:// uri to the camera app; a content uri it can write to
        assertEquals("content", output.getScheme());
        // the camera writes its shot to the file behind that uri
        java.io.File shot = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "images/workupload.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        // the photo shows in the first slot, with its clear mark
        assertTrue(a.findViewById(R.id.image_1).isShown());
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_clear1).getVisibility());
    }
}
