/*
 * Activity screen that registers a new rental vehicle or, when opened with flag "xq", loads an
 * existing record for change. initLayout reads the intent extras and stored preferences, and
 * initViews relies on the flag it sets to choose the title and right-button text. In change mode,
 * loadDetail sends an asynchronous GET whose response goes to RentalVehicleDetailResponseHandler,
 * and fillVehicleInfo writes a record's fields into the form. The submit listener and sendSave
 * post the form through RentalVehicleSubmitResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRentalVehicleActivity extends BaseActivity {

	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	private Button submitButton;
	/**
	 * Any value other than "xq", including null when the extra is absent, selects new-registration
	 * mode.
	 */
	String flag;
	/**
	 * Record key taken from the intent; used only by loadDetail as pkid.
	 */
	String id;


	/**
	 * Read once from stored preferences in initLayout.
	 */
	private String transactionType;
	private String dwlx;
	String unitCode;

	@Override
	public void initLayout() {
		// HelpView wraps the layout, passing a screen key and a label along with it.
		this.setContentView(new HelpView(context, R.layout.activity_registerrentalvehicle, "RegisterRentalVehicleActivity","小助手"));
		this.id=getIntent().getStringExtra("id");
		flag=getIntent().getStringExtra("flag");
		this.transactionType = MyApp.getPreference("jylx");
		this.dwlx = MyApp.getPreference("dwlx");
		this.unitCode=MyApp.getPreference("ssdw");
	}

	@Override
	public void initViews() {
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("租赁车辆列表");
		// The text and title set here are replaced below according to the mode.
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("租赁车辆详情");
		// "xq" means an existing record is opened for change
		if(null!=flag&&flag.equals("xq")){
			rightButton.setText("注销");
			titleView.setText("租赁汽车信息变更");
			// Only starts the request; the form is still empty when initViews returns.
			this.loadDetail();
		}else{
			rightButton.setText("列表");
			titleView.setText("租赁汽车信息登记");
		}
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);

	}

	@Override
	public void initListeners() {
		// Each picker gets a target view id, a title, a dictionary key and a short tag;
		// fillVehicleInfo writes a code into the tag and a label into the text of these same three
		// views.
		findViewById(R.id.carclass_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.carclass, "车辆类型", new String[] { "SQJW_WY_CLLX" }, "lx"));
		findViewById(R.id.baofei_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.baofei, "是否报废", new String[] { "MOBILE_YN" }, "bf"));
		findViewById(R.id.chanquan_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.chanquan, "车辆产权", new String[] { "WP_CLCQ" }, "cq"));
		// Each listener receives this activity so it can call back into it, as the submit path
		// does through sendSave.
		backButton.setOnClickListener(new RentalVehicleCloseClickListener(this));
		rightButton.setOnClickListener(new RentalVehicleReturnClickListener(
				this));
		submitButton.setOnClickListener(new RentalVehicleSubmitClickListener(
				this));

	}
	


	/**
	 * The caller builds params; this shows the loading indicator, then posts asynchronously.
	 */
	void sendSave(RequestParams params) {
		String urlString="xq".equals(flag)?AppConfig.URL+"mobile/wp/saveQczlClqk.do?":
			AppConfig.URL+"mobile/wp/saveQczlClqk.do?";
		MyApp.showLoading(this);
		MyApp.httpClient.post(urlString, params,
				new RentalVehicleSubmitResponseHandler(this));
	}
	
	// Fills the form from the vehicle record returned by the server
	void fillVehicleInfo(JSONObject j) {
		// getString throws on a missing key, so every field after it stays unchanged: if "ys" is
		// absent, bianma, carclass and changpai are filled and the rest are not.
		try {
			
			TextView carclass = (TextView) findViewById(R.id.carclass);
			((TextView)findViewById(R.id.bianma)).setText(j.getString("clbh"));
			carclass = (TextView) findViewById(R.id.carclass);
			carclass.setTag(j.getString("cllx"));
			carclass.setText(j.getString("cllx_droplb"));
			((TextView)findViewById(R.id.changpai)).setText(j.getString("clpp"));
			
			((TextView)findViewById(R.id.carcolor)).setText(j.getString("ys"));
			((TextView)findViewById(R.id.enginenum)).setText(j.getString("fdjh"));
			((TextView)findViewById(R.id.carnumber)).setText(j.getString("ph"));
			((TextView)findViewById(R.id.lianxifangshi)).setText(j.getString("lxfs"));
			
			// The same variable is reused for the baofei and chanquan views.
			carclass = (TextView) findViewById(R.id.baofei);
			carclass.setTag(j.getString("sfbf"));
			carclass.setText(j.getString("sfbf_droplb"));
			carclass = (TextView) findViewById(R.id.chanquan);
			carclass.setTag(j.getString("clcq"));
			carclass.setText(j.getString("clcq_droplb"));
			((TextView)findViewById(R.id.gaikuang)).setText(j.getString("clgk"));
			((TextView)findViewById(R.id.GPS)).setText(j.getString("gpsgs"));
			((TextView)findViewById(R.id.name)).setText(j.getString("czxm"));
			((TextView)findViewById(R.id.card)).setText(j.getString("czzjhm"));
			((TextView)findViewById(R.id.phonenumber)).setText(j.getString("czlxdh"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    
	}

	private void loadDetail() {
		MyApp.showLoading(this);
		JSONObject p=new JSONObject();
		try {
            // UTF-8 is a charset every Java platform must support, so these encoding catches are
            // not expected to run.
            p.put("pkid",java.net.URLEncoder.encode(id+"", "utf-8"));
        } catch (JSONException e) {
	    	e.printStackTrace();
	    } catch (UnsupportedEncodingException e) {
	    	e.printStackTrace();
	    }

        String url = null;
	    try {
            // For id "42" the query becomes "?&pkid=42&userId=…"; only logincode is URL-encoded,
            // so its special characters cannot break the query.
            url=AppConfig.URL+"mobile/wp/queryQczlClqk.do?"+"&pkid="+
                    id+"&userId="+URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The loading indicator shown above stays up until the handler responds.
        MyApp.httpClient.get(url, new RentalVehicleDetailResponseHandler(this));
	    
	}
	
}
