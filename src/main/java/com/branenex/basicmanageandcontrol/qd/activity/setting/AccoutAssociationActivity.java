/*
 * Shows the signed-in user's contact phone and email from stored preferences in read-only fields
 * and lets the header button toggle them editable. Edits are sent to the server through
 * submitUserInfo. initViews must run before initListeners, because the listeners are attached to
 * views that initViews looks up.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class AccoutAssociationActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleText;
	private Button editButton;
	String phoneNumber;
	EditText emailEdit;
	String password;
	private Button queryButton;
	private EditText phoneEdit;
	/**
	 * Tracks whether the two fields are editable; toggleEditMode keeps it in step with the fields'
	 * enabled state and the button label.
	 */
	boolean editing = false;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_account,
				"AccoutAssociationActivity", "小助手"));
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("账号关联");
		editButton = (Button) findViewById(R.id.right_Btn);
		editButton.setText("编辑");
		editButton.setVisibility(View.VISIBLE);
		phoneEdit = (EditText) findViewById(R.id.phonenu_m);
		emailEdit = (EditText) findViewById(R.id.email_e);
		// Fields start disabled, matching editing being false.
		phoneEdit.setEnabled(false);
		emailEdit.setEnabled(false);
		queryButton = (Button) findViewById(R.id.query);
		password = MyApp.getPreference("password");	
		phoneNumber = MyApp.getPreference("lxdh");
		loadContactInfo();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new AccountAssociationFinishListener(this));
		editButton.setOnClickListener(new AccountAssociationSubmitListener(this));
		queryButton.setOnClickListener(new AccountAssociationSubmitListener2(this));
	}

	/**
	 * From read-only, this enables both fields and relabels the button "退出编辑". The next call
	 * disables them again and restores the label "编辑".
	 */
	protected void toggleEditMode() {
		if (editing) {
			phoneEdit.setEnabled(false);
			emailEdit.setEnabled(false);
			editButton.setText("编辑");
			editing = false;
		} else {
			emailEdit.setEnabled(true);
			phoneEdit.setEnabled(true);
			editButton.setText("退出编辑");
			editing = true;
		}
	}

	protected void loadContactInfo() {
		String lxdh = MyApp.getPreference("lxdh");
		String email = MyApp.getPreference("email");

		phoneEdit.setText(lxdh);
		emailEdit.setText(email);
	}

	/**
	 * Adds "action"="editUserInfo" to the caller's params object in place, shows the loading
	 * indicator and posts to AppConfig.URL + "api/userInfo.do?". The reply goes to
	 * AccountAssociationResponseHandler.
	 */
	final void submitUserInfo( final RequestParams param )
	{
		MyApp.showLoading( this );
		param.put( "action", "editUserInfo");
		final String urlStr =  AppConfig.URL + "api/userInfo.do?";
		MyApp.httpClient.post(urlStr, param, new AccountAssociationResponseHandler( this ));
	}

	public boolean isValidEmail(String email) {
		return email
				.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	}

}
