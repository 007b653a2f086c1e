/*
 * Loads one unit's detail record from the server, shows it for editing, and posts the edited
 * record back. initLayout sets the content view; initViews builds the two popups, binds the views
 * and starts the detail GET; initListeners wires the pickers, watchers and submit button.
 * fillDetail writes each field's display label as the view's text and, for coded fields, the code
 * as the view's tag. fillDetail uses the nine-venue rows bound in initViews, so it must run after
 * initViews. onActivityResult handles a scanned ID card by filling the owner fields, or handles a
 * picked address.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DetaileQtdwActivity extends BaseActivity {

	private TextView 
		titleView,
		identifyView//识别
	;
	private Button
		submitButton,
		rightButton//分公司列表
	;
	private ImageButton backButton;
	ScrollView contentScroll;
	/**
	 * These four rows are shown or hidden together by fillDetail according to the nine-venue flag.
	 */
	LinearLayout 
		xiaofangLayout,
		cardXiaofangLayout,
		phoneXfrLayout,
		fenleiNineLayout
	;
	/**
	 * Text views inside the four rows above; they are only written when the flag is "是".
	 */
	TextView
		xiaofangrenView,
		cardXfrView,
		phoneXfrView,
		fenleiNineView
	;
	private LinearLayout
		addressLayout
	;
	/**
	 * Both popups are built in initViews by showPicDialog and showYzmDialog and kept here; those
	 * methods only construct them and never display them.
	 */
	PopupWindow
		picDialog,
		yzmDialog
	;
	private Bitmap[] photoBitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];

	/**
	 * The URL ends in "?" and params go in the POST body; the progress dialog opens before the
	 * request is sent.
	 */
	void submitDetail(RequestParams params) {
		String url = AppConfig.URL + "mobile/dw/saveDwxx.do?";

		MyApp.showProgressDialog(this);
		MyApp.httpClient.post(url, params, new SaveNameResponseHandler(this));
	}

	private void fillOwnerFromIdCard(IdCardInfo idcardInfo) {
		try {
			// The card bytes are decoded as GBK and expected to hold JSON like
			// {"Name":{"value":...},"Num":{"value":...}}; trim removes padding characters up to
			// U+0020, including NUL.
			String char_info = new String((idcardInfo.getCharInfo()), "gbk");
			JSONObject jobj = new JSONObject(char_info.trim());

			TextView name_ower = (TextView) findViewById(R.id.name_ower);
			// If "Num" is missing, the name is already set when the JSONException is caught, so
			// the owner fields can end up half filled.
			name_ower.setText(jobj.getJSONObject("Name").getString("value"));
			TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			cardid_ower.setText(jobj.getJSONObject("Num").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every getString throws on a missing key, which aborts the whole method at that field and
	 * leaves all later views with their old content.
	 */
	void fillDetail(JSONObject userInfo) {
		try {
			TextView name_qiye = (TextView) findViewById(R.id.name_qiye);
			name_qiye.setText(userInfo.getString("dwmc"));

			TextView phone_qiye = (TextView) findViewById(R.id.phone_qiye);
			// getString returns the text "null" for a JSON null, so this check shows an empty
			// field; fields without the check display the literal word "null".
			phone_qiye
					.setText(userInfo.getString("lxdh").equals("null") ? "" : userInfo
							.getString("lxdh"));

			TextView sjjyr_xm = (TextView) findViewById(R.id.sjjyr_xm);
			sjjyr_xm.setText(userInfo.getString("sjjyrXm"));

			TextView sjjyr_dh = (TextView) findViewById(R.id.sjjyr_dh);
			sjjyr_dh.setText(userInfo.getString("sjjyrDh"));

			TextView yyzzh = (TextView) findViewById(R.id.yyzzh);
			yyzzh.setText(userInfo.getString("yyzzh"));

			TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);
			guanlijibie.setText(userInfo.getString("dwgljb_droplb"));
			// For dropdown fields, "_droplb" holds the display label shown as text and the plain
			// key holds the code kept as the view's tag.
			guanlijibie.setTag(userInfo.getString("dwgljb"));

			TextView zhongdiandanwei = (TextView) findViewById(R.id.zhongdiandanwei);
			zhongdiandanwei.setText(userInfo.getString("zddwbs_droplb"));
			zhongdiandanwei.setTag(userInfo.getString("zddwbs"));

			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(userInfo.getString("dwdzQhnxxdz"));
			// Only the address code is trimmed before it is stored as the tag.
			address_qiye.setTag(userInfo.getString("dwdzDzbm").trim());

			TextView sspcs = (TextView) findViewById(R.id.sspcs);
			sspcs.setText(userInfo.getString("sspcs_droplb"));
			sspcs.setTag(userInfo.getString("sspcs"));

			TextView sszrq = (TextView) findViewById(R.id.sszrq);
			sszrq.setText(userInfo.getString("sszrq_droplb"));
			sszrq.setTag(userInfo.getString("sszrq"));

			TextView sqzrmj = (TextView) findViewById(R.id.sqzrmj);
			sqzrmj.setText(userInfo.getString("sqzrmj"));

			TextView mjlxdh = (TextView) findViewById(R.id.mjlxdh);
			mjlxdh.setText(userInfo.getString("mjlxdh"));

			TextView name_lxr = (TextView) findViewById(R.id.name_lxr);
			name_lxr.setText(userInfo.getString("lxr"));

			TextView fanwei_qiye_bz = (TextView) findViewById(R.id.fanwei_qiye_bz);
			fanwei_qiye_bz.setText(userInfo.getString("jyfwzy"));

			TextView name_ower = (TextView) findViewById(R.id.name_ower);
			name_ower
					.setText(userInfo.getString("fzXm").equals("null") ? "" : userInfo.getString("fzXm"));

			TextView cardid_ower = (TextView) findViewById(R.id.cardid_ower);
			cardid_ower.setText(userInfo.getString("fzGmsfhm").equals("null") ? ""
					: userInfo.getString("fzGmsfhm"));

			TextView phone_ower = (TextView) findViewById(R.id.phone_ower);
			phone_ower
					.setText(userInfo.getString("fzLxdh").equals("null") ? "" : userInfo
							.getString("fzLxdh"));

			TextView zhuangtai_qiye_bz = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
			zhuangtai_qiye_bz.setText(userInfo.getString("jyzt_droplb"));
			zhuangtai_qiye_bz.setTag(userInfo.getString("jyzt"));

			TextView sfyhbspsx = (TextView) findViewById(R.id.sfyhbspsx);
			sfyhbspsx.setText(userInfo.getString("sfyhbspsx_droplb").equals("null") ? ""
					: userInfo.getString("sfyhbspsx_droplb"));
			sfyhbspsx.setTag(userInfo.getString("sfyhbspsx").equals("null") ? ""
					: userInfo.getString("sfyhbspsx"));

			TextView sfypfwrxkz = (TextView) findViewById(R.id.sfypfwrxkz);
			sfypfwrxkz.setText(userInfo.getString("sfypfwrxkz_droplb").equals("null") ? ""
					: userInfo.getString("sfypfwrxkz_droplb"));
			sfypfwrxkz.setTag(userInfo.getString("sfypfwrxkz").equals("null") ? ""
					: userInfo.getString("sfypfwrxkz"));

			TextView pwxkzbh = (TextView) findViewById(R.id.pwxkzbh);
			pwxkzbh.setText(userInfo.getString("pwxkzbh").equals("null") ? ""
					: userInfo.getString("pwxkzbh"));

			TextView changsuo_nine = (TextView) findViewById(R.id.changsuo_nine);
			changsuo_nine.setText(userInfo.getString("sfjxcs_droplb"));
			changsuo_nine.setTag(userInfo.getString("sfjxcs"));
			
			// For example, sfjxcs_droplb "是" shows the four rows and fills them; any other value,
			// including "null", hides them but keeps whatever text they had before.
			if("是".equals(userInfo.getString("sfjxcs_droplb"))){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineView.setText(userInfo.getString("jxcsfl_droplb"));
				fenleiNineView.setTag(userInfo.getString("jxcsfl"));
				xiaofangrenView.setText(userInfo.getString("xfaqzrrXm"));
				cardXfrView.setText(userInfo.getString("xfaqzrrGmsfhm"));
				phoneXfrView.setText(userInfo.getString("xfaqzrrLxdh"));
			}else{
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showPicDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);

		button01.setOnClickListener(new CapturePhotoClickListener(this));
		button02.setOnClickListener(new PicAlbumClickListener(this));

		// A background drawable together with focusable lets the popup take focus, so a touch
		// outside it or the back key dismisses it.
		picDialog = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picDialog.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		picDialog.setAnimationStyle(R.style.AppBaseTheme);
		picDialog.setFocusable(true);
	}

	private void showYzmDialog() {
		// Same popup setup as showPicDialog, but its two options open video and NFC instead of
		// camera and album.
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView) v.findViewById(R.id.button01);
		TextView button02 = (TextView) v.findViewById(R.id.button02);

		button01.setOnClickListener(new OpenVideoClickListener(this));
		button02.setOnClickListener(new OpenNfcClickListener(this));

		yzmDialog = new PopupWindow(v, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		yzmDialog
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmDialog.setAnimationStyle(R.style.AppBaseTheme);
		yzmDialog.setFocusable(true);
	}

	private void loadDetail() {

		MyApp.showProgressDialog(this);
		String url = null;
		try {
			// Only the login code is URL-encoded as UTF-8; the ssdw preference is appended as is.
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?" + "userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + MyApp.getPreference("ssdw");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The response goes to a handler object built around this activity.
		MyApp.httpClient.get(url, new FetchDetailResponseHandler(this));
	}

	@Override
	public void initLayout() {
		// The layout is wrapped in a HelpView created with a screen key and a title; later
		// findViewById calls depend on this content view being set first.
		setContentView(new HelpView(context, R.layout.activity_qtdwdetaile, "DetaileQtdwActivity",
				"小助手"));
	}

	@Override
	public void initViews() {
		// The popups are built before any listener is attached, so the popup fields are already
		// set when a click arrives.
		showYzmDialog();
		showPicDialog();

		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		contentScroll = (ScrollView)findViewById(R.id.content);
		identifyView = (TextView) findViewById(R.id.shibie);
		
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
		xiaofangrenView = (TextView)findViewById(R.id.xiaofangren);
		cardXfrView = (TextView)findViewById(R.id.card_xfr);
		phoneXfrView = (TextView)findViewById(R.id.phone_xfr);
		fenleiNineView = (TextView)findViewById(R.id.fenlei_nine);
		
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

		identifyView.setOnClickListener(new ShowPopupClickListener(this));
		
		titleView.setText("单位信息");
		// 加载单位信息
		loadDetail();
	}

	@Override
	public void initListeners() {
		// Each PoliceRegionPickerListener gets the id of the view to update, a dialog title, a
		// dictionary code array and a key.
		rightButton.setOnClickListener(new OpenBranchListClickListener(this));
		backButton.setOnClickListener(new CloseQtdwClickListener(this));
		TextView sfypfwrxkz = (TextView) findViewById(R.id.sfypfwrxkz);
		// TextWatcher callbacks fire on every setText, so once these watchers are registered,
		// fillDetail's own writes to the two views trigger them too.
		sfypfwrxkz.addTextChangedListener(new PwxkzTextWatcher(this));
		TextView changsuo_nine = (TextView)findViewById(R.id.changsuo_nine);
		changsuo_nine.addTextChangedListener(new ToggleQtdwViewsTextWatcher(this));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine,"九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyhbspsx, "是否有环保审批验收手续", 
						new String[] { "UEP.YES_OR_NO" }, "sfyhbspsx"));
		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfypfwrxkz, "是否有排放污染许可证", 
						new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));
		findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[] { "SQJW_JYZT" }, "jyzt"));
		findViewById(R.id.sfazjkxt_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfazjkxt, "是否安装监像头", new String[] { "MOBILE_YN" }, "sfazspjkxt"));
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] { "SQJW_JJLX" }, "jjlx"));
		findViewById(R.id.guanlijibie_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别", new String[] { "SQJW_DWGLJB" }, "dwgljb"));
		findViewById(R.id.zhongdiandanwei_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.zhongdiandanwei, "重点单位标识", new String[] { "SQJW_ZDDWBS" }, "zddwbs"));
		// The address row uses its own picker, whose answer comes back through onActivityResult
		// with result code 102.
		findViewById(R.id.address_qiye_layout).setOnClickListener(
				new AddressPickerQtdwClickListener(this));
		submitButton.setOnClickListener(new QtdwSubmitListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100000 is the ID card scan; a null intent means no scan result and nothing
		// changes.
		if (requestCode == 100000) {
			if (data != null) {
				IdCardInfo idcardInfo = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");

				try {
					String charInfo = new String(idcardInfo.getCharInfo(), "gbk");
					
					charInfo = charInfo.trim();
					// The check assumes compact JSON: after `Num":{"value":"`, which is 15
					// characters from index, index+15 is the first value character, so a quote
					// there means the number is empty and the card's back side was scanned.
					int index = charInfo.indexOf("Num\"");
					// 号码值为空说明未识别到身份证正面
					if (charInfo.substring(index + 15, index + 16).equals("\""))
						ToastUtil.showToast("请身份证正面对准识别框");
					else
						fillOwnerFromIdCard(idcardInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Any other request code is treated as the address picker: result 102 returns the
			// label in xxdzvalue and the code in xxdzcode, stored as the address text and tag.
			if (resultCode == 102) {
				Bundle extras = data.getExtras();
				TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
				address_qiye.setText(extras.getString("xxdzvalue"));
				address_qiye.setTag(extras.getString("xxdzcode"));
			}
		}
	}
}
