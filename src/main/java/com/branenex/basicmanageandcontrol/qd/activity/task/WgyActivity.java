/*
 * Shows one grid member's account details in an editable form and sends edits or a password reset
 * to the server. initLayout reads the "bean" extra, initViews fills the form from it, and
 * initListeners wires the close, reset, submit and region-picker controls. saveUserInfo takes
 * parameters built by a caller, while resetPassword builds its own from the bean's login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WgyActivity extends BaseActivity {

	WgyBean wgyBean;
	TextView idCardText;
	private ImageButton headBack;
	private TextView headTitle;
	private TextView markText;
	private String flag;
	private Button rightButton;
	private Button qsButton;
	private String id;
	public static int pendingRefresh = 0;
	private TextView passwordText;
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_addanddetaiwgy);
		flag=getIntent().getStringExtra("flag");
		// Requires the "bean" extra, since getId is called on it right away.
		wgyBean=(WgyBean) getIntent().getExtras().get("bean");
		id=wgyBean.getId();
	}

	@Override
	public void initViews() {
		headBack=(ImageButton) findViewById(R.id.head_back);
		rightButton=(Button) findViewById(R.id.right_Btn);
		headTitle=(TextView) findViewById(R.id.head_title);
		markText=(TextView) findViewById(R.id.mark);
		qsButton=(Button) findViewById(R.id.qs);
		passwordText=(TextView) findViewById(R.id.password);
		idCardText=(TextView) findViewById(R.id.cardid);
		TextView authorityText=(TextView) findViewById(R.id.ssxq);
		// The tag holds the user's ssxq preference; the visible text stays as the layout set it.
		authorityText.setTag(MyApp.getPreference("ssxq"));
		headTitle.setText("网格员信息");
		if (wgyBean!=null) 
			fillForm(wgyBean);
	}

	@Override
	public void initListeners() {
		idCardText.setOnFocusChangeListener(new WgyFocusChangeListener(this));
		headBack.setOnClickListener(new WgyCloseListener(this));
		markText.setOnClickListener(new WgyResetPasswordListener(this));
		qsButton.setOnClickListener(new WgySubmitListener(this));
		
		// The two pickers refer to each other's fields. The street picker lists the committee
		// field R.id.ssjwh in its id array, and the committee picker names the street field
		// R.id.ssxzjd as its last argument.
		findViewById(R.id.ssxzjd_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.ssxzjd, "所属乡镇街道",
						new String[] { "ORG.SQJW_SSJDXZ", "", "jiedao" },
						"xzjd", new int[] { R.id.ssjwh }, R.id.ssxq));
		findViewById(R.id.ssjwh_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.ssjwh, "所属居委会",
						new String[] { "ORG.SQJW_SSSQJWC", "", "juweihui" },
						"jwh", new int[] {}, R.id.ssxzjd));
	}
	/**
	 * Copies the bean's fields into the form. For the street and committee fields, the code goes
	 * into the tag and the display label into the text, so each can be read back separately.
	 */
	private void fillForm(WgyBean b){
		TextView userIdView = (TextView) findViewById(R.id.userid);
		((TextView) findViewById(R.id.userid)).setText(b.getLoginCode());
		((TextView) findViewById(R.id.password))
				.setText(b.getPassword());
		((TextView) findViewById(R.id.name)).setText(b
				.getName());
		((TextView) findViewById(R.id.cardid)).setText(b
				.getIdCard());
		((TextView) findViewById(R.id.phnumber)).setText(b
				.getLxdh());
		TextView sjdt = (TextView) findViewById(R.id.ssxzjd);
		sjdt.setTag(b.getSsjd());
		sjdt.setText(b.getSsjd_droplb());
		TextView jwht = (TextView) findViewById(R.id.ssjwh);
		jwht.setTag(b.getSssqjwh());
		jwht.setText(b.getSssqjwh_droplb());
	}
	
	/*
	 * 提交修改的用户信息给远程服务器
	 * 
	 * @param params 新的用户信息
	 */
	void saveUserInfo(RequestParams params){
		// The caller supplies every form field in params; this method only adds the progress
		// dialog and the target URL.
		MyApp.showProgressDialog(WgyActivity.this);
		String url = AppConfig.URL + "mobile/userInfo/userEdit.do?";
		MyApp.httpClient.post(url, params,
				new WgyModifyHandler(WgyActivity.this));
	}

	protected void resetPassword(){
		RequestParams params=new RequestParams();
		try {
			// The action name is URL-encoded before it is added.
			params.put("action", URLEncoder.encode("resetPassword2","utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// userId identifies who performs the reset, and resetUserId is the account being reset.
		// That account comes from the bean, not from the form.
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("resetUserId", wgyBean.getLoginCode());
		MyApp.showProgressDialog(WgyActivity.this);
		String url = AppConfig.URL + "api/userInfo.do?";
		MyApp.httpClient.post(url, params,
				new PasswordResetHandler(WgyActivity.this));
	}

}
