/*
 * Shows and edits one help text, keyed by the id and name extras of the starting intent.
 * initLayout reads those extras, then initViews locks the text field, puts the button in edit mode
 * and calls loadHelp, whose LoadHelpCallback fills the field. EditSaveListener unlocks the field
 * on the first click and calls saveHelp on the next; SaveHelpCallback locks the field again on
 * success. The package-private contentEdit, rightButton and editMode are the state those helper
 * classes read and change.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class HelperActivity extends BaseActivity {
	EditText contentEdit;
	
	Button rightButton;
	private ImageButton backButton;
	private TextView titleView;
	private String id = "";
	private String name = "";
	/**
	 * 0 while the text is read-only, 1 while it is being edited; EditSaveListener sets 1 and
	 * SaveHelpCallback sets 0 again.
	 */
	int editMode = 0;
	
	/**
	 * Sends userId as the URL-encoded logincode preference and jsonstr as the JSON {xmmc: name,
	 * xmid: id, nr: field text}, URL-encoded and then passed through ParamEncoder;
	 * SaveHelpCallback.onSuccess hides the loading dialog shown here.
	 */
	final void saveHelp() {
		MyApp.showLoading(this);
		String URL = AppConfig.URL+"mobile/help/saveHelp.do";
		RequestParams params = new RequestParams();
		
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			JSONObject obj = new JSONObject();
			obj.put("xmmc", name);
			obj.put("xmid", id);
			obj.put("nr", contentEdit.getText().toString());
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(obj.toString(), "utf-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(URL, params, new SaveHelpCallback(this));
	}
	
    /**
     * The GET query carries name URL-encoded as xmmc and id as xmid; both paths of
     * LoadHelpCallback hide the loading dialog shown here.
     */
    private void loadHelp(){
    	MyApp.showLoading(this);
		String URL = "";
		try {
			URL = AppConfig.URL+"mobile/help/detailHelp.do?xmmc="
					+URLEncoder.encode(name, "utf-8")+"&xmid=" + id;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(URL, new LoadHelpCallback(this));
	}
    
	 
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_help);
		
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
	}

	@Override
	public void initViews() {
		backButton=(ImageButton) findViewById(R.id.head_back);
		titleView=(TextView) findViewById(R.id.head_title);
		titleView.setText(name);
		contentEdit = (EditText) findViewById(R.id.helptext);
		contentEdit.setEnabled(false);
		
		rightButton=(Button) findViewById(R.id.right_Btn);
		rightButton.setText("编辑");
		editMode = 0;
		rightButton.setVisibility(View.VISIBLE);
		// Runs last, so the reply lands in a field that has already been found and locked.
		loadHelp();
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		rightButton.setOnClickListener(new EditSaveListener(this));
	}
}
