/*
 * Checks the feedback query screen against the test backend. A type chosen in the dictionary
 * picker is kept as a code in the type field's tag, and with a title typed the query button starts
 * LittleHelperActivity in query mode, which the test builds from that intent and whose list it
 * reads. Without a type the screen refuses by toast and starts nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LittleHelperActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Searching feedback by type and title opens the matching list (job 39). */
public class FeedbackSearchTest extends BackendTest {

    /** Taps the row of a dictionary picker that shows the label, as a person picks it. */
    public static void pick(String label) throws Exception {
        // The dialog's rows appear only after the dictionary loads, so it waits for any row; it
        // stops at the first row whose tv_content matches and fails when none does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = dialog.findViewById(R.id.id_dialog_list);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void searchByTypeAndTitleListsMatchingFeedback() throws Exception {
        logIn("wgy001", "01");
        // Only the first record has type 1, title containing 地图 and sfgk 1; the second has type 3,
        // the third sfgk 0 and another creator.
        BackendServer.addRecord("feedback/feedback", Map.of("bt", "地图无法加载", "nr", "打开后空白", "lx", "1", "sfgk", "1"));
        BackendServer.addRecord("feedback/feedback", Map.of("bt", "地图颜色建议", "nr", "颜色太浅", "lx", "3", "sfgk", "1"));
        BackendServer.addRecord("feedback/feedback", Map.of("bt", "地图定位偏差", "nr", "不公开", "lx", "1", "sfgk", "0", "cjzh", "wgy002"));
        QueryIdeaActivity q = Robolectric.buildActivity(QueryIdeaActivity.class).setup().get();
        click(q, R.id.opinion_type_layout);
        pick("功能问题");
        // 功能问题 must be kept as code 1 in the tag, the lx of the first record.
        assertEquals("1", q.findViewById(R.id.opinion_type).getTag());
        type(q, R.id.ideaTitle, "地图");
        click(q, R.id.query);
        Intent next = shadowOf(q).getNextStartedActivity();
        // Flag cx is what the list screen is started with here; the same intent is replayed into a
        // real build of it.
        assertEquals("cx", next.getStringExtra("flag"));
        Activity list = Robolectric.buildActivity(LittleHelperActivity.class, next).setup().get();
        ListView lv = list.findViewById(R.id.mylist);
        // The list must settle at 3 adapter rows, with the match at position 1.
        waitFor(() -> lv.getAdapter().getCount() > 2);
        assertEquals(3, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("地图无法加载", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void searchWithoutTypeIsRefused() throws Exception {
        QueryIdeaActivity q = Robolectric.buildActivity(QueryIdeaActivity.class).setup().get();
        click(q, R.id.query);
        // The type check runs on the query button before anything is started, so no activity is
        // recorded.
        assertEquals("请选择类型！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(q).getNextStartedActivity());
    }
}
