/*
 * Turns a tap on an entry of the list activity's popup into the launch of a registration screen.
 * The entry's paramCode chooses the target activity through a chain of string comparisons, and a
 * second chain chooses the "name" extra. The listener holds no state of its own. It reads the
 * popup, the entry list and the context from the ChangSuoListActivity passed to its constructor,
 * and sets that activity's static resumeFlag. An unknown code shows a toast and starts nothing,
 * but the popup is still dismissed and the flag is still set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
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

/**
 * Listener handling clicks on items in the venue/company type list.
 * Navigates to different registration activities based on item type.
 */
class ChangSuoItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * The owning list activity, used for its popup, its entry list, its context and startActivity;
	 * it must be set before any click arrives.
	 */
	final ChangSuoListActivity listActivity;
	
	ChangSuoItemClickListener(ChangSuoListActivity activity) {
		this.listActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissal comes first, so the popup closes even when the code below finds no matching
		// screen and returns early.
		listActivity.popupWindow.dismiss();
		// This static flag is set before the code is checked, so it is 1 even when no activity is
		// started.
		ChangSuoListActivity.resumeFlag = 1;
		// The entry's own label, used as the "name" extra only when the second chain below has no
		// fixed name for the code.
		String name = listActivity.kefuList.get(position).getAsString("name");
		// paramCode must not be null, because every branch below calls equals on it. Both values
		// come from the same position, so they describe the same entry.
		String paramCode = listActivity.kefuList.get(position).getAsString("paramCode");
		// The intent gets its target class only inside the matching branch. Any code that matches
		// none of them returns before startActivity.
		Intent intent = new Intent();
		
		// Navigate to appropriate registration activity based on type code
		if (paramCode.equals("212") || paramCode.equals("213") || paramCode.equals("214")
				|| paramCode.equals("215") || paramCode.equals("A00") || paramCode.equals("A01")
				|| paramCode.equals("A03") || paramCode.equals("217") || paramCode.equals("218")
				|| paramCode.equals("219") || paramCode.equals("220") || paramCode.equals("221")
				|| paramCode.equals("A02") || paramCode.equals("A04")) {
			// This branch gathers fourteen codes, numeric and A-prefixed, into one screen. The
			// codes are told apart later only by the paramCode extra, and for 214, 217 and 218
			// also by a fixed name.
			intent.setClass(listActivity.context, RegisterTezhongActivity.class);
		}
		else if (paramCode.equals("231") || paramCode.equals("232") || paramCode.equals("233") || paramCode.equals("234")) {
			intent.setClass(listActivity.context, RegisterWeibaoActivity.class);
		}
		else if (paramCode.equals("267")) {
			intent.setClass(listActivity.context, RegisterZhongdianActivity.class);
		}
		else if (paramCode.equals("H01") || paramCode.equals("H02") || paramCode.equals("H03") || paramCode.equals("H04")
				|| paramCode.equals("H05") || paramCode.equals("H06") || paramCode.equals("H99")) {
			// All seven H codes share this screen, including H99.
			intent.setClass(listActivity.context, RegisterXiuxianfuwuActivity.class);
		}
		else if (paramCode.equals("J02") || paramCode.equals("J11") || paramCode.equals("J12") || paramCode.equals("J99")) {
			intent.setClass(listActivity.context, RegisterYuleActivity.class);
		}
		else if (paramCode.equals("268")) {
			intent.setClass(listActivity.context, RegisterJiayouzActivity.class);
		}
		else if (paramCode.equals("292")) {
			// Codes 292 and 294 open the same screen. The second chain gives them different fixed
			// names, and paramCode tells them apart as well.
			intent.setClass(listActivity.context, RegisterguanzhidaojuActivity.class);
		}
		else if (paramCode.equals("294")) {
			intent.setClass(listActivity.context, RegisterguanzhidaojuActivity.class);
		}
		else if (paramCode.equals("F00")) {
			// Each F code from F00 to F18 that appears here, except F06 which has no branch, maps
			// to its own activity.
			intent.setClass(listActivity.context, RegisterDmxClubActivity.class);
		}
		else if (paramCode.equals("F02")) {
			intent.setClass(listActivity.context, RegisterDmxDanweiActivity.class);
		}
		else if (paramCode.equals("F01")) {
			intent.setClass(listActivity.context, RegisterNopersonClubActivity.class);
		}
		else if (paramCode.equals("F03")) {
			intent.setClass(listActivity.context, RegisterNopersonDanweiActivity.class);
		}
		else if (paramCode.equals("F04")) {
			intent.setClass(listActivity.context, RegisterKpwActivity.class);
		}
		else if (paramCode.equals("F05")) {
			intent.setClass(listActivity.context, RegisterXingeClubActivity.class);
		}
		else if (paramCode.equals("F07")) {
			intent.setClass(listActivity.context, RegisterTzsActivity.class);
		}
		else if (paramCode.equals("F08")) {
			intent.setClass(listActivity.context, RegisterJiudianActivity.class);
		}
		else if (paramCode.equals("F09")) {
			intent.setClass(listActivity.context, RegisterYzcActivity.class);
		}
		else if (paramCode.equals("F10")) {
			intent.setClass(listActivity.context, RegisterXzcfActivity.class);
		}
		else if (paramCode.equals("F11")) {
			intent.setClass(listActivity.context, RegisterTuchanActivity.class);
		}
		else if (paramCode.equals("F12")) {
			intent.setClass(listActivity.context, RegisterYaodianActivity.class);
		}
		else if (paramCode.equals("F13")) {
			intent.setClass(listActivity.context, RegisterJdcxsActivity.class);
		}
		else if (paramCode.equals("F14")) {
			intent.setClass(listActivity.context, RegisterHwbActivity.class);
		}
		else if (paramCode.equals("F15")) {
			intent.setClass(listActivity.context, RegisterYzdhxpActivity.class);
		}
		else if (paramCode.equals("F16")) {
			intent.setClass(listActivity.context, RegisterXfzdzdActivity.class);
		}
		else if (paramCode.equals("F17")) {
			intent.setClass(listActivity.context, RegisterXfzddwActivity.class);
		}
		else if (paramCode.equals("F18")) {
			intent.setClass(listActivity.context, RegisterSqxfzActivity.class);
		}
		else if (paramCode.equals("261")) {
			intent.setClass(listActivity.context, RegisterHospitalActivity.class);
		}
		else if (paramCode.equals("280")) {
			intent.setClass(listActivity.context, RegisterHlwyycsActivity.class);
		}
		else if (paramCode.equals("211")) {
			intent.setClass(listActivity.context, RegisterHotelActivity.class);
		}
		else if (paramCode.equals("E01")) {
			// E01, E02 and E03 take separate branches but reach the same activity, so the
			// paramCode extra is the only thing that tells them apart.
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		}
		else if (paramCode.equals("E02")) {
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		}
		else if (paramCode.equals("E03")) {
			intent.setClass(listActivity.context, RegisterShipinActivity.class);
		}
		else if (paramCode.equals("291")) {
			intent.setClass(listActivity.context, RegisterBaoanActivity.class);
		}
		else if (paramCode.equals("254")) {
			intent.setClass(listActivity.context, RegisterJdwlyActivity.class);
		}
		else if (paramCode.equals("293")) {
			intent.setClass(listActivity.context, RegisterQitaActivity.class);
		}
		else {
			// This toast is the only feedback for an unlisted code, for example "999". The method
			// returns before any extras are written or an activity is started.
			ToastUtil.showToast("暂无此类单位采集,请联系管理员!");
			return;
		}
		
		// Pass specific names for certain type codes
		if (paramCode.equals("214")) {
			// The second chain runs only after a target was found, so each code named here already
			// matched a branch above. It replaces the list label with a fixed string for eleven
			// codes.
			intent.putExtra("name", "废旧金属回收业");
		}
		else if (paramCode.equals("217")) {
			intent.putExtra("name", "金银首饰加工业");
		} else if (paramCode.equals("218")) {
			intent.putExtra("name", "机动车回收拆解业");
		}
		else if (paramCode.equals("F01")) {
			intent.putExtra("name", "无人驾驶飞行俱乐部");
		}
		else if (paramCode.equals("F05")) {
			intent.putExtra("name", "信鸽放飞俱乐部");
		}
		else if (paramCode.equals("292")) {
			// This name and the one for 294 are the only difference between the two launches
			// besides the code itself.
			intent.putExtra("name", "管制刀具(生产)");
		}
		else if (paramCode.equals("294")) {
			intent.putExtra("name", "管制刀具(销售)");
		}
		else if (paramCode.equals("F00")) {
			intent.putExtra("name", "低慢小飞行俱乐部");
		}
		else if (paramCode.equals("F02")) {
			intent.putExtra("name", "低慢小生产销售");
		}
		else if (paramCode.equals("F03")) {
			intent.putExtra("name", "无人驾驶器生产销售");
		}
		else if (paramCode.equals("F04")) {
			intent.putExtra("name", "空飘物单位");
		}
		else {
			// Any matched code without a fixed name keeps the list label. For example, code "215"
			// opens RegisterTezhongActivity with the entry's own name, while "214" opens the same
			// screen with a fixed one.
			intent.putExtra("name", name);
		}
		// The flag is the same literal for every launch from this listener, whatever the code.
		intent.putExtra("flag", "xz");
		// The raw code is always forwarded. For example, "F01" reaches
		// RegisterNopersonClubActivity with its fixed name, flag "xz" and paramCode "F01".
		intent.putExtra("paramCode", paramCode);
		// The launch goes through the list activity rather than the stored context, so it starts
		// from the activity that owns the popup.
		listActivity.startActivity(intent);
	}
}
