package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.libs.view.SwipeMenuListView;
import java.util.Map;
import org.junit.Test;

public class GoodsMenuTest extends CollectFormTest {
    /** Opened from a rental house: cameras and hydrants are not offered, and a list keeps to the house's address. */
    @Test
    public void menuOfAHouseOpensItsDogList() throws Exception {
        logIn("wgy001", "01");
        Activity menu = open(GoodsTypeActivity.class, "dzbm", DZBM, "dzmc", DZMC);
        assertEquals(View.GONE, menu.findViewById(R.id.jktt).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.xfs).getVisibility());
        forgetStarted(menu);
        click(menu, R.id.qz);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DogListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DZBM, next.getStringExtra("dzbm"));
    }

    /** A next page that fails to arrive is loaded by the next try, once the server answers again. */
    @Test
    public void failedNextPageLoadsOnRetry() throws Exception {
        logIn("wgy001", "01");
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("wp/dog", Map.of("dzbm", DZBM, "dzmc", DZMC, "cjzh", "wgy001", "qzlx_droplb", "犬" + i));
        }
        Activity list = open(DogListActivity.class, "dzbm", DZBM, "dzmc", DZMC);
        waitFor(() -> rows(list) == 20);
        SwipeMenuListView rows = (SwipeMenuListView) listView(list.getWindow().getDecorView());
        rows.setSelection(rows.getCount() - 2);
        String url = AppConfig.URL;
        AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        tap(rows.getFooterView());
        waitForToast("连接服务器失败");
        AppConfig.URL = url;
        tap(rows.getFooterView());
        waitFor(() -> rows(list) == 25);
    }

    /** A next page asked for while the network is down is loaded by the next try, once it is back. */
    @Test
    public void nextPageWithoutNetworkLoadsOnRetry() throws Exception {
        logIn("wgy001", "01");
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("wp/dog", Map.of("dzbm", DZBM, "dzmc", DZMC, "cjzh", "wgy001", "qzlx_droplb", "犬" + i));
        }
        Activity list = open(DogListActivity.class, "dzbm", DZBM, "dzmc", DZMC);
        waitFor(() -> rows(list) == 20);
        SwipeMenuListView rows = (SwipeMenuListView) listView(list.getWindow().getDecorView());
        rows.setSelection(rows.getCount() - 2);
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(rows.getFooterView());
        waitForToast("网络异常，请检查网络！");
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(rows.getFooterView());
        waitFor(() -> rows(list) == 25);
    }
}
