/*
 * Drives the 随手拍 screens through Robolectric against the backend that BackendTest supplies. Each
 * test logs in with MainScreenTest.openMain, fills the snap form and photographs through
 * takePhoto. It then follows the record through the history list, the detail view and the photo
 * viewer. Screens load from the backend asynchronously, so assertions wait with waitFor or
 * expectToast first. Toast checks depend on ShadowToast.reset clearing older toasts, and the
 * static AppConfig.URL is swapped and put back within one test.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.qd.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import android.widget.PopupWindow;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 随手拍: take a snap with a photo, find it in the history list, view it and delete it. */
public class SnapTest extends BackendTest {

    /** Mounts the storage and leaves a camera picture at images/workupload.jpg, where the camera app writes it. */
    public static void cameraReady() throws Exception {
        // Without a mounted state, Environment reports external storage as unavailable, so the
        // picture below could not be placed there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "images");
        dir.mkdirs();
        // A blank 40×30 RGB image, encoded as a real JPEG, so the file decodes like a camera
        // picture.
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "workupload.jpg"));
    }

    /** Takes a photo into slot 1 by a tap on 添加图片 and the picture popup's camera button, as the camera app would. */
    static void takePhoto(SuiShouPaiActivity snap) throws Exception {
        cameraReady();
        tapWord(snap, R.id.add, R.id.addpic);
        tap(snap.pickPopup.getContentView().findViewById(R.id.button01));
        // Robolectric records the camera intent instead of launching it; returning RESULT_OK with
        // null data means the picture can only come from the file cameraReady wrote.
        Intent camera = shadowOf(snap).getNextStartedActivity();
        shadowOf(snap).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Opens the history list and waits for its rows, or for the "no data" toast of an empty list. */
    private static SuiShouPaiListActivity openList(boolean empty) throws Exception {
        SuiShouPaiListActivity list = Robolectric.buildActivity(SuiShouPaiListActivity.class).setup().get();
        // An empty list yields a toast rather than rows, so callers expecting nothing must reset
        // toasts first or an old toast could match.
        if (empty) {
            expectToast(list.getString(R.string.no_data));
        } else {
            // Rows arrive from the backend asynchronously; polling until the adapter holds at
            // least one row avoids asserting on a half-loaded list.
            waitFor(() -> list.listAdapter.getCount() > 0);
        }
        return list;
    }

    @Test
    public void snapIsListedViewedAndDeleted() throws Exception {
        MainScreenTest.openMain("wgy050", "01");
        SuiShouPaiActivity snap = Robolectric.buildActivity(SuiShouPaiActivity.class).setup().get();
        type(snap, R.id.title, "路灯损坏");
        type(snap, R.id.neirong, "香港中路1号门前");
        takePhoto(snap);
        ShadowToast.reset();
        click(snap, R.id.submit);
        // Submitting finishes the activity only after the upload, so waiting on isFinishing orders
        // the later list check after the save.
        waitFor(snap::isFinishing);
        // A record from another account, added after the submit; the count of 1 below shows the
        // list holds only the logged-in account's snaps.
        BackendServer.addRecord("ssp/sjsw", Map.of("title", "别人的随手拍", "cjzh", "wgy059"));

        SuiShouPaiListActivity list = openList(false);
        assertEquals(1, list.listAdapter.getCount());
        assertEquals("路灯损坏", list.dataList.get(0).getTitle());
        tapItem(((ListView) list.findViewById(R.id.mylist)), 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The extras "flag"="bg" and "id" are what the detail screen needs to show an existing
        // record, as the second test builds by hand.
        assertEquals("bg", open.getStringExtra("flag"));

        SuiShouPaiActivity view = Robolectric.buildActivity(SuiShouPaiActivity.class, open).setup().get();
        // Fields fill in from the backend after setup, so the title is awaited before the other
        // fields are read.
        waitFor(() -> text(view, R.id.title).equals("路灯损坏"));
        assertEquals("香港中路1号门前", text(view, R.id.neirong));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_1old).getVisibility());
        click(view, R.id.image_1old);
        Intent photo = shadowOf(view).getNextStartedActivity();
        MImageDetailsActivity viewer = Robolectric.buildActivity(MImageDetailsActivity.class, photo).setup().get();
        assertEquals("1/1", text(viewer, R.id.page_text));
        // The photo is served by the backend's mobile/zp/queryOne.do, not from the local file.
        assertTrue(photo.getStringArrayExtra("image")[0].contains("mobile/zp/queryOne.do"));
        click(view, R.id.right_Btn);
        // right_Btn deletes the snap and returns to the list; the empty list opened below is what
        // proves the deletion.
        Intent back = waitForStarted(view);
        assertEquals(SuiShouPaiListActivity.class.getName(), back.getComponent().getClassName());

        // Cleared so that openList(true) only accepts a "no data" toast raised by the new list.
        ShadowToast.reset();
        SuiShouPaiListActivity empty = openList(true);
        // Zero rows: the own snap is deleted and wgy059's record is still filtered out.
        assertEquals(0, empty.listAdapter.getCount());
    }

    @Test
    public void snapForAClaimedTaskShowsTheTask() throws Exception {
        MainScreenTest.openMain("wgy052", "01");
        // A task record for this account; the snap form offers it in its task picker.
        BackendServer.addRecord("rw", Map.of("xxbt", "夜间巡查", "slr", "wgy052", "xxycl", "2"));
        SuiShouPaiActivity snap = Robolectric.buildActivity(SuiShouPaiActivity.class).setup().get();
        // The task list loads in the background; clicking task_layout earlier would open an empty
        // picker.
        waitFor(() -> !snap.tasks.isEmpty());
        click(snap, R.id.task_layout);
        // The picker is a PopupWindow, so it is found through the application shadow rather than
        // the activity's views.
        PopupWindow tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapItem(((ListView) tasks.getContentView().findViewById(R.id.listview)), 0);
        assertEquals("夜间巡查", text(snap, R.id.task));
        type(snap, R.id.title, "巡查发现");
        takePhoto(snap);
        click(snap, R.id.submit);
        waitFor(snap::isFinishing);

        SuiShouPaiListActivity list = openList(false);
        // Opens the record directly with the same extras a row tap sends, using the record key
        // ywlsh.
        Intent open = new Intent().putExtra("flag", "bg").putExtra("id", list.dataList.get(0).getYwlsh());
        SuiShouPaiActivity view = Robolectric.buildActivity(SuiShouPaiActivity.class, open).setup().get();
        waitFor(() -> text(view, R.id.title).equals("巡查发现"));
        // The chosen task is saved with the snap and shown again when it is reopened.
        assertEquals("夜间巡查", text(view, R.id.task));
    }

    @Test
    public void snapNeedsTitleAndPhoto() throws Exception {
        MainScreenTest.openMain("wgy051", "01");
        SuiShouPaiActivity snap = Robolectric.buildActivity(SuiShouPaiActivity.class).setup().get();
        // With nothing filled, the title check fires before the photo check.
        click(snap, R.id.submit);
        expectToast("标题不能为空！");
        type(snap, R.id.title, "井盖丢失");
        takePhoto(snap);
        // Clearing slot 1 leaves zero photos, so the second submit fails on the 1–3 photo rule.
        click(snap, R.id.image_clear1);
        click(snap, R.id.submit);
        expectToast("请上传1~3张照片！");
    }

    /** A load-more that loses the connection ends its spinner; once the connection is back, the same page loads. */
    @Test
    public void loadMoreAfterLostConnectionLoadsTheNextPage() throws Exception {
        MainScreenTest.openMain("wgy053", "01");
        // 21 records against a first page of 20 (checked below) leave exactly one for the next
        // page.
        for (int i = 1; i <= 21; i++) {
            BackendServer.addRecord("ssp/sjsw", Map.of("title", "随手拍" + i, "cjzh", "wgy053"));
        }
        SuiShouPaiListActivity list = openList(false);
        assertEquals(20, list.listAdapter.getCount());
        // a person scrolls down to the last row, which brings the footer into sight
        list.listView.setSelection(list.listView.getCount() - 2);
        // AppConfig.URL is static and shared by every test, so the original is kept to be put
        // back.
        String url = AppConfig.URL;
        AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        ShadowToast.reset();
        tap(list.listView.getFooterView());
        expectToast("连接服务器失败");
        AppConfig.URL = url;
        // A second tap after the failure shows the footer takes another load-more, which fetches
        // the 21st record.
        tap(list.listView.getFooterView());
        waitFor(() -> list.listAdapter.getCount() == 21);
    }
}
