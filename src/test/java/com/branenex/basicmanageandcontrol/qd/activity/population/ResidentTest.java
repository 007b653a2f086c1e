/*
 * Exercises resident records on FloatingPopulationListActivity and
 * RegisterFloatingPopulationActivity against the test backend. openList logs a user in with a user
 * type and opens the list in one of its modes: cjrk as the grid worker's collection list, sbrk as
 * the public user's, and shrk as the review list. newResident fills a new form, collectWithPhoto
 * saves one record with a photo, and reopenSaved opens the saved record again. Activity results
 * are passed between screens by hand with receiveResult, because Robolectric does not deliver them
 * itself. startedForResult, pickAddress and addGalleryPhoto are package-visible, and ForeignerTest
 * uses them too.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import static com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.FaceCompareTest;
import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;
import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentListActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Residents: collected with a photo, found, opened and deregistered; declared by a public user and reviewed. */
public class ResidentTest extends BackendTest {

    /** The intent the activity started for the request code (skipping those started without a result). */
    static Intent startedForResult(Activity activity, int requestCode) {
        // Walks the queue of intents started for a result and drops each one whose request code
        // differs. The caller must have started one with this code: once the queue is empty
        // Robolectric returns null, and reading its requestCode then throws.
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next.requestCode != requestCode);
        return next.intent;
    }

    /** Taps the address row; the address finder it opens hands back, as its confirm button does, code 102 with the address. */
    static void pickAddress(Activity form, int layoutId) {
        // Asserts that the started screen is the address finder before faking its reply, so a row
        // wired to another screen fails here.
        click(form, layoutId);
        Intent finder = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressFinderbz.class.getName(), finder.getComponent().getClassName());
        // new Intent(finder) copies the launch intent, so the reply carries its extras plus the
        // picked address text and its code.
        shadowOf(form).receiveResult(finder, 102,
                new Intent(finder).putExtra("xxdzvalue", "香港中路1号").putExtra("xxdzcode", "37020200100101"));
    }

    private static ActivityController<FloatingPopulationListActivity> openList() throws Exception {
        return openList("wgy001", "01", "cjrk");
    }

    private static ActivityController<FloatingPopulationListActivity> openList(String user, String yhlx, String typee)
            throws Exception {
        // Another person on this device first deletes the name the log-in screen remembers.
        com.branenex.basicmanageandcontrol.common.util.MyApp.savePreference("username", "");
        waitForStarted(logIn(user, yhlx));
        // typee picks the list's mode. The review test checks that it travels on to the form the
        // list opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatingPopulationListActivity.class)
                .putExtra("typee", typee);
        ActivityController<FloatingPopulationListActivity> list =
                Robolectric.buildActivity(FloatingPopulationListActivity.class, intent).setup();
        // hasMore turning false marks the first load as done, so callers read settled items.
        waitFor(() -> !list.get().hasMore);
        return list;
    }

    /** Opens a new resident form from the list and fills what a household resident needs. */
    private static RegisterFloatingPopulationActivity newResident(FloatingPopulationListActivity list) throws Exception {
        // The default ID 11010519491231002X carries 19491231 in characters 7 to 14, which the form
        // shows as the birth date 1949-12-31 checked later.
        return newResident(list, "11010519491231002X", "汉族");
    }

    /** As above, leaving the ID number or 民族 untouched where it is empty. */
    private static RegisterFloatingPopulationActivity newResident(FloatingPopulationListActivity list, String cardId,
            String nation) throws Exception {
        click(list, R.id.right_Btn);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("tj", add.getStringExtra("flag"));
        RegisterFloatingPopulationActivity form =
                Robolectric.buildActivity(RegisterFloatingPopulationActivity.class, add).setup().get();
        // An empty argument skips the field, so idCardIsChecked can submit without an ID and
        // foreignResidentKeepsItsSex without a 民族.
        if (!cardId.isEmpty()) {
            type(form, R.id.cardid, cardId);
        }
        type(form, R.id.name, "李雷");
        choose(form, R.id.sex_layout, "男");
        if (!nation.isEmpty()) {
            choose(form, R.id.nation_layout, nation);
        }
        type(form, R.id.phonenum, "13900000005");
        choose(form, R.id.renkoulei_layout, "常住人口");
        // The fixed address 香港中路1号 from pickAddress is what reopened records are later checked
        // against.
        pickAddress(form, R.id.address_layout);
        click(form, R.id.rb_1);
        return form;
    }

    /** Taps the 添加图片 word, which the picture under it takes, then the album choice of its popup, and hands back a picture as the gallery does. */
    static void addGalleryPhoto(Activity form, PopupWindow choice) throws Exception {
        File shot = new File(Environment.getExternalStorageDirectory(), "DCIM/portrait.png");
        // The directory is made first because FileOutputStream cannot create a missing DCIM
        // folder. The 40×30 PNG gives the form a real, decodable picture behind the Uri it
        // receives.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapWord(form, R.id.add, R.id.addpic);
        tap(choice.getContentView().findViewById(R.id.button02));
        // Request code 2 is the gallery request. The picture comes back as a file Uri in the
        // result's data.
        Intent gallery = startedForResult(form, 2);
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot)));
    }

    private static void collectWithPhoto(ActivityController<FloatingPopulationListActivity> list) throws Exception {
        RegisterFloatingPopulationActivity form = newResident(list.get());
        // the form's last row, the neighbourhood committee, is picked below its district and street
        click(form, R.id.xian_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("市南区");
        click(form, R.id.zhenjiedao_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("八大关街道");
        click(form, R.id.juweihui_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("八大关社区");
        assertEquals("八大关社区", text(form, R.id.juweihui));
        addGalleryPhoto(form, form.picChoosePopup);
        // Clearing the first photo must reopen the add slot. Only the photo added next is
        // submitted.
        click(form, R.id.image_clear1);
        assertTrue(form.findViewById(R.id.addli).isShown());
        addGalleryPhoto(form, form.picChoosePopup);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // The list reloads on resume. Waiting for its one item makes sure the saved record reached
        // the backend before callers tap it.
        list.pause().resume();
        waitFor(() -> list.get().items.size() == 1);
    }

    /** Refreshes the list and opens its one saved resident (李雷) from it. */
    private static RegisterFloatingPopulationActivity reopenSaved(ActivityController<FloatingPopulationListActivity> list)
            throws Exception {
        list.pause().resume();
        waitFor(() -> list.get().items.size() == 1);
        tapItem(list.get().listView, 1);
        RegisterFloatingPopulationActivity opened = Robolectric.buildActivity(RegisterFloatingPopulationActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // Waits on the name because the form fills from the backend after setup returns.
        waitFor(() -> text(opened, R.id.name).equals("李雷"));
        return opened;
    }

    @Test
    public void collectResidentWithPhoto() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        collectWithPhoto(list);
        assertEquals("李雷", list.get().items.get(0).getXm());
        assertFalse(list.get().items.get(0).getFjlist().isEmpty());
    }

    @Test
    public void openResidentAndDeregister() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        collectWithPhoto(list);
        tapItem(list.get().listView, 1);
        Intent change = shadowOf(list.get()).getNextStartedActivity();
        // An existing record opens with flag "bg", while a new one opens with "tj".
        assertEquals("bg", change.getStringExtra("flag"));
        RegisterFloatingPopulationActivity form =
                Robolectric.buildActivity(RegisterFloatingPopulationActivity.class, change).setup().get();
        waitFor(() -> text(form, R.id.name).equals("李雷"));
        assertEquals("香港中路1号", text(form, R.id.address));
        // imgliold is the row of the photo saved with the record. The delete popup's button01
        // confirms the removal, and the row is awaited until it is GONE.
        assertEquals(View.VISIBLE, form.findViewById(R.id.imgliold).getVisibility());
        click(form, R.id.image_clear1old);
        tap(form.picDeletePopup.getContentView().findViewById(R.id.button01));
        waitFor(() -> form.findViewById(R.id.imgliold).getVisibility() == View.GONE);

        click(form, R.id.right_Btn);
        // Deregistration is started for a result with request code 10000. Submitting with no
        // reason must first be refused by toast, before 死亡 is chosen.
        Intent cancel = startedForResult(form, 10000);
        CancelFloatingPopulationActivity logoff =
                Robolectric.buildActivity(CancelFloatingPopulationActivity.class, cancel).setup().get();
        click(logoff, R.id.cancel);
        expectToast("注销原因不能为空！");
        choose(logoff, R.id.whyzx_layout, "死亡");
        click(logoff, R.id.cancel);
        waitFor(logoff::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logoff).getResultCode());
        // The OK result is forwarded to the form by hand, which closes it. A fresh list load must
        // then find no records.
        shadowOf(form).receiveResult(cancel, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
        list.pause().resume();
        waitFor(() -> !list.get().hasMore);
        assertTrue(list.get().items.isEmpty());
    }

    /** The birth date comes back as entered (from the ID number), and a change of the reopened record (its address picked again) keeps it. */
    @Test
    public void reopenedResidentKeepsBirthDateThroughAChange() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        RegisterFloatingPopulationActivity form = newResident(list.get());
        assertEquals("1949-12-31", text(form, R.id.bothday));
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Each pass checks the nation the previous pass saved. The first reopen shows "01" for
        // newResident's 汉族, then 回族 is chosen and saved, so the second shows "03". The birth date
        // must survive both saves.
        for (String nation : new String[] {"01", "03"}) {
            RegisterFloatingPopulationActivity opened = reopenSaved(list);
            assertEquals(nation, opened.findViewById(R.id.nation).getTag());
            assertEquals("1949-12-31", text(opened, R.id.bothday));
            choose(opened, R.id.nation_layout, "回族");
            pickAddress(opened, R.id.address_layout);
            click(opened, R.id.submit);
            waitFor(opened::isFinishing);
        }
    }

    /** 识别 → 人像比对: the person picked fills the form, which saves with that person's nation. */
    @Test
    public void faceComparisonFillsTheNationThatIsSaved() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        // The seeded person shares the form's default ID and has mzdm "03", the code that must
        // show as 回族 once the comparison fills the form.
        String person = com.branenex.backend.BackendServer.addRecord("rk/syrk",
                java.util.Map.of("xm", "李雷", "gmsfhm", "11010519491231002X", "mzdm", "03"));
        RegisterFloatingPopulationActivity form = newResident(list.get());
        click(form, R.id.shibie);
        // button03 of the verify popup starts the face comparison. Its intent is kept to return
        // the comparison's result to the form.
        tap(form.verifyCodePopup.getContentView().findViewById(R.id.button03));
        Intent compare = shadowOf(form).getNextStartedActivity();
        FacealignmentActivity face = FaceCompareTest.takePhoto();
        FaceCompareTest.keepPhoto(person, FaceCompareTest.taken());
        click(face, R.id.tj);
        Intent found = waitForStarted(face);
        FacealignmentListActivity people = Robolectric.buildActivity(FacealignmentListActivity.class, found).setup().get();
        tapItem(((ListView) people.findViewById(R.id.mylist)), 1);
        // Results go back up the chain by hand: first the picked person from the list to the
        // comparison screen, then the comparison screen's result to the form.
        shadowOf(face).receiveResult(found, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        shadowOf(form).receiveResult(compare, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        assertEquals("回族", text(form, R.id.nation));
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Tag "03" on reopening shows that the compared person's code was saved, not the form's
        // earlier 汉族.
        assertEquals("03", reopenSaved(list).findViewById(R.id.nation).getTag());
        assertFalse(list.get().items.get(0).getFjlist().isEmpty()); // the compared portrait is saved as its photo
    }

    /** A 境外 resident, made without its optional 民族, keeps the picked sex, reopens with its values and saves a change. */
    @Test
    public void foreignResidentKeepsItsSex() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        // The empty nation leaves 民族 unpicked. After the 境外来华停（居）留人员 category, the gj, zjzl, zjhm
        // and wwx rows are filled.
        RegisterFloatingPopulationActivity form = newResident(list.get(), "11010519491231002X", "");
        choose(form, R.id.renkoulei_layout, "境外来华停（居）留人员");
        choose(form, R.id.gj_layout, "美国");
        choose(form, R.id.zjzl_layout, "普通护照");
        type(form, R.id.zjhm, "E12345678");
        type(form, R.id.wwx, "SMITH");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        RegisterFloatingPopulationActivity opened = reopenSaved(list);
        // The four values are joined with spaces, so one assertion shows which one differs. 男 is
        // the sex newResident picked.
        assertEquals("境外来华停（居）留人员 男 SMITH 美国", text(opened, R.id.renkoulei) + " " + text(opened, R.id.sex) + " "
                + text(opened, R.id.wwx) + " " + text(opened, R.id.gj));
        type(opened, R.id.wwx, "JONES");
        click(opened, R.id.submit);
        waitFor(opened::isFinishing);
        assertEquals("JONES", text(reopenSaved(list), R.id.wwx));
    }

    /** A migrant's details, saved with the form's defaults, come back by name, not as their codes. */
    @Test
    public void reopenedMigrantShowsItsDetailsByName() throws Exception {
        ActivityController<FloatingPopulationListActivity> list = openList();
        RegisterFloatingPopulationActivity form = newResident(list.get());
        choose(form, R.id.renkoulei_layout, "流动人口");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        RegisterFloatingPopulationActivity opened = reopenSaved(list);
        // Nothing beyond the migrant category is chosen, so these values are the form's defaults.
        // Each must show as a name, and 租赁房屋 must keep its code 34 in the tag.
        assertEquals("租赁房屋", text(opened, R.id.abode));
        assertEquals("34", opened.findViewById(R.id.abode).getTag());
        assertEquals("务工 其他 高中 未婚 1年以上 否", text(opened, R.id.whyzz) + " " + text(opened, R.id.landscape) + " "
                + text(opened, R.id.education) + " " + text(opened, R.id.marital) + " " + text(opened, R.id.gotime)
                + " " + text(opened, R.id.shenling));
    }

    @Test
    public void publicUserDeclaresAndGridWorkerApproves() throws Exception {
        // A public user (type 03) declares the resident from the sbrk list. The grid worker (type
        // 01) then opens the shrk review list and approves the record with the shenhe button.
        ActivityController<FloatingPopulationListActivity> mine = openList("gz001", "03", "sbrk");
        RegisterFloatingPopulationActivity form = newResident(mine.get());
        click(form, R.id.submit);
        waitFor(form::isFinishing);

        ActivityController<FloatingPopulationListActivity> review = openList("wgy001", "01", "shrk");
        waitFor(() -> review.get().items.size() == 1);
        tapItem(review.get().listView, 1);
        Intent open = shadowOf(review.get()).getNextStartedActivity();
        assertEquals("shrk", open.getStringExtra("typee"));
        RegisterFloatingPopulationActivity check =
                Robolectric.buildActivity(RegisterFloatingPopulationActivity.class, open).setup().get();
        waitFor(() -> text(check, R.id.name).equals("李雷"));
        assertEquals("实有人口信息审核", text(check, R.id.head_title));
        click(check, R.id.shenhe);
        waitFor(check::isFinishing);
        review.pause().resume();
        // The approved record stays in the review list after a reload, now with sjshbj "Y".
        waitFor(() -> review.get().items.size() == 1 && !review.get().hasMore);
        assertEquals("Y", review.get().items.get(0).getSjshbj());
    }

    /** The review list holds what public users declared at the station of a grid worker with no zone, not his own records. */
    @Test
    public void reviewListHoldsPublicDeclarations() throws Exception {
        // Seeds three records: 李雷, declared by gz001 at wgy001's station; 王五, declared by gz001 at
        // another station; and 韩梅梅, collected by wgy001 himself. wgy001 gets a station and no
        // sszrq, and only the first record may appear.
        com.branenex.backend.BackendServer.addUser("gz001", "p", "03", "公众");
        com.branenex.backend.BackendServer.addUser("wgy001", java.util.Map.of("sspcs", "370202001"));
        com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "李雷", "cjzh", "gz001", "sspcs", "370202001"));
        com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "王五", "cjzh", "gz001", "sspcs", "370203001"));
        com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "韩梅梅", "cjzh", "wgy001"));
        FloatingPopulationListActivity review = openList("wgy001", "01", "shrk").get();
        assertEquals(1, review.items.size());
        assertEquals("李雷", review.items.get(0).getXm());
    }

    @Test
    public void searchResidentsByNameOrIdNumber() throws Exception {
        com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "李雷", "gmsfhm", "11010519491231002X", "cjzh", "wgy001"));
        com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "韩梅梅", "gmsfhm", "370202198001010012", "cjzh", "wgy001"));
        FloatingPopulationListActivity list = openList().get();
        assertEquals(2, list.items.size());
        type(list, R.id.ssxx, "韩梅梅");
        click(list, R.id.search);
        // Each search reloads the list. Waiting for hasMore false with one item makes sure the
        // results replaced the two records loaded before.
        waitFor(() -> !list.hasMore && list.items.size() == 1);
        assertEquals("韩梅梅", list.items.get(0).getXm());
        type(list, R.id.ssxx, "11010519491231002X");
        click(list, R.id.search);
        waitFor(() -> !list.hasMore && list.items.size() == 1);
        assertEquals("李雷", list.items.get(0).getXm());
    }

    /** A next page that fails to arrive is loaded by the next try, once the server answers again. */
    @Test
    public void failedNextPageLoadsOnRetry() throws Exception {
        // 25 records make one full first page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) {
            com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "居民" + i, "cjzh", "wgy001"));
        }
        waitForStarted(logIn("wgy001", "01"));
        FloatingPopulationListActivity list = Robolectric.buildActivity(FloatingPopulationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FloatingPopulationListActivity.class).putExtra("typee", "cjrk"))
                .setup().get();
        waitFor(() -> list.items.size() == 20);
        // Scrolls to the list's end, where the load-more footer sits.
        list.listView.setSelection(list.listView.getCount() - 2);
        String url = com.branenex.basicmanageandcontrol.common.util.AppConfig.URL;
        // AppConfig.URL is static and shared. Pointing it at port 1 on the loopback address makes
        // the next-page request fail with the connection toast, and the saved value is put back
        // before the retry.
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        tap(list.listView.getFooterView());
        expectToast("连接服务器失败");
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = url;
        tap(list.listView.getFooterView());
        // The retry must add the missing 5 records, reaching 25 with no more pages.
        waitFor(() -> list.items.size() == 25 && !list.hasMore);
    }

    /** After two pages of 个人数据, 责任区数据 loads its own second page next. */
    @Test
    public void zoneDataLoadsItsSecondPageAfterTheToggle() throws Exception {
        // Seeds 45 records, 25 by wgy001 and 20 by wgy002. 个人数据 pages 20, then 25. After
        // head_change, 责任区数据 starts again at 20, and its first load-more brings exactly 40, its
        // own second page.
        for (int i = 0; i < 45; i++) {
            com.branenex.backend.BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "居民" + i, "cjzh", i < 25 ? "wgy001" : "wgy002"));
        }
        waitForStarted(logIn("wgy001", "01"));
        FloatingPopulationListActivity list = Robolectric.buildActivity(FloatingPopulationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FloatingPopulationListActivity.class).putExtra("typee", "cjrk"))
                .setup().get();
        waitFor(() -> list.items.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() == 25 && !list.hasMore);
        click(list, R.id.head_change);
        waitFor(() -> list.items.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() > 20);
        assertEquals(40, list.items.size());
    }

    @Test
    public void idCardIsChecked() throws Exception {
        // No ID is typed, so the first submit is refused as empty. The number typed next differs
        // from the valid default only in its last character, and the ID check rejects it.
        RegisterFloatingPopulationActivity form = newResident(openList().get(), "", "汉族");
        click(form, R.id.submit);
        expectToast("身份证号不能为空！");
        type(form, R.id.cardid, "110105194912310021");
        click(form, R.id.submit);
        expectToast("身份证无效，不是合法的身份证号码。");
        assertFalse(form.isFinishing());
    }
}
