package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.YuangongBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of the employee list. requestedPage is compared with pageInfo.allPageNum to decide
 * when paging stops.
 */
class YuangongListResponseHandler extends AsyncHttpResponseHandler  {
	final YuangongListActivity activity;
	private final int requestedPage;
	
	YuangongListResponseHandler(YuangongListActivity activity, int requestedPage){
		this.activity=activity;
			this.requestedPage = requestedPage;
		}
	
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			MyApp.dismissProgress();
			String result = new String(responseBody);
			if(result.equals(""))
			{
				ToastUtil.show("连接服务器失败");
				stopLoading();
				return;
			}
			//会话失效：清除保存的登录信息并返回登录页
			if(result.indexOf("会话失效")>=0)
			{
				ToastUtil.show("长时间未操作，请重新登陆！");
				MyApp.savePreference("password", "");
				MyApp.savePreference("savepass", "no");
				MyApp.savePreference("autologin", "no");
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent_login = new Intent();
				intent_login.setClass(activity, LoginActivity.class);
				activity.startActivity(intent_login);
				activity.finish();
			}
			try {
				JSONObject object = new JSONObject(result);
				// Any non-zero status shows the server's msg and leaves the list and paging state
				// unchanged.
				if (object.getInt("status")==0) {
					JSONArray data = object.getJSONArray("list");					
					//如果刷新，则清除原有数据
					if(activity.refreshState!=0 && activity.yuangongList.size()>0)
					{
						activity.yuangongList.clear();
					}
					// Paging stops on a short page or when allPageNum equals the requested page. For
					// example, with rowsPerPage 10, a page of 7 rows sets hasMore false.
					if(data.length()<activity.rowsPerPage||object.getJSONObject("pageInfo").getInt("allPageNum")==this.requestedPage)
					{
						activity.hasMore = false;
					}
					Gson gson = new Gson();
					ArrayList<YuangongBean> list = gson.fromJson(data.toString(), new YuangongListTypeToken(this).getType());
					activity.yuangongList.addAll(list);
					// The no-data toast appears only when the whole list is still empty after this
					// page is added.
					if(activity.yuangongList.size()==0) {
						ToastUtil.show(activity.getString(R.string.no_data));
					}
					// refreshState 0 means this was a load-more request, so only that indicator is
					// stopped.
					if(activity.refreshState==0) {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopLoadMore();
					} else {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopRefresh();
					}
				} else {
					ToastUtil.show(object.getString("msg"));
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
				stopLoading();
			}
		}

		/**
		 * A network failure hides the progress indicator and ends the list's loading; it shows no
		 * message.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			MyApp.dismissProgress();
			stopLoading();
		}

		// Ends the running load. A load-more page that did not arrive is asked for again next time.
		private void stopLoading() {
			if (activity.refreshState == 0) {
				if (activity.pageNum == requestedPage) {
					activity.pageNum--;
				}
				activity.listView.stopLoadMore();
			} else {
				activity.listView.stopRefresh();
			}
		}
	}
