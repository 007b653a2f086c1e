/*
 * Opens the registration screen for a tapped row of the enterprise list. It reads the row's
 * sourceType code, picks an activity class by exact, case-sensitive matching against fixed groups
 * of codes, and starts it with the extras flag, id, name and paramCode. Several codes share one
 * screen, so the name extra is what tells them apart: some codes get a fixed label, and the rest
 * use the bean's own getDwlx_droplb value. A code that matches no branch shows a toast and starts
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterBaoanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHlwyycsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHospitalActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHotelActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHwbActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdcxsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdwlyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiayouzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiudianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKpwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterQitaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterShipinActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterSqxfzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTezhongActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTuchanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTzsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterWeibaoActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzddwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzdzdActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXingeClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXiuxianfuwuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXzcfActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYaodianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYuleActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzcActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzdhxpActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterZhongdianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterguanzhidaojuActivity;
import com.branenex.basicmanageandcontrol.qd.bean.QiyeBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class UnitTypeClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The activity that supplies items, the context for the intent, and the startActivity call.
	 */
	final ChangSuoListActivity listActivity;

	UnitTypeClickListener(ChangSuoListActivity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = new Intent();
		// List position 1 is read as items index 0, so tapping position 5 reads items.get(4). The
		// same offset is used for every later lookup of the row.
		String thisType = listActivity.items.get(position - 1).getSourceType();

		// These fourteen codes, from 212 to A04, all open RegisterTezhongActivity.
		if (thisType.equals("212") || thisType.equals("213")
				|| thisType.equals("214") || thisType.equals("215")
				|| thisType.equals("A00") || thisType.equals("A01")
				|| thisType.equals("A02") || thisType.equals("A03")
				|| thisType.equals("217") || thisType.equals("218")
				|| thisType.equals("219") || thisType.equals("220")
				|| thisType.equals("221") || thisType.equals("A04")) {
			intent.setClass(listActivity.context,
					RegisterTezhongActivity.class);
		} else if (thisType.equals("231") || thisType.equals("232")
				|| thisType.equals("233") || thisType.equals("234")) {
			// Codes 231 through 234 share one screen.
			intent.setClass(listActivity.context, RegisterWeibaoActivity.class);
		} else if (thisType.equals("267")) {
			intent.setClass(listActivity.context, RegisterZhongdianActivity.class);
		} else if (thisType.equals("H01") || thisType.equals("H02")
				|| thisType.equals("H03") || thisType.equals("H04")
				|| thisType.equals("H05") || thisType.equals("H06")
				|| thisType.equals("H99")) {
			// Seven codes share this screen: H01 to H06 and H99.
			intent.setClass(listActivity.context, RegisterXiuxianfuwuActivity.class);
		} else if (thisType.equals("J02")
				|| thisType.equals("J11") || thisType.equals("J12")
				|| thisType.equals("J99")) {
			// Only J02, J11, J12 and J99 match here; any other J code falls through to the toast.
			intent.setClass(listActivity.context, RegisterYuleActivity.class);
		} else if (thisType.equals("268")) {
			intent.setClass(listActivity.context, RegisterJiayouzActivity.class);
		} else if (thisType.equals("292")) {
			// Codes 292 and 294 open the same class; later, the name extra gives each its own
			// fixed label.
			intent.setClass(listActivity.context, RegisterguanzhidaojuActivity.class);
		} else if (thisType.equals("294")) {
			intent.setClass(listActivity.context, RegisterguanzhidaojuActivity.class);
		} else if (thisType.equals("F00")) {
			// The F codes from F00 to F18 each get their own screen, except F06, which no branch
			// lists and so reaches the toast.
			intent.setClass(listActivity.context, RegisterDmxClubActivity.class);
		} else if (thisType.equals("F02")) {
			intent.setClass(listActivity.context, RegisterDmxDanweiActivity.class);
		} else if (thisType.equals("F01")) {
			intent.setClass(listActivity.context, RegisterNopersonClubActivity.class);
		} else if (thisType.equals("F03")) {
			intent.setClass(listActivity.context, RegisterNopersonDanweiActivity.class);
		} else if (thisType.equals("F04")) {
			intent.setClass(listActivity.context, RegisterKpwActivity.class);
		} else if (thisType.equals("F05")) {
			intent.setClass(listActivity.context, RegisterXingeClubActivity.class);
		} else if (thisType.equals("F07")) {
			intent.setClass(listActivity.context, RegisterTzsActivity.class);
		} else if (thisType.equals("F08")) {
			intent.setClass(listActivity.context, RegisterJiudianActivity.class);
		} else if (thisType.equals("F09")) {
			intent.setClass(listActivity.context, RegisterYzcActivity.class);
		} else if (thisType.equals("F10")) {
			intent.setClass(listActivity.context, RegisterXzcfActivity.class);
		} else if (thisType.equals("F11")) {
			intent.setClass(listActivity.context, RegisterTuchanActivity.class);
		} else if (thisType.equals("F12")) {
			intent.setClass(listActivity.context, RegisterYaodianActivity.class);
		} else if (thisType.equals("F13")) {
			intent.setClass(listActivity.context, RegisterJdcxsActivity.class);
		} else if (thisType.equals("F14")) {
			intent.setClass(listActivity.context, RegisterHwbActivity.class);
		} else if (thisType.equals("F15")) {
			intent.setClass(listActivity.context, RegisterYzdhxpActivity.class);
		} else if (thisType.equals("F16")) {
			intent.setClass(listActivity.context, RegisterXfzdzdActivity.class);
		} else if (thisType.equals("F17")) {
			intent.setClass(listActivity.context, RegisterXfzddwActivity.class);
		} else if (thisType.equals("F18")) {
			intent.setClass(listActivity.context, RegisterSqxfzActivity.class);
		} else if (thisType.equals("261")) {
			// The numeric codes below each map to one screen.
			intent.setClass(listActivity.context, RegisterHospitalActivity.class);
		} else if (thisType.equals("280")) {
			intent.setClass(listActivity.context, RegisterHlwyycsActivity.class);
		} else if (thisType.equals("211")) {
			intent.setClass(listActivity.context, RegisterHotelActivity.class);
		} else if (thisType.equals("E01")) {
			// E01, E02 and E03 all open RegisterShipinActivity.
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		} else if (thisType.equals("E02")) {
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		} else if (thisType.equals("E03")) {
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		} else if (thisType.equals("291")) {
			intent.setClass(listActivity.context, RegisterBaoanActivity.class);
		} else if (thisType.equals("293")) {
			intent.setClass(listActivity.context, RegisterQitaActivity.class);
		} else if (thisType.equals("254")) {
			intent.setClass(listActivity.context, RegisterJdwlyActivity.class);
		} else {
			// Returning here skips the extras and the launch entirely.
			ToastUtil.show("暂无此类单位采集,请联系管理员!");
			return;
		}
		// Every started screen gets the same flag value "bg".
		intent.putExtra("flag", "bg");
		// The id extra comes from getZagldwbm, not from the sourceType used for routing.
		intent.putExtra("id", listActivity.items.get(position - 1).getZagldwbm());
		// Eleven codes get a fixed label: 214, 217, 218, 292, 294 and F00 to F05. For example, 214
		// and 212 open the same screen, but only 214 gets a fixed label, while 212 uses the bean's
		// value.
		if (thisType.equals("214")) {
			intent.putExtra("name", "废旧金属回收业");
		} else if (thisType.equals("217")) {
			intent.putExtra("name", "金银首饰加工业");
		} else if (thisType.equals("218")) {
			intent.putExtra("name", "机动车回收拆解业");
		} else if (thisType.equals("F01")) {
			intent.putExtra("name", "无人驾驶飞行俱乐部");
		} else if (thisType.equals("F05")) {
			intent.putExtra("name", "信鸽放飞俱乐部");
		} else if (thisType.equals("292")) {
			intent.putExtra("name", "管制刀具(生产)");
		} else if (thisType.equals("294")) {
			intent.putExtra("name", "管制刀具(销售)");
		} else if (thisType.equals("F00")) {
			intent.putExtra("name", "低慢小飞行俱乐部");
		} else if (thisType.equals("F02")) {
			intent.putExtra("name", "低慢小生产销售");
		} else if (thisType.equals("F03")) {
			intent.putExtra("name", "无人驾驶器生产销售");
		} else if (thisType.equals("F04")) {
			intent.putExtra("name", "空飘物单位");
		} else {
			// Every other matched code uses the type label carried by the row itself.
			intent.putExtra("name", listActivity.items.get(position - 1).getDwlx_droplb());
		}
		// paramCode comes from getDwlxdm, a different field from the sourceType that chose the
		// screen.
		intent.putExtra("paramCode", listActivity.items.get(position - 1).getDwlxdm());
		// The intent names its class with listActivity.context but is started through
		// listActivity.
		listActivity.startActivity(intent);
	}
}
