/*
 * Drives the P1/P2 unit forms under Robolectric against the test backend to check new-unit saving,
 * required-field messages, server error replies, card reading, employee links and photo handling.
 * Most tests reuse RegisterTradeUnitTest's helpers in a fixed order: log the worker in, add a
 * record of the type code, then open the form in change mode, which returns only once the loaded
 * unit name shows. Rules that the form checks itself are read from the latest toast straight after
 * submit. Server replies and loads are awaited with waitFor. Dictionary rows are chosen by their
 * visible label through pick.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterGoodsTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks and branches of the unit forms of parts P1/P2: new units, required fields, error replies. */
public class TradeUnitRulesTest extends BackendTest {

    /** Chooses an entry of a dictionary field through its picker dialog. */
    private static void pick(Activity activity, int row, String label) throws Exception {
        // The picker fills its list only after the dictionary arrives, so the scan waits for at
        // least one row; rows are matched by the text of their tv_content child.
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout list = dialog.findViewById(R.id.id_dialog_list);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.tv_content)).getText().toString())) {
                tap(item);
            }
        }
    }

    /** A hotel form with its record loaded, as a grid worker opens it from the unit list. */
    private static RegisterHotelActivity hotel() throws Exception {
        // Login has to come first, since the form's load request runs under the worker's session;
        // open then waits until name_qiye shows 旧单位, the name addUnit stores.
        RegisterTradeUnitTest.logInWorker();
        return RegisterTradeUnitTest.open(RegisterHotelActivity.class, "211", RegisterTradeUnitTest.addUnit("211"), "旧单位");
    }

    @Test
    public void newHotelIsSavedAndItsEmployeeListOpens() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        // Flag xz opens the form for a new unit, so no id is passed and nothing is loaded; the
        // title asserted below starts with the name extra.
        Intent intent = new Intent().putExtra("flag", "xz").putExtra("paramCode", "211").putExtra("name", "旅馆业");
        RegisterHotelActivity form = Robolectric.buildActivity(RegisterHotelActivity.class, intent).setup().get();
        assertEquals("旅馆业信息采集", text(form, R.id.head_title));
        type(form, R.id.phone_ower, "13800000000");
        type(form, R.id.name_qiye, "海景宾馆");
        type(form, R.id.phone_lianxi, "13800000001");
        type(form, R.id.name_shiji, "海景宾馆");
        type(form, R.id.tzhyxkz, "TZ-001");
        // Answering 否 here keeps the category rule checked in nineSmallPlaceNeedsCategory from
        // blocking the save.
        pick(form, R.id.changsuo_nine_layout, "否");
        click(form, R.id.address_qiye_layout);
        // The address row starts a finder activity; its reply is fed back by hand with request
        // code 102 and the value and code extras that the form reads.
        Intent finder = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(finder, 102,
                new Intent().putExtra("xxdzvalue", "香港中路1号").putExtra("xxdzcode", "3702020010001"));
        // On a new unit, save-and-next must start the employee list, and the dwbm it carries is
        // the new record's id, which is used below to reopen and check the saved owner phone.
        click(form, R.id.submitandgonext);
        Intent next = waitForStarted(form);
        assertEquals(YuangongListActivity.class.getName(), next.getComponent().getClassName());
        Activity saved = RegisterTradeUnitTest.open(RegisterHotelActivity.class, "211", next.getStringExtra("dwbm"), "海景宾馆");
        assertEquals("13800000000", text(saved, R.id.phone_ower));
    }

    @Test
    public void hotelWithoutLicenceIsRefused() throws Exception {
        RegisterHotelActivity form = hotel();
        // Empties the licence loaded from the record; the check runs on submit before anything
        // closes, so the toast is read at once and the form must stay open.
        setText(form, R.id.tzhyxkz, "");
        click(form, R.id.submit);
        assertEquals("特种行业许可证不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void ownerIdNumberMustHave18Characters() throws Exception {
        RegisterHotelActivity form = hotel();
        // One character fails the 18-character rule, which is checked on submit, so the toast can
        // be read without waiting.
        type(form, R.id.cardid_ower, "1");
        click(form, R.id.submit);
        assertEquals("请输入18位身份证号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineSmallPlaceNeedsCategory() throws Exception {
        RegisterHotelActivity form = hotel();
        // Choosing 是 turns on the rule that a category must be picked before saving.
        pick(form, R.id.changsuo_nine_layout, "是");
        click(form, R.id.submit);
        assertEquals("请选择九小场所分类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAfterSessionEndedShowsServerMessage() throws Exception {
        RegisterHotelActivity form = hotel();
        // Resetting the backend drops the worker's session, so the save gets the session-expired
        // reply; the form shows it as a toast and stays open.
        BackendServer.reset();
        click(form, R.id.submit);
        waitFor(() -> ShadowToast.showedToast("会话失效请重新登陆！"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void nfcCardFillsOwner() throws Exception {
        RegisterHotelActivity form = hotel();
        click(form, R.id.shibie);
        // Button02 of the identify popup starts the reader activity for a result, which must use
        // request code 190.
        tap(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button02));
        ShadowActivity.IntentForResult nfc = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(190, nfc.requestCode);
        // The reply carries result code 111111 and a JSON cardinfo extra with name and cardNo; the
        // form copies these into the owner's name and id fields.
        shadowOf(form).receiveResult(nfc.intent, 111111,
                new Intent().putExtra("cardinfo", "{\"name\":\"张三\",\"cardNo\":\"" + RegisterTradeUnitTest.ID_NO + "\"}"));
        assertEquals("张三", text(form, R.id.name_ower));
        assertEquals(RegisterTradeUnitTest.ID_NO, text(form, R.id.cardid_ower));
    }

    @Test
    public void employeeRowOpensTheUnitsEmployees() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit("231");
        Activity form = RegisterTradeUnitTest.open(RegisterWeibaoActivity.class, "231", id, "旧单位");
        // The employee row hands the unit's own id to the employee list as dwbm, the same extra
        // save-and-next passes for a new unit.
        click(form, R.id.yuangongmessage_layout);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(YuangongListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("dwbm"));
    }

    @Test
    public void petrolStationSaveAndNextKeepsTextAsTyped() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit("268");
        Activity form = RegisterTradeUnitTest.open(RegisterJiayouzActivity.class, "268", id, "旧单位");
        type(form, R.id.name_qiye, "中石化加油站");
        // On an existing unit, save-and-next passes that unit's id; reopening then waits until
        // name_qiye shows exactly the typed name, proving the text was saved as typed.
        click(form, R.id.submitandgonext);
        assertEquals(id, waitForStarted(form).getStringExtra("dwbm"));
        RegisterTradeUnitTest.open(RegisterJiayouzActivity.class, "268", id, "中石化加油站");
    }

    /** A picked photo clears by its mark, the 添加图片 picture coming back; a kept photo is deleted by its own mark. */
    @Test
    public void photoClearsAndKeptPhotoCanBeDeleted() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit("J11");
        Activity form = RegisterTradeUnitTest.open(RegisterYuleActivity.class, "J11", id, "旧单位");
        RegisterTradeUnitTest.pickPhoto(form);
        // Clearing the only picked photo must bring back the addli tile for adding one.
        click(form, R.id.image_clear1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.addli).getVisibility());
        // A second pick is saved, so the reopened record shows it as a kept photo in imgliold.
        RegisterTradeUnitTest.pickPhoto(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        Activity again = RegisterTradeUnitTest.open(RegisterYuleActivity.class, "J11", id, "旧单位");
        waitFor(() -> again.findViewById(R.id.imgliold).getVisibility() == View.VISIBLE);
        // Deleting a kept photo asks through a popup; button01 leads to a server delete, so the
        // row hiding and the 删除成功 toast are awaited.
        click(again, R.id.image_clear1old);
        tap(shadowOf(again.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        waitFor(() -> again.findViewById(R.id.imgliold).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    /** A first photo picked again keeps the second; clearing the first then moves the second up to it. */
    @Test
    public void repickedFirstPhotoKeepsSecond() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit("F11");
        Activity form = RegisterTradeUnitTest.open(RegisterTuchanActivity.class, "F11", id, "旧单位");
        // PickPhoto fills slot 1, then slot 2 is chosen and slot 1 chosen again; the repick must
        // leave slot 2 untouched.
        RegisterTradeUnitTest.pickPhoto(form);
        RegisterGoodsTest.choosePhoto(form, R.id.image_2);
        RegisterGoodsTest.choosePhoto(form, R.id.image_1);
        Object second = ((ImageView) form.findViewById(R.id.image_2)).getDrawable();
        // Clearing slot 1 moves slot 2's drawable into it; assertSame checks it is the same
        // object, not a copy.
        click(form, R.id.image_clear1);
        assertSame(second, ((ImageView) form.findViewById(R.id.image_1)).getDrawable());
    }
}
