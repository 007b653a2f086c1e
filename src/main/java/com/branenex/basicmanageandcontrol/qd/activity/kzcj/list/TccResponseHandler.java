/*
 * Handles the HTTP reply for one page of the Tcc list. A body with status 0 becomes TccBean rows.
 * These either replace dataList (loadMode not 0, a refresh) or are appended to it (loadMode 0, a
 * load-more), and then canLoad is updated and the matching spinner is stopped. An empty body, a
 * non-zero status, a JSON error or a transport failure each end the spinner through stopLoading.
 * loadMode and currentPage are read when the reply arrives, not when the request was made.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TccBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TccResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
   /**
    * Page number this request asked for. It is compared with pageInfo.allPageNum and with the
    * activity's currentPage.
    */
   private final int requestPage;
   final TccListActivity activity;

   TccResponseHandler(TccListActivity activity, int requestPage) {
      this.activity = activity;
      this.requestPage = requestPage;
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, byte[] content) {
      MyApp.hideLoading();
      // new String(byte[]) decodes the body with the platform default charset.
      String response = new String(content);
      if (response.equals("")) {
         ToastUtil.show("连接服务器失败");
         stopLoading();
      } else {
         // A session-expired reply clears the saved password and auto-login, replaces both HTTP
         // clients, then opens login and closes this screen.
         if (response.indexOf("会话失效") >= 0) {
            MyApp.saveSetting("password", "");
            MyApp.saveSetting("savepass", "no");
            MyApp.saveSetting("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
         }

         try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 0) {
               JSONArray array = jsonObject.getJSONArray("list");
               // Only a refresh replaces the rows. Because the clear happens here, after the reply
               // has arrived, the old rows stay on screen while the refresh request runs.
               if (this.activity.loadMode != 0 && this.activity.dataList.size() > 0) {
                  this.activity.dataList.clear();
               }

               // optString returns "" for a missing key, so every copied field is a non-null
               // string.
               for(int i = 0; i < array.length(); ++i) {
                  TccBean task = new TccBean();
                  task.id = array.optJSONObject(i).optString("id");
                  task.tccmc = array.optJSONObject(i).optString("tccmc");
                  task.tcczrl = array.optJSONObject(i).optString("tcczrl");
                  task.dsrl = array.optJSONObject(i).optString("dsrl");
                  task.dxrl= array.optJSONObject(i).optString("dxrl");
                  task.lxr = array.optJSONObject(i).optString("lxr");
                  task.lxdh = array.optJSONObject(i).optString("lxdh");
                  task.gldw = array.optJSONObject(i).optString("gldw");
                  task.fjlist = array.optJSONObject(i).optString("fjlist");
                  this.activity.dataList.add(task);
               }

               // A short page is taken as the last one: with rowsPerPage 20, a reply of 13 rows
               // sets canLoad false. A full page stops paging only when allPageNum equals
               // requestPage, so 20 rows for page 3 of 3 also stop it. If pageInfo is absent,
               // getJSONObject throws and the catch below runs.
               if (array.length() < this.activity.rowsPerPage) {
                  this.activity.canLoad = false;
               } else {
                  int page = jsonObject.getJSONObject("pageInfo").getInt("allPageNum");
                  if (page == this.requestPage) {
                     this.activity.canLoad = false;
                  }
               }

               Gson gson = new Gson();
               // The check covers the whole list, so an empty load-more page after earlier rows
               // shows no toast.
               if (this.activity.dataList.size() == 0) {
                  ToastUtil.show(this.activity.getString(R.string.no_data));
               }

               // Both branches redraw the list. They differ only in which spinner is stopped,
               // chosen by the mode of the load that is running.
               if (this.activity.loadMode == 0) {
                  this.activity.adapter.notifyDataSetChanged();
                  this.activity.listView.stopLoadMore();
               } else {
                  this.activity.adapter.notifyDataSetChanged();
                  this.activity.listView.stopRefresh();
               }
            } else {
               ToastUtil.show(jsonObject.getString("msg"));
               stopLoading();
            }
         } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
         }

      }
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable e) {
      // android-async-http calls this for transport errors and for non-success status codes.
      MyApp.onRequestFailed();
      stopLoading();
   }

   // Ends the running load. A load-more page that did not arrive is asked for again next time.
   private void stopLoading() {
      if (this.activity.loadMode == 0) {
         // The page is rolled back only if no later page was requested in the meantime. For
         // example, requestPage 3 with currentPage 3 drops currentPage to 2, so the next load-more
         // asks for page 3 again.
         if (this.activity.currentPage == this.requestPage) {
            this.activity.currentPage--;
         }
         this.activity.listView.stopLoadMore();
      } else {
         this.activity.listView.stopRefresh();
      }
   }
}
