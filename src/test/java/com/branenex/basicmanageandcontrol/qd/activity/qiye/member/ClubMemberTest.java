/*
 * Drives the flying-club member screens against the in-process backend. Members are seeded
 * straight into the backend with addMember. The list is built from a club code and type, and its
 * rows and buttons open the member form and the log-off screen from the intents they start. Every
 * test logs in first, and the helpers wait for data to load before asserting, because loading
 * finishes after setup. The seeded keys and the endpoint differ between type F00 and any other
 * type, so both kinds of club are exercised.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The members of a flying club: the list and its search, adding or changing one, logging one off. */
public class ClubMemberTest extends BackendTest {
    /**
     * This number passes the form's check when addMemberToDroneClub submits it.
     * memberIdNumberIsChecked changes only its final character to get the rejection.
     */
    static final String ID_NO = "370202199001011237";

    @Before
    public void signIn() throws Exception {
        // Removes the intent that the log-in starts. Without this, a test's first
        // getNextStartedActivity call would return the log-in's intent instead of the one its own
        // step started.
        shadowOf(logIn("wgy001", "01")).getNextStartedActivity();
        // Clears the toasts from the log-in, so getTextOfLatestToast only sees toasts raised by
        // the test.
        ShadowToast.reset();
    }

    /** A member of the club as the backend keeps it, with the keys of the club type (F00 or the other). */
    private static void addMember(String club, String dwlx, String name) {
        addMember(club, dwlx, name, ID_NO);
    }

