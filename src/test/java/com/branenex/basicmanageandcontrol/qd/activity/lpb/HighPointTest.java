/*
 * Logs in, adds one high point record to the backend and opens the building's detail screen. In
 * the select screen it marks two rooms on the first listed floor for that point and saves. It then
 * reopens the detail screen to read the counts back from the server. firstFlow finds a floor row's
 * room chips by walking the view tree.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 制高点: mark the rooms of a building that a high point overlooks, and see them counted on the building's map. */
public class HighPointTest extends BackendTest {

    /**
     * Address code passed as dzbm to the detail screen, and from there to the select screen.
     */
    private static final String BUILDING = "3702020010010101";

    /**
     * Searches depth-first with children in order. Returns v itself if it is a FlowLayout,
     * otherwise the first one reached below it, or null when there is none.
     */
    private static FlowLayout firstFlow(View v) {
        if (v instanceof FlowLayout) {
            return (FlowLayout) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                FlowLayout f = firstFlow(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void overlookedRoomsAreSavedAndCounted() throws Exception {
        logIn("mj001", "04");
        Map<String, String> point = new HashMap<>();
        point.put("jzwmc", "海景大厦");
        point.put("dzbm", "37020200100201");
        BackendServer.addRecord("zhiGaoDian/", point);
        Intent open = new Intent().putExtra("dzbm", BUILDING).putExtra("dzmc", "香港中路1号1号楼");
        ZgdDetailActivity detail = Robolectric.buildActivity(ZgdDetailActivity.class, open).setup().get();
        // Before any marking, the building shows six households and none visible.
        waitFor(() -> text(detail, R.id.count).startsWith("共有6户"));
        assertTrue(text(detail, R.id.count).contains("可视户数0户"));

        click(detail, R.id.plzjbq);
        ZgdSelectActivity select = Robolectric.buildActivity(ZgdSelectActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        FlowLayout points = (FlowLayout) select.findViewById(R.id.jcgkFlowLayout);
        ListView floors = (ListView) select.findViewById(R.id.list_parent);
        // The select screen has loaded once it shows one point chip, for the single record added,
        // and three floors.
        waitFor(() -> points.getChildCount() == 1 && floors.getAdapter().getCount() == 3);
        click(select, R.id.more);
        tap(points.getChildAt(0));
        // Child 0 of the floor list is the highest floor, which is why the saved range reads 3-3
        // below.
        View topFloor = floors.getChildAt(0);
        FlowLayout rooms = firstFlow(topFloor);
        tap(rooms.getChildAt(0));
        tap(rooms.getChildAt(1));
        // Clearing earlier toasts means expectToast can only match the toast that the save
        // produces.
        ShadowToast.reset();
        click(select, R.id.save);
        expectToast("保存成功");

        // A fresh detail screen reads the saved marks back: two rooms tapped on floor 3 give
        // 可视楼层3-3层 and 可视户数2户.
        ZgdDetailActivity again = Robolectric.buildActivity(ZgdDetailActivity.class, open).setup().get();
        waitFor(() -> text(again, R.id.count).startsWith("共有6户"));
        assertTrue(text(again, R.id.count), text(again, R.id.count).contains("可视楼层3-3层，可视户数2户"));
    }
}
