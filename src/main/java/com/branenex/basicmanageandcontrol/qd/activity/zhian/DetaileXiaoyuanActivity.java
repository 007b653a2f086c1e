/*
 * Android screen that shows a school or unit record, lets the user edit it and sends it back to
 * the server. Setup looks up the views, builds two popups and wires pickers and listeners that
 * write into text views. Many views hold a display label as their text and a code as their tag.
 * loadSchoolDetail sends a GET request, fillDetailFields copies a detail JSON object into the
 * views, and saveSchoolInfo posts edited parameters. onActivityResult fills the address, owner and
 * identity fields from the results of other screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are found once in initViews and read later by the watcher, fillDetailFields and the
 * result handling, so they must be assigned before any of those run.
 */
public class DetaileXiaoyuanActivity extends BaseActivity {

	ScrollView contentScroll;
	private TextView shibieButton;
	private Button rightButton;
	private ImageButton backButton;
	private Button btSubmit;
	private TextView headTitleView;

	private String tingHouBaoCun = "";
	private String baoCunSuccess = "";
	private String baoCunFail = "";

	private List<AddressBean> addressList = new ArrayList<>();

	private LinearLayout dizhiLayout;
	/**
	 * These four layouts form one group that tw10 and fillDetailFields always show or hide
	 * together.
	 */
	LinearLayout fenleiNineLayout;
	LinearLayout xiaofangLayout;
	LinearLayout xfrLayout;
	LinearLayout phoneXfrLayout;
	/**
	 * Text views inside that group; fillDetailFields writes them only when the flag label is 是, so
	 * otherwise they keep their earlier contents.
	 */
	TextView xiaofangrenlxdhView;
	TextView xiaofangrenzhView;
	TextView xiaofangrenxView;
	TextView fenleiJiuView;

	/**
	 * Each popup is built once in initViews and kept in its field rather than rebuilt on every
	 * use.
	 */
	PopupWindow verifyCodePopup;
	PopupWindow photoPopup;

	@Override
	public void initLayout() {
		// The content view is a HelpView wrapping the detail layout, given this class name and a
		// title string.
		setContentView(new HelpView(context, R.layout.activity_xydetaile,
				"DetaileXiaoyuanActivity", "小助手"));
	}

	@Override
	public void initViews() {
		// The popups are built before any listener is created, so both fields are already non-null
		// when the listeners wired below can run.
		showVerifyDialog();
		showPhotoDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		shibieButton = (TextView) findViewById(R.id.shibie);
		shibieButton.setOnClickListener(new ShowPopupClickListener5(this));

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		backButton = (ImageButton) findViewById(R.id.head_back);
		btSubmit = (Button) findViewById(R.id.submit);
		headTitleView = (TextView) findViewById(R.id.head_title);
		

		dizhiLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenlxdhView=(TextView) findViewById(R.id.xiaofangren);
		xiaofangrenzhView=(TextView) findViewById(R.id.card_xfr);
		xiaofangrenxView=(TextView) findViewById(R.id.phone_xfr);
		fenleiJiuView=(TextView) findViewById(R.id.fenlei_nine);
		dizhiLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		headTitleView.setText("单位信息");
		// The detail request starts last, after every view field is assigned, because
		// fillDetailFields writes into those fields.
		loadSchoolDetail();
	}

