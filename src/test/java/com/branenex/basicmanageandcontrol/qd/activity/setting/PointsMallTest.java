/*
 * Exercises the points mall: the goods of the running event, the event list that opens an event's
 * goods, and exchanging goods for points. openMall and openFirstGoods are the shared steps.
 * openMall starts the mall in its sy mode and waits for its two goods. openFirstGoods then builds
 * the first goods' detail from the recorded intent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Points mall, its event list and the exchange of goods (job 23). */
public class PointsMallTest extends BackendTest {

    static IntegralMallActivity openMall() throws Exception {
        IntegralMallActivity mall = PersonalSettingsTest.start(IntegralMallActivity.class, "flag", "sy").get();
        waitFor(() -> mall.goodsList.size() == 2);
        return mall;
    }

    static GoodDetailActivtity openFirstGoods(IntegralMallActivity mall) {
        // List position 1 opens goodsList entry 0 (保温杯), while adapter row 1 is 雨伞, so list
        // positions run one ahead of adapter rows.
        tapItem(mall.listView, 1);
        Intent next = shadowOf(mall).getNextStartedActivity();
        return Robolectric.buildActivity(GoodDetailActivtity.class, next).setup().get();
    }

    @Test
    public void mallShowsGoodsOfRunningEvent() throws Exception {
        logIn("wgy001", "01");
        IntegralMallActivity mall = openMall();
        assertEquals("积分兑换活动", mall.periodText.getText().toString());
        View row = mall.adapter.getView(1, null, mall.listView);
        assertEquals("雨伞", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void eventListOpensTheEventsGoods() throws Exception {
        logIn("wgy001", "01");
        IntegralMallListActivity list = PersonalSettingsTest.start(IntegralMallListActivity.class).get();
        // Waits for the server time as well as the one event before the row's mark is read.
        waitFor(() -> list.beanList.size() == 1 && list.currentTime != null);
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("进行中", ((TextView) row.findViewById(R.id.mark)).getText().toString());
        tapItem(list.listView, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Opened from the event list the mall gets flag lb instead of sy, and in that mode it
        // hides right_Btn.
        assertEquals("lb", next.getStringExtra("flag"));
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class, next).setup().get();
        waitFor(() -> mall.goodsList.size() == 2);
        assertEquals(View.GONE, mall.findViewById(R.id.right_Btn).getVisibility());
    }

    @Test
    public void exchangeShowsCodeAndMallMarksGoods() throws Exception {
        logIn("wgy001", "01");
        // A history record of type RWLQ for wgy001; without it the same exchange is refused with
        // 积分不足, as the last test shows.
        BackendServer.addRecord("history", Map.of("type", "RWLQ", "cjzh", "wgy001"));
        GoodDetailActivtity detail = openFirstGoods(openMall());
        assertEquals("保温杯", text(detail, R.id.name));
        click(detail, R.id.submit);
        waitFor(() -> detail.exchangeButton.getVisibility() == View.GONE);
        String code = text(detail, R.id.duihuama);
        // The exchange code is six characters long and is shown once the exchange button is
        // hidden.
        assertEquals(6, code.length());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.duihuama).getVisibility());
        IntegralMallActivity again = openMall();
        // Reopening the mall reports the same code on the first goods and marks its row 已换.
        assertEquals(code, again.goodsList.get(0).getHddhm());
        View row = again.adapter.getView(0, null, again.listView);
        assertEquals("已换", ((TextView) row.findViewById(R.id.mark)).getText().toString());
    }

    @Test
    public void exchangeWithoutEnoughPointsShowsMsg() throws Exception {
        logIn("wgy001", "01");
        GoodDetailActivtity detail = openFirstGoods(openMall());
        ShadowToast.reset();
        click(detail, R.id.submit);
        expectToast("积分不足");
        assertEquals(View.VISIBLE, detail.exchangeButton.getVisibility());
    }
}
