/*
 * Drives a form screen that creates or changes one unit record on the server, with up to three new
 * photos and optional identity-card reads. initLayout reads the flag, paramCode, name and id
 * extras, initViews builds the popups and looks up views, and initListeners wires them; they must
 * run in that order because each uses fields the one before sets. In change mode ("bg") initViews
 * starts loadDetail, and fillDetail writes a detail JSON object into the form's text, tags and
 * old-photo thumbnails. collectAndSubmit validates the form and hands the JSON to submitDwxx,
 * while onActivityResult routes camera, gallery, card-reader and address results back into the
 * same views and the shared photo-slot arrays.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own drop-down listener: the task SpinnerPopupWindow built in initViews calls
 * onItemChosen with the chosen row. InflateParams is suppressed because every popup layout here is
 * inflated with a null parent, since a PopupWindow has no parent view to measure against.
 */
@SuppressLint("InflateParams")
public class RegisterZhongdianActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	private ImageButton			backButton;
	private TextView			titleText;
	LinearLayout				addLayout, taskLayout;
	TextView					addText;

	ImageView					selectedImage;
	private RelativeLayout		oldLayout1, oldLayout2, oldLayout3;

	private ImageView			oldImage1, oldImage2, oldImage3, oldClearButton1,
			oldClearButton2, oldClearButton3;

	/**
	 * fillDetail fills both arrays from the comma-separated fjlist. oldFileIds entries are then
	 * replaced by full queryOne.do URLs, while fileIdsCopy keeps the bare attachment ids in the
	 * same order, so index n in each refers to the same attachment.
	 */
	String[]					oldFileIds, fileIdsCopy;
	private LinearLayout		oldImageLayout;
	PopupWindow					picScPopup, picDelPopup;
	LinearLayout.LayoutParams	imageLayoutParams;
	/**
	 * selectedIndex is the photo slot (0, 1 or 2) that Select_image records before opening the
	 * picture popup; onActivityResult later uses it to index selectedBitmaps and imagePaths and to
	 * decide which next slot to reveal.
	 */
	int							screenWidth, screenHeight, selectedIndex;
	private RelativeLayout		layout1, layout2, layout3;
	ImageView					image1;
	private ImageView			clearButton, addPicButton;
	private ImageLoader					imageLoader;
	private DisplayImageOptions					displayOptions;
	private Button				submitButton;
	private ImageView			image2, image3;
	PopupWindow yzmPopup;
	ScrollView					contentScroll;
	private String				taskCache;
	/**
	 * Thumbnail URLs built by fillDetail with size=200, parallel to oldFileIds; only the first
	 * three entries are ever shown.
	 */
	private String[]			thumbnailUrls;
	private Button				logoffButton;
	private TextView			taskText;
	SpinnerAdapter				taskAdapter;
	private SpinnerPopupWindow	taskPopup;
