/*
 * Launches the Tencent AuthSDK identity check as soon as views are initialised, then finishes
 * itself without showing a form of its own. When the sfecyz extra equals "1", it runs a second
 * verification that sends the stored ID number, the name and the smrztoken as pickey, along with
 * the secondary flag. Otherwise it sends empty identity fields. Each start is signed through
 * SignUtil, and the outcome arrives at IdentityResultCallback.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.sign.SignUtil;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.tencent.authsdk.AuthConfig;
import com.tencent.authsdk.AuthSDKApi;
import com.tencent.authsdk.callback.IdentityCallback;

public class SmrzActicity extends BaseActivity {

	private TextView titleView;

	String ecyzFlag = "";// 为"1"时进行二次实名认证
	private String mjFirst;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_smrz,
				"SmrzActivity", "小助手"));
		// getStringExtra can yield null here, but ecyzFlag is only tested with "1".equals, so a
		// missing extra selects the first-time path.
		ecyzFlag = getIntent().getStringExtra("sfecyz");
		mjFirst = getIntent().getStringExtra("mjfirst");
		if (mjFirst == null)
			mjFirst = "";
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("实名认证");
		if ("1".equals(ecyzFlag)) {

			startAuth(1);
			// The activity finishes right after handing off to the SDK page, so results come back
			// only through identityCallback.
			this.finish();
		} else {

			startAuth(0);
			this.finish();
		}
	}

	@Override
	public void initListeners() {
	}

	private String appid = "YOUR_APP_ID";

	private String appSecret = "YOUR_APP_SECRET";

	// 业务服务器地址
	private String serverUrl = "https://iauth.wecity.qq.com/new/cgi-bin/";

	// 实名认证结果回调接口
	private IdentityCallback identityCallback = new IdentityResultCallback(
			SmrzActicity.this);

	// 生成签名
	private String buildSignature(String data) {
		// SignUtil fills this buffer as an output argument, so the signature is read from it after
		// the call rather than from a return value.
		StringBuffer sign = new StringBuffer("");
		appid = TextUtils.isEmpty(appid) ? "YOUR_APP_ID" : appid;
		appSecret = TextUtils.isEmpty(appSecret) ? "YOUR_APP_SECRET"
				: appSecret;
		// 生成签名，有效期600秒
		SignUtil.generateSign(appid, data, appSecret,
				600L, sign);
		return sign.toString();
	}

	final String buildResultMessage(boolean isSuccess) {
		StringBuilder result = new StringBuilder("实名认证结果: ");
		if (isSuccess) {
			result.append("验证成功");
		} else {
			result.append("验证失败");
		}

		return result.toString();
	}

	final void requestUserInfo(RequestParams params) {
		String url = AppConfig.URL + "api/userInfo.do";
		// This posts without calling MyApp.initHttpClient, so the shared client must already be
		// set up when it runs.
		MyApp.httpClient.post(url, params,
				new SmrzResponseHandler(this));
	}

	private void startAuth(int isSecond) {
		appid = TextUtils.isEmpty(appid) ? "YOUR_APP_ID" : appid;

		AuthConfig.Builder builder = new AuthConfig.Builder(serverUrl, appid,
				R.class.getPackage().getName());

		Log.i("报错", "生成接口前");
		String data = buildSignature("appauth");// 生成签名
		if (isSecond != 0) {
			// 二次实名认证，身份证号、姓名和pickey从本地获取，并传secondary
			String gmsfhm = MyApp.getStoredValue("gmsfhm");
			String name = MyApp.getStoredValue("name");
			String pickey = MyApp.getStoredValue("smrztoken");
			builder.signature(data).idcard(gmsfhm).name(name)
					.sceneID("smrz").pickey(pickey).secondary(true);
		} else {

			builder.signature(data).idcard("").name("")
					.sceneID("smrz");

		}

		AuthSDKApi.startMainPage(SmrzActicity.this, builder.build(),
				identityCallback);

	}

}
