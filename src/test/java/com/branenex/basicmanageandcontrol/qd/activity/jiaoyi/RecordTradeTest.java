/*
 * Records one transaction on each unit type's register form against the in-process backend and
 * reads it back. open must come first: it logs in once per test as the owner of a unit and stores
 * dwlx, which reopen reads back later. fill, pick and photo drive the widgets as a person would.
 * submit clicks qs and returns the next started intent; listed checks it as a trade list and
 * reopen shows the saved record in bg mode. BrowseTradeTest and KnifeInfoTest reuse the static
 * helpers and ID.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.SnapTest;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A trade's owner records one transaction (jobs J2-J16, J20) and finds it again in read-only mode. */
public class RecordTradeTest extends BackendTest {
    /**
     * The ID number every test buyer carries; BrowseTradeTest.trade uses it too.
     */
    static final String ID = "370202198001010010";

    /** Logs in as the owner of a unit of this type and opens the form as the home menu does (flag, extras). */
    static <T extends Activity> T open(Class<T> cls, String dwlx, String flag, String id, Object... extras) throws Exception {
        // Logs in only when no logincode is stored. Later calls in one test keep that session and
        // change just dwlx: photoWordsAndClearMarks logs in as qy212, then opens the 213 form as
        // that owner.
        if (MyApp.getPreference("logincode").isEmpty()) {
            logIn("qy" + dwlx, "02");
            // Empties the queue of started activities, so later reads do not return the main
            // screen the log-in opened.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the main screen that the log-in opened
            }
            // Drops the log-in's toasts so expectToast sees only the form's own.
            org.robolectric.shadows.ShadowToast.reset();
        }
        // Stored before the form starts; reopen reads the same value back to open the record as
        // that unit type.
        MyApp.putValue("dwlx", dwlx);
        // A null id with dj opens an empty form; reopen passes bg and the saved id instead.
        Intent intent = new Intent().putExtra("flag", flag).putExtra("id", id);
        // The extras come as name and value pairs. Integer values become int extras and anything
        // else is cast to String, so "reg", 10 gives an int extra.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        // Naming the component lets submit and listed compare getComponent() of the intents these
        // forms start.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into the fields that take typing; picks the others in the dialog that their row opens. */
    static void fill(Activity form, Object... idText) throws Exception {
        // idText alternates a view id and the text for it.
        for (int i = 0; i < idText.length; i += 2) {
            TextView v = form.findViewById((Integer) idText[i]);
            // EditText fields are typed into; any other TextView is chosen through its dialog.
            if (v instanceof EditText) {
                type(form, v.getId(), (String) idText[i + 1]);
            } else {
                pick(form, v, (String) idText[i + 1]);
            }
        }
    }

