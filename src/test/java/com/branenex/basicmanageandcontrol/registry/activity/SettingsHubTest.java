/*
 * Checks that the personal settings hub and the feedback hub rows open their screens, and that a
 * password changed from settings works for the next log-in. It also checks that sent feedback
 * shows in the helper list, and that the list pages correctly, including when empty. opens clicks
 * a row and returns the class name of the started activity, and fillFeedback fills the feedback
 * form for reuse. The password test relies on wgy001 holding pass123 on the backend.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.QueryIdeaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.setting.AccoutAssociationActivity;
import com.branenex.basicmanageandcontrol.qd.activity.setting.XtbzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.setting.XtxxlistActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The personal settings hub and the feedback hub open their screens (jobs 31, 36); the password is changed (job 9). */
public class SettingsHubTest extends BackendTest {

    /**
     * Reads only the newest started intent, so each call must follow exactly one click; a row that
     * starts nothing gives null here and the call throws.
     */
    static String opens(Activity hub, int row) {
        click(hub, row);
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsHubRowsOpenTheirScreens() throws Exception {
        logIn("wgy001", "01");
        PersonalSettingsActivity hub = Robolectric.buildActivity(PersonalSettingsActivity.class).setup().get();
        assertEquals(ResetPassActivity.class.getName(), opens(hub, R.id.mmxg));
        assertEquals(AccoutAssociationActivity.class.getName(), opens(hub, R.id.zhgl));
        assertEquals(XtbzActivity.class.getName(), opens(hub, R.id.xtbz));
        assertEquals(XtxxlistActivity.class.getName(), opens(hub, R.id.xtxx));
    }

    @Test
    public void passwordChangedFromSettingsLogsInWithNewPassword() throws Exception {
        logIn("wgy001", "01");
        PersonalSettingsActivity hub = Robolectric.buildActivity(PersonalSettingsActivity.class).setup().get();
        click(hub, R.id.mmxg);
        Intent next = shadowOf(hub).getNextStartedActivity();
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class, next).setup().get();
        type(reset, R.id.oldpass, "pass123");
        type(reset, R.id.newpass, "newpass1");
        type(reset, R.id.confirmnewpass, "newpass1");
        ShadowToast.reset();
        click(reset, R.id.resetpass);
        expectToast("修改成功");
        // Clearing id makes the wait below end only when the new password logs in. No user name is
        // typed, so the form must keep the account from the earlier log-in.
        MyApp.savePreference("id", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.userpass_edit, "newpass1");
        click(login, R.id.login_btn);
        waitFor(() -> !MyApp.getPreference("id").isEmpty());
    }

    @Test
    public void feedbackHubRowsOpenTheirScreens() throws Exception {
        logIn("wgy001", "01");
        FeedAndHelperActivity hub = Robolectric.buildActivity(FeedAndHelperActivity.class).setup().get();
        assertEquals(LittleHelperActivity.class.getName(), opens(hub, R.id.wenti_layout));
        assertEquals(FeedbackActivity.class.getName(), opens(hub, R.id.fankui_layout));
        assertEquals(QueryIdeaActivity.class.getName(), opens(hub, R.id.chaxun_layout));
    }

    /** Opens 反馈 and fills its title, content, category and openness, as a person does. */
    static FeedbackActivity fillFeedback() throws Exception {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(form, R.id.title, "地图打不开");
        type(form, R.id.neirong, "打开后空白");
        // Each of these rows opens a choice list; FeedbackSearchTest.pick selects the entry with
        // the given text.
        click(form, R.id.leibie_layout);
        FeedbackSearchTest.pick("功能问题");
        click(form, R.id.gongkai_layout);
        FeedbackSearchTest.pick("是");
        return form;
    }

    @Test
    public void feedbackSentShowsInTheList() throws Exception {
        // Waiting for the log-in to start its next screen lets it finish before the form is
        // opened.
        waitForStarted(logIn("wgy001", "01"));
        FeedbackActivity form = fillFeedback();
        click(form, R.id.submit);
        // Submitting the form is expected to start the helper list, which is then built from that
        // intent.
        Intent next = waitForStarted(form);
        assertEquals(LittleHelperActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(LittleHelperActivity.class, next).setup().get();
        ListView lv = list.findViewById(R.id.mylist);
        waitFor(() -> lv.getAdapter().getCount() > 2);
        // Once more than two rows exist, the new feedback title is expected at position 1.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("地图打不开", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    /** An empty helper list that a person asks for more leaves its footer ready, not loading for ever. */
    @Test
    public void emptyHelperListStopsLoadingMore() throws Exception {
        logIn("wgy003", "01");
        FeedAndHelperActivity hub = Robolectric.buildActivity(FeedAndHelperActivity.class).setup().get();
        click(hub, R.id.wenti_layout);
        LittleHelperActivity list = Robolectric.buildActivity(LittleHelperActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // The empty list reports no data in a toast. Tapping the footer asks for more, and the
        // footer's second child must return to its ready text rather than stay loading.
        expectToast("暂无数据");
        tap(list.listView.getFooterView());
        TextView hint = (TextView) list.listView.getFooterView().getChildAt(1);
        waitFor(() -> "加载更多".equals(hint.getText().toString()));
    }

    /** The helper list shows 20 entries a page and loads the next page at its end. */
    @Test
    public void helperListLoadsPageAfterPage() throws Exception {
        logIn("wgy001", "01");
        // 25 public entries fill one page of 20 and a second page of 5; after loadMore the list
        // must hold all 25 and hasMoreData must be false.
        for (int i = 0; i < 25; i++) {
            com.branenex.backend.BackendServer.addRecord("feedback/feedback", java.util.Map.of("bt", "地图无法加载" + i, "lx", "1", "sfgk", "1"));
        }
        LittleHelperActivity list = Robolectric.buildActivity(LittleHelperActivity.class).setup().get();
        waitFor(() -> list.feedbackList.size() > 0);
        assertEquals(20, list.feedbackList.size());
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.feedbackList.size() == 25 && !list.hasMoreData);
    }
}
