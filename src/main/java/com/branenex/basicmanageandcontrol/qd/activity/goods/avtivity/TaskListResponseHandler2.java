package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * Parses the task list reply with Gson into a TaskBean. On status "0" with a non-empty list, it
 * shows taskLayout, refills tasks and taskNames from the list and its xxbt titles, then notifies
 * taskAdapter. An empty list leaves the layout and the old data as they are. This handler hides
 * the loading indicator only on failure, not on success.
 */
class TaskListResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterGoodsActivity activity;
	TaskListResponseHandler2(RegisterGoodsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		String new_ret = new String(body);
		if(new_ret.equals("")){
			ToastUtil.showToast("连接服务器失败");
		}else{
			Gson gson = new Gson();
			TaskBean fromJson;
			try{
				fromJson = gson.fromJson(new_ret, TaskBean.class);
			}catch(JsonSyntaxException e){
				ToastUtil.showToast("json解析异常");
				return;
			}
			if(fromJson.status.equals("0")){
				if(fromJson.list.size()!=0){
					activity.taskLayout.setVisibility(View.VISIBLE);
					
					// Both lists are cleared before refilling, so each name stays at the same
					// index as its task.
					activity.tasks.clear();
					activity.taskNames.clear();
					activity.tasks.addAll(fromJson.list);
					for(int i=0;i<activity.tasks.size();i++){
						TaskBean.Task task = activity.tasks.get(i);
						activity.taskNames.add(task.xxbt.toString());
					}
					activity.taskAdapter.notifyDataSetChanged();
				}	
			}else{
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissLoading();
	}

}
