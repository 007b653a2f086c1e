/*
 * Tests the P3/P4 register forms against the test backend: seeding unit records, editing and
 * saving them, registering new units and logging units off. Most cases seed a unit with addUnit,
 * open its form the way the unit list does (flag bg plus the record id), wait until the name field
 * shows the stored name, then edit, save and reopen to read the values back. New units start from
 * flag xz, and the submit-and-go-next button hands the new id as dwbm to the employee list.
 * EmployeeTest also uses signIn, addUnit, pickAddress, choose, attachPhoto and ID_NO, so any
 * change to them affects that class too. Pickers and photo sources are answered by hand through
 * receiveResult, because the screens they start are never built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering, updating and logging off units of parts P3/P4 (key units, fire safety, security, clubs, aviation). */
public class RegisterKeyUnitTest extends BackendTest {
    /**
     * An 18-character id number; addUnit writes it into every id-number field, and EmployeeTest
     * reuses it for employees.
     */
    static final String ID_NO = "370202199001011237";
    /** Every field the P3/P4 forms read from a loaded record. */
    static final String FIELDS = "abryrs bsdsl bwfzrLxdh bwfzrXm bwfzrZw bwjgfzrLxdh bwjgfzrXm bwjgfzrZw cysl dlssl"
            + " dszLxdh dszXm dwfzrxm dwgljb dwxz dwzrs dxfzsl fddbrXm fqsl ftsl fwmjMjpfm fxzz fzLxdh fzXm fzr fzrxm glms"
            + " hjddz hjdxxdz hjdxz hkmxsl hxjsl hzbxs hzrs jfsssfdb jfsssl jjlxdm jlbmc jlqqsl jwdxx jxcsfl jyfwzy"
            + " jymjMjpfm jyzt jzmj kmdsl lb lhbxqk lxdh lxfs lxfssj lxr lxsrs mc mzdpzmrssl nryrs nsyxsl nxssr nzzlrcs"
            + " pwxkzbh pzgafjsl pzjwssl pzmjsl pzpcssl qtssmzrs qxfjsl qxhcqxfjsl qxzsjsl qyCyrs qylx qypp rddbsl rjmzl"
            + " rqqsl sjjyrDh sjjyrXm sjmc sjysl sjzgbm spjksxtsl ssdsl sycws tysldsl wfsssfdb wfsssl wjsl wrjsl wyyssbts"
            + " wzrs xfaqfzrLxdh xfaqfzrXm xfaqglrLxdh xfaqglrXm xfaqzrrLxdh xfaqzrrXm xfsspbqk xfsssfhy xfzddh xfzdmc"
            + " xfzrs xjdxxdz xjzddz xjzdxxdz xkzz xssslsl xsstsl xywzsl xyzyfzrxm xzdxz ygsl yljgfl yljgjjlxfl ysyfl yydj"
            + " yyzzh zbqc zczb zczh zdbw zddwbs zgzwrs zswjsl zxwsl zybwsl zyfzrlxdh zyqqsl zzjgdm zzrs zzzdrjbqk zzzdrs";

    /** Logs a grid worker in and leaves the screens that the log-in started behind. */
    static void signIn() throws Exception {
        // Taking the intent the log-in screen started removes it from the started queue, so it
        // cannot be mistaken later for a screen that a test starts.
        shadowOf(logIn("wgy001", "01")).getNextStartedActivity();
        // Clears the log-in's toasts so that each test's toast checks see only its own.
        ShadowToast.reset();
    }

    /** A unit record of the type code as the backend holds it; returns its id. */
    static String addUnit(String code) {
        // Defaults to the same address code that pickAddress returns, an address the forms accept
        // when saving.
        return addUnit(code, "3702020010001");
    }

    /** A unit record whose address has the code (empty for an address the code book lacks). */
    static String addUnit(String code, String addressCode) {
        Map<String, String> rec = new HashMap<>();
        // Every field a form reads gets the string 1, so each of them loads with a value and the
        // update tests can save without filling anything else.
        for (String k : FIELDS.split(" ")) {
            rec.put(k, "1");
        }
        // These fields get ID_NO instead of 1, so they hold a full 18-character id number.
        for (String k : "dszSfhm fzGmsfhm fzrsfhm gmsfzh sfzh xfaqzrrGmsfhm".split(" ")) {
            rec.put(k, ID_NO);
        }
        // These fields get 0 instead of the 1 given to the fields above.
        for (String k : "sfazdzxg sfazspjkxt sfbjlw sfcq sfgl sfjxcs sfqdbxxk sfyhbspsx sfypfwrxkz".split(" ")) {
            rec.put(k, "0");
        }
        // Each seeded unit carries this name, which open waits for before a test touches the form.
        rec.put("dwmc", "旧单位");
        rec.put("ssrwbh", "");
        rec.put("dwdzQhnxxdz", "香港中路1号");
        // An empty code gives a record whose address the form refuses on save, as
        // addressWithoutCodeIsRefused checks.
        rec.put("dwdzDzbm", addressCode);
        rec.put("dwlxdm", code);
        // The returned id is what open later passes in its id extra.
        return BackendServer.addRecord("dw/dwxx", rec);
    }

