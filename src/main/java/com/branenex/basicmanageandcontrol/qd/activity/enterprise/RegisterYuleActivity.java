/*
 * Drives a form that registers a new unit, or changes an existing one when the "flag" intent extra
 * is "bg". initLayout reads the intent extras, and initViews and initListeners depend on the type
 * and paramCode fields it sets. initViews builds the popups and views, requests the task list and,
 * in "bg" mode, the stored detail. Server responses and button clicks go to separate handler and
 * listener objects, which call back into the package-private methods here. New photos go into
 * three slots tracked by imagePaths, bitmaps and image tags, while stored attachments fill three
 * other slots from a comma-separated id list. onActivityResult merges gallery, camera, ID-card and
 * address-picker results back into the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterYuleActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	
	/**
	 * type holds the "flag" extra, and "bg" selects change mode; id is filled only in that mode
	 * and is otherwise empty. When paramCode equals "J02", the two dzyxj labels are shown.
	 */
	String type, id, paramCode;
	private String name;
	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	private TextView identifyButton;
	private TextView identifyButton2;
	private Button submitButton, submitNextButton;
	private LinearLayout picLayout;
	private String nameText;
	private TextView taskText;
	private TextView addressText;
	private RelativeLayout yuangongLayout;
	ScrollView contentScroll;
	LinearLayout.LayoutParams itemParams;
	/**
	 * Tracks the address text shown in address_qiye. It is kept in step from the intent, from
	 * fillEnterpriseInfo and from the address-picker result.
	 */
	private String addressValue = "";
	LinearLayout taskLayout;
	
	/**
	 * Sent as relationId with every photo upload in uploadPictures; starts as the empty string.
	 */
	String relationId = "";
	private List<AddressBean> addressList = new ArrayList<AddressBean>();
	
	/**
	 * Slot (0 to 2) picked by Select_image; onActivityResult writes the chosen bitmap and its
	 * saved path at this index.
	 */
	int selectedIndex;
	
	//选择和保存图片的三个缓存
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * Only indexes 0 to 2 are read by uploadPictures, and a slot counts as empty when it is null,
	 * "" or "null".
	 */
	private String[] imagePaths = new String[5];
	
	/**
	 * picPopup offers the photo source, picDeletePopup confirms removing a stored attachment, and
	 * verifyPopup and identifyPopup each open one of two identity-reading dialogs.
	 */
	PopupWindow picPopup;
	PopupWindow picDeletePopup;
	PopupWindow verifyPopup;
	PopupWindow identifyPopup;
	
	boolean openEmployeeList = false;

	/**
	 * These fields and the layouts on the next line are shown or hidden together by
	 * fillEnterpriseInfo, depending on the sfjxcs label.
	 */
	TextView xiaofangrenText, cardXfrText, cardJyrText, phoneXfrText, fenleiNineText;
	
	LinearLayout xiaofangrenLayout, cardXiaofangLayout, phoneXfrLayout, fenleiNineLayout;
	private LinearLayout addressLayout;
	
	/**
	 * Parallel lists: a spinner position indexes both, so onItemChosen depends on them being
	 * filled in the same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>(); 
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	
	//已添加的图片
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	
	/**
	 * oldImage, oldLayout and oldClear views show the attachments already stored on the server,
	 * separate from the three new-photo slots.
	 */
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	
	private LinearLayout oldImageLayout;
	
	//图片结构
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * thumbUrls, attachIdList and attachIds are each split separately from fjlist.
	 * fillEnterpriseInfo then rewrites thumbUrls and attachIds into URLs in place, while
	 * attachIdList keeps the raw ids.
	 */
	private String[] thumbUrls;
	String[] attachIdList;
	
	String[] attachIds;
	
	private ImageView selectedClear;
	ImageView selectedImage;
	LinearLayout addLayout;
	
	TextView addText;
	private ImageView addPicButton;
	/**
	 * screenWidth sets the size of every photo square in initViews.
	 */
	int screenWidth, screenHeight;
	
	/**
	 * Starts at 1 and grows by one each time a photo lands in slot 0 or 1.
	 */
	int imageCount = 1;

	private TextView dzyxjslLabel;
	private TextView dzyxjjxLabel;
	
	/**
	 * Posts to logoff.do with type fjxx, the URL-encoded login code and the attachment pkid;
	 * YuleRegisterResponseHandler handles the reply. needRefresh on RentalHouseListActivity is set
	 * to 1 before the request is sent. If encoding fails, userId is left out of the request.
	 */
	final void deleteAttach(String pkid){
		MyApp.checkLogin(RegisterYuleActivity.this);
		RentalHouseListActivity.needRefresh = 1;
		String operUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams rp = new RequestParams();
		rp.put("type", "fjxx");
		try {
			rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		rp.put("pkid", pkid);
		MyApp.httpClient.post(operUrl, rp, new YuleRegisterResponseHandler(this));
	}
	
	/**
	 * Builds a new confirm popup on each call and passes pkid to the confirm listener, so each
	 * dialog deletes only the attachment it was opened for. It is anchored on contentScroll, so
	 * initViews must have run first.
	 */
	final void showDeletePicDialog(String pkid){
		LayoutInflater layoutInflater  = LayoutInflater.from(context);
		View picDelView = layoutInflater.inflate(R.layout.dialog_picdel, null);
		TextView okButton = (TextView) picDelView.findViewById(R.id.button01);
		TextView cancelButton = (TextView) picDelView.findViewById(R.id.button02);
		okButton.setOnClickListener(new YuleDialogConfirmListener(this, pkid));
		cancelButton.setOnClickListener(new YuleDialogDismissListener(this));
		picDeletePopup = new PopupWindow(picDelView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Decodes the card's character bytes as GBK and parses them as JSON. It then copies Name.value
	 * into name_ower and Num.value into cardid_ower. If Name parses but Num is missing, the name
	 * is set and the id field keeps its old text. Both errors are only printed.
	 */
	private void fillOwnerFromIdCard(IdCardInfo cardInfo){
		try {
			String res = new String(cardInfo.getCharInfo(), "gbk");
			JSONObject yzmzObj = new JSONObject(res.trim());
			
			TextView name = (TextView)findViewById(R.id.name_ower);
			name.setText(yzmzObj.getJSONObject("Name").getString("value"));
			name = (TextView)findViewById(R.id.cardid_ower);
			name.setText(yzmzObj.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same parsing as fillOwnerFromIdCard, but it writes into the xiaofangren and card_xfr fields.
	 */
	private void fillXiaofangrenFromIdCard(IdCardInfo cardInfo) {
		try {
			String res = new String(cardInfo.getCharInfo(), "gbk");
			JSONObject yzmzObj = new JSONObject(res.trim());
			
			TextView name = (TextView)findViewById(R.id.xiaofangren);
			name.setText(yzmzObj.getJSONObject("Name").getString("value"));
			name = (TextView)findViewById(R.id.card_xfr);
			name.setText(yzmzObj.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the whole form from a detail record. A missing key throws JSONException, which the
	 * outer catch prints; every field after that key then keeps its previous content.
	 */
	void fillEnterpriseInfo(JSONObject mObj){
		try {
			String fjList = mObj.getString("fjlist");

			// split on an empty fjlist gives one empty element, not zero. That is why visibility
			// below tests attachIds[0] for "" as well as the array length.
			thumbUrls = fjList.split(",");
			attachIdList = fjList.split(",");

			attachIds = fjList.split(",");
			
			// Example: fjlist "" gives [""], so the stored-image row is hidden; fjlist "a,b" gives
			// length 2 with a non-empty first id, so the row is shown.
			if(attachIds.length > 0){
				if(attachIds[0].equals("")){
					oldImageLayout.setVisibility(View.GONE);
				}else{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImageLayout.setVisibility(View.GONE);
			}
			
			// Example for id "a": attachIds[0] becomes AppConfig.URL +
			// "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=a". thumbUrls[0]
			// becomes the queryThumbnail.do URL with size=200 and the same parameters.
			for (int i = 0; i < attachIds.length; i++) {
				try {
					attachIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
							+ attachIds[i];
					thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
							+ thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three stored slots are hidden first, then the first three ids reveal their slots
			// in order. Ids past the third get URLs but no slot.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			
			for(int i = 0;i<attachIds.length;i++){
				if(i==0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}
				if(i==1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				if(i==2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}
			}

			// On Android's org.json, getString returns the text "null" for a JSON null. Each
			// ternary therefore maps such values to an empty field; fields without the ternary
			// show "null".
			TextView text = (TextView)findViewById(R.id.name_qiye);
			text.setText(mObj.getString("dwmc"));
			text = (TextView)findViewById(R.id.name_shiji);
			text.setText(mObj.getString("sjmc"));
			text = (TextView)findViewById(R.id.name_lxr);
			text.setText(mObj.getString("lxr"));
			text = (TextView)findViewById(R.id.xfyshgzmh);
			text.setText(mObj.getString("xfyshgzmh").equals("null")?"":mObj.getString("xfyshgzmh"));
			text = (TextView)findViewById(R.id.hddxfrs);
			text.setText(mObj.getString("hddxfrs").equals("null")?"":mObj.getString("hddxfrs"));
			text = (TextView)findViewById(R.id.name_ower);
			text.setText(mObj.getString("fzXm").equals("null")?"":mObj.getString("fzXm"));
			text = (TextView)findViewById(R.id.cardid_ower);
			text.setText(mObj.getString("fzGmsfhm").equals("null")?"":mObj.getString("fzGmsfhm"));
			text = (TextView)findViewById(R.id.phone_ower);
			text.setText(mObj.getString("fzLxdh").equals("null")?"":mObj.getString("fzLxdh"));
			text = (TextView)findViewById(R.id.fwmjMjpfm);
			text.setText(mObj.getString("fwmjMjpfm").equals("null")?"":mObj.getString("fwmjMjpfm"));
			text = (TextView)findViewById(R.id.phone_qiye);
			text.setText(mObj.getString("lxdh").equals("null")?"":mObj.getString("lxdh"));
			text = (TextView)findViewById(R.id.id_zhizhao);
			text.setText(mObj.getString("yyzzh").equals("null")?"":mObj.getString("yyzzh"));
			text = (TextView)findViewById(R.id.id_xuke);
			text.setText(mObj.getString("yljyxkzh").equals("null")?"":mObj.getString("yljyxkzh"));
			text = (TextView)findViewById(R.id.id_mianji);
			text.setText(mObj.getString("jymjMjpfm").equals("null")?"":mObj.getString("jymjMjpfm"));
			text = (TextView)findViewById(R.id.dzyxjjx);
			text.setText(mObj.getString("dzyxjjx").equals("null")?"":mObj.getString("dzyxjjx"));
			text = (TextView)findViewById(R.id.dzyxjsl);
			text.setText(mObj.getString("dzyxjsl").equals("null")?"":mObj.getString("dzyxjsl"));
			text = (TextView)findViewById(R.id.cyrs);
			text.setText(mObj.getString("cyrs").equals("null")?"":mObj.getString("cyrs"));
			text = (TextView)findViewById(R.id.bars);
			text.setText(mObj.getString("bars").equals("null")?"":mObj.getString("bars"));
			// For coded fields, the text shows the _droplb label and the tag keeps the matching
			// code, so label and code stay paired on the same view.
			TextView text2 = (TextView)findViewById(R.id.xingzhi_danwei);
			text2.setText(mObj.getString("jjlxdm_droplb"));
			text2.setTag(mObj.getString("jjlxdm"));
			text2 = (TextView)findViewById(R.id.address_qiye);
			text2.setText(mObj.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it is stored as the tag; the label is stored as
			// it comes.
			text2.setTag(mObj.getString("dwdzDzbm").trim());
			addressValue = mObj.getString("dwdzQhnxxdz");
			
			text = (TextView)findViewById(R.id.jingyingren_qy_bz);
			text.setText(mObj.getString("sjjyrXm"));
			text = (TextView)findViewById(R.id.card_jyr);
			text.setText(mObj.getString("sjjyrSfzh").equals("null")?"":mObj.getString("sjjyrSfzh"));
			text = (TextView)findViewById(R.id.phone_jyr);
			text.setText(mObj.getString("sjjyrDh").equals("null")?"":mObj.getString("sjjyrDh"));
			text = (TextView)findViewById(R.id.fanwei_qiye_bz);//经营范围
			text.setText(mObj.getString("jyfwzy"));
			text2 = (TextView)findViewById(R.id.zhuangtai_qiye_bz);//经营状态
			text2.setText(mObj.getString("jyzt_droplb"));
			text2.setTag(mObj.getString("jyzt"));
			
			text = (TextView)findViewById(R.id.hddxfrs);
			text.setText(mObj.getString("hddxfrs").equals("null")?"":mObj.getString("hddxfrs"));
			text = (TextView)findViewById(R.id.xfyshgzmh);
			text.setText(mObj.getString("xfyshgzmh").equals("null")?"":mObj.getString("xfyshgzmh"));
			text2 = (TextView)findViewById(R.id.sfcq);
			text2.setText(mObj.getString("sfcq_droplb").equals("null")?"":mObj.getString("sfcq_droplb"));
			text2.setTag(mObj.getString("sfcq").equals("null")?"":mObj.getString("sfcq"));
			text2 = (TextView)findViewById(R.id.gljb);
			text2.setText(mObj.getString("dwgljb_droplb").equals("null")?"":mObj.getString("dwgljb_droplb"));
			text2.setTag(mObj.getString("dwgljb").equals("null")?"":mObj.getString("dwgljb"));
			
			// Only the exact label "是" shows the four sfjxcs-dependent rows and fills them; any
			// other label hides them without clearing their text.
			if("是".equals(mObj.getString("sfjxcs_droplb"))){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineText.setText(mObj.getString("jxcsfl_droplb"));
				fenleiNineText.setTag(mObj.getString("jxcsfl"));
				xiaofangrenText.setText(mObj.getString("xfaqzrrXm"));
				cardXfrText.setText(mObj.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(mObj.getString("xfaqzrrLxdh"));
			}else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			
			text2 = (TextView)findViewById(R.id.changsuo_nine);
			text2.setText(mObj.getString("sfjxcs_droplb"));
			text2.setTag(mObj.getString("sfjxcs"));
			
			// The task row is shown only when ssrwbh is present, non-empty and not the text
			// "null"; otherwise it is hidden.
			if(mObj.getString("ssrwbh") != null && !mObj.getString("ssrwbh").equals("") && !mObj.getString("ssrwbh").equals("null")){
				taskText.setText(mObj.getString("ssrwbh_droplb"));
				taskText.setTag(mObj.getString("ssrwbh"));
				
				taskLayout.setVisibility(View.VISIBLE);
			}else {
				taskLayout.setVisibility(View.GONE);
			}
			
 		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the record in a GET query string. The JSON is URL-encoded first, then passed through
	 * ParamEncoder.encode, and the URL also carries the encoded login code; the same URL is built
	 * whether or not type is "bg". RegisterYuleSaveHandler handles the reply.
	 */
	final void saveCompany(JSONObject mObj){
		MyApp.checkLogin(RegisterYuleActivity.this);
		String operUrl = "";
		try {
			if(type.equals("bg")){
				operUrl = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(mObj.toString(), "utf-8"));
			}else {
				operUrl = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(mObj.toString(), "utf-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(operUrl, new RegisterYuleSaveHandler(this));
	}
	
	/**
	 * Posts every new photo in one request to add.do, tied to relationId. Non-empty paths from
	 * slots 0 to 2 are gathered in slot order. Example: slots ["p1", "", "p3"] produce a two-item
	 * array for p1 and p3, each carrying fileName, type image/png and the MyApp.encodeFile
	 * content. With no photos an empty array is sent.
	 */
	final void uploadPictures(){
		MyApp.checkLogin(RegisterYuleActivity.this);
		String operUrl = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> picturePaths = new ArrayList<String>();
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")){
			picturePaths.add(imagePaths[0]);
		}
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")){
			picturePaths.add(imagePaths[1]);
		}
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")){
			picturePaths.add(imagePaths[2]);
		}

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < picturePaths.size(); i++) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", picturePaths.get(i));
				jsonObject.put("type", "image/png");
				jsonObject.put("affix", MyApp.encodeFile(picturePaths.get(i)));
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array goes through the same two steps as in saveCompany: URL encoding, then
			// ParamEncoder.encode.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(operUrl, params, new RegisterYuleFinishHandler(this));
	}
	
	/**
	 * Despite its name, this builds picPopup, the photo-source chooser: the confirm button goes to
	 * CameraCaptureListener and the cancel button to YuleAlbumClickListener. Select_image shows
	 * it.
	 */
	private void initPicDeletePopup(){
		LayoutInflater layoutInflater  = LayoutInflater.from(context);
		View picDelView = layoutInflater.inflate(R.layout.dialog_picsc, null);
		TextView okButton = (TextView) picDelView.findViewById(R.id.button01);
		TextView cancelButton = (TextView) picDelView.findViewById(R.id.button02);
		okButton.setOnClickListener(new CameraCaptureListener(this));
		cancelButton.setOnClickListener(new YuleAlbumClickListener(this));
		picPopup = new PopupWindow(picDelView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}
	
	/**
	 * Inflates its own copy of dialog_yzm and wires its three buttons to one set of
	 * identity-reading listeners; identifyButton2's listener is the one tied to this popup's role.
	 */
	private void initVerifyPopup(){
		LayoutInflater layoutInflater  = LayoutInflater.from(this);
		View popupView = layoutInflater.inflate(R.layout.dialog_yzm, null);
		TextView okButton = (TextView) popupView.findViewById(R.id.button01);
		TextView cancelButton = (TextView) popupView.findViewById(R.id.button02);
		TextView yzmButton = (TextView) popupView.findViewById(R.id.button03);
		yzmButton.setOnClickListener(new FaceAlignmentClickListener(this));
		okButton.setOnClickListener(new VideoClickListener4(this));
		cancelButton.setOnClickListener(new ScanNfcListener(this));
		verifyPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}
	
	/**
	 * A second, separate copy of dialog_yzm with a different listener trio. It needs its own
	 * inflated view because one view cannot sit in two popups.
	 */
	private void initIdentifyPopup(){
		LayoutInflater layoutInflater  = LayoutInflater.from(this);
		View popupView = layoutInflater.inflate(R.layout.dialog_yzm, null);
		TextView okButton = (TextView) popupView.findViewById(R.id.button01);
		TextView cancelButton = (TextView) popupView.findViewById(R.id.button02);
		TextView yzmButton = (TextView) popupView.findViewById(R.id.button03);
		yzmButton.setOnClickListener(new YuleFaceAlignOpenListener(this));
		okButton.setOnClickListener(new YuleVideoPluginListener(this));
		cancelButton.setOnClickListener(new YuleNfcMainOpenListener(this));
		identifyPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		identifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		identifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		identifyPopup.setFocusable(true);
	}
	
	/**
	 * Requests the stored record from dwxxDetail.do, with the encoded login code and zagldwbm set
	 * to id as it stands. RegisterYuleInfoHandler handles the reply. It is called only from
	 * initViews in "bg" mode.
	 */
	final void loadDetail(){
		MyApp.checkLogin(RegisterYuleActivity.this);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		String operUrl = null;
		try {
			operUrl = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm="
					+ id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		MyApp.httpClient.get(operUrl, new RegisterYuleInfoHandler(this));
	}
	
	final void showTaskPopup(){
		// Example: a 900 px wide task row gives 900 * 2 / 3 = 600 px. The row must already be laid
		// out, or its width reads 0.
		taskPopup.setWidth(taskLayout.getWidth() * 2/3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Posts to queryRwList.do with the raw login code as both userId and slr, and xxycl "2";
	 * YuleTaskListHandler handles the reply.
	 */
	private void loadTasks(){
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new YuleTaskListHandler(this));
	}
	
	private void initImageOptions(Context context) {
		// The ssp_pic drawable stands in while an image loads, when the URL is empty and when
		// loading fails. Results are cached in memory and on disk and decoded as RGB_565.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * Removes one new photo and shifts later photos down so that filled slots stay at the front. A
	 * tag of "" marks an empty slot and Integer 1 marks a filled one. The empty test compares the
	 * tag by reference with the literal "", so an empty slot must carry that same literal, as
	 * every setTag("") here does.
	 */
	public void Clear_image(View view){
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			image1 = (ImageView) findViewById(R.id.image_1);
			image1.setImageResource(R.drawable.addimage);
			
			// Example: paths ["p1", "p2", "p3"] become ["p2", "p3", ""] after clearing slot 0; the
			// images are then moved to match.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			if(image2.getTag() == ""){
				addLayout.setVisibility(View.VISIBLE);
			}else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if(image3.getTag() == ""){
				selectedClear = (ImageView) findViewById(R.id.image_clear2);
				selectedClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				// 2/2 is integer division and yields Integer 1, the filled marker that
				// onActivityResult checks with Integer.valueOf(1).
				image2.setTag(2/2);
				image3.setImageResource(R.drawable.addimage);
				selectedClear = (ImageView) findViewById(R.id.image_clear3);
				selectedClear.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Clearing slot 1 moves slot 2 down and leaves slot 0 untouched.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			if(image3.getTag() == ""){
				selectedClear = (ImageView) findViewById(R.id.image_clear2);
				selectedClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(2/2);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				selectedClear = (ImageView) findViewById(R.id.image_clear3);
				selectedClear.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last slot has nothing after it to shift, so it is only reset and its own clear
			// button is hidden.
			imagePaths[2] = "";
			
			image3 = (ImageView) findViewById(R.id.image_3);
			image3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Records the target slot and its clear button, then opens the source chooser; the result
	 * arrives in onActivityResult under request code 2 or 3. An unknown view id keeps the previous
	 * selectedIndex and selectedClear.
	 */
	public void Select_image(View view){
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			RelativeLayout l = (RelativeLayout) view.getParent();
			l.setVisibility(View.VISIBLE);
			selectedIndex = 0;
			selectedClear = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			selectedClear = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			selectedClear = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void onItemChosen(int position) {
		if(position>=0&&position<=taskNames.size()){
			String address = taskNames.get(position);
			taskText.setText(address.toString());
			taskText.setTag(tasks.get(position).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// The content is wrapped in HelpView with a key and a title.
		setContentView(new HelpView(context, R.layout.activity_registerylcs, "RegisterYuleActivity","小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// type must be non-null, since equals is called on it here and again in initViews.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		// nameText is set only when the name extra is missing.
		if (name == null) {
			nameText = "";
		}
	}

	@Override
	public void initViews() {
		// The popups are created first because the listeners attached later show them.
		initVerifyPopup();
		initIdentifyPopup();
		initPicDeletePopup();
		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new YuleShowPopupListener(this));
		identifyButton2 = (TextView) findViewById(R.id.shibie2);
		identifyButton2.setOnClickListener(new YuleShowOptionPopupListener(this));
		addressText = (TextView) findViewById(R.id.address_qiye);
		// In a new registration the address comes from the xxdzvalue and xxdzcode intent extras;
		// in "bg" mode fillEnterpriseInfo later replaces it.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressText.setText(addressValue);
		addressText.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) findViewById(R.id.content);
		
		contentScroll = (ScrollView) findViewById(R.id.content);
		yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);

		titleView = (TextView) findViewById(R.id.head_title);
		// Change mode shows the right-hand button and the yuangong row and loads the stored
		// record; new-registration mode hides both.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			yuangongLayout.setVisibility(View.VISIBLE);
			titleView.setText("娱乐场所信息变更");
			loadDetail();
		} else {
			yuangongLayout.setVisibility(View.GONE);
			titleView.setText("娱乐场所信息采集");
			rightButton.setVisibility(View.GONE);
		}
		
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// Tasks load in both modes; the adapter below is built over the same taskNames list.
		loadTasks();

		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);
		
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new YuleFirstImageClickListener(this));
		oldClear2.setOnClickListener(new YuleSecondItemClickListener(this));
		oldClear3.setOnClickListener(new YuleThirdItemClickListener(this));
		
		// Every photo square is a quarter of the screen width minus 10. Example: a 1080 px wide
		// screen gives 1080 / 4 - 10 = 260 px. itemParams adds a 30 px left margin and is shared
		// by all six slot layouts and the add button.
		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm2); 
		screenWidth = dm2.widthPixels;
		screenHeight = dm2.heightPixels;
		itemParams = new LinearLayout.LayoutParams(screenWidth/4 - 10, screenWidth/4-10);
		itemParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);
		
		// rl gives the six image views the same square size, without the margin.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(screenWidth/4 - 10, screenWidth/4-10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		
		image1.setLayoutParams(rl);
		image2.setLayoutParams(rl);
		image3.setLayoutParams(rl);
		
		oldImage1.setLayoutParams(rl);
		oldImage2.setLayoutParams(rl);
		oldImage3.setLayoutParams(rl);
		
		oldImage1.setOnClickListener(new YuleImageDetailsFirstClickListener(this));
		oldImage2.setOnClickListener(new YuleImageDetailsSecondClickListener(this));
		oldImage3.setOnClickListener(new YuleImageDetailsThirdClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicButton = (ImageView) findViewById(R.id.addpic);
		addPicButton.setLayoutParams(itemParams);
		addPicButton.setOnClickListener(new YuleForwardClickListener(this));

		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		cardJyrText = (TextView) findViewById(R.id.card_jyr);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineText = (TextView) findViewById(R.id.fenlei_nine);
		
		dzyxjjxLabel = (TextView)findViewById(R.id.dzyxjjx_xh);
		dzyxjslLabel = (TextView)findViewById(R.id.dzyxjsl_xh);
		
		// paramCode must be non-null here.
		if(paramCode.equals("J02")){
			dzyxjjxLabel.setVisibility(View.VISIBLE);
			dzyxjslLabel.setVisibility(View.VISIBLE);
		}else {
			dzyxjjxLabel.setVisibility(View.GONE);
			dzyxjslLabel.setVisibility(View.GONE);
		}
		
		// addressText is looked up again from the same view id, so it points to the same view as
		// before.
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressText = (TextView) findViewById(R.id.address_qiye);
	}

	@Override
	public void initListeners() {
		// Needs the views from initViews, so it must run after it.
		taskLayout.setOnClickListener(new YuleActionClickListener(this));
		cardXfrText.setOnFocusChangeListener(new YuleFormatOnFocusLostListener(this));
		cardJyrText.setOnFocusChangeListener(new YuleSecondFormatOnFocusLostListener(this));
		addressLayout.setOnClickListener(new AddressFinderClickListener(this));
		
		backButton.setOnClickListener(new FinishClickListener2(this));
		rightButton.setOnClickListener(new CancelYuleClickListener(this));
		
		TextView nineText = (TextView)findViewById(R.id.changsuo_nine);
		nineText.addTextChangedListener(new YesNoVisibilityTextWatcher(this));
		
		View jjlxLayout = findViewById(R.id.xingzhi_danwei_layout);
		// Each picker receives the id of the field to fill, a dialog title, the dictionary code to
		// list and a key; one local variable is reused for all six rows.
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] {"SQJW_JJLX"}, "jjlx"));
		jjlxLayout = findViewById(R.id.zhuangtai_qiye_layout);
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[] {"SQJW_JYZT"}, "jyzt"));
		jjlxLayout = findViewById(R.id.fenlei_nine_layout);
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] {"SQJW_JXCSFL"}, "jxcsfl"));
		jjlxLayout = findViewById(R.id.changsuo_nine_layout);
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] {"MOBILE_YN"}, "changsuo"));
		jjlxLayout = findViewById(R.id.sfcq_layout);
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁", new String[] {"UEP.YES_OR_NO"}, "sfcq"));
		jjlxLayout = findViewById(R.id.gljb_layout);
		jjlxLayout.setOnClickListener(new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] {"SQJW_DWGLJB"}, "gljb"));
		
		yuangongLayout.setOnClickListener(new YuangongListClickListener(this));
		submitButton.setOnClickListener(new YuleRegisterSubmitListener(this));
		submitNextButton.setOnClickListener(new RegisterYuleSubmitListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if(requestCode == 1000){
				// Sets resumeFlag on ChangSuoListActivity to 1, then closes this screen.
				ChangSuoListActivity.resumeFlag = 1;
				finish();
			}
			if(requestCode == 666666){
				// Name and id are copied only when present and non-empty, so a partial result
				// keeps the other field's text.
				if(data != null){
					String psnIdNum = data.getStringExtra("sfzh");
					String psnName = data.getStringExtra("xm");
					String psnPic = data.getStringExtra("xp");
					TextView text = (TextView)findViewById(R.id.name_ower);
					if(psnName != null && !psnName.equals("")){
						text.setText(psnName);
					}
					if(psnIdNum != null && !psnIdNum.equals("")){
						text = (TextView)findViewById(R.id.cardid_ower);
						text.setText(psnIdNum);
					}
				}
			}else if(requestCode == 777777){
				if(data != null){
					String psnIdNum = data.getStringExtra("sfzh");
					String psnName = data.getStringExtra("xm");
					String psnPic = data.getStringExtra("xp");
					// This branch writes into chuzu_name and cardid_chuzu instead of the owner
					// fields.
					TextView text = (TextView)findViewById(R.id.chuzu_name);
					if(psnName != null && !psnName.equals("")){
						text.setText(psnName);
					}
					if(psnIdNum != null && !psnIdNum.equals("")){
						text = (TextView)findViewById(R.id.cardid_chuzu);
						text.setText(psnIdNum);
					}
				}
			}
			boolean flag = false;
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					// Resolves the gallery Uri to a file path. If the cursor is null, empty or
					// lacks the DATA column, MyApp.getPathFromUri is used instead.
					Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
					String picturePath;
					if (cursor != null) {
						int columnindex = cursor.getColumnIndex(projection[0]);
						picturePath = cursor.moveToFirst() && columnindex >= 0 ? cursor.getString(columnindex) : MyApp.getPathFromUri(context, uri);
						cursor.close();
					} else {
						picturePath = MyApp.getPathFromUri(context, uri);
					}
					// The image is decoded with downsampling against 500 by 600 bounds. Only a
					// decoded bitmap gets saved, shown and tagged as filled.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							selectedImage.setVisibility(View.VISIBLE);
							selectedImage.setImageBitmap(bitmaps[selectedIndex]);
							selectedImage.setTag(2/2);
							if(selectedClear != null){
								selectedClear.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				flag = true;
				break;
			case 3:
				try {
					// The camera result is read from the fixed file images/workupload.jpg on
					// external storage, not from the returned Intent.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						selectedImage.setVisibility(View.VISIBLE);
						selectedImage.setImageBitmap(bitmaps[selectedIndex]);
						selectedImage.setTag(2/2);
						if(selectedClear != null){
							selectedClear.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				flag = true;
				break;
			default:
				break;
			}
			// flag is set for request codes 2 and 3 even when decoding failed, so the next slot is
			// revealed after any gallery or camera result.
			if(flag){
				// After a pick into slot 0 or 1, the next slot is revealed and marked empty unless
				// it already shows a photo. Slot 2 is the last one, so nothing is revealed after
				// it.
				switch (selectedIndex) {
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
			// Finds "Num\"" in the decoded card text and reads the single character 15 places
			// after the start of that match. A quote there shows a toast and leaves the fields
			// alone; anything else fills the owner fields. Any exception, such as a null cardInfo
			// or text too short for the substring, is printed and ignored.
			if(requestCode == 100000){
				if(data != null){
					IdCardInfo cardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String res = new String(cardInfo.getCharInfo(), "gbk").trim();
						int index = res.indexOf("Num\"");
						String flagChar = res.substring(index + 15, index + 16);
						if(flagChar.equals("\"")){
							ToastUtil.showToast("请身份证正面对准识别框");
						}else {
							fillOwnerFromIdCard(cardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else if(requestCode == 20000){
				if(data != null){
					IdCardInfo cardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String res = new String(cardInfo.getCharInfo(), "gbk").trim();
						int index = res.indexOf("Num\"");
						String flagChar = res.substring(index + 15, index + 16);
						if(flagChar.equals("\"")){
							ToastUtil.showToast("请身份证正面对准识别框");
						}else {
							fillXiaofangrenFromIdCard(cardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {
			// Reached for any request code whose result is 102; it expects data with extras and
			// copies the address label into the text and addressValue and the code into the tag.
			Bundle bundle = data.getExtras();
			TextView text = (TextView) findViewById(R.id.address_qiye);
			text.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			text.setTag(bundle.getString("xxdzcode"));
		}else if(requestCode == 190 && resultCode == 111111){
			if(data != null){
				String result = data.getStringExtra("cardinfo");
				if(result != null){
					try {
						JSONObject resObj = new JSONObject(result);
						if(resObj != null){
							TextView name = (TextView)findViewById(R.id.name_ower);
							name.setText(resObj.getString("name"));
							name = (TextView)findViewById(R.id.cardid_ower);
							name.setText(resObj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}                    
		}else if(requestCode == 20000 && resultCode == 111111){
			if(data != null){
				String result = data.getStringExtra("cardinfo");
				if(result != null){
					try {
						JSONObject resObj = new JSONObject(result);
						if(resObj != null){
							TextView name = (TextView)findViewById(R.id.xiaofangren);
							name.setText(resObj.getString("name"));
							name = (TextView)findViewById(R.id.card_xfr);
							name.setText(resObj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The base class receives every result after this class has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
