/*
 * Handles one page of the task list for ApplyTasksListActivity. A reply containing the
 * session-expired marker clears the saved login settings, replaces both HTTP clients and opens
 * LoginActivity. Otherwise Gson parses the body into TaskBean. A status of "0" clears taskList for
 * page 1, appends the page, refreshes the adapter and may turn off canLoad. Every error path,
 * network failure included, goes through stopLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final ApplyTasksListActivity listActivity;

	TaskListResponseHandler(ApplyTasksListActivity listActivity){
		this.listActivity = listActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showError("连接服务器失败");
			stopLoading();
		} else {
			/*** 会话失效处理 ***/
			if(result.indexOf("会话失效")>=0){
				// The stored password is blanked and savepass and autologin are set to no. New
				// AsyncHttpClient and SyncHttpClient instances then replace the shared ones in
				// MyApp.
				MyApp.saveConfig("password", "");
				MyApp.saveConfig("savepass", "no");
				MyApp.saveConfig("autologin", "no");
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(listActivity, LoginActivity.class);
				listActivity.startActivity(intent);
				listActivity.finish();
			}
			/*** 会话失效处理end  ***/
			TaskBean taskBean;
			try {
				taskBean = new Gson().fromJson(result,TaskBean.class);
			} catch (JsonParseException e) {
				ToastUtil.showError("json解析异常");
				stopLoading();
				return;
			}
			if(taskBean.status.equals("0")){
				// Page 1 means a fresh load, so the old rows are dropped before this page is
				// added.
				if(this.listActivity.curPage == 1){
					this.listActivity.taskList.clear();
				}
				// An empty page shows the server's msg; any other page is appended.
				if(taskBean.list.size()==0){
					ToastUtil.showError(taskBean.msg);
				}else{
					this.listActivity.taskList.addAll(taskBean.list);
				}
				this.listActivity.adapter.notifyDataSetChanged();
				stopIndicator();
				// canLoad turns off when this page holds fewer than pageSize items, e.g. 7 items
				// with pageSize 10, or an empty page.
				if(taskBean.list.size()<this.listActivity.pageSize){
					this.listActivity.canLoad = false;
				}
			}else{
				ToastUtil.showError("json解析异常");
				stopLoading();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		// Only a failed load-more rolls back. For example, if onLoadMore moved curPage from 2 to
		// 3, it returns to 2. A refresh keeps curPage at 1.
		if(this.listActivity.loadMode==0 && this.listActivity.curPage > 1){
			this.listActivity.curPage--;
		}
		stopIndicator();
	}

	private void stopIndicator() {
		// loadMode 0 marks a load-more request, so only the footer indicator stops. Otherwise the
		// pull-down refresh indicator stops.
		if(this.listActivity.loadMode==0){
			this.listActivity.listView.stopLoadMore();
		}else{
			this.listActivity.listView.stopRefresh();
		}
	}
}