    /** The form as the unit list opens it for a row (UnitTypeClickListener), once its record has loaded. */
    static <T extends Activity> T open(Class<T> form, String code, String id, int nameId, String dwmc) throws Exception {
        // The same extras the unit list sends: flag bg, the record id, and the type code as
        // paramCode, from which the form loads the record.
        Intent intent = new Intent().putExtra("flag", "bg").putExtra("id", id).putExtra("paramCode", code)
                .putExtra("name", "单位");
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        // The name field showing dwmc marks the load as done; passing the new name after a save
        // also proves that the save reached the backend.
        waitFor(() -> dwmc.equals(text(activity, nameId)));
        return activity;
    }

    /** Renames the unit and saves it; the form closes and the record reopens with the new name. */
    private void update(Class<? extends Activity> form, String code, int nameId) throws Exception {
        signIn();
        String id = addUnit(code);
        Activity activity = open(form, code, id, nameId, "旧单位");
        type(activity, nameId, "新单位");
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        // The reopened form must show 新单位, so the test cannot pass unless the rename was stored.
        open(form, code, id, nameId, "新单位");
    }

    private void update(Class<? extends Activity> form, String code) throws Exception {
        // All the forms in this class keep the unit name in name_qiye, except
        // RegisterZhongdianActivity, which uses name_school.
        update(form, code, R.id.name_qiye);
    }

    /** The hospital form's own fields take typing down to its last row, the camera count, and the record keeps them. */
    @Test
    public void updateHospital() throws Exception {
        signIn();
        String id = addUnit("261");
        Activity form = open(RegisterHospitalActivity.class, "261", id, R.id.name_qiye, "旧单位");
        type(form, R.id.yydj, "三级甲等");
        type(form, R.id.sycws, "800");
        // 是 is chosen before the camera count is typed, so the count is entered with that choice
        // already set.
        choose(form, R.id.sfazspjkxt_layout, "是");
        type(form, R.id.spjksxtsl, "120");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Reopened expecting 旧单位, since this test leaves the name as it was.
        Activity saved = open(RegisterHospitalActivity.class, "261", id, R.id.name_qiye, "旧单位");
        assertEquals("三级甲等", text(saved, R.id.yydj));
        assertEquals("800", text(saved, R.id.sycws));
        assertEquals("120", text(saved, R.id.spjksxtsl));
    }

    @Test
    public void updateZhongdian() throws Exception {
        update(RegisterZhongdianActivity.class, "267", R.id.name_school);
    }

    @Test
    public void updateBaoan() throws Exception {
        update(RegisterBaoanActivity.class, "291");
    }

    @Test
    public void updateQita() throws Exception {
        update(RegisterQitaActivity.class, "293");
    }

    /** The rename and the 企业品牌 picked from the brands that the record is read back with both reopen by name. */
    @Test
    public void updateJdwly() throws Exception {
        signIn();
        String id = addUnit("254");
        Activity form = open(RegisterJdwlyActivity.class, "254", id, R.id.name_qiye, "旧单位");
        type(form, R.id.name_qiye, "新单位");
        choose(form, R.id.qypp_layout, "邮政EMS");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // The brand is read from the form reopened under the new name, so both changes must have
        // been saved together.
        assertEquals("邮政EMS", text(open(RegisterJdwlyActivity.class, "254", id, R.id.name_qiye, "新单位"), R.id.qypp));
    }

    @Test
    public void updateXfzdzd() throws Exception {
        update(RegisterXfzdzdActivity.class, "F16");
    }

    @Test
    public void updateXfzddw() throws Exception {
        update(RegisterXfzddwActivity.class, "F17");
    }