	@Override
	public void initListeners() {
		rightButton.setOnClickListener(new OpenBranchListClickListener4(this));

		backButton.setOnClickListener(new FinishClickListener5(this));

		((TextView) findViewById(R.id.changsuo_nine))
		.addTextChangedListener(tw10);
		
		// Each picker gets the id of the target text view, a dialog title, dictionary keys and a
		// key string, and fills that view's text and tag.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine,
						"九小场所分类", new String[] { "SQJW_JXCSFL" },
						"jxcsfl"));
		
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" },
						"changsuo"));
		
		findViewById(R.id.sfcq_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfcq,
						"是否拆迁", new String[] { "UEP.YES_OR_NO" },
						"sfcq"));
		
		findViewById(R.id.gongli_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gongli_qiye_bz,
						"是否公立", new String[] { "MOBILE_YN" },
						"sfgl"));
		
		findViewById(R.id.ssxuke_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.ssxuke_qiye_bz,
						"办学许可状态", new String[] { "MOBILE_YN" },
						"sfgl"));
		findViewById(R.id.xylb_school_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xylb_school_bz,
						"学校类别", new String[] { "MOBILE_XYLX" },
						"lb"));
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.gljb,
						"管理级别", new String[] { "SQJW_DWGLJB" },
						"gljb"));
		
		// The address picker's result comes back through onActivityResult with resultCode 102.
		findViewById(R.id.address_qiye_layout).setOnClickListener(
				new OpenAddressFinderClickListener3(this));
		// 保存
		btSubmit.setOnClickListener(new XiaoyuanSubmitListener(this));
	}

	
	// 是否九小场所为“是”时显示九小场所相关项
	TextWatcher tw10=new TextWatcher() {

		// The check is exact string equality, so an empty or any other label hides the group. Text
		// set from code, as fillDetailFields does, fires this watcher too once it is attached.
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(s.toString().equals("是")){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);

			}else{
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);

			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// This check uses resultCode alone and runs before the requestCode branches. Like the
		// detail fill, it puts the address text in the view's text and the address code in its
		// tag.
		if (resultCode == 102) {
			Bundle mBundle = data.getExtras();// 从Bundle中获取数据
			((TextView) findViewById(R.id.address_qiye)).setText(mBundle
					.getString("xxdzvalue"));
			((TextView) findViewById(R.id.address_qiye)).setTag(mBundle
					.getString("xxdzcode"));
		}

		// Request codes 100000 and 20000 are handled the same way. The card bytes are decoded as
		// GBK and trimmed, then the character 15 positions after the start of "Num\"" is read. For
		// example, if the match starts at index 40, index 55 is read. A double quote there means a
		// toast asks for the card's front side and nothing is filled; any other character fills
		// the owner fields.
		if (requestCode == 100000) {
			if (data!=null) {
				IdCardInfo Info = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");
				try {
					String a = new String(Info.getCharInfo(), "gbk");

					a = a.trim();
					int temp = a.indexOf("Num\"");
					String b = a.substring(temp + 15, temp + 15 + 1);

					if (b.equals("\"")) {

						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillOwnerFromIdCard(Info);
					}

				} catch (Exception e) {
					// Any exception here is only printed, including an index error when the marker
					// is missing or the text is short, so the views stay unchanged.
					e.printStackTrace();
				}

			}
		} else if (requestCode == 20000) {

			if (data!=null) {
				IdCardInfo Info = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");
				try {
					String a = new String(Info.getCharInfo(), "gbk");

					a = a.trim();
					int temp = a.indexOf("Num\"");
					String b = a.substring(temp + 15, temp + 15 + 1);

					if (b.equals("\"")) {

						ToastUtil.show("请身份证正面对准识别框");
					} else {
						fillOwnerFromIdCard(Info);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 190) {
			// Request 190 takes effect only with resultCode 111111. It reads a JSON string with
			// name, cardNo and ethnicity into the name, cardid and nation views, which are
			// different from the owner views that fillOwnerFromIdCard fills.
			if (resultCode == 111111) {
				if (data != null) {
					String cardInfo = data
							.getStringExtra("cardinfo");
					JSONObject json;
					if (cardInfo != null) {
						try {
							json = new JSONObject(cardInfo);
							if (json != null) {
								((TextView) findViewById(R.id.name)).setText(json
										.getString("name"));
								((TextView) findViewById(R.id.cardid)).setText(json
										.getString("cardNo"));
								((TextView) findViewById(R.id.nation))
										.setText(json.getString("ethnicity"));

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}

		}
	}

	/**
	 * Builds the photo popup. button01 goes to TakePhotoClickListener, button02 goes to
	 * PhotoAlbumListener, and the popup is sized to wrap its content with a transparent background
	 * and made focusable.
	 */
	private void showPhotoDialog() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
				null);
		TextView button01 = (TextView) contentView.findViewById(R.id.button01);
		TextView button02 = (TextView) contentView.findViewById(R.id.button02);

		button01.setOnClickListener(new TakePhotoClickListener(this));

		button02.setOnClickListener(new PhotoAlbumListener(this));
		photoPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);

	}

	/**
	 * Builds the second popup the same way. Its two buttons are wired to StartVideoClickListener
	 * and OpenNfcClickListener4.
	 */
	private void showVerifyDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView button1 = (TextView) view.findViewById(R.id.button01);
		TextView button2 = (TextView) view.findViewById(R.id.button02);

		button1.setOnClickListener(new StartVideoClickListener(this));

		button2.setOnClickListener(new OpenNfcClickListener4(this));
		verifyCodePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyCodePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyCodePopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyCodePopup.setFocusable(true);

	}

	/**
	 * Decodes the card bytes as GBK, parses them as a JSON object and copies Name.value and
	 * Num.value into the owner name and owner id views. If either key is missing, the
	 * JSONException is printed and the id view is left as it was.
	 */
	private void fillOwnerFromIdCard(IdCardInfo Info) {
		try {
			String charInfo = new String(
					Info.getCharInfo(), "gbk");
			charInfo = charInfo.trim();
			JSONObject json = new JSONObject(charInfo);
			((TextView) findViewById(R.id.name_ower)).setText(json.getJSONObject("Name")
					.getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(json.getJSONObject("Num")
					.getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	// 单位信息保存
	void saveSchoolInfo(com.loopj.android.http.RequestParams params) {
		// The path ending in "?" is appended to AppConfig.URL. The parameters go in the POST body,
		// and the loading indicator is shown before the request starts.
		StringBuilder builder = new StringBuilder(String.valueOf(AppConfig.URL));
		builder.append("mobile/dw/saveDwxx.do?");
		String key = builder.toString();
		MyApp.showLoading(DetaileXiaoyuanActivity.this);
		MyApp.httpClient.post(key, params,
				new XiaoyuanResponseHandler(this));

	}
	// 单位详情
	private void loadSchoolDetail() {
		// userId is the stored logincode, URL-encoded as UTF-8. zagldwbm is the stored ssdw value,
		// appended without encoding. UTF-8 is always supported, so the catch branch does not run
		// in practice.
		MyApp.showLoading(DetaileXiaoyuanActivity.this);
		String key = null;
		try {
			StringBuilder builder = new StringBuilder(String.valueOf(AppConfig.URL));
			builder.append("mobile/dw/dwxxDetail.do?").append("userId=")
					.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"))
					.append("&zagldwbm=").append(MyApp.getValue("ssdw"));
			key = builder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(key,
				new LoadDetailResponseHandler2(this));

	}

	// 详情填充
	void fillDetailFields(JSONObject data) {
		// Coded fields get their label as text and their code as tag. Many reads map the literal
		// string "null", which org.json's getString returns for a JSON null, to an empty string. A
		// missing key throws and skips every later line. For example, if sjzgbm is absent, the
		// rest of the record stays unfilled and the nine-place group's visibility is not updated.
		try {

			((TextView) findViewById(R.id.name_lxr)).setText(data.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye)).setText(data
					.getString("lxdh").equals("null") ? "" : data
							.getString("lxdh"));

			((TextView) findViewById(R.id.name_school)).setText(data
					.getString("dwmc"));
			((TextView) findViewById(R.id.name_ower)).setText(data
					.getString("fzXm").equals("null") ? "" : data
							.getString("fzXm"));

			// Tag and text are set independently, so a code can be present while its label is
			// empty, or the reverse.
			TextView lb_school_bz = (TextView) findViewById(R.id.xylb_school_bz);
			lb_school_bz.setTag(data.getString("lb").equals("null") ? "" : data
					.getString("lb"));
			lb_school_bz.setText(data.getString("lb_droplb").equals("null") ? "" : data
					.getString("lb_droplb"));
			((TextView) findViewById(R.id.zhuguan_qiye_bz)).setText(data.getString("sjzgbm"));
			
			TextView gongli = ((TextView) findViewById(R.id.gongli_qiye_bz));
			gongli.setText(data.getString("sfgl_droplb"));
			gongli.setTag(data.getString("sfgl"));
			
			TextView ssxuke = ((TextView) findViewById(R.id.ssxuke_qiye_bz));
			ssxuke.setText(data.getString("sfqdbxxk_droplb"));
			ssxuke.setTag(data.getString("sfqdbxxk"));
			
			((TextView) findViewById(R.id.phone_qiye)).setText(data
					.getString("lxdh").equals("null") ? "" : data
							.getString("lxdh"));
			
			((TextView) findViewById(R.id.sjjyr_xm)).setText(data
					.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyr_dh)).setText(data
					.getString("sjjyrDh"));

			// The address code is trimmed before being stored as the tag. The label is stored
			// untrimmed, and neither goes through the "null" mapping.
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(data.getString("dwdzQhnxxdz"));
			address.setTag(data.getString("dwdzDzbm").trim());

			// The station and area values get text and tag here, but this screen wires no picker
			// for them, so they only change through this fill.
			TextView sspcs = (TextView) findViewById(R.id.sspcs);
			sspcs.setText(data.getString("sspcs_droplb"));
			sspcs.setTag(data.getString("sspcs"));
			TextView areaid = (TextView) findViewById(R.id.sszrq);
			areaid.setText(data.getString("sszrq_droplb"));
			areaid.setTag(data.getString("sszrq"));

			((TextView) findViewById(R.id.sqzrmj)).setText(data
					.getString("sqzrmj"));
			((TextView) findViewById(R.id.mjlxdh)).setText(data
					.getString("mjlxdh"));

			((TextView) findViewById(R.id.cardid_ower)).setText(data.getString(
					"fzGmsfhm").equals("null") ? "" : data.getString(
					"fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(data.getString(
					"fzLxdh").equals("null") ? "" : data.getString("fzLxdh"));

			((TextView) findViewById(R.id.fwmjMjpfm)).setText(data.getString(
					"fwmjMjpfm").equals("null") ? "" : data.getString("fwmjMjpfm"));
			
			// 身份证号
			((TextView) findViewById(R.id.cardid_ower)).setText(data.getString(
					"fzGmsfhm").equals("null") ? "" : data.getString(
					"fzGmsfhm"));

			((TextView) findViewById(R.id.name_shiji)).setText(data
					.getString("sjmc"));

			((TextView) findViewById(R.id.fuzeren_qiye)).setText(data
					.getString("xyzyfzrxm"));
			((TextView) findViewById(R.id.nsyxsl)).setText(data
					.getString("nsyxsl"));
			((TextView) findViewById(R.id.ygsl)).setText(data
					.getString("ygsl"));
			((TextView) findViewById(R.id.wjsl)).setText(data
					.getString("wjsl"));
			((TextView) findViewById(R.id.bwjgfzrXm)).setText(data
					.getString("bwjgfzrXm"));
			((TextView) findViewById(R.id.bwjgfzrZw)).setText(data
					.getString("bwjgfzrZw"));
			((TextView) findViewById(R.id.bwjgfzrLxdh)).setText(data
					.getString("bwjgfzrLxdh"));
			((TextView) findViewById(R.id.zzrs)).setText(data
					.getString("zzrs"));
			((TextView) findViewById(R.id.wzrs)).setText(data
					.getString("wzrs"));
			((TextView) findViewById(R.id.hzrs)).setText(data
					.getString("hzrs"));
			((TextView) findViewById(R.id.qtssmzrs)).setText(data
					.getString("qtssmzrs"));
			((TextView) findViewById(R.id.lxsrs)).setText(data
					.getString("lxsrs"));
			((TextView) findViewById(R.id.xssslsl)).setText(data
					.getString("xssslsl"));
			((TextView) findViewById(R.id.xsstsl)).setText(data
					.getString("xsstsl"));
			((TextView) findViewById(R.id.bsdsl)).setText(data
					.getString("bsdsl"));
			((TextView) findViewById(R.id.ssdsl)).setText(data
					.getString("ssdsl"));
			((TextView) findViewById(R.id.mzdpzmrssl)).setText(data
					.getString("mzdpzmrssl"));
			((TextView) findViewById(R.id.rddbsl)).setText(data
					.getString("rddbsl"));
			((TextView) findViewById(R.id.zxwsl)).setText(data
					.getString("zxwsl"));
			((TextView) findViewById(R.id.tysldsl)).setText(data
					.getString("tysldsl"));
			((TextView) findViewById(R.id.lhbxqk)).setText(data
					.getString("lhbxqk"));
			((TextView) findViewById(R.id.hzbxs)).setText(data
					.getString("hzbxs"));
			((TextView) findViewById(R.id.xywzsl)).setText(data
					.getString("xywzsl"));
			((TextView) findViewById(R.id.zzzdrs)).setText(data
					.getString("zzzdrs"));
			((TextView) findViewById(R.id.zzzdrjbqk)).setText(data
					.getString("zzzdrjbqk"));
			((TextView) findViewById(R.id.abryrs)).setText(data
					.getString("abryrs"));
			((TextView) findViewById(R.id.phone_fzr)).setText(data
					.getString("zyfzrlxdh"));
			
			// The management level and relocation pairs both use the "null" mapping, so a JSON
			// null leaves both text and tag empty.
			TextView gljb = (TextView) findViewById(R.id.gljb);
			gljb.setText(data.getString("dwgljb_droplb").equals("null") ? "" : data
					.getString("dwgljb_droplb"));
			gljb.setTag(data.getString("dwgljb").equals("null") ? "" : data
					.getString("dwgljb"));
			
			TextView sfcq = (TextView) findViewById(R.id.sfcq);
			sfcq.setText(data.getString("sfcq_droplb").equals("null") ? "" : data
					.getString("sfcq_droplb"));
			sfcq.setTag(data.getString("sfcq").equals("null") ? "" : data
					.getString("sfcq"));
			
			// Setting this text also fires tw10 if it is attached. The branch below still sets
			// visibility itself and, only for 是, fills the group's views.
			TextView changsuo_nine = (TextView) findViewById(R.id.changsuo_nine);
			changsuo_nine.setText(data.getString("sfjxcs_droplb"));
			changsuo_nine.setTag(data.getString("sfjxcs"));
			
			if("是".equals(data.getString("sfjxcs_droplb"))){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiJiuView.setText(data.getString("jxcsfl_droplb"));
				fenleiJiuView.setTag(data.getString("jxcsfl"));
				xiaofangrenlxdhView.setText(data.getString("xfaqzrrXm"));
				xiaofangrenzhView.setText(data.getString("xfaqzrrGmsfhm"));
				xiaofangrenxView.setText(data.getString("xfaqzrrLxdh"));
			}else{
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			// The fields filled before the failing key keep their new values, and the rest keep
			// their old ones.
			e.printStackTrace();
		}

	}
}
