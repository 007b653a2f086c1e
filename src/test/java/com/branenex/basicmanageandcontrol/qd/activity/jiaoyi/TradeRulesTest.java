/*
 * Checks that the trade registration forms and the pawn search refuse bad input with a toast
 * before anything is sent. It also checks that a session lost on the server sends a form back to
 * log-in, and that an unknown record id brings back the server's message. Each form test opens a
 * form through RecordTradeTest.open, fills fields by view id, presses qs and reads the latest
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The checks and error paths that the trade forms rest on. */
public class TradeRulesTest extends BackendTest {

    @Test
    public void missingGoodsNameIsRefusedBeforeSending() throws Exception {
        // The form opens with the "dj" flag and no record id. Four fields are filled and the
        // goods-name field is left empty, so the name check is the one that must answer.
        RegisterDiandangjyActivity a = RecordTradeTest.open(RegisterDiandangjyActivity.class, "212", "dj", null);
        RecordTradeTest.fill(a, R.id.goumairen, "张三", R.id.goumai_quality, "1", R.id.wupin_gujia, "800",
                R.id.buy_date, "2024-3-5");
        click(a, R.id.qs);
        assertEquals("请输入物品名！", ShadowToast.getTextOfLatestToast());
        // The activity still being open shows that the refusal did not end the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void badTradeDateIsRefused() throws Exception {
        RegisterJinyinjyActivity a = RecordTradeTest.open(RegisterJinyinjyActivity.class, "217", "dj", null);
        RecordTradeTest.fill(a, R.id.goumairen, "孙八", R.id.yongtu, "自用", R.id.fuwu, "开门锁");
        // The value has a letter inside the day, so it cannot be read as a date.
        setText(a, R.id.buy_date, "2024-3-x5"); // no date the picker gives
        click(a, R.id.qs);
        assertEquals("日期格式错误！", ShadowToast.getTextOfLatestToast());
        // relationId is checked as unset after each refusal, as in the other refused forms here.
        assertNull(a.relationId);
    }

    @Test
    public void wrongIdNumberIsRefused() throws Exception {
        RegisteresclActivity a = RecordTradeTest.open(RegisteresclActivity.class, "A01", "dj", null);
        RecordTradeTest.fill(a, R.id.jiaoyiren, "蒋六", R.id.jiaoyi_shenfenzheng, "37020219800101001");
        click(a, R.id.qs);
        // The number given has 17 characters, so the length check answers first.
        assertEquals("请输入18位身份证号！", ShadowToast.getTextOfLatestToast());
        // 18 characters with a wrong check digit
        type(a, R.id.jiaoyi_shenfenzheng, "370202198001010011");
        click(a, R.id.qs);
        assertEquals("身份证无效，不是合法的身份证号码。", ShadowToast.getTextOfLatestToast());
        assertNull(a.relationId);
    }

    @Test
    public void newKnifeSaleWithoutPhotoIsRefused() throws Exception {
        RegisterGuanzhidaojujyActivity a = RecordTradeTest.open(RegisterGuanzhidaojujyActivity.class, "294", "dj", null);
        // Submitted with nothing filled in and no picture chosen; the latest toast must be the
        // picture request.
        click(a, R.id.qs);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(a.relationId);
    }

    @Test
    public void badSearchDateIsRefused() throws Exception {
        // The search screen is built directly with unique set to 0 instead of being reached
        // through a menu.
        SearchDiandangActivity search = Robolectric.buildActivity(SearchDiandangActivity.class,
                new android.content.Intent().putExtra("unique", 0)).setup().get();
        setText(search, R.id.buy_date, "2024-x-05");
        click(search, R.id.qs);
        assertEquals("日期格式错误！", ShadowToast.getTextOfLatestToast());
        // No started activity means the search never moved on to another screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        RegisterBaofeijyActivity a = RecordTradeTest.open(RegisterBaofeijyActivity.class, "218", "dj", null);
        // Resetting the backend after the form has opened drops the session it was opened with, so
        // the submit that follows meets an expired session.
        BackendServer.reset();
        RecordTradeTest.fill(a, R.id.goumairen, "周九", R.id.buy_date, "2024-3-5");
        click(a, R.id.qs);
        assertEquals(LoginActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void unknownRecordShowsServerMessage() throws Exception {
        // The "bg" flag comes with id 999, which is never added to the backend in this test.
        RecordTradeTest.open(RegisterYinshuajyActivity.class, "220", "bg", "999");
        expectToast("未找到该记录");
    }
}