    /** The community fire station form also takes a photo into its first slot, which it keeps on saving. */
    @Test
    public void updateSqxfz() throws Exception {
        signIn();
        String id = addUnit("F18");
        Activity form = open(RegisterSqxfzActivity.class, "F18", id, R.id.name_qiye, "旧单位");
        type(form, R.id.name_qiye, "新单位");
        // The photo goes into the first slot; after the save the reopened form must show it in the
        // saved-photo slot imgliold.
        attachPhoto(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        Activity saved = open(RegisterSqxfzActivity.class, "F18", id, R.id.name_qiye, "新单位");
        assertEquals(View.VISIBLE, saved.findViewById(R.id.imgliold).getVisibility());
    }

    @Test
    public void updateXzcf() throws Exception {
        update(RegisterXzcfActivity.class, "F10");
    }

    @Test
    public void updateDmxClub() throws Exception {
        update(RegisterDmxClubActivity.class, "F00");
    }

    @Test
    public void updateDmxDanwei() throws Exception {
        update(RegisterDmxDanweiActivity.class, "F02");
    }

    @Test
    public void updateNopersonClub() throws Exception {
        update(RegisterNopersonClubActivity.class, "F01");
    }

    @Test
    public void updateNopersonDanwei() throws Exception {
        update(RegisterNopersonDanweiActivity.class, "F03");
    }

    @Test
    public void updateKpw() throws Exception {
        update(RegisterKpwActivity.class, "F04");
    }

    @Test
    public void updateXingeClub() throws Exception {
        update(RegisterXingeClubActivity.class, "F05");
    }

    /** Picks an address in the address finder, which answers with result code 102. */
    static void pickAddress(Activity activity, int layoutId) {
        click(activity, layoutId);
        Intent finder = shadowOf(activity).getNextStartedActivity();
        // The finder's intent is taken but never built; its result goes straight to the form with
        // the xxdzvalue and xxdzcode extras.
        shadowOf(activity).receiveResult(finder, 102,
                new Intent().putExtra("xxdzvalue", "香港中路1号").putExtra("xxdzcode", "3702020010001"));
    }

    /** Opens a dictionary picker and chooses the row with the label. */
    public static void choose(Activity activity, int layoutId, String label) throws Exception {
        click(activity, layoutId);
        // The picker opens as the latest dialog and its rows come in later, so they are awaited
        // before searching.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = dialog.findViewById(R.id.id_dialog_list);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                tap(row);
                // Returns at the first matching row; a label with no matching row falls through to
                // the AssertionError.
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Taps the 添加图片 word and takes a picture from the gallery into the first photo slot (the second choice of the photo popup). */
    public static void attachPhoto(Activity form) throws Exception {
        tapWord(form, R.id.add, R.id.addpic);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button02));
        // A real 40 by 30 PNG is written to a temp file so that the form has an image to read from
        // the returned URI.
        File photo = File.createTempFile("unit", ".png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
                new FileOutputStream(photo));
        // Answers the gallery intent that the form started with RESULT_OK and the file's URI as
        // its data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void registerNewUnitAndGoOnToItsEmployees() throws Exception {
        signIn();
        // Flag xz with a type code and a name, and no id, is how a new unit's form is opened.
        Intent intent = new Intent().putExtra("flag", "xz").putExtra("paramCode", "F16").putExtra("name", "消防站点");
        Activity form = Robolectric.buildActivity(RegisterXfzdzdActivity.class, intent).setup().get();
        type(form, R.id.name_ower, "张三");
        type(form, R.id.cardid_ower, ID_NO);
        type(form, R.id.phone_ower, "13800000000");
        type(form, R.id.name_qiye, "新站点");
        type(form, R.id.xfzdmc, "一号站");
        type(form, R.id.name_lxr, "李四");
        type(form, R.id.phone_qiye, "13800000001");
        pickAddress(form, R.id.address_qiye_layout);
        choose(form, R.id.changsuo_nine_layout, "否");
        attachPhoto(form);
        click(form, R.id.submitandgonext);
        // Submit-and-go-next saves the unit and starts the employee list; that start is waited for
        // here.
        Intent next = waitForStarted(form);
        assertEquals(YuangongListActivity.class.getName(), next.getComponent().getClassName());
        // The employee list's dwbm extra is the new record's id, so it is used to reopen the saved
        // form.
        Activity saved = open(RegisterXfzdzdActivity.class, "F16", next.getStringExtra("dwbm"), R.id.name_qiye, "新站点");
        assertEquals(View.VISIBLE, saved.findViewById(R.id.imgliold).getVisibility());
    }

    /** Fills a new unit's form (field id, text, ...), picks its address and 否 for 是否九小场所, saves and goes on; returns its id. */
    private static String registerNew(Class<? extends Activity> form, String code, Object... fields) throws Exception {
        Intent intent = new Intent().putExtra("flag", "xz").putExtra("paramCode", code).putExtra("name", "单位");
        Activity activity = Robolectric.buildActivity(form, intent).setup().get();
        // fields alternates a view id and its text, so it must hold pairs, each an Integer
        // followed by a String, or the casts fail.
        for (int i = 0; i < fields.length; i += 2) {
            type(activity, (Integer) fields[i], (String) fields[i + 1]);
        }
        pickAddress(activity, R.id.address_qiye_layout);
        choose(activity, R.id.changsuo_nine_layout, "否");
        click(activity, R.id.submitandgonext);
        // The dwbm that the next screen receives is returned as the new unit's id.
        return waitForStarted(activity).getStringExtra("dwbm");
    }

