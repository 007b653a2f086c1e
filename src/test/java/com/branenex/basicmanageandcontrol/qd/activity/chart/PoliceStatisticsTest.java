/*
 * Checks a pie chart of people counts that opens at the logged-in officer's station and can move
 * up to the city, down again, back via reset, and switch to houses. A shared helper seeds the
 * backend and opens the chart, and each test then works through that chart's views. Because the
 * chart loads its rows asynchronously, every step waits on the row list or the total before
 * asserting.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The police officer's statistics pie chart, drilled down and switched to another type (job 44). */
public class PoliceStatisticsTest extends BackendTest {

    /**
     * Seeds four people: two in zone 37020200101 and one in 37020200102 of the user's station
     * 370202001, plus one under station 370203001 of another district. The chart opens at station
     * level, so its two rows are the station's two zones.
     */
    static PieChartActivityForGASC openChart() throws Exception {
        BackendServer.addUser("mj001", Map.of("sspcs", "370202001"));
        logIn("mj001", "04");
        String[][] people = {{"370202", "370202001", "37020200101"}, {"370202", "370202001", "37020200101"},
                {"370202", "370202001", "37020200102"}, {"370203", "370203001", "37020300101"}};
        for (String[] p : people) {
            BackendServer.addRecord("rk/syrk", Map.of("xm", "张三", "ssxq", p[0], "sspcs", p[1], "sszrq", p[2]));
        }
        PieChartActivityForGASC chart = Robolectric.buildActivity(PieChartActivityForGASC.class).setup().get();
        waitFor(() -> chart.pieDataList.size() == 2);
        return chart;
    }

    /**
     * Formats row i as "name count", for example "八大关第一责任区 2" for the zone holding two of the
     * seeded people.
     */
    static String row(PieChartActivityForGASC chart, int i) {
        return chart.pieDataList.get(i).getMc() + " " + chart.pieDataList.get(i).getNum();
    }

    @Test
    public void chartDrillsDownFromCityToStation() throws Exception {
        PieChartActivityForGASC chart = openChart();
        assertEquals("八大关第一责任区 2", row(chart, 0));
        // The total is 3, not 4, because the fourth person belongs to station 370203001.
        assertEquals("3", chart.totalNum);
        // A long click on the title moves the chart up to city level, where rows are districts.
        chart.findViewById(R.id.head_title).performLongClick();
        waitFor(() -> chart.pieDataList.size() == 3);
        assertEquals("青岛市", chart.chartTitle);
        assertEquals("市北区 1", row(chart, 1));
        GridView grid = chart.findViewById(R.id.gv);
        // Grid item 1 is 市北区, so this drills into its one station, holding the single 370203
        // person.
        tapItem(grid, 1);
        waitFor(() -> chart.pieDataList.size() == 1);
        assertEquals("台东派出所 1", row(chart, 0));
        click(chart, R.id.reset);
        waitFor(() -> chart.pieDataList.size() == 2);
        // Reset returns to the user's own station code, so its two zones show again.
        assertEquals("370202001", chart.regionCode);
        tapItem(grid, 0);
        // Zone 0 holds two people, yet drilling into it yields no rows while the total stays at 2.
        waitFor(() -> chart.pieDataList.isEmpty());
        assertEquals("2", chart.totalNum);
    }

    @Test
    public void otherMenuSwitchesToHouses() throws Exception {
        PieChartActivityForGASC chart = openChart();
        // The house record is added after the chart has opened, so it is counted only once the
        // switch reloads the data.
        BackendServer.addRecord("fw/fw", Map.of("dzmc", "香港中路1号", "sspcs", "370202001", "sszrq", "37020200102"));
        click(chart, R.id.right_Btn);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        tapItem(menu, 1);
        assertEquals("实有房屋统计", text(chart, R.id.head_title));
        waitFor(() -> "1".equals(chart.totalNum));
        assertEquals("八大关第二责任区 1", row(chart, 1));
    }
}
