/*
 * Shows and edits the visible-information record of one house, identified by the dzbm address
 * code. initLayout takes the ZgdFw passed in the intent and its dzbm. initListeners wires the
 * views and ends by calling loadDetail, which sends a GET request whose reply goes to
 * LoadInfoHandler. fillDetail writes a reply's fields into the views. It then rebuilds the two tag
 * lists, and refreshTags displays them next to the tags marked selected. saveDetail posts an
 * edited JSON object back, and getRegisterActivityClass maps a ZgdFw's xszt code to the matching
 * registration screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterBaoanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterDmxDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHlwyycsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHospitalActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHotelActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHwbActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdcxsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJdwlyActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiayouzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterJiudianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKpwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterNopersonDanweiActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterQitaActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterShipinActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterSqxfzActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTezhongActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTuchanActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTzsActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterWeibaoActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzddwActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXfzdzdActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXingeClubActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXiuxianfuwuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterXzcfActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYaodianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYuleActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzcActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterYzdhxpActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterZhongdianActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterguanzhidaojuActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RegisterRentalHouseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFw;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋可视信息
 */
public class ZgdInfoActivity extends BaseActivity {
	private ImageButton headBackButton;
	private TextView headTitleView;
	private Button saveButton, detailButton;
	private LinearLayout moreLayout;
	/**
	 * These fields are package-private, unlike the header views, so other classes in this package
	 * can reach them.
	 */
	LinearLayout moreBqLayout;
	FlowLayout selectedFlowLayout, zgdFlowLayout, jcgkFlowLayout;
	LinearLayout lkrqLayout, lkyyLayout;
	private TextView sfzylkView;
	TextView lkrqView;
	EditText lkyyEdit;

	/**
	 * Starts empty, is set from the intent's ZgdFw in initLayout, and is overwritten again by
	 * fillDetail from the server reply; with no ZgdFw the request carries "&dzbm=" with nothing
	 * after it.
	 */
	String dzbm = "";

	/**
	 * Null when the starting intent has no "zgdfw" extra; initLayout checks for that before
	 * reading dzbm.
	 */
	ZgdFw zgdFw;
	Gson gson = new Gson();
	/**
	 * zgdBqList and jcbqList hold the two tag groups from the server, each refilled by fillDetail.
	 * selectedBqList collects the beans from both that are flagged "Y".
	 */
	ArrayList<ZgdBqBean> zgdBqList = new ArrayList<ZgdBqBean>();
	ArrayList<ZgdBqBean> jcbqList = new ArrayList<ZgdBqBean>();
	ArrayList<ZgdBqBean> selectedBqList = new ArrayList<ZgdBqBean>();
	/**
	 * Created in initListeners, each lasting 200 ms.
	 */
	TranslateAnimation showAnimation, hideAnimation;
	Boolean moreExpanded = false;

