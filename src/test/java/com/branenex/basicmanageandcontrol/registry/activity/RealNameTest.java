package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 实名认证 through the face/identity SDK stand-in: the first check is recorded, a second one opens the face log-in. */
public class RealNameTest extends BackendTest {

    @Test
    public void firstCheckIsRecordedWithTheServer() throws Exception {
        logIn("gz001", "03");
        MyApp.saveValue("mjfirst", "Y");
        Robolectric.buildActivity(SmrzActicity.class, new Intent().putExtra("sfecyz", "0")).setup();
        waitFor(() -> "N".equals(MyApp.getValue("mjfirst")));
        assertFalse(MyApp.getValue("smrztoken").isEmpty());
    }

    @Test
    public void secondCheckOpensTheFaceLogIn() throws Exception {
        MyApp.saveValue("name", "张三");
        MyApp.saveValue("gmsfhm", "370202199001011237");
        SmrzActicity check = Robolectric.buildActivity(SmrzActicity.class, new Intent().putExtra("sfecyz", "1"))
                .setup().get();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("rlsbrz"));
    }
}