    @Test
    public void newKeyUnitReopensWithItsOrganisationCode() throws Exception {
        signIn();
        String id = registerNew(RegisterZhongdianActivity.class, "267", R.id.phone_ower, "13800000000", R.id.phone_qiye,
                "82880001", R.id.name_school, "实验中学", R.id.daima_qiye, "MA1234567", R.id.bwjgfzrXm, "赵卫",
                R.id.bwjgfzrZw, "科长", R.id.bwjgfzrLxdh, "13800000001");
        Activity saved = open(RegisterZhongdianActivity.class, "267", id, R.id.name_school, "实验中学");
        // The organisation code typed into daima_qiye must survive the save and the reopen.
        assertEquals("MA1234567", text(saved, R.id.daima_qiye));
    }

    @Test
    public void newFlyingClubKeepsItsNineSmallVenueChoice() throws Exception {
        signIn();
        String id = registerNew(RegisterDmxClubActivity.class, "F00", R.id.phone_ower, "13800000000", R.id.name_qiye,
                "蓝天俱乐部", R.id.name_fa, "孙法人", R.id.name_shiji, "蓝天", R.id.phone_qiye, "82880001");
        Activity saved = open(RegisterDmxClubActivity.class, "F00", id, R.id.name_qiye, "蓝天俱乐部");
        // The 否 that registerNew picks for changsuo_nine must come back on the saved club.
        assertEquals("否", text(saved, R.id.changsuo_nine));
    }

    @Test
    public void removeASavedPhotoOfAUnit() throws Exception {
        signIn();
        String id = addUnit("261");
        Activity form = open(RegisterHospitalActivity.class, "261", id, R.id.name_qiye, "旧单位");
        attachPhoto(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        Activity saved = open(RegisterHospitalActivity.class, "261", id, R.id.name_qiye, "旧单位");
        // The slot is held from before the removal, so the wait watches that same view.
        View slot = saved.findViewById(R.id.imgliold);
        assertEquals(View.VISIBLE, slot.getVisibility());
        click(saved, R.id.image_clear1old);
        // button01 on the popup confirms removing the saved photo.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        waitFor(() -> slot.getVisibility() == View.GONE);
    }

    @Test
    public void logOffUnitWithReason() throws Exception {
        signIn();
        String id = addUnit("267");
        Activity form = open(RegisterZhongdianActivity.class, "267", id, R.id.name_school, "旧单位");
        click(form, R.id.right_Btn);
        Intent cancelIntent = shadowOf(form).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(CancelZhongdianActivity.class, cancelIntent).setup().get();
        // The first tap comes with no reason typed and must be refused.
        click(cancel, R.id.cancel);
        expectToast("注销原因不能为空！");
        type(cancel, R.id.whyzx, "停业");
        // Reset so that the 注销成功 check cannot be met by the earlier refusal toast.
        ShadowToast.reset();
        click(cancel, R.id.cancel);
        waitFor(cancel::isFinishing);
        expectToast("注销成功");
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // The form finishes only after receiving RESULT_OK under the intent it used to start the
        // log-off screen.
        shadowOf(form).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        waitFor(form::isFinishing);
        // Building the form again from its original intent loads the same id, which must now find
        // no record.
        Robolectric.buildActivity(RegisterZhongdianActivity.class, form.getIntent()).setup();
        waitFor(() -> ShadowToast.showedToast("未找到该记录"));
    }

    @Test
    public void logOffOfAUnitAlreadyGoneShowsTheReply() throws Exception {
        signIn();
        // Built directly with id 999, which no unit was added under in this test.
        Activity cancel = Robolectric.buildActivity(CancelZhongdianActivity.class, new Intent().putExtra("id", "999"))
                .setup().get();
        type(cancel, R.id.whyzx, "停业");
        click(cancel, R.id.cancel);
        expectToast("记录不存在");
        // When the server refuses, the log-off screen stays open.
        assertEquals(false, cancel.isFinishing());
    }

    @Test
    public void addressWithoutCodeIsRefused() throws Exception {
        signIn();
        // addUnit with an empty address code gives a record whose address has no code, so the save
        // is refused at once with a toast.
        Activity form = open(RegisterXfzdzdActivity.class, "F16", addUnit("F16", ""), R.id.name_qiye, "旧单位");
        click(form, R.id.submit);
        assertEquals("该地址未收录请仔细核对！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineSmallVenueNeedsItsCategory() throws Exception {
        signIn();
        Activity form = open(RegisterKpwActivity.class, "F04", addUnit("F04"), R.id.name_qiye, "旧单位");
        // Choosing 是 without then picking a category must block the save.
        choose(form, R.id.changsuo_nine_layout, "是");
        click(form, R.id.submit);
        assertEquals("请选择九小场所分类", ShadowToast.getTextOfLatestToast());
    }
}
