/*
 * Covers completing a new account's profile on WsxxActivity. Each test registers an account whose
 * log-in leads there and opens the profile from the intent the login started. It dismisses the
 * real-name prompt, picks a user type, then fills or validates the form. Picker screens (the
 * address finders and the NFC reader) are built from the intents the profile starts. Their result
 * codes and intents are handed back by hand with receiveResult, so the profile handles them as
 * activity results.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.address.view.AddressFinder;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderWsxx;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbzxx;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Completing the profile of a new account (WsxxActivity), reached from the log-in of an account that lacks it. */
public class ProfileTest extends BackendTest {

    /**
     * Registers the account with password pass123 and userStat 6, logs in through the password
     * form, and builds the profile from the started intent so its extras reach WsxxActivity. The
     * real-name prompt shows at once; it is checked and dismissed so later clicks reach the form.
     */
    private static WsxxActivity openProfileFromLogIn(String logincode) throws Exception {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("password", "pass123");
        user.put("userStat", "6");
        BackendServer.addUser(logincode, user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, logincode);
        type(login, R.id.userpass_edit, "pass123");
        click(login, R.id.login_btn);
        Intent next = waitForStarted(login);
        WsxxActivity profile = Robolectric.buildActivity(WsxxActivity.class, next).setup().get();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("信息完善前请先进行实名认证！", shadowOf(ask).getMessage().toString());
        ask.dismiss();
        return profile;
    }

    /**
     * The list fills asynchronously; waiting for at least one row keeps the tap from landing on an
     * empty list.
     */
    private static void pickFirst(AddressFinder finder, int list) throws Exception {
        ListView lv = finder.findViewById(list);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        tapItem(lv, 0);
    }

    @Test
    public void gridWorkerCompletesProfileWithRegionPicker() throws Exception {
        WsxxActivity profile = openProfileFromLogIn("wgy040");
        click(profile, R.id.yhlx_layout);
        FeedbackSearchTest.pick("网格员");
        click(profile, R.id.xuanze_layout);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        AddressFinder finder = Robolectric.buildActivity(AddressFinder.class, pick).setup().get();
        // The county, pcs and zrq lists are picked in that order; after the third pick the finder
        // must have finished itself with result code 104.
        pickFirst(finder, R.id.lv_xian);
        pickFirst(finder, R.id.lv_pcs);
        pickFirst(finder, R.id.lv_zrq);
        assertTrue(finder.isFinishing());
        assertEquals(104, shadowOf(finder).getResultCode());
        // Passing the finder's result with the same code puts the chosen area into the zerenqu
        // field.
        shadowOf(profile).receiveResult(pick, 104, shadowOf(finder).getResultIntent());
        assertEquals("八大关第一责任区", text(profile, R.id.zerenqu));

        ShadowToast.reset();
        click(profile, R.id.register);
        expectToast("提交成功,请登陆查看审核状态");
        assertTrue(profile.isFinishing());

        // the account now waits for approval, in the chosen area
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        // No user name is typed, so this log-in relies on the form keeping the account from the
        // log-in above.
        type(login, R.id.userpass_edit, "pass123");
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // sszrq must match the area picked in the finder, and yhlx 01 is what the grid-worker
        // choice saved.
        assertEquals("37020200101", MyApp.getPreference("sszrq"));
        assertEquals("01", MyApp.getPreference("yhlx"));
    }

    @Test
    public void publicUserCompletesProfileWithStandardAddress() throws Exception {
        WsxxActivity profile = openProfileFromLogIn("gz042");
        click(profile, R.id.yhlx_layout);
        FeedbackSearchTest.pick("公众用户");
        click(profile, R.id.xuanze_layout);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // A public user gets AddressFinderWsxx instead, whose street row opens a further screen,
        // AddressFinderbzxx.
        AddressFinderWsxx finder = Robolectric.buildActivity(AddressFinderWsxx.class, pick).setup().get();
        ListView counties = finder.findViewById(R.id.lv_xian);
        waitFor(() -> counties.getAdapter().getCount() > 0);
        tapItem(counties, 0);
        click(finder, R.id.lay_jlx);
        Intent streets = shadowOf(finder).getNextStartedActivity();
        AddressFinderbzxx street = Robolectric.buildActivity(AddressFinderbzxx.class, streets).setup().get();
        ListView rows = street.findViewById(R.id.mylist);
        // More than two rows are awaited before tapping row 1, so the tap hits a loaded entry.
        waitFor(() -> rows.getAdapter().getCount() > 2);
        tapItem(rows, 1);
        // Results go back in two hops: from the street screen to the finder here, then, after
        // submit, from the finder to the profile.
        shadowOf(finder).receiveResult(streets, shadowOf(street).getResultCode(), shadowOf(street).getResultIntent());
        click(finder, R.id.submit);
        shadowOf(profile).receiveResult(pick, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        assertEquals("香港中路", text(profile, R.id.xuanze));

        ShadowToast.reset();
        click(profile, R.id.register);
        expectToast("提交成功,请登陆查看审核状态");
        // Submitting stores wsxxbz as 1.
        assertEquals("1", MyApp.getPreference("wsxxbz"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no ID photo picked: nothing to upload, no 加载中 left
    }

    @Test
    public void idCardIsReadByNfcAndOcrNeedsItsPlugin() throws Exception {
        WsxxActivity profile = openProfileFromLogIn("gz043");
        click(profile, R.id.yhlx_layout);
        FeedbackSearchTest.pick("公众用户");
        click(profile, R.id.shibie);
        // button01 takes the OCR path; without its plugin the screen shows a toast starting with
        // the plugin-initialisation failure text.
        tap(profile.verifyPopup.getContentView().findViewById(R.id.button01));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("插件初始化失败:"));

        java.io.File card = java.io.File.createTempFile("idcard", ".json");
        java.nio.file.Files.write(card.toPath(), "{\"name\":\"李四\",\"cardNo\":\"370202199202021234\"}".getBytes("utf-8"));
        // The property points the card reader at the JSON file above; the finally block clears it
        // so later tests see no card.
        System.setProperty("idcard.reader.file", card.getAbsolutePath());
        try {
            click(profile, R.id.shibie);
            tap(profile.verifyPopup.getContentView().findViewById(R.id.button02));
            Intent read = shadowOf(profile).getNextStartedActivity();
            ActivityController<com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity> reader =
                    Robolectric.buildActivity(com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity.class, read).setup();
            // A tech-discovered NFC intent starts the read. The reader finishes on its own, and
            // only then is its result passed back, filling cardid with the card number.
            reader.newIntent(new Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED));
            waitFor(() -> reader.get().isFinishing());
            shadowOf(profile).receiveResult(read, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
            assertEquals("370202199202021234", text(profile, R.id.cardid));
        } finally {
            System.clearProperty("idcard.reader.file");
        }
    }

    @Test
    public void ownerNeedsCompanyName() throws Exception {
        WsxxActivity profile = openProfileFromLogIn("qy041");
        click(profile, R.id.yhlx_layout);
        FeedbackSearchTest.pick("企业业主");
        // Each register click stops at the first empty required field: company name, then actual
        // name, then enterprise type. Filling one field moves the toast on to the next.
        click(profile, R.id.register);
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.gsname, "青岛海滨有限公司");
        click(profile, R.id.register);
        assertEquals("实际名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.sjname, "海滨超市");
        click(profile, R.id.register);
        assertEquals("企业类型不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