private TextView identifyText;
	LinearLayout				xiaofangrenLayout, cardXiaofangLayout,
			phoneXfrLayout, fenleiNineLayout;
	
	private TextView xiaofangrenName,xiaofangrenCard,xiaofangrenPhone,fenleiNineText;
	private RelativeLayout staffLayout;
	private LinearLayout addressLayout;
	private Button submitNextButton;
	private TextView identifyText2;
	PopupWindow yzmPopup2;
	/**
	 * Server key of the record being changed. initLayout takes it from the "id" extra in "bg" mode
	 * and sets "" otherwise; it is sent as zagldwbm by loadDetail, submitDwxx and
	 * collectAndSubmit, and as pkid by logoff when passed in.
	 */
	String id;
	private String name;
	/**
	 * Unit type code from the "paramCode" extra; submitDwxx appends it as dwlxdm on both add and
	 * change, and collectAndSubmit also puts it into the JSON body.
	 */
	private String paramCode;
	/**
	 * Value of the "flag" extra. "bg" selects change mode; any other value means a new record.
	 * initLayout calls equals on it, so the extra must be present.
	 */
	String type;
	/**
	 * Plain-text address last shown in address_qiye; set from the intent extra, from fillDetail
	 * and from an address result with code 102.
	 */
	private String addressValue = "";
	/**
	 * Sent by uploadImages as relationId so the server can attach the pictures to a record; it
	 * stays "" unless assigned elsewhere.
	 */
	String relationId = "";
	/**
	 * selectedBitmaps holds the decoded picture for each photo slot and imagePaths the temp file
	 * path saved for it; both are indexed by selectedIndex, which Select_image keeps within 0 to
	 * 2.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	boolean openEmployeeList = false;
	
	/**
	 * taskNames holds the labels the drop-down shows and tasks the matching task objects;
	 * onItemChosen reads both at the same position, so they must stay the same length and in the
	 * same order.
	 */
	List<String> taskNames = new ArrayList<String>();// 任务下拉列表
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();// 任务下拉列表
	
	/**
	 * Counts pictures added; onActivityResult increments it when slot 0 or slot 1 is filled, and
	 * the shown code does not decrease it in Clear_image.
	 */
	int imageCount = 1;// 添加图片时的图片标号
	
	/**
	 * Posts a logoff request for the given key with type fjxx and the URL-encoded login code.
	 * needRefresh is set before the request is sent, so the rental list is flagged for a reload
	 * even if the request fails; the response goes to RegisterZhongdianConfirmHandler with this
	 * activity.
	 */
	final void logoff(final String id) {
		MyApp.showProgressDialog(this);
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run; the same holds for the other URLEncoder catches in this class.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", id);
		MyApp.httpClient.post(url, params, new RegisterZhongdianConfirmHandler(
				this
				));
	}

	/**
	 * Builds a fresh confirm popup on each call. The first button gets a listener holding this
	 * activity and the given id, and the second a listener holding only the activity. A
	 * transparent background plus focusable lets a touch outside or the back key dismiss the
	 * popup, and it is centred over contentScroll, so initViews must have run first.
	 */
	final void showDeletePicDialog(final String id) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_picdel, null);
		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);
		DismissAndInvokeClickListener red = new DismissAndInvokeClickListener(
				this, id);
		button01.setOnClickListener(red);
		button02.setOnClickListener(new DismissDialogClickListener2(
				this));
		picDelPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		picDelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDelPopup.setAnimationStyle(R.style.AppBaseTheme);
		picDelPopup.setFocusable(true);
		picDelPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Decodes the card reader's raw character bytes as GBK, trims them and parses them as JSON,
	 * expecting objects "Name" and "Num" that each carry a "value" string. The name goes to
	 * name_ower and the number to cardid_ower; on a decode or JSON error the stack trace is
	 * printed and any field not yet set keeps its old text.
	 */
	private void fillOwnerFromIdCard(IdCardInfo separateIdCardInfo) {
		try {
			String idCardStr = new String(
				separateIdCardInfo.getCharInfo(), "gbk");
			final JSONObject json = new JSONObject(idCardStr.trim());

			 final TextView cardid_ower = (TextView) this
			 .findViewById(R.id.name_ower);

			// 设置姓名
			 final TextView name_ower = (TextView) this
			 .findViewById(R.id.name_ower);
			 name_ower.setText(json.getJSONObject("Name").getString("value"));
			 
			// 设置证件号码
			 final TextView cardid2_ower = (TextView) this
			 .findViewById(R.id.cardid_ower);
			 cardid2_ower.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills the whole form from one detail object. org.json returns the text "null" for JSON null
	 * values, which is why many fields are mapped from "null" to "". Every read uses getString,
	 * which throws when a key is absent, and all reads share one try block, so a missing key stops
	 * the fill and leaves the later fields as they were.
	 */
	void fillDetail(JSONObject json) {
		try {
			String fjlist = json.getString("fjlist");
			// split drops trailing empty strings: "a,b" gives two ids, "" gives one empty id, and
			// "," gives an empty array. The first two splits are made separately so each array can
			// be changed without affecting the others.
			thumbnailUrls = fjlist.split(",");
			fileIdsCopy = fjlist.split(",");
			oldFileIds = fjlist.split(",");
			// A first entry of "" means the record has no attachments, so the old-picture row is
			// hidden; an empty array from a value such as "," hides it as well.
			if(oldFileIds.length>0){
			if(oldFileIds[0].equals("")){
				oldImageLayout.setVisibility(View.GONE);
			}else{
				oldImageLayout.setVisibility(View.VISIBLE);
			}
			}else{
				oldImageLayout.setVisibility(View.GONE);
			}
			// Turns each bare id n into two server URLs, the full image via queryOne.do and a
			// 200-size thumbnail via queryThumbnail.do, each carrying the encoded login code and
			// the id as pkid.
			for (int n = 0; n < oldFileIds.length; n++) {
				try {
					oldFileIds[n] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + oldFileIds[n];
					thumbnailUrls[n] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + thumbnailUrls[n];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three old-picture slots are hidden first, so a record with fewer attachments
			// than a previous fill does not keep showing stale slots.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);

			// Slots are shown by index: with ids ["7","9"] the first two slots become visible and
			// load their thumbnails, and the third stays hidden. Entries after the third are kept
			// in the arrays but not displayed.
			for (int i = 0; i < oldFileIds.length; i++) {

				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClearButton1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);

				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClearButton2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);

				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClearButton3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);

				}


			}
			final TextView danweiName = (TextView) this
					.findViewById(R.id.name_danwei);
			 final TextView cardid_ower = (TextView) this
			 .findViewById(R.id.name_ower);
			 final TextView cardid2_ower = (TextView) this
			 .findViewById(R.id.cardid_ower);
			 final TextView phone_ower = (TextView) this
					 .findViewById(R.id.phone_ower);
			 final TextView mianji = (TextView) this
					 .findViewById(R.id.fwmjMjpfm);
			 // Fields with a "null" check show an empty box for a missing value; fields without
			 // one show the server text as it came.
			 cardid_ower.setText(json.getString("fzXm").equals("null")?"":json.getString("fzXm"));
			 cardid2_ower.setText(json.getString("fzGmsfhm").equals("null")?"":json.getString("fzGmsfhm"));
			 phone_ower.setText(json.getString("fzLxdh").equals("null")?"":json.getString("fzLxdh"));
			 mianji.setText(json.getString("fwmjMjpfm").equals("null")?"":json.getString("fwmjMjpfm"));
			 danweiName.setText(json.getString("sjmc"));
			 
			 final TextView lxrName = (TextView) this
						.findViewById(R.id.name_lxr);
			 lxrName.setText(json.getString("lxr"));
			 
			 final TextView daima_qiye = (TextView) this
						.findViewById(R.id.daima_qiye);
			 daima_qiye.setText(json.getString("zzjgdm").equals("null")?"":json.getString("zzjgdm"));
			 
			 final TextView phone_qiye = (TextView) this
						.findViewById(R.id.phone_qiye);
			 phone_qiye.setText(json.getString("lxdh").equals("null")?"":json.getString("lxdh"));
			 
			 final TextView address_qiye = (TextView) this
						.findViewById(R.id.address_qiye);
			 address_qiye.setText(json.getString("dwdzQhnxxdz"));
			 // The address code is kept in the tag, trimmed, and collectAndSubmit refuses to save
			 // when this tag is empty, so the text alone is not enough.
			 address_qiye.setTag(json.getString("dwdzDzbm").trim());
			 addressValue = json.getString("dwdzQhnxxdz");
			 
			 final TextView school_name = (TextView) this
						.findViewById(R.id.name_school);
			 school_name.setText(json.getString("dwmc"));
			 
			 final TextView xylb = (TextView) this
						.findViewById(R.id.xylb_school_bz);
			 // Picker fields keep the dictionary code in the tag and the readable label (the
			 // _droplb key) in the text; collectAndSubmit sends the tag, so both must be restored
			 // together.
			 xylb.setTag(json.getString("lb").equals("null")?"":json.getString("lb"));
			 xylb.setText(json.getString("lb_droplb").equals("null")?"":json.getString("lb_droplb"));
			 
			 final TextView zhuguan_qiye_bz = (TextView) this
						.findViewById(R.id.zhuguan_qiye_bz);
			 zhuguan_qiye_bz.setText(json.getString("sjzgbm"));
			 
			 final TextView gongli_qiye_bz = (TextView) this
						.findViewById(R.id.gongli_qiye_bz);
			 gongli_qiye_bz.setText(json.getString("sfgl_droplb"));
			 gongli_qiye_bz.setTag(json.getString("sfgl"));
			 
			 final TextView ssxuke_qiye_bz = (TextView) this
						.findViewById(R.id.ssxuke_qiye_bz);
			 ssxuke_qiye_bz.setText(json.getString("sfqdbxxk_droplb"));
			 ssxuke_qiye_bz.setTag(json.getString("sfqdbxxk"));

			 final TextView fuzeren_qiye = (TextView) this
						.findViewById(R.id.fuzeren_qiye);
			 fuzeren_qiye.setText(json.getString("xyzyfzrxm"));
			 
			 final TextView phone_fzr = (TextView) this
						.findViewById(R.id.phone_fzr);
			 phone_fzr.setText(json.getString("zyfzrlxdh"));
			 
			 final TextView nsyxsl = (TextView) this
						.findViewById(R.id.nsyxsl);
			 nsyxsl.setText(json.getString("nsyxsl"));
			 
			 final TextView ygsl = (TextView) this
						.findViewById(R.id.ygsl);
			 ygsl.setText(json.getString("ygsl"));
			 
			 final TextView wjsl = (TextView) this
						.findViewById(R.id.wjsl);
			 wjsl.setText(json.getString("wjsl"));
			 
			 final TextView abryrs = (TextView) this
						.findViewById(R.id.abryrs);
			 abryrs.setText(json.getString("abryrs"));
			 
			 final TextView bwjgfzrXm = (TextView) this
						.findViewById(R.id.bwjgfzrXm);
			 bwjgfzrXm.setText(json.getString("bwjgfzrXm"));
			 
			 final TextView bwjgfzrZw = (TextView) this
						.findViewById(R.id.bwjgfzrZw);
			 bwjgfzrZw.setText(json.getString("bwjgfzrZw"));
			 
			 final TextView bwjgfzrLxdh = (TextView) this
						.findViewById(R.id.bwjgfzrLxdh);
			 bwjgfzrLxdh.setText(json.getString("bwjgfzrLxdh"));
			 
			 final TextView zzrs = (TextView) this
						.findViewById(R.id.zzrs);
			 zzrs.setText(json.getString("zzrs"));
			 
			 final TextView wzrs = (TextView) this
						.findViewById(R.id.wzrs);
			 wzrs.setText(json.getString("wzrs"));
			 
			 final TextView hzrs = (TextView) this
						.findViewById(R.id.hzrs);
			 hzrs.setText(json.getString("hzrs"));
			 
			final TextView qtssmzrs = (TextView) this
						.findViewById(R.id.qtssmzrs);
			qtssmzrs.setText(json.getString("qtssmzrs"));
			 
			final TextView lxsrs = (TextView) this
						.findViewById(R.id.lxsrs);
			lxsrs.setText(json.getString("lxsrs"));	 
			 
			final TextView xssslsl = (TextView) this
						.findViewById(R.id.xssslsl);
			xssslsl.setText(json.getString("xssslsl"));
			
			final TextView xsstsl = (TextView) this
						.findViewById(R.id.xsstsl);
			xsstsl.setText(json.getString("xsstsl"));
			 
			final TextView bsdsl = (TextView) this
						.findViewById(R.id.bsdsl);
			bsdsl.setText(json.getString("bsdsl"));
			 
			final TextView ssdsl = (TextView) this
						.findViewById(R.id.ssdsl);
			ssdsl.setText(json.getString("ssdsl"));
			
			final TextView mzdpzmrssl = (TextView) this
						.findViewById(R.id.mzdpzmrssl);
			mzdpzmrssl.setText(json.getString("mzdpzmrssl"));
			 
			final TextView rddbsl = (TextView) this
						.findViewById(R.id.rddbsl);
			rddbsl.setText(json.getString("rddbsl"));
			
			final TextView zxwsl = (TextView) this
						.findViewById(R.id.zxwsl);
			zxwsl.setText(json.getString("zxwsl"));
			 
			final TextView tysldsl = (TextView) this
						.findViewById(R.id.tysldsl);
			tysldsl.setText(json.getString("tysldsl"));
			 
			final TextView lhbxqk = (TextView) this
						.findViewById(R.id.lhbxqk);
			lhbxqk.setText(json.getString("lhbxqk"));
			
			final TextView hzbxs = (TextView) this
						.findViewById(R.id.hzbxs);
			hzbxs.setText(json.getString("hzbxs"));
			 
			final TextView xywzsl = (TextView) this
						.findViewById(R.id.xywzsl);
			xywzsl.setText(json.getString("xywzsl"));
			
			final TextView zzzdrs = (TextView) this
						.findViewById(R.id.zzzdrs);
			zzzdrs.setText(json.getString("zzzdrs"));
			 
			final TextView zzzdrjbqk = (TextView) this
						.findViewById(R.id.zzzdrjbqk);
			zzzdrjbqk.setText(json.getString("zzzdrjbqk"));
			
			final TextView sfcq = (TextView) this
						.findViewById(R.id.sfcq);
			sfcq.setText(json.getString("sfcq_droplb").equals("null")?"":json.getString("sfcq_droplb"));
			sfcq.setTag(json.getString("sfcq").equals("null")?"":json.getString("sfcq"));
			 
			final TextView gljb = (TextView) this
						.findViewById(R.id.gljb);
			gljb.setText(json.getString("dwgljb_droplb").equals("null")?"":json.getString("dwgljb_droplb"));
			gljb.setTag(json.getString("dwgljb").equals("null")?"":json.getString("dwgljb"));
			
			 final TextView changsuo_nine = (TextView) this
						.findViewById(R.id.changsuo_nine);
			 changsuo_nine.setText(json.getString("sfjxcs_droplb"));
			 changsuo_nine.setTag(json.getString("sfjxcs"));
			 
			 // The fire-safety rows are shown only when the label of sfjxcs is exactly "是"; in
			 // that case the category label and code and the responsible person's name, ID number
			 // and phone are filled, and otherwise the four rows are hidden and left untouched.
			 if("是".equals(json.getString("sfjxcs_droplb"))){
				 fenleiNineLayout.setVisibility(View.VISIBLE);
				 xiaofangrenLayout.setVisibility(View.VISIBLE);
				 cardXiaofangLayout.setVisibility(View.VISIBLE);
				 phoneXfrLayout.setVisibility(View.VISIBLE);
				 fenleiNineText.setText(json.getString("jxcsfl_droplb"));
				 fenleiNineText.setTag(json.getString("jxcsfl"));
				 xiaofangrenName.setText(json.getString("xfaqzrrXm"));
				 xiaofangrenCard.setText(json.getString("xfaqzrrGmsfhm"));
				 xiaofangrenPhone.setText(json.getString("xfaqzrrLxdh"));
			 }else{
				 fenleiNineLayout.setVisibility(View.GONE);
				 xiaofangrenLayout.setVisibility(View.GONE);
				 cardXiaofangLayout.setVisibility(View.GONE);
				 phoneXfrLayout.setVisibility(View.GONE);
			 }
			 // A record linked to a task shows the task row with its label as text and its number
			 // as tag; without one the row is hidden, and collectAndSubmit then omits ssrwbh.
			 if(json.getString("ssrwbh")==null||
					 json.getString("ssrwbh").equals("")||
					 json.getString("ssrwbh").equals("null")){
				 taskLayout.setVisibility(View.GONE);
			 }else{

				 taskText.setText(json.getString("ssrwbh_droplb"));
				 taskText.setTag(json.getString("ssrwbh"));
				 taskLayout.setVisibility(View.VISIBLE);
			 }

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same parsing as fillOwnerFromIdCard, but the card's "Name" value goes to the xiaofangren
	 * view and its "Num" value to card_xfr. Errors are printed and leave unset fields as they
	 * were.
	 */
	private void fillXiaofangFromIdCard(IdCardInfo separateIdCardInfo) {
		try {
			String idCardStr = new String(
				separateIdCardInfo.getCharInfo(), "gbk");
			final JSONObject json = new JSONObject(idCardStr.trim());

			 final TextView xiaofangren = (TextView) this
			 .findViewById(R.id.xiaofangren);

			// 设置姓名
			 final TextView xiaofangrenName = (TextView) this
			 .findViewById(R.id.xiaofangren);
			 xiaofangrenName.setText(json.getJSONObject(
				"Name").getString("value"));
			 
			// 设置证件号码
			 final TextView card_xfr = (TextView) this
			 .findViewById(R.id.card_xfr);
			 card_xfr.setText(json.getJSONObject("Num")
				.getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 添加数据
	private void submitDwxx(final JSONObject json) {
		// Sends the collected record in the query string of a GET to saveDwxx.do. The JSON text is
		// URL-encoded and then passed through ParamEncoder.encode before being appended; in "bg"
		// mode zagldwbm=id is added so the server changes the existing record instead of adding
		// one. paramCode and id are appended without encoding.
		MyApp.showProgressDialog(this);
		String url = "";
		try {
			// 修改
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			}
			// 添加
			else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If encoding ever failed, url would still be "" here; the response, on success or
		// failure, is handled by RegisterZhongdianResponseHandler with this activity.
		MyApp.httpClient.get(url,
				new RegisterZhongdianResponseHandler(this));
	}
	
	

	// 上传图片
	final void uploadImages() {
		// Uploads the new pictures in one POST to add.do with type fjxx, the encoded login code
		// and relationId. Slots whose path is null, "" or "null" are skipped, so with paths ["",
		// "/a.jpg", ""] only one picture is sent.
		MyApp.showProgressDialog(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("relationId", relationId);

		List<String> imagePths = new ArrayList<String>();
		if(imagePaths[0]!=null&&!imagePaths[0].equals("")&&!imagePaths[0].equals("null")){
		imagePths.add(imagePaths[0]);
		}
		if(imagePaths[1]!=null&&!imagePaths[1].equals("")&&!imagePaths[1].equals("null")){
		imagePths.add(imagePaths[1]);
		}
		if(imagePaths[2]!=null&&!imagePaths[2].equals("")&&!imagePaths[2].equals("null")){
		imagePths.add(imagePaths[2]);
		}

		JSONArray array = new JSONArray();

		// Each picture becomes one JSON object with its path as fileName, a fixed type of
		// image/png and the file content from MyApp.encodeImageFile as affix. An object that
		// throws during building is not added to the array, and the rest are still sent.
		for (int i = 0; i < imagePths.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				json.put("fileName", imagePths.get(i));
				json.put("type", "image/png");
				json.put("affix", MyApp.encodeImageFile(imagePths
						.get(i)));
				array.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array is URL-encoded and then ParamEncoder-encoded like submitDwxx's body, and
			// the reply goes to RegisterZhongdianSubmitHandler.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.post(url, params,
				new RegisterZhongdianSubmitHandler(this));
	}

	
	  /**
	   * Builds the photo-source popup once; Select_image only shows it, so this must run before
	   * any slot is tapped. The first button gets CameraCaptureClickListener2 and the second
	   * CancelRemovePicClick, each holding this activity.
	   */
	  private void initPicScPopup(){
		 LayoutInflater inflater =
		 LayoutInflater.from(context);
		 View view = inflater.inflate(R.layout.dialog_picsc, null);
		 TextView button01 = (TextView) view.findViewById(R.id.button01);
		 TextView button02 = (TextView) view.findViewById(R.id.button02);
		 
		 CameraCaptureClickListener2 ccc = new
		 CameraCaptureClickListener2(this);
		 button01.setOnClickListener(ccc);
		 button02.setOnClickListener(new
		 CancelRemovePicClick(this));
		 picScPopup = new PopupWindow(view,
		 LinearLayout.LayoutParams.WRAP_CONTENT,
		 LinearLayout.LayoutParams.WRAP_CONTENT);
		 // 设置背景显示
		 picScPopup.setBackgroundDrawable(new
		 ColorDrawable(Color.TRANSPARENT));
		 picScPopup.setAnimationStyle(R.style.AppBaseTheme);
		 picScPopup.setFocusable(true);
		 }
	  
	  /**
		 * 验证码弹出框的初始化方法
		 */
		private void initYzmPopup() {
			// Builds the first of two popups from the same dialog_yzm layout; the two differ only
			// in which listener classes their three buttons get, each listener holding this
			// activity. Focusable with a transparent background means outside touches and back
			// dismiss it.
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.dialog_yzm, null);
			TextView button01 = (TextView) view.findViewById(R.id.button01);
			TextView button02 = (TextView) view.findViewById(R.id.button02);
			TextView button03 = (TextView) view.findViewById(R.id.button03);
			
			ZhongdianFaceAlignClickListener faceListener = new ZhongdianFaceAlignClickListener(this);
			button03.setOnClickListener(faceListener);
			VideoPluginClickListener vvc = new VideoPluginClickListener(this);
			button01.setOnClickListener(vvc);
			button02.setOnClickListener(new NfcScanClickListener(this));
			yzmPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 设置背景显示
			yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
			// 设置外部可点击  
	        yzmPopup.setFocusable(true); 

		}
		/**
		 * 验证码弹出框的初始化方法
		 */
		private void initYzmPopup2() {
			// Second popup on the same layout, kept in yzmPopup2 with its own listener classes, so
			// the two identify actions can return their results to different fields.
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.dialog_yzm, null);
			TextView button01 = (TextView) view.findViewById(R.id.button01);
			TextView button02 = (TextView) view.findViewById(R.id.button02);
			TextView button03 = (TextView) view.findViewById(R.id.button03);
			
			button03.setOnClickListener(new FaceAlignmentClickListener2(this));
			button01.setOnClickListener(new VideoPluginDialogClickListener(this));
			button02.setOnClickListener(new NfcScanDialogClickListener(this));
			yzmPopup2 = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 设置背景显示
			yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
			// 设置外部可点击  
            yzmPopup2.setFocusable(true); 

		}

	/**
	 * Sets the first four path slots to "" so uploadImages' filter skips them; the fifth slot is
	 * left as it was. Called at the end of initViews, so the picture slots start empty on every
	 * new screen.
	 */
	private void resetImages() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		taskCache="";
	}

	
	
	final void loadDetail() {
		// Asks dwxxDetail.do for the record with the encoded login code and the raw id as
		// zagldwbm, and hands the reply to RegisterZhongdianDetailHandler. It is called from
		// initViews only in "bg" mode, before the old-picture views are looked up, so whatever
		// fills the form from the reply must run after initViews returns.
		MyApp.showProgressDialog(this);
		JSONObject json = new JSONObject();
		try {
			json.put("zagldwbm", URLEncoder.encode(id+"","utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient
				.get(url,
						new RegisterZhongdianDetailHandler(this));
	}

	/**
	 * Sizes the drop-down to two thirds of the task row before anchoring it under taskText; a 900
	 * px row gives a 600 px popup. It relies on taskLayout having been laid out, as a zero width
	 * would give a zero-width popup.
	 */
	final void showTaskPopup() {
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	

	
	/**
	 * Posts the task-list query with the login code as both userId and slr and xxycl set to "2";
	 * unlike the other requests the login code is not URL-encoded here. The reply goes to
	 * TaskListResponseHandler5 with this activity.
	 */
	private void loadTaskList() {
		RequestParams p = new RequestParams();
		p.put("userId", MyApp.getPreference("logincode"));
		p.put("slr", MyApp.getPreference("logincode"));
		p.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, p,
				new TaskListResponseHandler5(this));
	}

	private void initImageOptions(Context context) {
		// Display options shared by all thumbnail loads: ssp_pic shows while loading, for an empty
		// URI and on failure, images are scaled exactly to the view, cached in memory and on disk,
		// rotated by EXIF and decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Removes one new picture and shifts the later ones forward so filled slots stay contiguous.
	 * Tags carry the state: "" marks an empty slot and Integer 1, set by onActivityResult, a
	 * filled one. With pictures A, B, C, clearing slot 1 leaves paths [B, C, ""], slot 1 shows B's
	 * drawable, slot 2 shows C's, and slot 3 goes back to the add image with its clear button
	 * hidden.
	 */
	public void Clear_image(View v) {

		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0]="";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0]=imagePaths[1];
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			// When slot 2 holds nothing, slot 1 is now empty and the add button is shown again;
			// otherwise slot 2's drawable moves into slot 1.
			if(image2.getTag()=="")
			{
				addLayout.setVisibility(View.VISIBLE);
			}
			else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);

			}
			// Slot 3 empty means slot 2 had the last picture, so slot 2 becomes the empty add spot
			// and the third layout is hidden; otherwise slot 3's picture moves into slot 2, which
			// is marked filled.
			if(image3.getTag()=="")
			{
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
				
			}

			else{
				
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
				
			}
			break;
		// Clearing the second slot shifts only the third picture down, using the same
		// empty-or-filled rule on slot 3's tag.
		case R.id.image_clear2:
			imagePaths[1]=imagePaths[2];
			imagePaths[2]="";
			if(image3.getTag()=="")
			{
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}

			else{

				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it to shift, so it just resets its path, image and tag,
		// and hides the clear button that was tapped.
		case R.id.image_clear3:
			imagePaths[2]="";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}

	/**
	 * Records which ImageView was tapped, its slot index and its clear button, then opens the
	 * picture-source popup. onActivityResult writes the chosen picture into these, so they must be
	 * set before the camera or gallery returns. An unknown view id keeps the previous slot and
	 * clear button.
	 */
	public void Select_image(View v) {
		this.selectedImage = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			// The first slot's parent layout is forced visible, since it is the one slot not
			// revealed by filling an earlier slot.
			RelativeLayout layout = (RelativeLayout) v.getParent();
			layout.setVisibility(View.VISIBLE);
			this.selectedIndex = 0;
			this.clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			this.selectedIndex = 1;
			this.clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			this.selectedIndex = 2;
			this.clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		picScPopup.showAtLocation(contentScroll,
				Gravity.CENTER, 0, 0);
	}


	

	/**
	 * Copies the chosen task's label into taskText and its xxid into the tag, which
	 * collectAndSubmit sends as ssrwbh. Negative positions are ignored.
	 */
	@Override
	public void onItemChosen(int position) {
		if(position>=0&&position<=taskNames.size()){
			String name = taskNames.get(position);
			taskText.setText(name.toString());
			taskText.setTag(tasks.get(position).xxid.toString());	
		}

	}
	

	/**
	 * Wraps the form layout in a HelpView and sets it as content, then reads the intent extras. A
	 * null name becomes "", so the title reads like "信息采集" with no prefix instead of starting with
	 * the text "null". Only "bg" mode takes an id; otherwise id is "", which submitDwxx never
	 * sends.
	 */
	@Override
	public void initLayout() {
		View contentview = new HelpView(context, R.layout.activity_registerzdza,RegisterZhongdianActivity.class.getSimpleName(),"小助手");
		setContentView(contentview);
		imageLoader = ImageLoader.getInstance();
		 initImageOptions(this);

		openEmployeeList = false;
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		}else{
			id="";
		}
		if(name==null){
			name="";
		}
	}
	
	/**
	 * The three popups are built first because click listeners set below and Select_image show
	 * them. The address view starts from the xxdzvalue and xxdzcode extras, text and code; in "bg"
	 * mode fillDetail or an address result replaces them later.
	 */
	@Override
	public void initViews() {
		
		initYzmPopup();
		initYzmPopup2();
		
		initPicScPopup();
		
		
		
		identifyText = (TextView)findViewById(R.id.shibie);
		identifyText.setOnClickListener(new ShowPopupClickListener2(this));
		
		identifyText2 = (TextView)findViewById(R.id.shibie2);
		identifyText2.setOnClickListener(new ShowPopupDialogClickListener(this));
		

		TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
		addressValue = getIntent().getStringExtra("xxdzvalue");
		address_qiye.setText(addressValue);
		address_qiye.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) this.findViewById(R.id.content);
		staffLayout = (RelativeLayout)findViewById(R.id.yuangongmessage_layout);
		logoffButton = (Button) findViewById(R.id.right_Btn);
		logoffButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		// Change mode shows the logoff button and the staff row, titles the screen with "信息变更" and
		// starts loading the record; add mode hides both and uses "信息采集".
		if (type.equals("bg")) {
			logoffButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadDetail();
		}else{
			logoffButton.setVisibility(View.GONE);
			staffLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
		}
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		
		// The task list is requested before the adapter exists; the adapter is built over the same
		// taskNames list that onItemChosen reads, so labels and positions stay in step with tasks.
		loadTaskList();
		
		taskAdapter = new SpinnerAdapter(this, this.taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		// 获取旧图片列表的控件
		this.oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		this.oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
		this.oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
		this.oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);

		this.oldClearButton1
				.setOnClickListener(new ClickFirstItemClickListener(this));
		this.oldClearButton2
				.setOnClickListener(new ZhongdianSecondImageClickListener(this));
		this.oldClearButton3
				.setOnClickListener(new ZhongdianThirdImageClickListener(this));

		// Each slot is a square a quarter of the screen width minus 10 px: on a 1080 px wide
		// screen that is 1080 / 4 - 10 = 260 px, with a 30 px left margin. The same sizes apply to
		// the new and old slots and the add button.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;

		// 设置图片layout的宽高
		imageLayoutParams = new LinearLayout.LayoutParams(this.screenWidth / 4 - 10,
				this.screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);

		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);

		// 设置图片宽高
		RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(
				this.screenWidth / 4 - 10, this.screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(ivLayoutParams);
		image2.setLayoutParams(ivLayoutParams);
		image3.setLayoutParams(ivLayoutParams);
		oldImage1.setLayoutParams(ivLayoutParams);
		oldImage2.setLayoutParams(ivLayoutParams);
		oldImage3.setLayoutParams(ivLayoutParams);
		// Tapping an old thumbnail opens a detail listener per slot, and each old clear button
		// gets its own listener; each of these holds this activity.
		this.oldImage1
				.setOnClickListener(new ZhongdianFirstDetailClickListener(this));
		this.oldImage2
				.setOnClickListener(new ZhongdianSecondDetailClickListener(this));
		this.oldImage3
				.setOnClickListener(new ImageDetailClickListener(this));
		this.addLayout = (LinearLayout) findViewById(R.id.addli);
		this.addText = (TextView) findViewById(R.id.add);
		this.addPicButton = (ImageView) findViewById(R.id.addpic);
		this.addPicButton.setLayoutParams(imageLayoutParams);

		addPicButton.setOnClickListener(new TriggerClickListener2(this));
		
		fenleiNineLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
		
		xiaofangrenName = (TextView)findViewById(R.id.xiaofangren);
		xiaofangrenCard = (TextView)findViewById(R.id.card_xfr);
		xiaofangrenPhone = (TextView)findViewById(R.id.phone_xfr);
		fenleiNineText = (TextView)findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);

		// Runs last, after all views exist, so the path slots start as "" for the upload filter.
		resetImages();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new ShowTaskPopupClickListener(this));
		addressLayout.setOnClickListener(new SelectAddressClickListener(this));
		backButton.setOnClickListener(new FinishActivityClickListener(this));
		logoffButton.setOnClickListener(new CancelZhongdianClickListener(this));
		
		
		TextView ninePlace = (TextView)findViewById(R.id.changsuo_nine);
		// A text watcher on the nine-place field lets changes to its label update the screen, such
		// as the fire-safety rows that fillDetail toggles on the "是" label.
		ninePlace.addTextChangedListener(new StatusTextWatcher(this));
		findViewById(R.id.gongli_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.gongli_qiye_bz,"是否公立",new String[] {"MOBILE_YN"},"sfgl"));
		findViewById(R.id.ssxuke_qiye_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.ssxuke_qiye_bz,"办学许可状态",new String[] {"MOBILE_YN"},"sfgl"));
		findViewById(R.id.xylb_school_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.xylb_school_bz,"学校类别",new String[] {"MOBILE_XYLX"},"lb"));
		findViewById(R.id.sfcq_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.sfcq,"是否拆迁",new String[] {"UEP.YES_OR_NO"},"sfcq"));
		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.gljb,"管理级别",new String[] {"SQJW_DWGLJB"},"gljb"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
		new PoliceRegionPickerListener(this,R.id.changsuo_nine,"是否九小场所",new String[] {"MOBILE_YN"},"changsuo"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.fenlei_nine,"九小场所分类",new String[] {"SQJW_JXCSFL"},"jxcsfl"));
		staffLayout.setOnClickListener(new YuangongListClickListener2(this));
		// The two submit buttons get separate listener classes, one per button, each holding this
		// activity.
		submitButton.setOnClickListener(new SetFlagFalseClickListener(this));
		submitNextButton.setOnClickListener(new SetFlagTrueClickListener(this));
	}



	

	/**
	 * Validates the form top to bottom and builds the save JSON; the first failing check shows a
	 * toast and returns without sending. Empty, null and the text "null" count as missing
	 * everywhere, since fillDetail can leave the literal "null" in fields. Optional fields are
	 * sent as "" when missing; required ones are the owner phone, nine-place choice, contact
	 * phone, address with its code, school name and the guard head's name and post.
	 */
	protected void collectAndSubmit() {
		// The list's resume flag is set in change mode before any check runs, so it is set even
		// when validation later stops the save.
		if(type.equals("bg")){
			ChangSuoListActivity.resumeFlag=1;
		}
		JSONObject jo = new JSONObject();
		try {
			jo.put("xzb", AppConfig.xCoordinate);
			jo.put("yzb", AppConfig.yCoordinate);

			final TextView cardid_ower = (TextView) this
					.findViewById(R.id.name_ower);
			if (cardid_ower.getText() == null
					|| cardid_ower.getText().toString().equals("")
					|| cardid_ower.getText().toString().equals("null")) {
				jo.put("fzXm", "");
			} else {
				jo.put("fzXm", cardid_ower.getText().toString());
			}
			final TextView cardid2_ower = (TextView) this
					.findViewById(R.id.cardid_ower);
			// An owner ID number may be left empty; otherwise it must be exactly 18 characters and
			// IdCardUtil.validate must return "", its non-empty return being the message shown. A
			// 17-character entry stops here with the 18-digit toast.
			if (cardid2_ower.getText() == null
					|| cardid2_ower.getText().toString().equals("")
					|| cardid2_ower.getText().toString().equals("null")) {
				
				jo.put("fzGmsfhm", "");
			}else if(cardid2_ower.getText().toString().length()!=18){
				ToastUtil.show("请输入18位身份证号！");
				return;
			} else if(!IdCardUtil.validate(cardid2_ower.getText().toString()).equals("")){
				ToastUtil.show(IdCardUtil.validate(cardid2_ower.getText().toString()));
				return;
			}else {
				jo.put("fzGmsfhm", cardid2_ower.getText().toString());
			}
			final TextView phone_ower = (TextView) this
					.findViewById(R.id.phone_ower);
			if (phone_ower.getText() == null
					|| phone_ower.getText().toString().equals("")
					|| phone_ower.getText().toString().equals("null")) {
				
				 ToastUtil.show("房主联系方式不能为空！");
				 return;
			} else {
				jo.put("fzLxdh", phone_ower.getText().toString());
			}
			final TextView mianji = (TextView) this
					.findViewById(R.id.fwmjMjpfm);
			if (mianji.getText() == null
					|| mianji.getText().toString().equals("")
					|| mianji.getText().toString().equals("null")) {
				jo.put("fwmjMjpfm", "");
			} else {
				jo.put("fwmjMjpfm", mianji.getText().toString());
			}

			
			
			final TextView changsuo_nine = (TextView) this
					.findViewById(R.id.changsuo_nine);
			// The nine-place choice is required by its tag (the code), not its text. When the
			// label is "是", a category label is also required and its tag is sent, and the
			// fire-safety ID number, if given, goes through the same 18-character and validate
			// checks as the owner's.
			if (changsuo_nine.getTag() == null
					|| changsuo_nine.getTag().toString()
							.equals("")
					|| changsuo_nine.getTag().toString()
							.equals("null")) {
				ToastUtil.show("请选择是否");
				return;
				
			}else if(changsuo_nine.getText().toString().equals("是")){
				if(fenleiNineText.getText() == null
						|| fenleiNineText.getText().toString()
								.equals("")
						|| fenleiNineText.getText().toString()
								.equals("null")){
					ToastUtil.show("请选择九小场所分类");
					return;
				}else{
					jo.put("jxcsfl", fenleiNineText.getTag().toString());
				}
				
				if (xiaofangrenName.getText() == null
						|| xiaofangrenName.getText().toString()
								.equals("")
						|| xiaofangrenName.getText().toString()
								.equals("null")) {
					jo.put("xfaqzrrXm", "");
				} else {
					jo.put("xfaqzrrXm", xiaofangrenName.getText().toString());
				}
				if (xiaofangrenCard.getText() == null
						|| xiaofangrenCard.getText().toString()
								.equals("")
						|| xiaofangrenCard.getText().toString()
								.equals("null")) {
					jo.put("xfaqzrrGmsfhm", "");
				} else if(xiaofangrenCard.getText().toString().length()!=18){
					ToastUtil.show("请输入18位消防责任人身份证号！");
					return;
				}else if(!IdCardUtil.validate(xiaofangrenCard.getText().toString()).equals("")){
					ToastUtil.show(IdCardUtil.validate(xiaofangrenCard.getText().toString()));
					return;
				} else {
					jo.put("xfaqzrrGmsfhm", xiaofangrenCard.getText().toString());
				}
				if (xiaofangrenPhone.getText() == null
						|| xiaofangrenPhone.getText().toString()
								.equals("")
						|| xiaofangrenPhone.getText().toString()
								.equals("null")) {
					jo.put("xfaqzrrLxdh", "");
				} else {
					jo.put("xfaqzrrLxdh", xiaofangrenPhone.getText().toString());
				}
				
			}
			// sfjxcs is sent for both answers, placed after the fire-safety fields so they are
			// added only for "是".
			jo.put("sfjxcs", changsuo_nine.getTag().toString());
		
			final TextView danwei_name = (TextView) this
					.findViewById(R.id.name_danwei);
			if (danwei_name.getText() == null
					|| danwei_name.getText().toString().equals("")
					|| danwei_name.getText().toString().equals("null")) {
				jo.put("sjmc", "");
			} else {
				jo.put("sjmc", danwei_name

						.getText().toString());
			}
			final TextView lxr = (TextView) this
					.findViewById(R.id.name_lxr);
			if (lxr.getText() == null
					|| lxr.getText().toString().equals("")
					|| lxr.getText().toString().equals("null")) {
				jo.put("lxr", "");
			} else {
				jo.put("lxr", lxr.getText().toString());
			}
			final TextView phonelxr_qiye = (TextView) this
					.findViewById(R.id.phone_qiye);
			if (phonelxr_qiye.getText() == null
					|| phonelxr_qiye.getText().toString()
							.equals("")
					|| phonelxr_qiye.getText().toString()
							.equals("null")) {
				ToastUtil.show("联系人电话不能为空");
				return;	
			} else {
				jo.put("lxdh", phonelxr_qiye.getText()
						.toString());
			}
			// zzjgdm is sent as the text stands, with no empty or "null" mapping.
			jo.put("zzjgdm", ((TextView) this.findViewById(R.id.daima_qiye))
					.getText().toString());

			final TextView address_qiye = (TextView) this
					.findViewById(R.id.address_qiye);
			if (address_qiye.getText() == null
					|| address_qiye.getText().toString().equals("")
					|| address_qiye.getText().toString().equals("null")) {
				
				ToastUtil.show("详细地址不能为空！");
				return;
			} else {
				// An address with text but no code in its tag is refused, so a typed address that
				// was not picked from the address source cannot be saved.
				if (address_qiye.getTag() == null
						|| address_qiye.getTag().toString()
								.equals("")
						|| address_qiye.getTag().toString()
								.equals("null")) {
					

					ToastUtil.show("该地址未收录请仔细核对！");
					
					return;
				}
				jo.put("dwdzQhnxxdz", address_qiye
						.getText().toString());
				jo.put("dwdzDzbm", address_qiye.getTag().toString());
			}
			final TextView school_name = (TextView) this
					.findViewById(R.id.name_school);
			if (school_name.getText() == null
					|| school_name.getText().toString()
							.equals("")
					|| school_name.getText().toString()
							.equals("null")) {
				ToastUtil.show("学校名称不能为空！");
					return;
			} else {
				jo.put("dwmc", school_name.getText().toString());
			}

			final TextView xylb_school_bz = (TextView) this
					.findViewById(R.id.xylb_school_bz);
			if (xylb_school_bz.getTag() == null
					|| xylb_school_bz.getTag().toString()
							.equals("")
					|| xylb_school_bz.getTag().toString()
							.equals("null")) {
				jo.put("lb", "");
			} else {
				jo.put("lb", xylb_school_bz.getTag()
						.toString());
			}

			final TextView zhuguan_qiye_bz = (TextView) this
					.findViewById(R.id.zhuguan_qiye_bz);
			if (zhuguan_qiye_bz.getText() == null
					|| zhuguan_qiye_bz.getText().toString()
							.equals("")
					|| zhuguan_qiye_bz.getText().toString()
							.equals("null")) {
				jo.put("sjzgbm", "");
			} else {
				jo.put("sjzgbm", zhuguan_qiye_bz.getText()
						.toString());
			}

			final TextView gongli_qiye_bz = (TextView) this
					.findViewById(R.id.gongli_qiye_bz);
			if (gongli_qiye_bz.getTag() == null
					|| gongli_qiye_bz.getTag().toString()
							.equals("")
					|| gongli_qiye_bz.getTag().toString()
							.equals("null")) {
				jo.put("sfgl", "");
			} else {
				jo.put("sfgl", gongli_qiye_bz.getTag()
						.toString());
			}
			final TextView ssxuke_qiye_bz = (TextView) this
					.findViewById(R.id.ssxuke_qiye_bz);
			if (ssxuke_qiye_bz.getTag() == null
					|| ssxuke_qiye_bz.getTag().toString()
							.equals("")
					|| ssxuke_qiye_bz.getTag().toString()
							.equals("null")) {
				jo.put("sfqdbxxk", "");
			} else {
				jo.put("sfqdbxxk", ssxuke_qiye_bz.getTag()
						.toString());
			}
			final TextView fuzeren_qiye = (TextView) this
					.findViewById(R.id.fuzeren_qiye);
			if (fuzeren_qiye.getText() == null
					|| fuzeren_qiye.getText().toString()
							.equals("")
					|| fuzeren_qiye.getText().toString()
							.equals("null")) {
				jo.put("xyzyfzrxm", "");
			} else {
				jo.put("xyzyfzrxm", fuzeren_qiye.getText()
						.toString());
			}
			final TextView phone_fzr = (TextView) this
					.findViewById(R.id.phone_fzr);
			if (phone_fzr.getText() == null
					|| phone_fzr.getText().toString()
							.equals("")
					|| phone_fzr.getText().toString()
							.equals("null")) {
				jo.put("zyfzrlxdh", "");
			} else {
				jo.put("zyfzrlxdh", phone_fzr.getText()
						.toString());
			}
			final TextView nsyxsl = (TextView) this
					.findViewById(R.id.nsyxsl);
			if (nsyxsl.getText() == null
					|| nsyxsl.getText().toString()
							.equals("")
					|| nsyxsl.getText().toString()
							.equals("null")) {
				jo.put("nsyxsl", "");
			} else {
				jo.put("nsyxsl", nsyxsl.getText()
						.toString());
			}
			final TextView ygsl = (TextView) this
					.findViewById(R.id.ygsl);
			if (ygsl.getText() == null
					|| ygsl.getText().toString()
							.equals("")
					|| ygsl.getText().toString()
							.equals("null")) {
				jo.put("ygsl", "");
			} else {
				jo.put("ygsl", ygsl.getText()
						.toString());
			}
			final TextView wjsl = (TextView) this
					.findViewById(R.id.wjsl);
			if (wjsl.getText() == null
					|| wjsl.getText().toString()
							.equals("")
					|| wjsl.getText().toString()
							.equals("null")) {
				jo.put("wjsl", "");
			} else {
				jo.put("wjsl", wjsl.getText()
						.toString());
			}
			final TextView abryrs = (TextView) this
					.findViewById(R.id.abryrs);
			if (abryrs.getText() == null
					|| abryrs.getText().toString()
							.equals("")
					|| abryrs.getText().toString()
							.equals("null")) {
				jo.put("abryrs", "");
			} else {
				jo.put("abryrs", abryrs.getText()
						.toString());
			}
			final TextView bwjgfzrXm = (TextView) this
					.findViewById(R.id.bwjgfzrXm);
			if (bwjgfzrXm.getText() == null
					|| bwjgfzrXm.getText().toString()
							.equals("")
					|| bwjgfzrXm.getText().toString()
							.equals("null")) {
				ToastUtil.show("请输入保卫机构负责人姓名！");
				return;
			} else {
				jo.put("bwjgfzrXm", bwjgfzrXm.getText()
						.toString());
			}
			final TextView bwjgfzrZw = (TextView) this
					.findViewById(R.id.bwjgfzrZw);
			if (bwjgfzrZw.getText() == null
					|| bwjgfzrZw.getText().toString()
							.equals("")
					|| bwjgfzrZw.getText().toString()
							.equals("null")) {
				ToastUtil.show("请输入保卫机构负责人职务！");
				return;
			} else {
				jo.put("bwjgfzrZw", bwjgfzrZw.getText()
						.toString());
			}
			final TextView bwjgfzrLxdh = (TextView) this
					.findViewById(R.id.bwjgfzrLxdh);
			if (bwjgfzrLxdh.getText() == null
					|| bwjgfzrLxdh.getText().toString()
							.equals("")
					|| bwjgfzrLxdh.getText().toString()
							.equals("null")) {
				jo.put("bwjgfzrLxdh", "");
			} else {
				jo.put("bwjgfzrLxdh", bwjgfzrLxdh.getText()
						.toString());
			}
			
			final TextView zzrs = (TextView) this
					.findViewById(R.id.zzrs);
			if (zzrs.getText() == null
					|| zzrs.getText().toString()
							.equals("")
					|| zzrs.getText().toString()
							.equals("null")) {
				jo.put("zzrs", "");
			} else {
				jo.put("zzrs", zzrs.getText()
						.toString());
			}
			final TextView wzrs = (TextView) this
					.findViewById(R.id.wzrs);
			if (wzrs.getText() == null
					|| wzrs.getText().toString()
							.equals("")
					|| wzrs.getText().toString()
							.equals("null")) {
				jo.put("wzrs", "");
			} else {
				jo.put("wzrs", wzrs.getText()
						.toString());
			}
			final TextView hzrs = (TextView) this
					.findViewById(R.id.hzrs);
			if (hzrs.getText() == null
					|| hzrs.getText().toString()
							.equals("")
					|| hzrs.getText().toString()
							.equals("null")) {
				jo.put("hzrs", "");
			} else {
				jo.put("hzrs", hzrs.getText()
						.toString());
			}
			final TextView qtssmzrs = (TextView) this
					.findViewById(R.id.qtssmzrs);
			if (qtssmzrs.getText() == null
					|| qtssmzrs.getText().toString()
							.equals("")
					|| qtssmzrs.getText().toString()
							.equals("null")) {
				jo.put("qtssmzrs", "");
			} else {
				jo.put("qtssmzrs", qtssmzrs.getText()
						.toString());
			}
			final TextView lxsrs = (TextView) this
					.findViewById(R.id.lxsrs);
			if (lxsrs.getText() == null
					|| lxsrs.getText().toString()
							.equals("")
					|| lxsrs.getText().toString()
							.equals("null")) {
				jo.put("lxsrs", "");
			} else {
				jo.put("lxsrs", lxsrs.getText()
						.toString());
			}
			final TextView xssslsl = (TextView) this
					.findViewById(R.id.xssslsl);
			if (xssslsl.getText() == null
					|| xssslsl.getText().toString()
							.equals("")
					|| xssslsl.getText().toString()
							.equals("null")) {
				jo.put("xssslsl", "");
			} else {
				jo.put("xssslsl", xssslsl.getText()
						.toString());
			}
			final TextView xsstsl = (TextView) this
					.findViewById(R.id.xsstsl);
			if (xsstsl.getText() == null
					|| xsstsl.getText().toString()
							.equals("")
					|| xsstsl.getText().toString()
							.equals("null")) {
				jo.put("xsstsl", "");
			} else {
				jo.put("xsstsl", xsstsl.getText()
						.toString());
			}
			final TextView bsdsl = (TextView) this
					.findViewById(R.id.bsdsl);
			if (bsdsl.getText() == null
					|| bsdsl.getText().toString()
							.equals("")
					|| bsdsl.getText().toString()
							.equals("null")) {
				jo.put("bsdsl", "");
			} else {
				jo.put("bsdsl", bsdsl.getText()
						.toString());
			}
			final TextView ssdsl = (TextView) this
					.findViewById(R.id.ssdsl);
			if (ssdsl.getText() == null
					|| ssdsl.getText().toString()
							.equals("")
					|| ssdsl.getText().toString()
							.equals("null")) {
				jo.put("ssdsl", "");
			} else {
				jo.put("ssdsl", ssdsl.getText()
						.toString());
			}
			final TextView mzdpzmrssl = (TextView) this
					.findViewById(R.id.mzdpzmrssl);
			if (mzdpzmrssl.getText() == null
					|| mzdpzmrssl.getText().toString()
							.equals("")
					|| mzdpzmrssl.getText().toString()
							.equals("null")) {
				jo.put("mzdpzmrssl", "");
			} else {
				jo.put("mzdpzmrssl", mzdpzmrssl.getText()
						.toString());
			}
			final TextView rddbsl = (TextView) this
					.findViewById(R.id.rddbsl);
			if (rddbsl.getText() == null
					|| rddbsl.getText().toString()
							.equals("")
					|| rddbsl.getText().toString()
							.equals("null")) {
				jo.put("rddbsl", "");
			} else {
				jo.put("rddbsl", rddbsl.getText()
						.toString());
			}
			final TextView zxwsl = (TextView) this
					.findViewById(R.id.zxwsl);
			if (zxwsl.getText() == null
					|| zxwsl.getText().toString()
							.equals("")
					|| zxwsl.getText().toString()
							.equals("null")) {
				jo.put("zxwsl", "");
			} else {
				jo.put("zxwsl", zxwsl.getText().toString());
			}
			final TextView tysldsl = (TextView) this
					.findViewById(R.id.tysldsl);
			if (tysldsl.getText() == null
					|| tysldsl.getText().toString()
							.equals("")
					|| tysldsl.getText().toString()
							.equals("null")) {
				jo.put("tysldsl", "");
			} else {
				jo.put("tysldsl", tysldsl.getText()
						.toString());
			}
			final TextView lhbxqk = (TextView) this
					.findViewById(R.id.lhbxqk);
			if (lhbxqk.getText() == null
					|| lhbxqk.getText().toString()
							.equals("")
					|| lhbxqk.getText().toString()
							.equals("null")) {
				jo.put("lhbxqk", "");
			} else {
				jo.put("lhbxqk", lhbxqk.getText()
						.toString());
			}
			final TextView hzbxs = (TextView) this
					.findViewById(R.id.hzbxs);
			if (hzbxs.getText() == null
					|| hzbxs.getText().toString()
							.equals("")
					|| hzbxs.getText().toString()
							.equals("null")) {
				jo.put("hzbxs", "");
			} else {
				jo.put("hzbxs", hzbxs.getText()
						.toString());
			}
			final TextView xywzsl = (TextView) this
					.findViewById(R.id.xywzsl);
			if (xywzsl.getText() == null
					|| xywzsl.getText().toString()
							.equals("")
					|| xywzsl.getText().toString()
							.equals("null")) {
				jo.put("xywzsl", "");
			} else {
				jo.put("xywzsl", xywzsl.getText()
						.toString());
			}
			final TextView zzzdrs = (TextView) this
					.findViewById(R.id.zzzdrs);
			if (zzzdrs.getText() == null
					|| zzzdrs.getText().toString()
							.equals("")
					|| zzzdrs.getText().toString()
							.equals("null")) {
				jo.put("zzzdrs", "");
			} else {
				jo.put("zzzdrs", zzzdrs.getText()
						.toString());
			}
			final TextView zzzdrjbqk = (TextView) this
					.findViewById(R.id.zzzdrjbqk);
			if (zzzdrjbqk.getText() == null
					|| zzzdrjbqk.getText().toString()
							.equals("")
					|| zzzdrjbqk.getText().toString()
							.equals("null")) {
				jo.put("zzzdrjbqk", "");
			} else {
				jo.put("zzzdrjbqk", zzzdrjbqk.getText()
						.toString());
			}
			final TextView sfcq = (TextView) this
					.findViewById(R.id.sfcq);
			if (sfcq.getTag() == null
					|| sfcq.getTag().toString()
							.equals("")
					|| sfcq.getTag().toString()
							.equals("null")) {
				jo.put("sfcq", "");
			} else {
				jo.put("sfcq", sfcq.getTag().toString());
			}
			final TextView gljb = (TextView) this
					.findViewById(R.id.gljb);
			if (gljb.getTag() == null
					|| gljb.getTag().toString()
							.equals("")
					|| gljb.getTag().toString()
							.equals("null")) {
				jo.put("dwgljb", "");
			} else {
				jo.put("dwgljb", gljb.getTag().toString());
			}

			final TextView task_text = (TextView) this
					.findViewById(R.id.task);
			// Unlike the other optional fields, an empty task tag leaves ssrwbh out of the JSON
			// instead of sending "".
			if (task_text.getTag() == null
					|| task_text.getTag().toString()
							.equals("")
					|| task_text.getTag().toString()
							.equals("null")) {
			}else{
				jo.put("ssrwbh", task_text.getTag().toString());
			}

			// In change mode the record key is added so the server updates the existing row; both
			// modes send dwlxdm.
			if (type.equals("bg")) {
				jo.put("zagldwbm", id);
				jo.put("dwlxdm",paramCode);
			} else {
				jo.put("dwlxdm",paramCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// This is reached only when no check returned early. Any exception while building jo
		// stops the method above, so no partial record is sent.
		submitDwxx(jo);
		
	}

	/**
	 * Routes every returning screen by request and result code. With RESULT_OK, 1000 flags the
	 * list for resume and closes this screen, 666666 and 777777 copy a name and ID number, 2 and 3
	 * bring back a picture, and 100000 and 20000 bring identity-card data. Other result codes are
	 * checked afterwards: 102 carries an address, and 111111 with request 190 or 20000 carries
	 * card JSON.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int quantResult,
			final Intent data) {
		if (quantResult == RESULT_OK) {
			if(requestCode==1000){
				ChangSuoListActivity.resumeFlag=1;
				finish();
			}
			// Extras that are null or empty are skipped, so a reader returning only a number
			// leaves the name as it was. Request 666666 writes to the owner fields and 777777 to
			// chuzu_name and cardid_chuzu.
			if(requestCode==666666){
				String sfzh = null;
				String xm = null;
				String xp = null;
				if (data != null) {
					sfzh = data.getStringExtra("sfzh");
					xm = data.getStringExtra("xm");
					xp = data.getStringExtra("xp");
					final TextView name_ower = (TextView) this
							.findViewById(R.id.name_ower);
					if(xm != null && !xm.equals("")){
					final TextView chuzu_name = (TextView) this
							.findViewById(R.id.name_ower);
					chuzu_name.setText(xm);
					}
					if(sfzh != null && !sfzh.equals("")){
					final TextView cardid2_ower = (TextView) this
							.findViewById(R.id.cardid_ower);
					cardid2_ower.setText(sfzh);	
					}	
				}
				
			}else if(requestCode ==  777777){
				String sfzh = null;
				String xm = null;
				String xp = null;
				if (data != null) {
					sfzh = data.getStringExtra("sfzh");
					xm = data.getStringExtra("xm");
					xp = data.getStringExtra("xp");
					final TextView chuzu_name = (TextView) this
							.findViewById(R.id.chuzu_name);
					if(xm != null && !xm.equals("")){
					chuzu_name.setText(xm);
					}
					if(sfzh != null && !sfzh.equals("")){
					final TextView cardid_chuzu = (TextView) this
							.findViewById(R.id.cardid_chuzu);
					cardid_chuzu.setText(sfzh);	
					}	
				}
				
			}
			// flag and bmp are computed fresh for each result. Code 2 resolves a picked content
			// URI through MediaStore, falling back to MyApp.getPathFromUri when the query yields
			// no path. Code 3 reads the fixed file images/workupload.jpg on external storage.
			int flag = 0;
			Bitmap bmp = null;
			switch (requestCode) {
				case 2:
					// The inner check repeats the case condition, so a gallery result with no
					// intent skips decoding but still sets flag, which reveals the next slot.
					if (requestCode == 2 && quantResult == RESULT_OK
							&& null != data) {
						Uri selectedImage = data.getData();
						final String[] filePathColumn = {
							MediaStore.Images.Media.DATA};
						Cursor c = getContentResolver().query(
							selectedImage, filePathColumn, null, null,
							null);
						String path = null;
						if (c != null) {
							try {
								if (c.moveToFirst()) {
									int columnIndex = c
											.getColumnIndex(filePathColumn[0]);
									if (columnIndex >= 0) {
										path = c.getString(columnIndex);
									}
								}
							} finally {
								c.close();
							}
						}
						if (path == null) {
							path = MyApp.getPathFromUri(context,
									selectedImage);
						}
						// Decodes the file through BitmapUtil.decodeSampledBitmap with 500 and 600
						// as the size bounds, so large photos are loaded smaller than full size.
						this.selectedBitmaps[this.selectedIndex] = BitmapUtil
								.decodeSampledBitmap(path, 500, 600);
						bmp = this.selectedBitmaps[this.selectedIndex];
					}
					flag = 1;
					break;
				case 3:
					try {
						this.selectedBitmaps[this.selectedIndex] = BitmapUtil
								.decodeSampledBitmap(
									Environment.getExternalStorageDirectory()
											+ "/images/workupload.jpg", 500,
									600);
					} catch (Exception e) {
					}
					flag = 1;
					bmp = this.selectedBitmaps[this.selectedIndex];
					break;
				default:
					break;
			}
			// Only when a picture was decoded is it saved through BitmapUtil.saveTempBitmap and
			// its path stored in the slot that uploadImages reads; the slot then shows the bitmap,
			// is tagged 1 as filled, and its clear button appears. The add button row is hidden at
			// this point.
			if (bmp != null) {
				this.imagePaths[this.selectedIndex] = BitmapUtil
						.saveTempBitmap(data, bmp);
			
				try {
					// 改变添加按钮状态
					addLayout.setVisibility(View.GONE);
					this.selectedImage.setVisibility(View.VISIBLE);
					this.selectedImage
							.setImageBitmap(this.selectedBitmaps[this.selectedIndex]);
					this.selectedImage.setTag(1);

					if (this.clearButton != null) {
						this.clearButton.setVisibility(View.VISIBLE);
						flag = 1;
					}
				} catch (Exception e) {
				}
			}
			// Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. The newly shown
			// slot gets the literal "" tag that Clear_image treats as empty, unless it holds a
			// photo. Slot 2 reveals nothing, so at most three pictures are offered. For request
			// code 3, flag is set even when decoding failed and bmp stayed null.
			if (flag != 0) {
				switch (this.selectedIndex) {
					case 0:
						imageCount++;
						layout2.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image2.getTag())) {
							image2.setTag("");
						}
						break;
					case 1:
						imageCount++;
						layout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(image3.getTag())) {
							image3.setTag("");
						}
						break;
					default:
						break;
				}
			}
			// Identity-card results arrive as GBK-encoded bytes. The code finds where "Num\""
			// starts and reads the one character 15 positions later: if that start is at 40, it
			// checks the character at 55. A double quote there shows the toast and nothing is
			// filled; otherwise 100000 fills the owner fields and 20000 the fire-safety fields.
			// Any exception, such as a short string, is printed and ignored.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String idCardStr = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						int index = idCardStr.indexOf("Num\"");
						if (idCardStr.substring(index + 15, index + 16).equals(
								"\"")) {

							 ToastUtil
								 .show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else if(requestCode==20000){
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String idCardStr = new String(
								idCardInfo.getCharInfo(), "gbk").trim();
						int index = idCardStr.indexOf("Num\"");
						if (idCardStr.substring(index + 15, index + 16).equals(
								"\"")) {

							 ToastUtil
								 .show("请身份证正面对准识别框");
						} else {
							fillXiaofangFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
			
		}else if(quantResult==102){
			Bundle bundle=data.getExtras();
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			address_qiye.setTag(bundle.getString("xxdzcode"));
		}else if(requestCode==190&&quantResult == 111111){
			if (data != null) {
				String info = data.getStringExtra("cardinfo");
				if(info!=null){
					try {
						JSONObject json = new JSONObject(info);
						if(json!=null){
							final TextView name_ower = (TextView) this
									.findViewById(R.id.name_ower);
							name_ower.setText(json.getString("name"));
							final TextView cardid2_ower = (TextView) this
									.findViewById(R.id.cardid_ower);
							cardid2_ower.setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}else if(requestCode==20000&&quantResult == 111111){
			if (data != null) {
				String info = data.getStringExtra("cardinfo");
				if(info!=null){
					try {
						JSONObject json = new JSONObject(info);
						if(json!=null){
							final TextView name_ower = (TextView) this
									.findViewById(R.id.xiaofangren);
							name_ower.setText(json.getString("name"));
							final TextView cardid2_ower = (TextView) this
									.findViewById(R.id.card_xfr);
							cardid2_ower.setText(json.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The base class is called for every result, after the fields are filled, so its own
		// handling runs after this screen has updated its views.
		super.onActivityResult(requestCode, quantResult, data);
	}
}
