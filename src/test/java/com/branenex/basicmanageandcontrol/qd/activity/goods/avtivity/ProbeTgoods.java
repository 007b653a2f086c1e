package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.app.Activity;
import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeTgoods extends BackendTest {
    @Test
    public void probe() throws Exception {
        logIn("wgy001", "01");
        String[] names = {
            "goods.avtivity.RegisterApparatusActivity", "goods.avtivity.RegisterAtmActivity", "goods.avtivity.RegisterClxxActivity",
            "goods.avtivity.RegisterDdcActivity", "goods.avtivity.RegisterDogActivity", "goods.avtivity.RegisterGoodsActivity",
            "goods.avtivity.RegisterLedActivity", "goods.avtivity.RegisterLowFlyerActivity", "goods.avtivity.RegisterMqgActivity",
            "goods.avtivity.RegisterPigeonActivity", "goods.avtivity.RegisterRentalVehicleActivity", "goods.avtivity.RegisterSzqyActivity",
            "goods.avtivity.RegisterWbwpActivity", "goods.avtivity.RegisterXfsActivity", "goods.avtivity.SearchGoodsActivity",
            "goods.avtivity.SearchRentalVehicleActivity", "goods.avtivity.CancelRentalVehicleActivity",
            "goods.list.GoodsTypeActivity", "goods.list.GoodsListActivity", "goods.list.XfsListActivity", "goods.list.DogListActivity",
            "goods.list.LowFlyerListActivity", "goods.list.PigeonListActivity", "goods.list.ApparatusListActivity", "goods.list.WbwpListActivity",
            "goods.list.MqgListActivity", "goods.list.LedListActivity", "goods.list.SzqyListActivity", "goods.list.ClxxListActivity",
            "goods.list.AtmListActivity", "goods.list.DdcListActivity", "goods.list.RentalVehicleListActivity",
            "communityfire.activity.GcjzActivity", "communityfire.activity.SqxfzActivity", "communityfire.activity.XfzddwActivity",
            "communityfire.activity.XfzdzdActivity", "communityfire.activity.XhsActivity", "communityfire.activity.TccActivity",
            "communityfire.activity.TrsyActivity", "communityfire.activity.ZgdActivity", "communityfire.activity.ZgdInfoActivity",
            "communityfire.activity.SfdxActivity", "communityfire.activity.TxryActivity", "communityfire.activity.ZqmqjcryActivity",
            "communityfire.activity.CbxxActivity", "communityfire.activity.YcmxxActivity", "communityfire.activity.TbdActivity",
            "kzcj.KzcjTypeActivity", "kzcj.list.GcjzListActivity", "kzcj.list.SfdxListActivit", "kzcj.list.SqxfzListActivity",
            "kzcj.list.TccListActivity", "kzcj.list.TrsyListActivity", "kzcj.list.TxryListActivit", "kzcj.list.XfzddwListActivity",
            "kzcj.list.XfzdzdListActivity", "kzcj.list.XhsListActivity", "kzcj.list.ZgdAddressListActivity", "kzcj.list.ZgdListActivit",
            "kzcj.list.ZqmqjcryListActivit"};
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.branenex.basicmanageandcontrol.qd.activity." + n);
                Intent it = new Intent().putExtra("type", "dj").putExtra("flag", "jktt").putExtra("dzbm", "A1").putExtra("dzmc", "地址")
                    .putExtra("source", "gr").putExtra("id", "");
                Robolectric.buildActivity(c, it).setup().get();
                waitFor(() -> true);
                out.append("OK   ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().contains("basicmanageandcontrol")) { at = e; break; }
                out.append("FAIL ").append(n).append(": ").append(c).append(" @ ").append(at).append('\n');
            }
        }
        System.out.println("PROBE\n" + out);
    }
}
