/*
 * Handles the server reply to the achievement request made from MyAchievement. It hides the
 * progress indicator, stops on an empty body, and checks the body for the session-expired marker.
 * It then reads the JSON status. On status 0, the list field is deserialized into AchievementBean
 * objects through AchievementListToken and handed to showAchievedBadges. Otherwise the server's
 * msg is toasted. A session-expired reply clears the stored password and the save and auto-login
 * flags, replaces both shared HTTP clients, and opens the login screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AchievementBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AchievementResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final MyAchievement activity;

    AchievementResponseHandler(MyAchievement activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // An empty body is treated as a connection failure and nothing is parsed.
        String jsonStr = new String(responseBody);
        if ("".equals(jsonStr)) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        // The marker is found anywhere in the raw text, before any JSON parsing.
        if (jsonStr.indexOf("会话失效") >= 0) {
            // 将登陆状态设为未登陆
            MyApp.savePreference("password", "");
            MyApp.savePreference("savepass", "no");
            MyApp.savePreference("autologin", "no");
            // 重置网络请求客户端
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            // 转向登陆页面
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent); // 启动另一个活动
            activity.finish();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // 获取返回状态值
            if (jsonObj.getInt("status") == 0) {
                // 获取list集合中的json字符串并解析
                String jsonArr = jsonObj.getString("list").toString();
                // The list value is read back as a string and parsed by Gson, using the type
                // carried by AchievementListToken.
                ArrayList<AchievementBean> list = new Gson().fromJson(jsonArr, new AchievementListToken(this).getType());
                activity.showAchievedBadges(list);
            } else {
                // With a nonzero status, only the server's message is shown.
                ToastUtil.show(jsonObj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, or a missing status, list or msg key, ends here.
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * onFailure only hides the progress indicator.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();     
    }

}