	public static int counter = 0;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.fw_view_info,
				"ZgdInfoActivity", "小助手"));
		zgdFw = (ZgdFw) getIntent().getSerializableExtra("zgdfw");
		if (null != zgdFw)
			dzbm = zgdFw.getDzbm();
	}

	@Override
	public void initViews() {
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headTitleView = (TextView) findViewById(R.id.head_title);
		saveButton = (Button) findViewById(R.id.save);
		detailButton = (Button) findViewById(R.id.detail);
		headTitleView.setText("房屋可视信息");

		selectedFlowLayout = (FlowLayout) findViewById(R.id.mFlowLayout);
		zgdFlowLayout = (FlowLayout) findViewById(R.id.zgdFlowLayout);
		jcgkFlowLayout = (FlowLayout) findViewById(R.id.jcgkFlowLayout);
		lkrqLayout = (LinearLayout) findViewById(R.id.lkrq_layout);
		lkyyLayout = (LinearLayout) findViewById(R.id.lkyy_layout);
		sfzylkView = (TextView) findViewById(R.id.sfzylk);
		lkrqView = (TextView) findViewById(R.id.lkrq);
		lkyyEdit = (EditText) findViewById(R.id.lkyy);
		moreLayout = (LinearLayout) findViewById(R.id.more);
		moreBqLayout = (LinearLayout) findViewById(R.id.morebq);

	}

	@SuppressLint("NewApi")
	@Override
	public void initListeners() {
		// Moves the view from its place to one full own height upward (Y from 0 to -1.0 relative
		// to itself); hideAnimation below runs the same path in reverse.
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		showAnimation.setDuration(200);
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		hideAnimation.setDuration(200);

		headBackButton.setOnClickListener(new CloseClickListener(this));
		moreLayout.setOnClickListener(new ToggleMoreTagsClickListener(this));
		selectedFlowLayout.setFlowLayoutListener(new TagRemoveListener(this));
		zgdFlowLayout.setFlowLayoutListener(new TagSelectListener(this));
		jcgkFlowLayout.setFlowLayoutListener(new TagSelectListener2(this));
		// The dictionary key "UEP.YES_OR_NO" and the field name "sfzylk" are passed to the picker,
		// which is bound to the same sfzylk view that fillDetail later fills.
		findViewById(R.id.sfzylk).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfzylk, "是否自愿离开",
						new String[] { "UEP.YES_OR_NO" }, "sfzylk"));
		saveButton.setOnClickListener(new SubmitClickListener3(this));
		((TextView) findViewById(R.id.sfzylk)).addTextChangedListener(new YesNoTextWatcher(this));
		findViewById(R.id.lkrq).setOnClickListener(new DatePickerClickListener(this));
		detailButton.setOnClickListener(new FwytClickListener(this));
		// Called last, once every listener is attached, so the YesNoTextWatcher on sfzylk also
		// fires when fillDetail sets that view's text from the reply.
		loadDetail();
	}

	private void loadDetail() {
		MyApp.showProgress(this);
		// Stays null if the encoding step throws, and the null is then passed to httpClient.get.
		String url = null;
		try {
			// URLEncoder turns the login code into form encoding, for example "a b" becomes "a+b";
			// dzbm is appended as it stands.
			url = new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/zhiGaoDian/getKsxxDetail.do?userId=")
					.append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"))
					.toString();
			url = new StringBuilder(url)
					.append("&dzbm=").append(dzbm).toString();
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this branch is not reached in
			// practice.
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new LoadInfoHandler(this));
	}

	/**
	 * Every getString and getJSONArray call throws JSONException when its key is missing. The
	 * catch then stops the rest of the method, so views set before the missing key keep their new
	 * text. If the missing key comes before the clear calls, the tag lists and their layouts keep
	 * their old contents.
	 */
	void fillDetail(JSONObject json) {
		try {
			dzbm = json.getString("dzbm");
			((TextView) findViewById(R.id.room_number)).setText(json.getString("fjh"));
			((TextView) findViewById(R.id.room_number_next)).setText(json.getString("fjhhz"));
			((TextView) findViewById(R.id.chuanghu)).setText(json.getString("kscs"));
			((TextView) findViewById(R.id.yangtai)).setText(json.getString("ksyts"));
			((TextView) findViewById(R.id.all_room)).setText(json.getString("zfjs"));
			((TextView) findViewById(R.id.view_room)).setText(json.getString("ksfjs"));
			TextView sfzylkView = (TextView) findViewById(R.id.sfzylk);
			// The visible text comes from "sfzylk_droplb", while the raw "sfzylk" value is kept as
			// the view's tag.
			sfzylkView.setText(json.getString("sfzylk_droplb"));
			sfzylkView.setTag(json.getString("sfzylk"));
			// Only the exact value "N" fills the lkyy field from "blkyy"; any other value,
			// including an empty one, fills lkrq from "lkrq".
			if ("N".equals(json.getString("sfzylk")))
				((TextView) findViewById(R.id.lkyy)).setText(json.getString("blkyy"));
			else
				((TextView) findViewById(R.id.lkrq)).setText(json.getString("lkrq"));

			// This local Gson shadows the activity's gson field for the rest of the method.
			Gson gson = new Gson();
			// Both source lists are cleared before they are refilled, so a repeated reply replaces
			// their entries instead of adding to them.
			zgdBqList.clear();
			jcbqList.clear();

			// The TagListToken and TagTypeToken objects supply the generic list type Gson needs;
			// an empty JSON array "[]" gives an empty list, so addAll adds nothing.
			ArrayList<ZgdBqBean> list = gson.fromJson(json.getJSONArray("zgdbqList").toString(), new TagListToken(this).getType());
			zgdBqList.addAll(list);

			ArrayList<ZgdBqBean> list2 = gson.fromJson(json.getJSONArray("jcbqList").toString(), new TagTypeToken(this).getType());
			jcbqList.addAll(list2);
			refreshTags();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Numbers each tag by its index in its own list, so both lists count from 0 and a zgd tag and
	 * a jcbq tag can share an xb. Tags whose selected flag is exactly "Y" are appended to
	 * selectedBqList, zgd tags first. Example: zgd [A:Y, B:N] and jcbq [C:Y] give A=0, B=1, C=0
	 * and selected [A, C].
	 */
	private void refreshTags() {
		for (int i = 0; i < zgdBqList.size(); i++) {
			zgdBqList.get(i).setXb(i);
			ZgdBqBean zgdBqBean = zgdBqList.get(i);
			if (TextUtils.equals("Y", zgdBqBean.getSelected()))
				selectedBqList.add(zgdBqBean);
		}
		for (int i = 0; i < jcbqList.size(); i++) {
			jcbqList.get(i).setXb(i);
			ZgdBqBean zgdBqBean = jcbqList.get(i);
			if (TextUtils.equals("Y", zgdBqBean.getSelected())) {
				zgdBqBean.setXb(i);
				selectedBqList.add(zgdBqBean);
			}
		}
		// The same bean objects end up in selectedBqList and in their source list, so the selected
		// layout and the group layouts show shared instances.
		selectedFlowLayout.setData(selectedBqList);
		zgdFlowLayout.setData(zgdBqList);
		jcgkFlowLayout.setData(jcbqList);
	}

	/**
	 * 根据单位类型获取对应的登记界面
	 */
	protected Class<?> getRegisterActivityClass(ZgdFw fw) {
		// Stays null when xszt is null or empty (TextUtils.isEmpty covers both), and that case
		// shows no toast; callers must handle a null result.
		Class<?> toRegisterActivity = null;
		String xszt = fw.getXszt();
		if (!TextUtils.isEmpty(xszt)) {
		    // Codes are compared exactly and case-sensitively, for example "f12" is not matched by
		    // the "F12" branch and falls to the unknown-type toast.
		    if (xszt.equals("110") || xszt.equals("120") || xszt.equals("300")) {
		    	toRegisterActivity = RegisterRentalHouseActivity.class;
		    } else if (xszt.equals("212") || xszt.equals("213")
		    		|| xszt.equals("214") || xszt.equals("215")
		    		|| xszt.equals("A00") || xszt.equals("A01")
		    		|| xszt.equals("A02") || xszt.equals("A03")
		    		|| xszt.equals("217") || xszt.equals("218")
		    		|| xszt.equals("219") || xszt.equals("220")
		    		|| xszt.equals("221") || xszt.equals("A04")) {
		    	// Fourteen codes, a mix of numeric ones and "A00" to "A04", all lead to the same
		    	// registration screen.
		    	toRegisterActivity = RegisterTezhongActivity.class;
		    } else if (xszt.equals("231") || xszt.equals("232")
		    		|| xszt.equals("233") || xszt.equals("234")) {
		    	toRegisterActivity = RegisterWeibaoActivity.class;
		    } else if (xszt.equals("267")) {
		    	toRegisterActivity = RegisterZhongdianActivity.class;
		    } else if (xszt.equals("H01") || xszt.equals("H02")
		    		|| xszt.equals("H03") || xszt.equals("H04")
		    		|| xszt.equals("H05") || xszt.equals("H06")
		    		|| xszt.equals("H99")) {
		    	toRegisterActivity = RegisterXiuxianfuwuActivity.class;
		    } else if (xszt.equals("J02") || xszt.equals("J11")
		    		|| xszt.equals("J12") || xszt.equals("J99")) { // 娱乐
		    	toRegisterActivity = RegisterYuleActivity.class;
		    } else if (xszt.equals("268")) { // 加油站
		    	toRegisterActivity = RegisterJiayouzActivity.class;
		    } else if (xszt.equals("292")) {
		    	// "292" and "294" map to the same class through separate branches.
		    	toRegisterActivity = RegisterguanzhidaojuActivity.class;
		    } else if (xszt.equals("294")) {
		    	toRegisterActivity = RegisterguanzhidaojuActivity.class;
		    } else if (xszt.equals("F00")) {
		    	toRegisterActivity = RegisterDmxClubActivity.class;
		    } else if (xszt.equals("F02")) {
		    	toRegisterActivity = RegisterDmxDanweiActivity.class;
		    } else if (xszt.equals("F01")) {
		    	toRegisterActivity = RegisterNopersonClubActivity.class;
		    } else if (xszt.equals("F03")) {
		    	toRegisterActivity = RegisterNopersonDanweiActivity.class;
		    } else if (xszt.equals("F04")) {
		    	toRegisterActivity = RegisterKpwActivity.class;
		    } else if (xszt.equals("F05")) {
		    	toRegisterActivity = RegisterXingeClubActivity.class;
		    } else if (xszt.equals("F07")) {
		    	toRegisterActivity = RegisterTzsActivity.class;
		    } else if (xszt.equals("F08")) {
		    	toRegisterActivity = RegisterJiudianActivity.class;
		    } else if (xszt.equals("F09")) {
		    	toRegisterActivity = RegisterYzcActivity.class;
		    } else if (xszt.equals("F10")) {
		    	toRegisterActivity = RegisterXzcfActivity.class;
		    } else if (xszt.equals("F11")) { // 土产
		    	toRegisterActivity = RegisterTuchanActivity.class;
		    } else if (xszt.equals("F12")) { // 药店
		    	toRegisterActivity = RegisterYaodianActivity.class;
		    } else if (xszt.equals("F13")) {
		    	toRegisterActivity = RegisterJdcxsActivity.class;
		    } else if (xszt.equals("F14")) {
		    	toRegisterActivity = RegisterHwbActivity.class;
		    } else if (xszt.equals("F15")) {
		    	toRegisterActivity = RegisterYzdhxpActivity.class;
		    } else if (xszt.equals("F16")) {
		    	toRegisterActivity = RegisterXfzdzdActivity.class;
		    } else if (xszt.equals("F17")) {
		    	toRegisterActivity = RegisterXfzddwActivity.class;
		    } else if (xszt.equals("F18")) {
		    	toRegisterActivity = RegisterSqxfzActivity.class;
		    } else if (xszt.equals("261")) { // 医院
		    	toRegisterActivity = RegisterHospitalActivity.class;
		    } else if (xszt.equals("280")) {
		    	toRegisterActivity = RegisterHlwyycsActivity.class;
		    } else if (xszt.equals("211")) { // 宾馆
		    	toRegisterActivity = RegisterHotelActivity.class;
		    } else if (xszt.equals("E01")) {
		    	// "E01", "E02" and "E03" all resolve to RegisterShipinActivity.
		    	toRegisterActivity = RegisterShipinActivity.class;
		    } else if (xszt.equals("E02")) {
		    	toRegisterActivity = RegisterShipinActivity.class;
		    } else if (xszt.equals("E03")) {
		    	toRegisterActivity = RegisterShipinActivity.class;
		    } else if (xszt.equals("291")) {
		    	toRegisterActivity = RegisterBaoanActivity.class;
		    } else if (xszt.equals("293")) {
		    	toRegisterActivity = RegisterQitaActivity.class;
		    } else if (xszt.equals("254")) {
		    	toRegisterActivity = RegisterJdwlyActivity.class;
		    } else {
		    	// A non-empty code that no branch matches shows this toast as a side effect and
		    	// returns null.
		    	ToastUtil.show("未知单位类型,请联系管理员!");
		    }
		}
		return toRegisterActivity;
	}

	/**
	 * Declared final, so subclasses cannot override it. It shows the progress indicator and posts
	 * two form fields. userId is the URL-encoded login code. jsonstr is the JSON text, URL-encoded
	 * and then passed through ParamEncoder.encode. RequestParams form-encodes the body again when
	 * it is sent.
	 */
	final void saveDetail(JSONObject json) {
		MyApp.showProgress(this);
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			// UTF-8 is always available in Java, so this branch is not reached in practice; if it
			// were, the request would go out with whichever params were already added.
			e1.printStackTrace();
		}

		// Nothing follows the trailing "?": the parameters travel in the POST body, and
		// SaveInfoHandler receives the reply.
		String url = AppConfig.URL + "mobile/zhiGaoDian/saveKsxxDetail.do?";
		MyApp.httpClient.post(url, params, new SaveInfoHandler(this));
	}

}