    /** Taps the row of a picked field, as a person does, and chooses the entry by its name, or the date "y-m-d". */
    public static void pick(Activity form, TextView field, String value) throws Exception {
        View row = (View) field.getParent();
        // The click goes to the parent row when it has an id, since the row opens the dialog;
        // otherwise it goes to the field itself.
        click(form, row.getId() != View.NO_ID ? row.getId() : field.getId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker date = dialog.findViewById(R.id.datePicker);
        if (date != null) {
            String[] ymd = value.split("-");
            // DatePicker months start at 0, so "2024-3-5" becomes year 2024, month 2, day 5. The
            // form later shows it as 2024-03-05, as pawnPledge checks.
            date.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            tap(dialog.findViewById(R.id.id_dialog_ok));
        } else {
            LinearLayout rows = dialog.findViewById(R.id.id_dialog_list);
            // The dialog's rows can fill after it opens, so the taps wait until there is at least
            // one.
            waitFor(() -> rows.getChildCount() > 0);
            // Taps each row whose tv_content equals the value. With no match nothing is tapped,
            // and the assertion below fails on the empty field.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (value.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                    tap(rows.getChildAt(i));
                }
            }
        }
        // The picked value must have reached the field.
        assertEquals(false, text(form, field.getId()).isEmpty());
    }

    /** Taps a photo slot (or 添加图片, whose word lies on its picture) and the popup's first choice; the photo comes back as the camera or the gallery gives it. */
    static void photo(Activity form, int slot, int mark) throws Exception {
        if (slot == R.id.addpic) {
            // For 添加图片 the tap goes to the word drawn on top of the picture.
            tapWord(form, R.id.add, R.id.addpic);
        } else {
            click(form, slot);
        }
        SnapTest.cameraReady();
        // button01 is the first choice in the photo popup.
        tap(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        java.io.File shot = new java.io.File(Environment.getExternalStorageDirectory(), "images/workupload.jpg");
        // The started intent is answered OK, with the shot file's uri as data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(shot)));
        assertTrue(form.findViewById(mark).isShown()); // the photo is in, with its clear mark
    }

    /** Fills the form, clicks submit and waits until it closes or opens the next screen (returned, or null). */
    static Intent submit(Activity form, Object... idText) throws Exception {
        fill(form, idText);
        click(form, R.id.qs);
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent. Either an intent or a finishing form ends the
        // wait, so a form that closes without opening anything returns null.
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null || form.isFinishing());
        return next[0];
    }

    /** Opens the list that the form went on to and waits for the row of this person. */
    static JiaoyiListActivity listed(Intent next, String name) throws Exception {
        // The form must have gone on to the trade list and nowhere else.
        assertEquals(JiaoyiListActivity.class.getName(), next.getComponent().getClassName());
        JiaoyiListActivity list = Robolectric.buildActivity(JiaoyiListActivity.class, next).setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        // The newest record is expected in the first row.
        assertEquals(name, list.dataList.get(0).getJyr_xm());
        return list;
    }

    /** Opens the saved record read-only ("bg") and waits until the view shows the expected text. */
    static Activity reopen(Class<? extends Activity> cls, String id, int view, String expected) throws Exception {
        // Reuses the session and the dwlx stored by open, so the record opens as the same unit
        // type.
        Activity a = open(cls, MyApp.getPreference("dwlx"), "bg", id);
        waitFor(() -> expected.equals(text(a, view)));
        // A read-only record shows 删除 on its right button.
        assertEquals("删除", text(a, R.id.right_Btn));
        return a;
    }

    @Test
    public void pawnPledge() throws Exception {
        RegisterDiandangjyActivity a = open(RegisterDiandangjyActivity.class, "212", "dj", null);
        submit(a, R.id.goumairen, "张三", R.id.goumai_shenfenzheng, ID, R.id.wupin, "金戒指", R.id.goumai_quality, "1",
                R.id.wupin_gujia, "800", R.id.buy_date, "2024-3-5");
        // relationId holds the saved record's id once submit has returned.
        Activity seen = reopen(RegisterDiandangjyActivity.class, a.relationId, R.id.wupin, "金戒指");
        assertEquals("2024-03-05", text(seen, R.id.buy_date));
    }

    @Test
    public void sealEngravingOrder() throws Exception {
        RegisterYinzhangjyActivity a = open(RegisterYinzhangjyActivity.class, "213", "dj", null);
        // choose picks an entry from the dialog that the layout row opens.
        choose(a, R.id.leixing_layout, "公章");
        choose(a, R.id.yongtu_layout, "企业用章");
        submit(a, R.id.goumairen, "李四", R.id.goumai_shenfenzheng, ID, R.id.name, "公司公章");
        Activity shown = reopen(RegisterYinzhangjyActivity.class, a.relationId, R.id.goumairen, "李四");
        assertEquals("公章", text(shown, R.id.leixing));
        assertEquals("企业用章", text(shown, R.id.yongtu));
    }

    @Test
    public void scrapMetalPurchase() throws Exception {
        RegisterFeijiujinshujyActivity a = open(RegisterFeijiujinshujyActivity.class, "214", "dj", null);
        submit(a, R.id.goumairen, "王五", R.id.goumai_shenfenzheng, ID, R.id.goumai_quality, "50", R.id.name, "废铜",
                R.id.leixing, "有色金属", R.id.tezheng, "块状");
        reopen(RegisterFeijiujinshujyActivity.class, a.relationId, R.id.name, "废铜");
    }

    @Test
    public void scrapMetalBuyerFromTheCardReader() throws Exception {
        RegisterFeijiujinshujyActivity a = open(RegisterFeijiujinshujyActivity.class, "214", "dj", null);
        type(a, R.id.name, "废铜");
        java.io.File card = java.io.File.createTempFile("idcard", ".json");
        card.deleteOnExit();
        // The card reader reads this JSON file through the system property. The finally block
        // clears the property so later tests do not see it.
        java.nio.file.Files.write(card.toPath(), ("{\"name\":\"王五\",\"cardNo\":\"" + ID + "\",\"ethnicity\":\"汉\"}").getBytes("utf-8"));
        System.setProperty("idcard.reader.file", card.getAbsolutePath());
        try {
            // 识别, then the card reader; the card on it comes back as the buyer
            click(a, R.id.shibie);
            // button02 is the popup's second choice, the card reader.
            tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button02));
            Intent read = shadowOf(a).getNextStartedActivity();
            org.robolectric.android.controller.ActivityController<com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity> reader =
                    Robolectric.buildActivity(com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity.class, read).setup();
            // A tech-discovered intent makes the reader take the card.
            reader.newIntent(new Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED));
            waitFor(() -> reader.get().isFinishing());
            // The reader's result code and intent are handed back to the form, as the system
            // would.
            shadowOf(a).receiveResult(read, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        } finally {
            System.clearProperty("idcard.reader.file");
        }
        assertEquals("王五", text(a, R.id.goumairen));
        // Reading the card fills only the buyer; the goods' name typed before stays.
        assertEquals("废铜", text(a, R.id.name)); // the goods' name stays
    }

    @Test
    public void locksmithJob() throws Exception {
        RegisterKaisuojyActivity a = open(RegisterKaisuojyActivity.class, "215", "dj", null);
        submit(a, R.id.fuwuleixing, "开门锁", R.id.ksr_zjhm, ID, R.id.ksr_xm, "赵六", R.id.suoleixing, "其他",
                R.id.minjing, "刘警官", R.id.zmr_zjhm, "370211199002151238", R.id.zmr_xm, "钱七");
        Activity shown = reopen(RegisterKaisuojyActivity.class, a.relationId, R.id.zmr_xm, "钱七");
        assertEquals("开门锁 其他", text(shown, R.id.fuwuleixing) + " " + text(shown, R.id.suoleixing));
    }

    @Test
    public void goldSilverProcessing() throws Exception {
        RegisterJinyinjyActivity a = open(RegisterJinyinjyActivity.class, "217", "dj", null);
        submit(a, R.id.goumairen, "孙八", R.id.goumai_shenfenzheng, ID, R.id.miaoshu, "足金手镯", R.id.yongtu, "自用",
                R.id.fuwu, "开门锁", R.id.buy_date, "2024-3-5");
        reopen(RegisterJinyinjyActivity.class, a.relationId, R.id.miaoshu, "足金手镯");
    }

    @Test
    public void vehicleDismantling() throws Exception {
        RegisterBaofeijyActivity a = open(RegisterBaofeijyActivity.class, "218", "dj", null);
        choose(a, R.id.leixing_layout, "小型轿车");
        photo(a, R.id.addpic, R.id.image_clear1); // by camera
        // The photo is added before submit, so it is saved with the record.
        submit(a, R.id.goumairen, "周九", R.id.goumai_shenfenzheng, ID, R.id.chexing, "桑塔纳", R.id.buy_date, "2024-3-5");
        Activity shown = reopen(RegisterBaofeijyActivity.class, a.relationId, R.id.chexing, "桑塔纳");
        assertEquals("小型轿车", text(shown, R.id.leixing));
        // The saved photo's slot appears only after the record's attachments load.
        waitFor(() -> shown.findViewById(R.id.layout_1old).getVisibility() == View.VISIBLE);
    }

    @Test
    public void printOrder() throws Exception {
        RegisterYinshuajyActivity a = open(RegisterYinshuajyActivity.class, "220", "dj", null);
        photo(a, R.id.addpic, R.id.image_clear1); // by camera; 添加图片 opens the first slot
        submit(a, R.id.goumairen, "吴十", R.id.goumai_shenfenzheng, ID, R.id.goumai_quality, "500", R.id.wpmc, "宣传册",
                R.id.yongtu, "宣传", R.id.buy_date, "2024-3-5", R.id.jhrq, "2024-3-8", R.id.shr, "审核甲");
        Activity seen = reopen(RegisterYinshuajyActivity.class, a.relationId, R.id.wpmc, "宣传册");
        waitFor(() -> seen.findViewById(R.id.layout_1old).getVisibility() == View.VISIBLE);
    }

    @Test
    public void vehicleRepair() throws Exception {
        RegisterXiulijyActivity a = open(RegisterXiulijyActivity.class, "221", "dj", null);
        choose(a, R.id.zjzl_layout, "身份证");
        choose(a, R.id.color_layout, "白");
        choose(a, R.id.leixing_layout, "小型轿车");
        submit(a, R.id.goumai_shenfenzheng, ID, R.id.goumairen, "郑一", R.id.paihao, "鲁B12345",
                R.id.songxiu, "2024-3-5", R.id.quche, "2024-3-6");
        Activity shown = reopen(RegisterXiulijyActivity.class, a.relationId, R.id.paihao, "鲁B12345");
        assertEquals("身份证 白 小型轿车", text(shown, R.id.zjzl) + " " + text(shown, R.id.color) + " " + text(shown, R.id.leixing));
    }

    @Test
    public void secondHandDeviceTrade() throws Exception {
        Register2shoujyActivity a = open(Register2shoujyActivity.class, "A02", "dj", null);
        submit(a, R.id.goumairen, "冯二", R.id.goumai_shenfenzheng, ID, R.id.nameshuma, "手机", R.id.chuanhao, "IMEI001",
                R.id.buy_date, "2024-3-5");
        reopen(Register2shoujyActivity.class, a.relationId, R.id.nameshuma, "手机");
    }

    @Test
    public void hazardousGoodsTrade() throws Exception {
        // reg goes in as an int extra, since 10 is an Integer.
        RegisterWeiBaojyActivity a = open(RegisterWeiBaojyActivity.class, "231", "dj", null, "reg", 10);
        Intent next = submit(a, R.id.goumairen, "陈三", R.id.goumai_shenfenzheng, ID, R.id.baoguanyuan, "保管甲",
                R.id.shiyongleixing, "工业", R.id.buy_date, "2024-3-5");
        // The list's title comes from the form that opened it.
        assertEquals("危险物品交易记录", text(listed(next, "陈三"), R.id.head_title));
    }

    @Test
    public void bulkPetrolSale() throws Exception {
        RegisterJiayoujyActivity a = open(RegisterJiayoujyActivity.class, "268", "dj", null);
        // The staff record is tied to the unit's ssdw, which is read only after open has logged
        // in, so the staff dialog can list it.
        BackendServer.addRecord("rk/cyry", Map.of("xm", "加油员甲", "zagldwbm", MyApp.getPreference("ssdw")));
        choose(a, R.id.yongtu_layout, "农用");
        choose(a, R.id.dengji_man_layout, "加油员甲");
        submit(a, R.id.goumairen, "褚四", R.id.goumai_shenfenzheng, ID, R.id.goumairen_danwei, "某农场",
                R.id.goumai_quality, "20", R.id.buy_date, "2024-3-5  9:30");
        // the next sale to the same card: typing the ID number fills the buyer from jyxxfy.do
        RegisterJiayoujyActivity b = open(RegisterJiayoujyActivity.class, "268", "dj", null);
        // Typing a known ID fills the buyer and the buyer's unit from the earlier sale.
        type(b, R.id.goumai_shenfenzheng, ID);
        waitFor(() -> "褚四".equals(text(b, R.id.goumairen)));
        assertEquals("某农场", text(b, R.id.goumairen_danwei));
        Activity shown = reopen(RegisterJiayoujyActivity.class, a.relationId, R.id.goumai_quality, "20");
        assertEquals("农用", text(shown, R.id.yongtu));
        assertEquals("加油员甲", text(shown, R.id.dengji_man));
    }

    @Test
    public void sharedCarTrip() throws Exception {
        RegisterGongxiangqicheActivity a = open(RegisterGongxiangqicheActivity.class, "A04", "dj", null);
        Intent next = submit(a, R.id.jiaoyiren, "卫五", R.id.jiaoyi_shenfenzheng, ID, R.id.jiaoyi_dianhua, "13800000000",
                R.id.chepaihaoma, "鲁B55555", R.id.qucheshijian, "2024-3-5", R.id.huancheshijian, "2024-3-6");
        listed(next, "卫五");
    }

    @Test
    public void secondHandVehicleTrade() throws Exception {
        RegisteresclActivity a = open(RegisteresclActivity.class, "A01", "dj", null);
        // With no picked field, submit only types into each of these.
        submit(a, R.id.jiaoyiren, "蒋六", R.id.jiaoyi_shenfenzheng, ID, R.id.shuliang, "1", R.id.jyje, "30000", R.id.bz, "无");
        reopen(RegisteresclActivity.class, a.relationId, R.id.jyje, "30000");
        // a new form's right button lists the trade under the buyer's name and ID
        RegisteresclActivity next = open(RegisteresclActivity.class, "A01", "dj", null);
        click(next, R.id.right_Btn);
        // The list the right button opens finds the trade by the buyer's ID as well as the name.
        assertEquals(ID, listed(shadowOf(next).getNextStartedActivity(), "蒋六").dataList.get(0).getJyrZjhm());
    }

    @Test
    public void carRentalAndItsReturn() throws Exception {
        RegisterQczljyActivity a = open(RegisterQczljyActivity.class, "219", "dj", null);
        // The unit's rental vehicle, number C001, under the unit's ssdw, so the rental form can
        // find the plate.
        BackendServer.addRecord("wp/qczlclqk", Map.of("ph", "鲁B66666", "clbh", "C001", "qczlyId", MyApp.getPreference("ssdw")));
        JiaoyiListActivity list = listed(submit(a, R.id.goumairen, "韩七", R.id.goumai_shenfenzheng, ID, R.id.bianhao, "鲁B66666",
                R.id.paihao, "鲁B66666", R.id.qizu, "2024-3-1", R.id.tingzu, "2024-3-10", R.id.goumai_dianhua, "13900000000"), "韩七");
        // the rental, read-only: its right button goes on to the return
        tapItem(list.listView, 1);
        RegisterQczljyActivity rental = Robolectric.buildActivity(RegisterQczljyActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "鲁B66666".equals(text(rental, R.id.paihao)));
        click(rental, R.id.right_Btn);
        RegisterGuiHuanjyActivity back = Robolectric.buildActivity(RegisterGuiHuanjyActivity.class,
                shadowOf(rental).getNextStartedActivity()).setup().get();
        // The return form keeps the vehicle number in the bianhao view's tag, not its text.
        waitFor(() -> "C001".equals(back.findViewById(R.id.bianhao).getTag()));
        assertEquals("鲁B66666", text(back, R.id.paihao)); // the whole rental fills the return
        choose(back, R.id.color_layout, "白");
        // a phone with a digit too many is left out of the return; the rental's phone stays
        JiaoyiListActivity returned = listed(submit(back, R.id.guihuan, "2024-3-9", R.id.goumai_dianhua, "139000000000"), "韩七");
        // The date picked as 2024-3-9 comes back as a full timestamp.
        assertEquals("2024-03-09 00:00:00", returned.dataList.get(0).getGhrq());
        tapItem(returned.listView, 1);
        Intent seen = shadowOf(returned).getNextStartedActivity();
        // A returned rental opens with flag ygh.
        assertEquals("ygh", seen.getStringExtra("flag"));
        RegisterGuiHuanjyActivity done = Robolectric.buildActivity(RegisterGuiHuanjyActivity.class, seen).setup().get();
        waitFor(() -> "13900000000".equals(text(done, R.id.goumai_dianhua)));
        assertEquals("鲁B66666 白", text(done, R.id.paihao) + " " + text(done, R.id.color));
    }

    @Test
    public void controlledKnifeSale() throws Exception {
        RegisterGuanzhidaojujyActivity a = open(RegisterGuanzhidaojujyActivity.class, "294", "dj", null);
        BackendServer.addRecord("rk/cyry", Map.of("xm", "店员甲", "zagldwbm", MyApp.getPreference("ssdw")));
        photo(a, R.id.addpic, R.id.image_clear1); // picked from the gallery
        fill(a, R.id.goumairen, "杨八", R.id.goumai_shenfenzheng, ID, R.id.goumai_dianhua, "13900000000",
                R.id.goumai_quality, "2", R.id.danwei, "某厨具店", R.id.buy_date, "2024-03-05", R.id.xiaoshouren, "店员甲",
                R.id.leixing, "厨用", R.id.name, "DJ001", R.id.tezheng, "单刃");
        // Clicked directly rather than through submit, which would wait for another screen or for
        // the form to close. Here success is checked by its toast and the saved relationId.
        click(a, R.id.qs);
        expectToast("保存成功");
        waitFor(() -> a.relationId != null);
        RegisterGuanzhidaojujyActivity seen = (RegisterGuanzhidaojujyActivity) reopen(RegisterGuanzhidaojujyActivity.class,
                a.relationId, R.id.name, "DJ001");
        waitFor(() -> seen.findViewById(R.id.layout_1old).getVisibility() == android.view.View.VISIBLE);
        // the saved photo opens in the picture viewer; its mark deletes it
        click(seen, R.id.image_1old);
        Intent viewer = shadowOf(seen).getNextStartedActivity();
        // The viewer gets the saved photo's url as the first entry of its image array.
        assertEquals(seen.attachmentUrls[0], viewer.getStringArrayExtra("image")[0]);
        click(seen, R.id.image_clear1old);
        // Clearing the saved photo hides its whole slot.
        assertEquals(View.GONE, seen.findViewById(R.id.layout_1old).getVisibility());
    }

    @Test
    public void photoWordsAndClearMarks() throws Exception {
        // Pairs of a form class and the unit type it is opened with.
        Object[] forms = {RegisterDiandangjyActivity.class, "212", RegisterYinzhangjyActivity.class, "213",
            RegisterFeijiujinshujyActivity.class, "214", RegisterKaisuojyActivity.class, "215", RegisterJinyinjyActivity.class, "217",
            RegisterBaofeijyActivity.class, "218", RegisterYinshuajyActivity.class, "220", RegisterXiulijyActivity.class, "221",
            Register2shoujyActivity.class, "A02", RegisterJiayoujyActivity.class, "268", RegisteresclActivity.class, "A01",
            RegisterGuanzhidaojujyActivity.class, "294", RegisterGzdjdjxxActivity.class, "294"};
        for (int i = 0; i < forms.length; i += 2) {
            Activity a = open(((Class<?>) forms[i]).asSubclass(Activity.class), (String) forms[i + 1], "dj", null);
            photo(a, R.id.addpic, R.id.image_clear1);
            photo(a, R.id.image_2, R.id.image_clear2);
            // The click goes to the second photo's clear mark, not to the photo under it.
            click(a, R.id.image_clear2); // the mark on the second photo, not the photo under it
            assertEquals(View.INVISIBLE, a.findViewById(R.id.image_clear2).getVisibility());
            click(a, R.id.image_clear1);
            // Once both photos are cleared, 添加图片 shows again.
            assertTrue(a.findViewById(R.id.addpic).isShown());
        }
    }

    @Test
    public void entertainmentVisit() throws Exception {
        // The four forms share unit type A05.
        Class<?>[] forms = {RegisterDianzijyActivity.class, RegisterGewujyActivity.class, RegisterQitayulejyActivity.class,
            RegisterXiuxianjyActivity.class};
        for (Class<?> cls : forms) {
            Activity a = open(cls.asSubclass(Activity.class), "A05", "dj", null);
            // The names differ by the class name's length, for example 24 for
            // RegisterDianzijyActivity and 22 for RegisterGewujyActivity. Each listed check
            // therefore matches only the record just made.
            String name = "顾客" + cls.getSimpleName().length();
            listed(submit(a, R.id.goumairen, name, R.id.goumai_shenfenzheng, ID, R.id.wupin, "KTV包间",
                    R.id.goumai_quality, "3", R.id.wupin_gujia, "300", R.id.yongtu, "其他"), name);
        }
    }

    @Test
    public void entertainmentListHasNoSearch() throws Exception {
        RegisterDianzijyActivity form = open(RegisterDianzijyActivity.class, "A05", "dj", null);
        click(form, R.id.right_Btn);
        JiaoyiListActivity list = Robolectric.buildActivity(JiaoyiListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        click(list, R.id.right_Btn);
        // The list's right button only shows a toast and starts nothing.
        expectToast("功能暂未开放");
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertEquals(false, list.isFinishing()); // the list stays open
    }

    @Test
    public void hotelCheckIn() throws Exception {
        RegisterLvguanActivity a = open(RegisterLvguanActivity.class, "A06", "dj", null);
        // its list (code 14, the shared-car list, reads the name under jyrxm) still leads to the stay
        Intent next = submit(a, R.id.goumairen, "朱九", R.id.goumai_shenfenzheng, ID, R.id.goumai_quality, "2");
        JiaoyiListActivity list = Robolectric.buildActivity(JiaoyiListActivity.class, next).setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        tapItem(list.listView, 1);
        // Opens the stay read-only with the id the list's row passed on.
        Activity stay = open(RegisterLvguanActivity.class, "A06", "bg", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        // The saved quantity loads back into the form.
        waitFor(() -> "2".equals(text(stay, R.id.goumai_quality)));
    }
}
