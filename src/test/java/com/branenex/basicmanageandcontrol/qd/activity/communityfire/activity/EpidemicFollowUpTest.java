package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.SfdxListActivit;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TxryListActivit;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.ZqmqjcryListActivit;
import java.util.Map;
import org.junit.Test;

/** Epidemic follow-up: the subject, the people who travelled with them and their close contacts. */
public class EpidemicFollowUpTest extends CollectFormTest {
    private static final String ID = "110101199003074514";

    /** A found subject in poor health (异常) with fever comes back so; 正常 then hides the symptom rows. */
    @Test
    public void followUpSubject() throws Exception {
        Activity shown = registerAndReopen(SfdxListActivit.class, new String[] {"source", "gr"}, "sjhm", "13900000002",
                "sfzhm", ID, "sfnczdgr", "是", "stzk", "异常", "sffr", "是", "sfmqjcz", "是", "qzblsfzh", ID);
        assertEquals("异常 是", text(shown, R.id.stzk) + " " + text(shown, R.id.sffr));
        assertTrue(shown.findViewById(R.id.frwd).isShown());
        RegisterKeyUnitTest.choose(shown, R.id.stzk_layout, "正常");
        assertFalse(shown.findViewById(R.id.sffr).isShown() || shown.findViewById(R.id.sfjz).isShown());
    }

    /** A subject who can't be found: the reason picker offers its reasons, and 离青 asks for the leaving dates. */
    @Test
    public void subjectNotFoundReason() throws Exception {
        logIn("wgy001", "01");
        Activity form = open(SfdxActivity.class, "type", "dj");
        RegisterKeyUnitTest.choose(form, R.id.sfnczdgr_layout, "否");
        RegisterKeyUnitTest.choose(form, R.id.czbdyy_layout, "离青");
        assertEquals("离青", text(form, R.id.czbdyy));
        assertEquals(View.VISIBLE, form.findViewById(R.id.liqsj2_layout).getVisibility());
    }

    /** A subject who could not be found saves without the rows of a found one: the reason and what follows come back. */
    @Test
    public void followUpSubjectNotFound() throws Exception {
        Activity shown = registerAndReopen(SfdxListActivit.class, new String[] {"source", "gr"}, "sjhm", "13900000003",
                "sfzhm", ID, "sfnczdgr", "否", "czbdyy", "拒绝配合", "zrmjlxdh", "13900000004");
        assertEquals("否 拒绝配合", text(shown, R.id.sfnczdgr) + " " + text(shown, R.id.czbdyy));
        assertFalse(shown.findViewById(R.id.sfmqjcz).isShown());
    }

    /** A subject who was found (Y) reopens as found, with the city's tag (code 1) by name. */
    @Test
    public void followUpSubjectFound() throws Exception {
        BackendServer.addRecord("fy/sfdx", Map.of("sjhm", "13900000005", "sfczd", "Y", "sjtsbq", "1", "zrmjlxdh",
                "13900000004", "cjzh", "wgy001"));
        logIn("wgy001", "01");
        Activity shown = open(SfdxActivity.class, openFirstRow(open(SfdxListActivit.class, "source", "gr")));
        waitFor(() -> text(shown, id("zrmjlxdh")).equals("13900000004"));
        assertEquals("是", text(shown, R.id.sfnczdgr));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.sfnczdgr_true_layout).getVisibility());
        assertEquals("是", text(shown, R.id.sjtsbzjz));
    }

    @Test
    public void travelCompanion() throws Exception {
        String subject = BackendServer.addRecord("fy/sfdx", Map.of("sjhm", "13900000002"));
        registerAndReopen(TxryListActivit.class, new String[] {"id", subject}, "txryxm", "赵同行", "sfzhm", ID);
    }

    @Test
    public void closeContact() throws Exception {
        String subject = BackendServer.addRecord("fy/sfdx", Map.of("sjhm", "13900000002"));
        registerAndReopen(ZqmqjcryListActivit.class, new String[] {"id", subject}, "mqjcryxm", "钱接触", "sfzhm", ID,
                "yqzbljcrq", "2020-02-01");
    }
}
