/*
 * Handles the reply to the register-rental-house submit request. On status 0 it finishes the
 * activity. If openPopulationList is set and syxsName is not 空置, it first flags
 * RentalHouseListActivity for refresh and opens FloatingPopulationListActivity with the house id
 * and address as extras. A nonzero status, an empty body or bad JSON shows a toast and leaves the
 * screen open, and an HTTP failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitSuccessHandler extends AsyncHttpResponseHandler {

	SubmitSuccessHandler(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				if (jsonObj.getInt("status") == 0) {
					
					// Follow-up navigation happens only with openPopulationList. A house whose
					// syxsName is "空置" blocks adding population and only shows a toast.
					if (activity1.openPopulationList) {
						if (activity1.syxsName.equals("空置")) {
							ToastUtil.show("此房屋的使用形式是空置,不能添加人口信息!");
						} else {
							// The static flag makes the house list reload from page 1 when it next
							// resumes.
							RentalHouseListActivity.needRefresh = 1;
							
							Intent it = new Intent();
							it.setClass(activity1.context, FloatingPopulationListActivity.class);
							it.putExtra("glfw", activity1.houseId);
							it.putExtra("dzmc", activity1.dzmc);
							it.putExtra("dzbm", activity1.dzbm);
							it.putExtra("typee", "cjrkfw");
							// rhflbz is "0" for 自用 and "2" for 出租; any other syxsName sends no
							// rhflbz extra.
							if (activity1.syxsName.equals("自用")) {
								it.putExtra("rhflbz", "0");
							} else if (activity1.syxsName.equals("出租")) {
								it.putExtra("rhflbz", "2");
							}
							activity1.startActivity(it);
						}
					}
					// finish runs for every status 0 reply, including the 空置 case and when
					// openPopulationList is false.
					activity1.finish();
					
				} else {
					ToastUtil.show(jsonObj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}
	
	final RegisterRentalHouseActivity activity1;
}