    /**
     * The key/value pairs sit at even/odd indexes of kv. Any dwlx other than F00, including null,
     * takes the second key set. For example, ("c1", "F01", "张三") stores {sfzh: ID_NO, cyxm: 张三,
     * sshkjlbid: c1, jlbId: c1} under collectionManage/wrjsjlbcy.
     */
    private static void addMember(String club, String dwlx, String name, String id) {
        boolean f00 = "F00".equals(dwlx);
        String[] kv = f00 ? new String[] {"gmsfzh", id, "xm", name, "hkjlbid", club, "jlbId", club}
                : new String[] {"sfzh", id, "cyxm", name, "sshkjlbid", club, "jlbId", club};
        Map<String, String> rec = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            rec.put(kv[i], kv[i + 1]);
        }
        BackendServer.addRecord(f00 ? "collectionManage/dmxhkfxjlbcy" : "collectionManage/wrjsjlbcy", rec);
    }

    /** The member list as a club form's member row opens it, once its first page has come. */
    private static ActivityController<MemberListActivity> list(String club, String dwlx, int rows) throws Exception {
        ActivityController<MemberListActivity> ctl = Robolectric.buildActivity(MemberListActivity.class,
                new Intent().putExtra("dwbm", club).putExtra("dwlx", dwlx)).setup();
        // canLoad turning false is taken as the first page having arrived. Only after that does
        // the row count match what was seeded.
        waitFor(() -> !ctl.get().canLoad);
        assertEquals(rows, ctl.get().members.size());
        return ctl;
    }

    private static String firstName(MemberListActivity activity) {
        ListView view = activity.findViewById(R.id.mylist);
        // Builds a fresh row view from the adapter at position 1, the row openFirst taps. It reads
        // the name there instead of an on-screen child, so scrolling and layout do not matter.
        return ((TextView) view.getAdapter().getView(1, null, view).findViewById(R.id.name)).getText().toString();
    }

    /** Taps the first row and opens the member form it starts, once the record has loaded. */
    private static RegisterMemberActivity openFirst(MemberListActivity activity, String name) throws Exception {
        ListView view = activity.findViewById(R.id.mylist);
        tapItem(view, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        RegisterMemberActivity form = Robolectric.buildActivity(RegisterMemberActivity.class, intent).setup().get();
        // The record loads after setup, so the helper waits until the name field matches before
        // the test changes anything.
        waitFor(() -> name.equals(text(form, R.id.name)));
        return form;
    }

    @Test
    public void addMemberToDroneClub() throws Exception {
        ActivityController<MemberListActivity> ctl = list("c1", "F01", 0);
        click(ctl.get(), R.id.right_Btn);
        Intent intent = shadowOf(ctl.get()).getNextStartedActivity();
        RegisterMemberActivity form = Robolectric.buildActivity(RegisterMemberActivity.class, intent).setup().get();
        type(form, R.id.cardid, ID_NO);
        type(form, R.id.name, "李四");
        type(form, R.id.lxdh, "13900000000");
        type(form, R.id.fxzh, "FX-1");
        type(form, R.id.wrjsl, "2");
        type(form, R.id.hkmxsl, "1");
        type(form, R.id.hjdxxdz, "香港中路1号");
        RegisterKeyUnitTest.attachPhoto(form);
        // Clearing the attached photo must bring back the addli add-photo row. The photo is then
        // attached again, so the member is saved with one photo.
        click(form, R.id.image_clear1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.addli).getVisibility());
        RegisterKeyUnitTest.attachPhoto(form);
        click(form, R.id.xjdxxdz_layout);
        Intent finder = shadowOf(form).getNextStartedActivity();
        // Returns the address picked in the address finder with result code 102. The form must
        // show xxdzvalue in the xjdxxdz field.
        shadowOf(form).receiveResult(finder, 102,
                new Intent().putExtra("xxdzvalue", "太平路8号").putExtra("xxdzcode", "37020200100201"));
        assertEquals("太平路8号", text(form, R.id.xjdxxdz));
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Pausing and resuming the list is the step after which the test expects the new member to
        // appear. The wait covers the reload that follows.
        ctl.pause().resume();
        waitFor(() -> ctl.get().members.size() == 1);
        assertEquals("李四", firstName(ctl.get()));
        RegisterMemberActivity saved = openFirst(ctl.get(), "李四");
        assertEquals(View.VISIBLE, saved.findViewById(R.id.imgliold).getVisibility());
        // The saved member shows its stored photo in imgliold. Clearing it opens a popup, and only
        // its button01 removes the photo, after which the row is hidden.
        click(saved, R.id.image_clear1old);
        tap(shadowOf(saved.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        waitFor(() -> saved.findViewById(R.id.imgliold).getVisibility() == View.GONE);
    }

    @Test
    public void changeMemberOfAircraftClub() throws Exception {
        addMember("c1", "F00", "张三");
        RegisterMemberActivity form = openFirst(list("c1", "F00", 1).get(), "张三");
        type(form, R.id.name, "张三丰");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        assertEquals("张三丰", firstName(list("c1", "F00", 1).get()));
    }

    @Test
    public void searchMembersByNameAndIdInBothClubs() throws Exception {
        for (String dwlx : new String[] {"F00", "F01"}) {
            // Using the type as the club code keeps the two passes in separate clubs. The second
            // pass's list therefore holds only its own two members.
            addMember(dwlx, dwlx, "张三");
            addMember(dwlx, dwlx, "王五", "110101199003074514");
            MemberListActivity activity = list(dwlx, dwlx, 2).get();
            for (String[] search : new String[][] {{"王五", "王五"}, {ID_NO, "张三"}}) {
                type(activity, R.id.ssxx, search[0]);
                click(activity, R.id.search);
                // One search is by name and one by ID_NO. Each must narrow the list to a single
                // row naming the member who matches, with loading finished.
                waitFor(() -> !activity.canLoad && activity.members.size() == 1 && search[1].equals(firstName(activity)));
            }
        }
    }

    @Test
    public void logOffMemberWithReason() throws Exception {
        addMember("c1", "F01", "张三");
        RegisterMemberActivity form = openFirst(list("c1", "F01", 1).get(), "张三");
        click(form, R.id.right_Btn);
        Intent cancelIntent = shadowOf(form).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(CancelMemberActivity.class, cancelIntent).setup().get();
        // Submitting with an empty reason must be refused with a toast before anything is sent.
        click(cancel, R.id.cancel);
        assertEquals("注销原因不能为空！", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.whyzx, "退出");
        click(cancel, R.id.time_layout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_ok));
        assertEquals(false, text(cancel, R.id.time).isEmpty());
        click(cancel, R.id.cancel);
        waitFor(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // Hands the log-off screen's OK result back to the member form, which must then finish
        // itself.
        shadowOf(form).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        assertEquals(true, form.isFinishing());
        // An empty club list confirms the logged-off member no longer appears.
        list("c1", "F01", 0);
    }

    @Test
    public void memberIdNumberIsChecked() throws Exception {
        RegisterMemberActivity form = Robolectric.buildActivity(RegisterMemberActivity.class,
                new Intent().putExtra("flag", "tj").putExtra("dwbm", "c1").putExtra("dwlx", "F01")).setup().get();
        // This number differs from ID_NO only in its final character, and the form rejects it on
        // submit with the toast below.
        type(form, R.id.cardid, "370202199001011238");
        type(form, R.id.name, "李四");
        click(form, R.id.submit);
        assertEquals("身份证无效，不是合法的身份证号码。", ShadowToast.getTextOfLatestToast());
    }
}
