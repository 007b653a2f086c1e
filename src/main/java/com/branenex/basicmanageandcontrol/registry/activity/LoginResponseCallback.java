/*
 * Processes the login reply for LoginActivity. A non-empty body first triggers uploadDeviceInfo.
 * On status 0, each user field in obj is copied into MyApp storage under fixed keys, the password
 * and the check box choices are stored, and userStat picks the next screen. A non-zero status
 * shows msg, and unparsable JSON or a missing key shows a parse-error toast. The progress dialog
 * is dismissed on every outcome, and an empty body does nothing more.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述: 登录请求回调
 * <p>
 */
class LoginResponseCallback extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final LoginActivity activity;
    /**
     * The password typed for this attempt; it is saved only when non-empty, so an empty value
     * writes nothing.
     */
    private final String password;

    LoginResponseCallback(LoginActivity activity, String password)
    {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // uploadDeviceInfo runs before the body is parsed, so it is called even when the JSON
        // proves bad or the status is non-zero.
        if (!TextUtils.isEmpty(response))
        {
            activity.uploadDeviceInfo();

            // 将得到的json数据放入全局变量中
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                if (status == 0)
                {
                    JSONObject objectData = jsonObject.getJSONObject("obj");

                    // Each getString throws JSONException when its key is absent. A reply missing
                    // any of these fields stops at that point, after the earlier keys are already
                    // written.
                    MyApp.saveString("id", objectData.getString("id"));

                    MyApp.saveString("rolelist", objectData.getString("rolelist"));

                    MyApp.saveString("name", objectData.getString("name"));

                    MyApp.saveString("lxdh", objectData.getString("lxdh"));

                    MyApp.saveString("email", objectData.getString("email"));

                    MyApp.saveString("partyid", objectData.getString("partyid"));

                    MyApp.saveString("logincode", objectData.getString("logincode"));

                    MyApp.saveString("sspcs", objectData.getString("sspcs"));

                    MyApp.saveString("sspcs_droplb", objectData.getString("sspcs_droplb"));

                    MyApp.saveString("zrqmjxm", objectData.getString("zrqmjxm"));

                    MyApp.saveString("zrqmjjh", objectData.getString("zrqmjjh"));

                    MyApp.saveString("mjlxdh", objectData.getString("mjlxdh"));

                    MyApp.saveString("ssxzjd", objectData.getString("ssxzjd"));

                    MyApp.saveString("ssxq_droplb", objectData.getString("ssxq_droplb"));

                    MyApp.saveString("ssxzjd_droplb",
                        objectData.getString("ssxzjd_droplb"));

                    MyApp.saveString("ssxq", objectData.getString("ssxq"));

                    MyApp.saveString("sssqjwh_droplb",
                        objectData.getString("sssqjwh_droplb"));

                    MyApp.saveString("sssqjwh", objectData.getString("sssqjwh"));

                    MyApp.saveString("sszrq", objectData.getString("sszrq"));
                    MyApp.saveString("ssdw", objectData.getString("ssdw"));

                    MyApp.saveString("yhlx", objectData.getString("yhlx"));

                    MyApp.saveString("ssdwdz", objectData.getString("ssdwdz"));
                    MyApp.saveString("ssdwdzbm", objectData.getString("ssdwdzbm"));

                    MyApp.saveString("rych", objectData.getString("rych"));

                    MyApp.saveString("wsxxbz", objectData.getString("wsxxbz") + "");

                    // gmsfhm and token are written only when non-empty; token is saved under the
                    // key smrztoken.
                    if (!objectData.getString("gmsfhm").equals(""))
                    {
                        MyApp.saveString("gmsfhm", objectData.getString("gmsfhm"));
                    }

                    if (!objectData.getString("token").equals(""))
                    {
                        MyApp.saveString("smrztoken", objectData.getString("token"));
                    }

                    // username repeats logincode, and smrzsceneID is always set to the constant
                    // "smrz".
                    MyApp.saveString("username", objectData.getString("logincode"));

                    MyApp.saveString("smrzsceneID", "smrz");

                    if (!password.equals(""))
                    {
                        MyApp.saveString("password", password);
                    }

                    MyApp.saveString("mjfirst", objectData.getString("mjfirst"));						

                    // 判断是否勾选“记住密码”
                    if (activity.savePasswordCheck.isChecked())
                    {
                        // This handler only ever writes "yes" for these two keys, and an unchecked
                        // box writes nothing. A "no" comes from other paths, such as the
                        // session-expired branch in LittleHelperListCallback.
                        MyApp.saveString("savepass", "yes");
                    }

                    // 判断是否勾选“自动登录”
                    if (activity.autoLoginCheck.isChecked())
                    {
                        MyApp.saveString("autologin", "yes");
                    }

                    // userStat routing: 6 opens WsxxActivity with lx and loginCode; 1 opens
                    // MainActivity and shows a pending-review notice. 5, 3 and 4 show a toast and
                    // stay on the login screen. 2 and any other value open MainActivity with a
                    // success toast. Each screen change passes yhlx as lx and finishes the login
                    // activity.
                    if (objectData.getString("userStat").equals("6"))
                    {
                        Intent intent = new Intent();
                        intent.putExtra("lx", objectData.getString("yhlx"));
                        intent.putExtra("loginCode", objectData.getString("logincode"));
                        intent.setClass(activity.context,
                            WsxxActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else if (objectData.getString("userStat").equals("1"))
                    {
                        Intent intent = new Intent();
                        intent.putExtra("lx", objectData.getString("yhlx"));
                        intent.setClass(activity.context,
                            MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        ToastUtil.showNotice("账号审核中，审核成功后请重新登录！");
                    }
                    else if (objectData.getString("userStat").equals("5"))
                    {
                        ToastUtil.showToast("账号审核未通过");
                    }
                    else if (objectData.getString("userStat").equals("3"))
                    {
                        ToastUtil.showToast("账号已停用，请联系责任民警");
                    }
                    else if (objectData.getString("userStat").equals("4"))
                    {
                        ToastUtil.showToast("账号已注销，请联系管理员");
                    }
                    else if (objectData.getString("userStat")
                        .equals("2")&& objectData.getString("mjfirst").equals("Y"))
                    {
                        ToastUtil.showToast("登录成功");
                        Intent intent = new Intent();
                        intent.putExtra("lx", objectData.getString("yhlx"));
                        intent.setClass(activity.context,
                            MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }else{
                        ToastUtil.showToast("登录成功");
                        Intent intent = new Intent();
                        intent.putExtra("lx", objectData.getString("yhlx"));
                        intent.setClass(activity.context,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                }
                else
                {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
            catch (JSONException e)
            {
                MyApp.dismissProgressDialog();
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }

        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
        byte[] responseBody,
        Throwable error)
    {
        MyApp.dismissProgressDialog();
        ToastUtil.showToast("服务器异常或网络请求失败");
    }
}
